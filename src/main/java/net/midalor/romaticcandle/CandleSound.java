package net.midalor.romaticcandle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import net.midalor.control.Switchable;

/**
 * The candle's sound: looped while the candle is on, stopped when it is off.
 */
class CandleSound implements Switchable {

    private Sound sound;
    boolean playing;

    @Override
    public void turnOn() {
        if (!playing) {
            sound().loop();
            playing = true;
        }
    }

    @Override
    public void turnOff() {
        sound().stop();
        playing = false;
    }

    // Loaded on first use, once libGDX's audio exists.
    private Sound sound() {
        if (sound == null) {
            sound = Gdx.audio.newSound(Gdx.files.internal("data/candle.wav"));
        }
        return sound;
    }
}
