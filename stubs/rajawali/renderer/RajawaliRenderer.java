// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali.renderer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.BaseObject3D;
import rajawali.Camera3D;
import rajawali.animation.Animation3D;
import rajawali.materials.TextureManager;

/** Holds the scene that initScene() builds and runs the animations each frame. */
public class RajawaliRenderer {
    protected Context mContext;
    protected TextureManager mTextureManager = new TextureManager();
    protected Camera3D mCamera = new Camera3D();
    protected SharedPreferences preferences;
    protected final List<BaseObject3D> mChildren = new ArrayList<>();
    private boolean mSceneInitialized;

    public RajawaliRenderer(Context context) {
        this.mContext = context;
    }

    public void setSharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void initScene() {
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (!this.mSceneInitialized) {
            initScene();
            this.mSceneInitialized = true;
        }
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.mCamera.setProjectionMatrix(width, height);
    }

    public void onSurfaceDestroyed() {
    }

    /**
     * Only advances the animations and draws nothing, unlike Rajawali, which also renders the
     * scene with GL.
     */
    public void onDrawFrame(GL10 gl) {
        Animation3D.updateAll(SystemClock.uptimeMillis());
    }

    public void onTouchEvent(MotionEvent event) {
    }

    /**
     * Only checks that each of the six images decodes, throwing if one does not, and builds no sky
     * box, unlike Rajawali.
     */
    public void setSkybox(int right, int left, int up, int down, int front, int back) {
        for (int id : new int[]{right, left, up, down, front, back}) {
            if (BitmapFactory.decodeResource(this.mContext.getResources(), id) == null) {
                throw new Resources.NotFoundException("No sky box image " + id);
            }
        }
    }

    public void addChild(BaseObject3D child) {
        this.mChildren.add(child);
    }

    public List<BaseObject3D> getChildren() {
        return this.mChildren;
    }

    public Camera3D getCamera() {
        return this.mCamera;
    }
}
