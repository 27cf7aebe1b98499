/*
 * Checks the app as a whole through MainActivity. It covers startup, with the UI atlas loaded, the
 * flame lit and music playing, and a microphone blow putting the flame out. It also checks that
 * music tracks the flame's state even across a pause and resume, and that resize, exit and dispose
 * go through the activity lifecycle.
 */
package net.midalor.romaticcandle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import java.util.Arrays;

import net.midalor.AppHost;
import net.midalor.app.AppContext;
import net.midalor.app.scene.effect.event.FlameEvent;
import net.midalor.app.scene.effect.event.FlameMessage;
import net.midalor.assets.Assets;
import net.midalor.config.Dimensions;
import net.midalor.host.GlHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

public class MainActivityTest extends AppHost {

    /**
     * Throws ClassCastException if the app's sound is not a CandleSound.
     */
    private static CandleSound sound() {
        return (CandleSound) AppContext.getInstance().getSound();
    }

    /**
     * Every read fills the whole requested range with one constant sample and reports all of it
     * read, so the recorder sees a steady level; Short.MAX_VALUE is full scale.
     */
    private static void microphone(final short level) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                Arrays.fill(data, offset, offset + size, level);
                return size;
            }
        });
    }

    @Test
    public void theAppStartsWithTheFlameLitAndItsSoundPlaying() {
        // The activity that AppHost built must be the one MainActivity hands out as its instance.
        assertSame(activity, MainActivity.getInstance());
        assertTrue(Assets.getInstance().isLoaded("data/ui.pack"));
        for (int i = 0; i < 10; i++) {
            frame(1 / 60f);
        }
        assertTrue(scene.isOn());
        assertTrue(sound().music().isPlaying());
    }

    @Test
    public void aLoudBlowPutsTheFlameOut() throws InterruptedException {
        // Full-scale input for 0.3 s of play puts the flame out and stops the music.
        microphone(Short.MAX_VALUE);
        play(0.3f);
        assertFalse(scene.isOn());
        assertFalse(sound().music().isPlaying());
    }

    @Test
    public void aQuietMicrophoneLeavesTheFlameLit() throws InterruptedException {
        // 3000 is under a tenth of full scale, and even over a longer 0.5 s it leaves the flame
        // lit.
        microphone((short) 3000);
        play(0.5f);
        assertTrue(scene.isOn());
    }

    @Test
    public void theSoundFollowsTheFlame() {
        scene.handle(new FlameMessage(FlameEvent.TURN_OFF));
        assertFalse(sound().music().isPlaying());
        scene.handle(new FlameMessage(FlameEvent.TURN_ON));
        assertTrue(sound().music().isPlaying());

        // on resume the sound is set from the scene's state
        scene.handle(new FlameMessage(FlameEvent.TURN_OFF));
        // Music is forced on while the flame is off, so only the resume can be what turns it off
        // again.
        sound().turnOn();
        controller.pause().resume();
        frame(1 / 60f);
        assertFalse(sound().music().isPlaying());
    }

    @Test
    public void pauseResumeResizeAndDisposeRunThroughTheActivity() {
        controller.pause().resume();
        frame(1 / 60f);
        GlHost.surface(activity, 800, 1280);
        frame(1 / 60f);
        // Two surface sizes give two design widths: 800 for 800x1280 and 720 for 1080x1920.
        assertEquals(800f, Dimensions.designWidth, 0.01f);
        GlHost.surface(activity, 1080, 1920);
        frame(1 / 60f);
        assertEquals(720f, Dimensions.designWidth, 0.01f);

        // On Android, exit posts the activity's finish to the main looper; idling the looper runs
        // it, so the pause below is a finishing pause that waits on the GL thread GlHost stands in
        // for.
        Gdx.app.exit();
        ShadowLooper.idleMainLooper();
        GlHost.lifecycle(activity, () -> controller.pause().stop().destroy());
        // After destroy, the UI atlas is no longer loaded.
        assertFalse(Assets.getInstance().isLoaded("data/ui.pack"));
    }
}
