// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali.animation;

import rajawali.math.Number3D;

public class RotateAnimation3D extends Animation3D {
    protected final Number3D.Axis mAxis;
    protected final float mDegrees;

    public RotateAnimation3D(Number3D.Axis axis, float degrees) {
        this.mAxis = axis;
        this.mDegrees = degrees;
    }

    @Override
    protected void applyTransformation(float interpolatedTime) {
        this.mTransformable3D.setRotation(this.mAxis, this.mDegrees * interpolatedTime);
    }
}
