/*
 * Exercises the candle scene through the scene, screen and frame helpers that AppHost provides. It
 * counts the flames the scene builds, reads where the wind particle emitter is placed, and checks
 * how flame on/off messages drive sprite tints, tween timelines and emitter activity. It also
 * covers key and tilt input and the scene-time shutdown. All tests share one TweenManager, and
 * time moves only through explicit frame(...) and tweens.update(...) calls, so each assertion
 * depends on the order of those steps.
 */
package net.midalor.a.scene.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Array;
import com.telleria.Kiwano3dFramework.KiwanoUtils.IntervalTimer;
import com.telleria.Kiwano3dFramework.input.chooser.universal.PageChooser;
import com.telleria.Kiwano3dFramework.math.Vector3Lite;
import com.telleria.Kiwano3dFramework.time.FrameTimer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.midalor.AppHost;
import net.midalor.app.AppContext;
import net.midalor.app.scene.effect.event.FlameEvent;
import net.midalor.app.scene.effect.event.FlameMessage;
import net.midalor.assets.Assets;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class SceneTest extends AppHost {

    /**
     * Taken from the AppContext singleton, so the tests step by hand, with update(seconds), the
     * same manager the scene's tweens are checked against, without drawing a frame.
     */
    private final TweenManager tweens = AppContext.getInstance().getTweens();

    /**
     * Drains whatever the iterator has left, so callers ask the scene for a fresh iterator each
     * time; an element that is not a CandleFlame throws ClassCastException here.
     */
    private static List<CandleFlame> list(Iterator<?> iterator) {
        List<CandleFlame> flames = new ArrayList<CandleFlame>();
        iterator.forEachRemaining(flame -> flames.add((CandleFlame) flame));
        return flames;
    }

    /**
     * Every test reads the first emitter of this loaded effect and relies on it being the object
     * the scene positions and updates, so changes made while drawing show up here.
     */
    private static ParticleEmitter windEmitter() {
        return Assets.getInstance().getParticleEffect("data/izioWind.p").getEmitters().first();
    }

    /**
     * The key goes to the libGDX view and the one 1/60 s frame that follows lets libGDX process
     * its queued input, so the key has taken effect before the caller asserts.
     */
    private void key(int action, int keyCode) {
        ((AndroidGraphics) activity.getGraphics()).getView().dispatchKeyEvent(new KeyEvent(action, keyCode));
        frame(1 / 60f);
    }

    @Test
    public void theSceneBuildsItsFlamesAndDrawsTheCurrentCandlePage() throws InterruptedException {
        List<CandleFlame> candles = list(scene.getCandleIterator());
        List<CandleFlame> backgrounds = list(scene.getBackgroundIterator());
        // Three candle pages and four backgrounds; exactly three of the backgrounds put a
        // BokehLayer first, and the fourth has some other renderable there.
        assertEquals(3, candles.size());
        assertEquals(4, backgrounds.size());
        int bokeh = 0;
        for (CandleFlame background : backgrounds) {
            bokeh += background.renderables.first() instanceof BokehLayer ? 1 : 0;
        }
        assertEquals(3, bokeh);

        // the choosers start at page 1; the emitter sits at the light of the drawn candle:
        // 100 + 600 * 0.52, and the renderer's own effect at the candle's left edge
        Thread.sleep(20);
        frame(1 / 60f);
        assertEquals(412f, windEmitter().getX(), 0.5f);
        ParticleEmitter rendererEffect = ((ParticleEffect) field(field(screen, "renderer"), "windEffect"))
                .getEmitters().first();
        assertEquals(100f, rendererEffect.getX(), 0.5f);
        assertTrue(rendererEffect.getActiveCount() > 0);
        PageChooser candlePages = field(screen, "bottomLayer");
        candlePages.scrollToPage(0);
        // The full second of tweens runs before the frame, so any scroll tween that scrollToPage
        // started has had time to move the page before the emitter is read again.
        tweens.update(1f);
        frame(1 / 60f);
        assertEquals(394f, windEmitter().getX(), 0.5f);
    }

    @Test
    public void aWindEffectWithTwoOffsetsRunsInRealTime() throws InterruptedException {
        // Adding one offset to each candle's wind effect gives it the two offsets the test name
        // refers to.
        for (CandleFlame candle : list(scene.getCandleIterator())) {
            ((WindEffect) candle.renderables.first()).offsets.add(new Vector3Lite(0f, 0f, 0f));
        }
        float before = windEmitter().durationTimer;
        Thread.sleep(100);
        frame(1 / 60f);
        FrameTimer timer = field(app, "timer");
        // durationTimer counts milliseconds, so one frame should grow it by the FrameTimer's delta
        // times 1000, within 2 ms; were the emitter advanced once per offset, it would grow by
        // about twice that. It is measured against the app's timer, not the 1/60 s handed to
        // frame.
        assertEquals(timer.getDelta() * 1000f, windEmitter().durationTimer - before, 2f);
    }

    @Test
    public void theGlowPulseEndsWhenTheFlameGoesOutAndNeverStacks() {
        // one pulse loop, a timeline at a time, for each of the three candles; killAll drops the
        // loops of the scenes that earlier tests built
        tweens.killAll();
        // The second TURN_ON must not start another loop: the assertion below expects 3 timelines,
        // one per candle, not 6.
        scene.handle(new FlameMessage(FlameEvent.TURN_ON));
        scene.handle(new FlameMessage(FlameEvent.TURN_ON));
        tweens.update(3f);
        tweens.update(0f);
        assertEquals(3, tweens.getRunningTimelinesCount());

        // put out while the tint is still coming back, so each loop is waiting on a pause
        scene.handle(new FlameMessage(FlameEvent.TURN_OFF));
        tweens.update(2f);
        // Relighting and putting out again 0.1 s later checks that a loop caught mid-pause still
        // ends; after 3 more seconds no timeline is left running.
        scene.handle(new FlameMessage(FlameEvent.TURN_ON));
        tweens.update(0.1f);
        scene.handle(new FlameMessage(FlameEvent.TURN_OFF));
        tweens.update(3f);
        tweens.update(0f);
        assertEquals(0, tweens.getRunningTimelinesCount());
    }

    @Test
    public void theLightFollowsTheFlame() throws InterruptedException {
        CandleFlame candle = list(scene.getCandleIterator()).get(0);
        CandleFlame background = list(scene.getBackgroundIterator()).get(0);

        scene.handle(new FlameMessage(FlameEvent.TURN_OFF));
        tweens.update(2f);
        // Two seconds after TURN_OFF the candle's red and the background's blue have both dropped
        // below half, and one second of play leaves the wind emitter with no live particles.
        assertTrue(candle.sprite.getRed() < 0.5f);
        assertTrue(background.sprite.getBlue() < 0.5f);
        play(1f);
        assertEquals(0, windEmitter().getActiveCount());

        scene.handle(new FlameMessage(FlameEvent.TURN_ON));
        tweens.update(2f);
        // Once relit, the tints come back to exactly 1, and 0.2 s of play is enough for the
        // emitter to have particles again.
        assertEquals(1f, candle.sprite.getGreen(), 0f);
        assertEquals(1f, background.sprite.getRed(), 0f);
        play(0.2f);
        assertTrue(windEmitter().getActiveCount() > 0);
        tweens.update(1f);
        // One second on, a tween of type 7 is registered on the candle sprite again.
        assertTrue(tweens.containsTarget(candle.sprite, 7));
    }

    @Test
    public void keysKAndLPutTheCandlesOutAndLightThem() {
        // Each key is sent as a down and then an up event, each followed by a frame; K dims all
        // three candles below half red and L brings them back to exactly 1.
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_K);
        tweens.update(2f);
        for (CandleFlame candle : list(scene.getCandleIterator())) {
            assertTrue(candle.sprite.getRed() < 0.5f);
        }
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_L);
        tweens.update(2f);
        for (CandleFlame candle : list(scene.getCandleIterator())) {
            assertEquals(1f, candle.sprite.getRed(), 0f);
        }
    }

    @Test
    public void tiltSetsTheWindInStepsOf200UpTo800() {
        frame(1 / 60f);
        // Before any sensor reports, the wind is 0.
        assertEquals(0f, windEmitter().getWind().getHighMax(), 0f);

        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // libGDX registers its sensor listeners on resume
        controller.pause().resume();
        frame(1 / 60f);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {5f, 0f, 9.8f}).build());
        // A single event with x = 5 raises the wind by 200 on each following frame and caps it at
        // 800: 200, 400, 600, 800, then 800 again on the fifth frame.
        float[] expected = {200f, 400f, 600f, 800f, 800f};
        for (float wind : expected) {
            frame(1 / 60f);
            assertEquals(wind, windEmitter().getWind().getHighMax(), 0.1f);
        }
    }

    @Test
    public void theWindEffectRestoresTheEmitterScaleAfterEachDraw() {
        float scale = windEmitter().getXScale().getHighMax();
        for (int i = 0; i < 5; i++) {
            frame(1 / 60f);
        }
        // Compared with zero tolerance, so any scale left over, or drift across the five draws,
        // fails the test.
        assertEquals(scale, windEmitter().getXScale().getHighMax(), 0f);
    }

    @Test
    public void bokehSpriteNamesWrapRoundTheirList() {
        BokehLayer hearts = (BokehLayer) list(scene.getBackgroundIterator()).get(0).renderables.first();
        Array<?> particles = hearts.particles.particles;
        // 32 particles; the names expected at index 6 and at index 31 fix how particle indices map
        // onto the sprite-name list.
        assertEquals(32, particles.size);
        assertEquals("h-4", ((net.midalor.a.g.sprite.SpriteState) particles.get(6)).getRegion());
        assertEquals("h-5", ((net.midalor.a.g.sprite.SpriteState) particles.get(31)).getRegion());
    }

    @Test
    public void theFlameGoesOutAfter2700sOfSceneTimeAndAPageChangeRestartsTheCount() {
        // After 2000 s the flame is still on, since 2000 < 2700.
        frame(2000f);
        assertTrue(scene.isOn());
        PageChooser candlePages = field(screen, "bottomLayer");
        candlePages.scrollToPage(2);
        // Updating the screen's timer by 2 s lets it notice the page change made just above, which
        // restarts the count.
        IntervalTimer changeCheck = field(screen, "timer");
        changeCheck.update(2f);
        frame(2000f);
        assertTrue(scene.isOn());
        // Counted from the restart, 2000 + 701 = 2701 s passes 2700, so the flame goes out;
        // without the restart it would have gone out during the second 2000 s frame.
        frame(701f);
        assertFalse(scene.isOn());
    }
}
