/*
 * Robolectric tests that start the wallpaper service declared in the manifest, drive its engine
 * through the create, surface and visibility callbacks, and check the scene that Renderer builds.
 * Time moves forward by idling the main looper, which runs the engine's repeating frame task and,
 * with it, the scene's animations. Colours go in through the shared preferences file, either
 * written directly or chosen in the settings activity's dialogs, and are read back from the
 * scene's lights. Each test must call start() first, because engine, renderer and scene stay null
 * until it runs.
 */
package com.evmetec.horrorwallfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rajawali.BaseObject3D;
import rajawali.wallpaper.Wallpaper;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    /**
     * Uses the same file name that Settings writes to, so direct edits here and choices made on
     * the settings screen land in one store.
     */
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("rajawalisharedprefs", 0);
    /**
     * Takes the first service that answers the wallpaper action; flag 128 is GET_META_DATA, which
     * WallpaperInfo needs to find the settings activity.
     */
    private final ResolveInfo service = RuntimeEnvironment.getApplication().getPackageManager()
            .queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 128).get(0);
    private Wallpaper.WallpaperEngine engine;
    private Renderer renderer;
    private BaseObject3D scene;

    private void start() throws Exception {
        // Loads the service class by the name the manifest gives it and lets Robolectric create
        // it.
        WallpaperService wallpaper = (WallpaperService) Robolectric.setupService(Class.forName(this.service.serviceInfo.name).asSubclass(android.app.Service.class));
        this.engine = (Wallpaper.WallpaperEngine) wallpaper.onCreateEngine();
        SurfaceHolder holder = this.engine.getSurfaceHolder();
        // The order matters: onCreate turns touch on, onSurfaceCreated builds the scene,
        // onSurfaceChanged gives picking its 480 by 800 viewport, and going visible posts the
        // first frame.
        this.engine.onCreate(holder);
        this.engine.onSurfaceCreated(holder);
        this.engine.onSurfaceChanged(holder, 1, 480, 800);
        this.engine.onVisibilityChanged(true);
        this.renderer = (Renderer) this.engine.getRenderer();
        this.scene = this.renderer.getChildren().get(0);
    }

    private static void run(long millis) {
        // Advances the paused main looper's clock and runs every task that falls due, so each
        // frame the engine posts runs at its own SystemClock time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** How many crosses of Renderer's array stand below their place. */
    private int dippedCrosses() {
        int dipped = 0;
        for (String name : this.renderer.cross) {
            dipped += this.scene.getChildByName(name).getPosition().y < 0.0f ? 1 : 0;
        }
        return dipped;
    }

    private void touch(int action, float x, float y) {
        this.engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        // Lets about three 16 ms frames run, so anything the touch starts is under way before the
        // check.
        run(50);
    }

    private void assertColor(int light, float r, float g, float b) {
        // The 0.002 tolerance covers byte-to-float rounding; for example, 0x80 gives 128/255 =
        // 0.50196, which is checked as 0.502.
        assertArrayEquals(new float[]{r, g, b}, this.scene.getLights().get(light).getColor(), 0.002f);
    }

    @Test
    public void startBuildsTheSceneWithTheStoredColours() throws Exception {
        // 0xFF8000 becomes 1.0, 0.502 and 0.0 on light 0; 0x336699 becomes 51/255, 102/255 and
        // 153/255, which is 0.2, 0.4 and 0.6, on lights 1 and 2.
        this.preferences.edit().putInt("colorbg_key", 0xFF8000).putInt("color1_key", 0x336699).commit();
        start();
        for (String name : this.renderer.cross) {
            assertNotNull(name, this.scene.getChildByName(name));
        }
        BaseObject3D plane = this.scene.getChildByName("Plane");
        assertEquals("DIFFUSE", plane.getTextures().get(0).textureType.name());
        assertEquals("BUMP", plane.getTextures().get(1).textureType.name());
        assertEquals(10.0f, this.scene.getScale(), 0.0f);
        assertEquals(-4.0f, this.scene.getPosition().y, 0.0f);
        assertColor(0, 1.0f, 0.502f, 0.0f);
        assertColor(1, 0.2f, 0.4f, 0.6f);
        assertColor(2, 0.2f, 0.4f, 0.6f);
    }

    @Test
    public void sceneTurnsLightSweepsAndCrossesDip() throws Exception {
        start();
        run(39000);
        // A quarter of the 156 s turn; the light is late in its fifth 8 s leg, from -8 towards 8.
        assertEquals(90.0f, this.scene.getRotation()[1], 0.5f);
        assertEquals(7.38f, this.scene.getLights().get(1).getPosition().x, 0.1f);
        assertEquals(true, dippedCrosses() > 0);
    }

    @Test
    public void onlyAPressOnACrossDipsIt() throws Exception {
        start();
        // A press away from the crosses followed by a release over cross1 must leave every cross
        // in place; only the later press over it dips one.
        touch(MotionEvent.ACTION_DOWN, 240.0f, 100.0f);
        // Where cross1's front face is drawn at the start.
        touch(MotionEvent.ACTION_UP, 130.0f, 554.0f);
        assertEquals(0, dippedCrosses());
        touch(MotionEvent.ACTION_DOWN, 130.0f, 554.0f);
        assertEquals(true, this.scene.getChildByName("cross1").getPosition().y < 0.0f);
    }

    @Test
    public void aDestroyedSurfaceNoLongerFollowsTheSettings() throws Exception {
        start();
        // No looper run is needed here, because a commit on the main thread calls the change
        // listeners before it returns.
        this.preferences.edit().putInt("colorbg_key", 0x0000FF).commit();
        assertColor(0, 0.0f, 0.0f, 1.0f);
        this.engine.onSurfaceDestroyed(this.engine.getSurfaceHolder());
        this.preferences.edit().putInt("colorbg_key", 0x00FF00).commit();
        assertColor(0, 0.0f, 0.0f, 1.0f);
    }

    /** Clicks the row, sets the dialog's red, green and blue sliders to the colour and presses the button. */
    private static void choose(ListView list, int row, int color, int button) {
        list.performItemClick(null, row, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup box = (ViewGroup) shadowOf(dialog).getView();
        for (int i = 0; i < 3; i++) {
            ((SeekBar) box.getChildAt(i + 1)).setProgress(color >> (16 - 8 * i) & 0xFF);
        }
        dialog.getButton(button).performClick();
        // AlertDialog delivers the button's listener through a posted message, so the colour is
        // stored only once this idle runs.
        run(0);
    }

    @Test
    public void chosenColoursRecolourTheRunningWallpaper() throws Exception {
        start();
        // The settings activity's class name comes from the service's wallpaper meta-data.
        String name = new WallpaperInfo(RuntimeEnvironment.getApplication(), this.service).getSettingsActivity();
        PreferenceActivity settings = (PreferenceActivity) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        run(0);
        // Row 0 is the category; 1 is the background colour, 2 the main colour.
        choose(settings.getListView(), 1, 0x336699, AlertDialog.BUTTON_POSITIVE);
        choose(settings.getListView(), 2, 0xFF8000, AlertDialog.BUTTON_POSITIVE);
        // Cancel on white leaves row 1 at 0x336699, so light 0 ends at 0.2, 0.4, 0.6 and light 1
        // keeps 0xFF8000.
        choose(settings.getListView(), 1, 0xFFFFFF, AlertDialog.BUTTON_NEGATIVE);
        assertColor(0, 0.2f, 0.4f, 0.6f);
        assertColor(1, 1.0f, 0.502f, 0.0f);
    }
}
