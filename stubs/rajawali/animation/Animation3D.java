// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali.animation;

import android.os.SystemClock;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

import rajawali.ATransformable3D;

/** Moves its object by the clock; the renderer runs every started one each frame. */
public abstract class Animation3D {
    private static final List<Animation3D> sRunning = new ArrayList<>();

    protected ATransformable3D mTransformable3D;
    protected Interpolator mInterpolator;
    protected long mDuration;
    protected long mStartTime;
    /** How many runs follow the first; Animation.INFINITE repeats forever. */
    protected int mRepeatCount;
    /** Animation.REVERSE reverses every other run; any other mode starts each run afresh. */
    protected int mRepeatMode;

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.mRepeatCount = repeatCount;
    }

    public void setRepeatMode(int repeatMode) {
        this.mRepeatMode = repeatMode;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.mInterpolator = interpolator;
    }

    public void setTransformable3D(ATransformable3D transformable3D) {
        this.mTransformable3D = transformable3D;
    }

    public void start() {
        this.mStartTime = SystemClock.uptimeMillis();
        if (!sRunning.contains(this)) {
            sRunning.add(this);
        }
    }

    /** Puts each running animation's object where it is at the time; finished ones stop. */
    public static void updateAll(long time) {
        for (Animation3D animation : new ArrayList<>(sRunning)) {
            animation.update(time);
        }
    }

    private void update(long time) {
        long elapsed = time - this.mStartTime;
        long run = elapsed / this.mDuration;
        float fraction = (elapsed % this.mDuration) / (float) this.mDuration;
        if (this.mRepeatCount >= 0 && run > this.mRepeatCount) {
            sRunning.remove(this);
            run = this.mRepeatCount;
            fraction = 1.0f;
        }
        if (this.mRepeatMode == Animation.REVERSE && run % 2 == 1) {
            fraction = 1.0f - fraction;
        }
        applyTransformation(this.mInterpolator == null ? fraction : this.mInterpolator.getInterpolation(fraction));
    }

    protected abstract void applyTransformation(float interpolatedTime);
}
