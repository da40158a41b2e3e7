// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import rajawali.renderer.RajawaliRenderer;

public abstract class Wallpaper extends WallpaperService {
    /** Hands the surface's events to the renderer; draws about 60 frames a second while visible. */
    public class WallpaperEngine extends Engine implements Runnable {
        private final RajawaliRenderer mRenderer;
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        /**
         * The context and the coverage antialiasing flag are ignored, unlike Rajawali, which uses
         * them to set up its GL surface.
         */
        public WallpaperEngine(SharedPreferences preferences, Context context, RajawaliRenderer renderer, boolean usesCoverageAa) {
            this.mRenderer = renderer;
            renderer.setSharedPreferences(preferences);
        }

        public RajawaliRenderer getRenderer() {
            return this.mRenderer;
        }

        @Override
        public void run() {
            this.mRenderer.onDrawFrame(null);
            // Frames come from this main-looper task every 16 ms, not from a GL render thread as
            // in Rajawali.
            this.mHandler.postDelayed(this, 16L);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            this.mRenderer.onSurfaceCreated(null, null);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.mRenderer.onSurfaceChanged(null, width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.mHandler.removeCallbacks(this);
            if (visible) {
                this.mHandler.post(this);
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            this.mRenderer.onTouchEvent(event);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            this.mHandler.removeCallbacks(this);
            this.mRenderer.onSurfaceDestroyed();
            super.onSurfaceDestroyed(holder);
        }
    }
}
