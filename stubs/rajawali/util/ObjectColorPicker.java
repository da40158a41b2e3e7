// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali.util;

import java.util.ArrayList;
import java.util.List;

import rajawali.BaseObject3D;
import rajawali.Camera3D;
import rajawali.math.Number3D;
import rajawali.renderer.RajawaliRenderer;

/** Finds the registered object drawn at a screen point by casting a ray from the camera through it. */
public class ObjectColorPicker {
    private final RajawaliRenderer mRenderer;
    private final List<BaseObject3D> mObjects = new ArrayList<>();
    private OnObjectPickedListener mListener;

    public ObjectColorPicker(RajawaliRenderer renderer) {
        this.mRenderer = renderer;
    }

    public void setOnObjectPickedListener(OnObjectPickedListener listener) {
        this.mListener = listener;
    }

    public void registerObject(BaseObject3D object) {
        this.mObjects.add(object);
    }

    public void getObjectAt(float x, float y) {
        Camera3D camera = this.mRenderer.getCamera();
        Number3D origin = camera.getPosition();
        Number3D ray = camera.getRay(x, y);
        BaseObject3D picked = null;
        float nearest = camera.getFarPlane();
        for (BaseObject3D object : this.mObjects) {
            int[] indices = object.getIndices();
            for (int i = 0; i + 2 < indices.length; i += 3) {
                float distance = distanceTo(origin, ray, object.getWorldVertex(indices[i]), object.getWorldVertex(indices[i + 1]), object.getWorldVertex(indices[i + 2]));
                if (distance < nearest) {
                    nearest = distance;
                    picked = object;
                }
            }
        }
        if (picked != null && this.mListener != null) {
            this.mListener.onObjectPicked(picked);
        }
    }

    /** How far along the ray it meets the triangle a, b, c (Moller-Trumbore), or infinity if it misses. */
    private static float distanceTo(Number3D origin, Number3D ray, Number3D a, Number3D b, Number3D c) {
        Number3D edge1 = b.subtract(a);
        Number3D edge2 = c.subtract(a);
        Number3D p = ray.cross(edge2);
        float det = edge1.dot(p);
        Number3D s = origin.subtract(a);
        Number3D q = s.cross(edge1);
        float u = s.dot(p) / det;
        float v = ray.dot(q) / det;
        float t = edge2.dot(q) / det;
        return det == 0.0f || u < 0.0f || v < 0.0f || u + v > 1.0f || t <= 0.0f ? Float.POSITIVE_INFINITY : t;
    }
}
