// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali.animation;

import rajawali.math.Number3D;

public class TranslateAnimation3D extends Animation3D {
    protected final Number3D mFrom;
    protected final Number3D mTo;

    public TranslateAnimation3D(Number3D from, Number3D to) {
        this.mFrom = from;
        this.mTo = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime) {
        Number3D p = this.mFrom.add(this.mTo.subtract(this.mFrom).multiply(interpolatedTime));
        this.mTransformable3D.setPosition(p.x, p.y, p.z);
    }
}
