// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali.parser;

import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import de.javagl.obj.Obj;
import de.javagl.obj.ObjData;
import de.javagl.obj.ObjReader;
import de.javagl.obj.ObjSplitting;
import de.javagl.obj.ObjUtils;
import rajawali.BaseObject3D;
import rajawali.materials.TextureManager;

/** Reads an OBJ resource into a group with a child for each group of the file, named alike. */
public class ObjParser extends AParser {
    protected final Resources mResources;
    protected final int mResourceId;
    protected BaseObject3D mRootObject;

    public ObjParser(Resources resources, TextureManager textureManager, int resourceId) {
        this.mResources = resources;
        this.mResourceId = resourceId;
    }

    public BaseObject3D getParsedObject() {
        return this.mRootObject;
    }

    @Override
    public void parse() throws ParsingException {
        try (InputStream in = this.mResources.openRawResource(this.mResourceId)) {
            Obj obj = ObjUtils.triangulate(ObjReader.read(in));
            this.mRootObject = new BaseObject3D("", new float[0], new int[0]);
            for (Map.Entry<String, Obj> group : ObjSplitting.splitByGroups(obj).entrySet()) {
                this.mRootObject.addChild(new BaseObject3D(group.getKey(), ObjData.getVerticesArray(group.getValue()), ObjData.getFaceVertexIndicesArray(group.getValue())));
            }
        } catch (IOException | RuntimeException e) {
            throw new ParsingException(e);
        }
    }
}
