// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali;

import rajawali.math.Number3D;

public abstract class ATransformable3D {
    protected Number3D mPosition = new Number3D(0.0f, 0.0f, 0.0f);
    /** Degrees about x, y and z. */
    protected float[] mRotation = new float[3];
    protected float mScale = 1.0f;

    public void setPosition(float x, float y, float z) {
        this.mPosition = new Number3D(x, y, z);
    }

    public Number3D getPosition() {
        return this.mPosition;
    }

    public void setRotation(Number3D.Axis axis, float degrees) {
        this.mRotation[axis.ordinal()] = degrees;
    }

    public float[] getRotation() {
        return this.mRotation;
    }

    public void setScale(float scale) {
        this.mScale = scale;
    }

    public float getScale() {
        return this.mScale;
    }
}
