// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali;

import rajawali.math.Number3D;

public class Camera3D extends ATransformable3D {
    protected float mFieldOfView = 45.0f;
    protected float mFarPlane = 120.0f;
    protected Number3D mLookAt = new Number3D(0.0f, 0.0f, 0.0f);
    protected int mViewportWidth = 1;
    protected int mViewportHeight = 1;

    public void setLookAt(float x, float y, float z) {
        this.mLookAt = new Number3D(x, y, z);
    }

    public void setFarPlane(float farPlane) {
        this.mFarPlane = farPlane;
    }

    public float getFarPlane() {
        return this.mFarPlane;
    }

    public void setProjectionMatrix(int width, int height) {
        this.mViewportWidth = width;
        this.mViewportHeight = height;
    }

    /** The unit direction from the camera through the screen point (x, y), in pixels from the top left. */
    public Number3D getRay(float x, float y) {
        Number3D forward = this.mLookAt.subtract(this.mPosition).normalize();
        Number3D right = forward.cross(new Number3D(0.0f, 1.0f, 0.0f)).normalize();
        Number3D up = right.cross(forward);
        float h = (float) Math.tan(Math.toRadians(this.mFieldOfView / 2.0f));
        float across = (2.0f * x / this.mViewportWidth - 1.0f) * h * this.mViewportWidth / this.mViewportHeight;
        float upward = (1.0f - 2.0f * y / this.mViewportHeight) * h;
        return forward.add(right.multiply(across)).add(up.multiply(upward)).normalize();
    }
}
