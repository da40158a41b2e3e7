// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali;

import java.util.ArrayList;
import java.util.List;

import rajawali.lights.ALight;
import rajawali.materials.TextureManager;
import rajawali.math.Number3D;

/** A named object with children, lights, textures and triangles. */
public class BaseObject3D extends ATransformable3D {
    protected final String mName;
    protected final float[] mVertices;
    protected final int[] mIndices;
    protected BaseObject3D mParent;
    protected final List<BaseObject3D> mChildren = new ArrayList<>();
    protected final List<ALight> mLights = new ArrayList<>();
    protected final List<TextureManager.TextureInfo> mTextures = new ArrayList<>();

    public BaseObject3D(String name, float[] vertices, int[] indices) {
        this.mName = name;
        this.mVertices = vertices;
        this.mIndices = indices;
    }

    public void addChild(BaseObject3D child) {
        child.mParent = this;
        this.mChildren.add(child);
    }

    public BaseObject3D getChildByName(String name) {
        for (BaseObject3D child : this.mChildren) {
            if (child.mName.equals(name)) {
                return child;
            }
        }
        return null;
    }

    public void addLight(ALight light) {
        this.mLights.add(light);
    }

    public List<ALight> getLights() {
        return this.mLights;
    }

    public void addTexture(TextureManager.TextureInfo texture) {
        this.mTextures.add(texture);
    }

    public List<TextureManager.TextureInfo> getTextures() {
        return this.mTextures;
    }

    public int[] getIndices() {
        return this.mIndices;
    }

    /** Where the vertex stands in the world: scaled, turned and moved by this object and then by each parent. */
    public Number3D getWorldVertex(int index) {
        return toWorld(new Number3D(this.mVertices[3 * index], this.mVertices[3 * index + 1], this.mVertices[3 * index + 2]));
    }

    private Number3D toWorld(Number3D local) {
        Number3D p = local.multiply(this.mScale).rotate(Number3D.Axis.X, this.mRotation[0])
                .rotate(Number3D.Axis.Y, this.mRotation[1]).rotate(Number3D.Axis.Z, this.mRotation[2]).add(this.mPosition);
        return this.mParent == null ? p : this.mParent.toWorld(p);
    }
}
