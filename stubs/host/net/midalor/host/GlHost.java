// Plays the GL thread's part for the Robolectric host only: there is no GPU or EGL surface,
// so the caller (test or start class) drives libGDX's renderer by hand. It also stands in for the
// device's media player: Robolectric's plays any source it is given media info for.
package net.midalor.host;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.shadows.ShadowMediaPlayer;

public final class GlHost {
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(
            GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "glGetString":
                        // Every name gets the same version string here, where a real GL10 answers
                        // vendor, renderer, version or extensions according to the name.
                        return "OpenGL ES 2.0";
                    default:
                        Class<?> type = method.getReturnType();
                        // Every other GL call does nothing and returns false, 0 or null, so
                        // queries such as glGetIntegerv leave their buffers unwritten, unlike a
                        // real driver.
                        return type == boolean.class ? false : type == int.class ? 0 : null;
                }
            });

    private GlHost() {
    }

    private static AndroidGraphics graphics(AndroidApplication app) {
        return (AndroidGraphics) app.getGraphics();
    }

    private static Field field(String name) {
        try {
            Field field = AndroidGraphics.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Surface created and sized: libGDX calls the listener's create() and resize(). */
    public static void surface(AndroidApplication app, int width, int height) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        graphics(app).onSurfaceCreated(GL, null);
        graphics(app).onSurfaceChanged(GL, width, height);
    }

    /** One frame whose Gdx.graphics.getDeltaTime() is {@code seconds}. */
    public static void frame(AndroidApplication app, float seconds) {
        AndroidGraphics graphics = graphics(app);
        try {
            field("lastFrameTime").setLong(graphics, System.nanoTime() - (long) (seconds * 1e9));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        graphics.onDrawFrame(GL);
    }

    public static void frames(AndroidApplication app, int count, float seconds) {
        for (int i = 0; i < count; i++) {
            frame(app, seconds);
        }
    }

    /**
     * Runs a lifecycle step, e.g. {@code () -> controller.pause().stop().destroy()}, while a
     * stand-in GL thread answers AndroidGraphics.destroy(), which a finishing app's onPause
     * waits for (libGDX then calls the listener's dispose() on that thread).
     */
    public static void lifecycle(AndroidApplication app, Runnable step) {
        AndroidGraphics graphics = graphics(app);
        Field destroy = field("destroy");
        AtomicBoolean done = new AtomicBoolean();
        Thread gl = new Thread(() -> {
            try {
                while (!done.get()) {
                    if (destroy.getBoolean(graphics)) {
                        graphics.onDrawFrame(GL);
                    } else {
                        Thread.sleep(1);
                    }
                }
            } catch (IllegalAccessException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }, "GlHost GL");
        gl.setDaemon(true);
        gl.start();
        try {
            step.run();
        } finally {
            done.set(true);
            try {
                gl.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
