/*
 * Polls a sample source about ten times a second and feeds each reading into a MovingAverage of
 * size 2. Whenever that average is above a fixed threshold, it sends a TURN_OFF flame message to
 * the candle scene. update is the per-frame entry point; GameScreen calls it only once assets are
 * loaded.
 */
package net.midalor.input;

import com.telleria.Kiwano3dFramework.KiwanoUtils.math.MovingAverage;
import net.midalor.app.AppContext;
import net.midalor.a.scene.CandleScene;
import net.midalor.app.scene.effect.event.FlameEvent;
import net.midalor.app.scene.effect.event.FlameMessage;

public class SilenceDetector {

    short [] samples = new short[4096];

    MovingAverage window;

    CandleScene game;

    float elapsed;

    public SilenceDetector(CandleScene state) {
        game = state;
        window = new MovingAverage(2);
    }

    public void update(float deltaTime) {
        checkLevel(deltaTime);
    }


    void checkLevel(float deltaTime) {
        elapsed += deltaTime;

        // sample the input level at most every 0.1 s
        if (elapsed < 0.1f) {
            return;
        }

        // Reset to zero rather than reduced by 0.1, so leftover time is dropped. A 0.15 s frame
        // gives one read, and the next read still waits a full 0.1 s.
        elapsed = 0;
        short s = AppContext.getInstance().getSampleSource().readSample();
        window.add(s);
        // There is no latch, so every read above the threshold sends another TURN_OFF message.
        if (window.getAverage() > 32742) {
            FlameMessage m = new FlameMessage(FlameEvent.TURN_OFF);
            game.handle(m);
        }
    }

}
