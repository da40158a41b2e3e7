/*
 * Renders a live-wallpaper night scene: a parsed OBJ model with a textured ground plane under a
 * skybox, lit by one directional light and two point lights whose colors come from two stored
 * color preferences. initScene reads the preferences into the float color fields, then builds the
 * lights, camera, model, animations and pick targets. onSurfaceCreated starts the scene rotation
 * and reapplies the colors. A preference listener, registered on surface creation and removed on
 * destruction, rereads both colors on any change. Every hundredth frame a random cross shudders,
 * and a touch-down asks the picker for the object under the finger, which then shudders faster.
 */
package com.evmetec.horrorwallfree;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.BaseObject3D;
import rajawali.animation.Animation3D;
import rajawali.animation.RotateAnimation3D;
import rajawali.animation.TranslateAnimation3D;
import rajawali.lights.DirectionalLight;
import rajawali.lights.PointLight;
import rajawali.materials.TextureManager;
import rajawali.math.Number3D;
import rajawali.parser.AParser;
import rajawali.parser.ObjParser;
import rajawali.renderer.RajawaliRenderer;
import rajawali.util.ObjectColorPicker;
import rajawali.util.OnObjectPickedListener;

public class Renderer extends RajawaliRenderer implements OnObjectPickedListener {
    /**
     * Static, so one picker is shared by all Renderer instances and is replaced by each initScene;
     * the static getObjectAt reads it.
     */
    private static ObjectColorPicker mPicker;
    /**
     * Background color, each channel 0..1, applied to the directional light.
     */
    private float BGblue;
    private float BGgreen;
    private float BGred;
    /**
     * Main color, each channel 0..1, applied to both point lights.
     */
    private float Mainblue;
    private float Maingreen;
    private float Mainred;
    private DirectionalLight light;
    private Animation3D mSceneAnim;
    private Animation3D mLightAnim;
    private SharedPreferences.OnSharedPreferenceChangeListener mListener;
    private BaseObject3D mObjectGroup;
    private BaseObject3D mSphere;
    private float mTouchX;
    private Bitmap planeBump;
    private Bitmap planeDiff;
    private PointLight pointLight;
    private PointLight pointLight2;
    private boolean prefchanged;
    /**
     * Child names in the parsed model from which onDrawFrame draws one at random to shudder.
     */
    String[] cross = {"cross1", "cross2", "cross3", "cross4", "cross5", "cross7", "cross10", "cross12", "cross13", "cross14", "cross15", "cross16", "cross17", "cross18", "cross19", "cross20", "cross21", "cross22", "cross23", "cross24", "cross25", "cross26", "cross27"};
    Random r = new Random();
    /**
     * Frames drawn since creation; onDrawFrame uses it to act on every 100th frame.
     */
    long mFrameCount = 0;

    public Renderer(Context context) {
        super(context);
        this.mTouchX = 0.0f;
    }

