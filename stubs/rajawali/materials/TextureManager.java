// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali.materials;

import android.graphics.Bitmap;

public class TextureManager {
    public enum TextureType { DIFFUSE, BUMP }

    public TextureInfo addTexture(Bitmap texture, TextureType textureType) {
        return new TextureInfo(texture, textureType);
    }

    public static class TextureInfo {
        public final Bitmap texture;
        public final TextureType textureType;

        TextureInfo(Bitmap texture, TextureType textureType) {
            this.texture = texture;
            this.textureType = textureType;
        }
    }
}
