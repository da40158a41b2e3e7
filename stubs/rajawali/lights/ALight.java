// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali.lights;

import rajawali.ATransformable3D;

public abstract class ALight extends ATransformable3D {
    protected float[] mColor = {1.0f, 1.0f, 1.0f};
    protected float mPower = 0.5f;

    public void setColor(float r, float g, float b) {
        this.mColor = new float[]{r, g, b};
    }

    public float[] getColor() {
        return this.mColor;
    }

    public void setPower(float power) {
        this.mPower = power;
    }
}
