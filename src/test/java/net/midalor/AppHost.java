/*
 * Robolectric base class for app tests. Before each test it creates MainActivity, sizes its
 * surface, runs one frame and reads the app's screen and scene from private fields. Subclasses
 * then send touches through the libGDX view and step frames by hand; each touch takes effect on
 * the next frame.
 */
package net.midalor;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Field;

import net.midalor.a.scene.CandleScene;
import net.midalor.app.KiwanoApplication;
import net.midalor.host.GlHost;
import net.midalor.romaticcandle.MainActivity;
import net.midalor.screen.GameScreen;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity on a 1080x1920 surface and drives its frames. On that surface the world x
 * of a pixel is 40 + x / 1.5 and the world y is 1280 - y / 1.5.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected KiwanoApplication app;
    protected GameScreen screen;
    protected CandleScene scene;

    @Before
    public void startApp() {
        // setup drives the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        GlHost.surface(activity, 1080, 1920);
        frame(1 / 60f);
        app = (KiwanoApplication) activity.getApplicationListener();
        // Field names must match exactly; if no class declares the name, field throws
        // IllegalArgumentException.
        screen = field(app, "screen");
        scene = field(screen, "state");
    }

    protected void frame(float seconds) {
        GlHost.frame(activity, seconds);
    }

    /** Sends one touch event to the libGDX view, at screen pixels; the next frame handles it. */
    protected void touch(int action, float x, float y) {
        View view = ((AndroidGraphics) activity.getGraphics()).getView();
        long time = SystemClock.uptimeMillis();
        // The down time and the event time are the same instant, and metaState is 0.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to Android's pool once it has been dispatched.
        event.recycle();
    }

    protected void tap(float x, float y) {
        // Both down and up are queued before the single frame, so that frame handles the whole
        // tap.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frame(1 / 60f);
    }

    /** Presses at fromX, moves to toX in steps, one frame each, and releases. */
    protected void drag(float fromX, float toX, float y, int steps) {
        touch(MotionEvent.ACTION_DOWN, fromX, y);
        frame(1 / 60f);
        for (int i = 1; i <= steps; i++) {
            // The steps are evenly spaced: from 100 to 400 in 3 steps gives 200, 300 and 400.
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / steps, y);
            frame(1 / 60f);
        }
        touch(MotionEvent.ACTION_UP, toX, y);
        frame(1 / 60f);
    }

    /** Runs frames for this many seconds of real time, as the GL thread would. */
    protected void play(float seconds) throws InterruptedException {
        // Each frame reports 1/60 s while real time passes between frames, so code that reads the
        // system clock sees it advance. play(1) runs roughly 60 frames or fewer.
        for (long end = System.nanoTime() + (long) (seconds * 1e9); System.nanoTime() < end; ) {
            Thread.sleep(16);
            frame(1 / 60f);
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object target, String name) {
        // Walks from the runtime class up through its superclasses, so inherited private fields
        // are found too.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // The cast is unchecked, so a wrong T fails with ClassCastException at the
                // caller's assignment.
                return (T) field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Reached when no class in the chain declares the name.
        throw new IllegalArgumentException(name);
    }
}