    @Override
    public void initScene() {
        // The listener is only built here; it is registered in onSurfaceCreated.
        setOnPreferenceChange();
        // Must come before the lights are made, since their colors come from the fields this
        // fills.
        setPrefsToLocal();
        // Hits are reported back to onObjectPicked.
        mPicker = new ObjectColorPicker(this);
        mPicker.setOnObjectPickedListener(this);
        // Shines along (-1, 0, -1) in the background color.
        this.light = new DirectionalLight(-1.0f, 0.0f, -1.0f);
        this.light.setPower(1.0f);
        this.light.setColor(this.BGred, this.BGgreen, this.BGblue);
        this.pointLight = new PointLight();
        this.pointLight.setPower(3.0f);
        this.pointLight.setColor(this.Mainred, this.Maingreen, this.Mainblue);
        // Stays fixed at (0, -1, 10), unlike the first point light, which is animated below.
        this.pointLight2 = new PointLight();
        this.pointLight2.setPower(3.0f);
        this.pointLight2.setPosition(0.0f, -1.0f, 10.0f);
        this.pointLight2.setColor(this.Mainred, this.Maingreen, this.Mainblue);
        this.mCamera.setPosition(0.0f, 5.0f, 30.0f);
        this.mCamera.setLookAt(0.0f, 0.0f, 0.0f);
        this.mCamera.setFarPlane(1000.0f);
        setSkybox(R.drawable.night_rt, R.drawable.night_lf, R.drawable.night_up, R.drawable.night_dn, R.drawable.night_ft, R.drawable.night_bk);
        try {
            ObjParser parser = new ObjParser(this.mContext.getResources(), this.mTextureManager, R.raw.scenef21_obj);
            parser.parse();
            this.mObjectGroup = parser.getParsedObject();
            // Scaled tenfold and lowered 4 units on Y.
            this.mObjectGroup.setScale(10.0f);
            this.mObjectGroup.setPosition(0.0f, -4.0f, 0.0f);
            this.mObjectGroup.addLight(this.light);
            this.mObjectGroup.addLight(this.pointLight);
            this.mObjectGroup.addLight(this.pointLight2);
            addChild(this.mObjectGroup);
            // The child named "Plane" gets the dirt image as diffuse texture and its normal map as
            // bump texture; both bitmaps stay held in fields.
            this.planeDiff = BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.dirt);
            this.planeBump = BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.dirt_normal);
            this.mObjectGroup.getChildByName("Plane").addTexture(this.mTextureManager.addTexture(this.planeDiff, TextureManager.TextureType.DIFFUSE));
            this.mObjectGroup.getChildByName("Plane").addTexture(this.mTextureManager.addTexture(this.planeBump, TextureManager.TextureType.BUMP));
            // Turns the whole scene group around Y every 156 s, forever.
            this.mSceneAnim = new RotateAnimation3D(Number3D.Axis.Y, 360.0f);
            // Built here but started only in onSurfaceCreated.
            this.mSceneAnim.setDuration(156000L);
            this.mSceneAnim.setRepeatCount(Animation.INFINITE);
            this.mSceneAnim.setTransformable3D(this.mObjectGroup);
        } catch (AParser.ParsingException error) {
            error.printStackTrace();
        }
        // Only these seven children are registered for touch picking; the random shudder in
        // onDrawFrame draws from the separate cross array.
        mPicker.registerObject(this.mObjectGroup.getChildByName("cross1"));
        mPicker.registerObject(this.mObjectGroup.getChildByName("cross2"));
        mPicker.registerObject(this.mObjectGroup.getChildByName("cross3"));
        mPicker.registerObject(this.mObjectGroup.getChildByName("cross4"));
        mPicker.registerObject(this.mObjectGroup.getChildByName("cross5"));
        mPicker.registerObject(this.mObjectGroup.getChildByName("cross6"));
        mPicker.registerObject(this.mObjectGroup.getChildByName("cross7"));
        // The first point light sweeps on X from -8 to 8 at y -1, z -10 over 8 s, easing in and
        // out, back and forth without end.
        TranslateAnimation3D anim = new TranslateAnimation3D(new Number3D(-8.0f, -1.0f, -10.0f), new Number3D(8.0f, -1.0f, -10.0f));
        anim.setDuration(8000L);
        anim.setTransformable3D(this.pointLight);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.start();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        // Writes defaults from the settings XML into the stored preferences; true applies them
        // even if done before, without overwriting values the user already set.
        PreferenceManager.setDefaultValues(this.mContext, R.xml.settings, true);
        this.preferences.registerOnSharedPreferenceChangeListener(this.mListener);
        // Starts the rotation that initScene built, so initScene must have run first.
        this.mSceneAnim.start();
        // Reapplies the colors to all three lights, including pointLight2, which the preference
        // listener does not update.
        this.pointLight.setColor(this.Mainred, this.Maingreen, this.Mainblue);
        this.pointLight2.setColor(this.Mainred, this.Maingreen, this.Mainblue);
        this.light.setColor(this.BGred, this.BGgreen, this.BGblue);
    }

    @Override
    public void onSurfaceDestroyed() {
        // Pairs with the registration in onSurfaceCreated so preference changes stop reaching this
        // renderer.
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.mListener);
    }

    @Override
    public void onDrawFrame(GL10 glUnused) {
        super.onDrawFrame(glUnused);
        // Incremented before the test, so the first shudder is at frame 100, the next at 200; at
        // 60 frames per second that is about every 1.7 s.
        this.mFrameCount++;
        if (this.mFrameCount % 100 == 0) {
            // Any name may be drawn, including the same one twice in a row.
            moveCross(this.mObjectGroup.getChildByName(this.cross[this.r.nextInt(this.cross.length)]));
        }
    }

    public void moveCross(BaseObject3D object) {
        // Moves the object between (0, 0, 0) and (0, -0.05, 0) in 250 ms passes, reversing
        // direction for 10 repeats, so it jolts down and back.
        TranslateAnimation3D anim = new TranslateAnimation3D(new Number3D(0.0f, 0.0f, 0.0f), new Number3D(0.0d, -0.05d, 0.0d));
        anim.setDuration(250L);
        anim.setTransformable3D(object);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(10);
        anim.start();
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Picking happens only on the initial press.
            case MotionEvent.ACTION_DOWN:
                // Nothing is returned here; a hit arrives later through onObjectPicked.
                getObjectAt(event.getX(), event.getY());
                return;
            default:
                return;
        }
    }

    /**
     * Reads hex as RRGGBB and scales each pair to 0..1. For example, "FF8000" gives 1.0, about
     * 0.502, and 0.0. A which of 0 sets the background fields and 1 sets the main fields. Other
     * values change nothing.
     */
    private void intToColor(int which, String hex) {
        // Callers pass exactly six uppercase hex digits, formatted by %06X from a value masked to
        // 24 bits, so each substring is valid.
        if (which == 0) {
            this.BGred = Integer.parseInt(hex.substring(0, 2), 16) / 255.0f;
            this.BGgreen = Integer.parseInt(hex.substring(2, 4), 16) / 255.0f;
            this.BGblue = Integer.parseInt(hex.substring(4, 6), 16) / 255.0f;
        } else if (which == 1) {
            this.Mainred = Integer.parseInt(hex.substring(0, 2), 16) / 255.0f;
            this.Maingreen = Integer.parseInt(hex.substring(2, 4), 16) / 255.0f;
            this.Mainblue = Integer.parseInt(hex.substring(4, 6), 16) / 255.0f;
        }
    }

    private void setOnPreferenceChange() {
        this.mListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                // Both colors are reread whatever key changed. The mask drops the alpha byte, so a
                // stored 0xFF336699 becomes "336699". The defaults are white for the background
                // and red for the main color.
                Renderer.this.intToColor(0, String.format("%06X", sharedPreferences.getInt("colorbg_key", 0xFFFFFF) & 0xFFFFFF));
                Renderer.this.intToColor(1, String.format("%06X", sharedPreferences.getInt("color1_key", 0xFF0000) & 0xFFFFFF));
                // Until the lights exist only the fields change, and onSurfaceCreated applies them
                // later; pointLight2 is not updated here.
                if (Renderer.this.light != null && Renderer.this.pointLight != null) {
                    Renderer.this.light.setColor(Renderer.this.BGred, Renderer.this.BGgreen, Renderer.this.BGblue);
                    Renderer.this.pointLight.setColor(Renderer.this.Mainred, Renderer.this.Maingreen, Renderer.this.Mainblue);
                }
                // Keeps the inherited field pointing at the store that fired the change.
                Renderer.this.preferences = sharedPreferences;
                Log.d("onshared", "read selected prefs");
            }
        };
    }

    private void setPrefsToLocal() {
        // Reads the inherited preferences field, which must already be set when initScene runs;
        // uses the same defaults and masking as the listener.
        intToColor(0, String.format("%06X", this.preferences.getInt("colorbg_key", 0xFFFFFF) & 0xFFFFFF));
        intToColor(1, String.format("%06X", this.preferences.getInt("color1_key", 0xFF0000) & 0xFFFFFF));
        Log.d("onshared", "read saved prefs");
    }

    private static void getObjectAt(float x, float y) {
        // Uses the static picker, so initScene must have run first.
        mPicker.getObjectAt(x, y);
    }

    @Override
    public void onObjectPicked(BaseObject3D object) {
        // Same down-and-back jolt as moveCross but with 100 ms passes, so a touched cross shakes
        // faster.
        TranslateAnimation3D anim = new TranslateAnimation3D(new Number3D(0.0f, 0.0f, 0.0f), new Number3D(0.0d, -0.05d, 0.0d));
        anim.setDuration(100L);
        anim.setTransformable3D(object);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(10);
        anim.start();
    }
}
