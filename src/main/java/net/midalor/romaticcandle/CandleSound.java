/*
 * Switchable that plays a looping sound while on and stops it when off. The Music is created on
 * the first call to either method.
 */
package net.midalor.romaticcandle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

import net.midalor.control.Switchable;

/**
 * The candle's sound: looped while the candle is on, stopped when it is off. A Music, since its
 * player is prepared before it returns, so it plays from the first turnOn().
 */
class CandleSound implements Switchable {

    /**
     * null until music() first runs; looping is set once, when it is created.
     */
    private Music music;

    @Override
    public void turnOn() {
        // A no-op while it already plays.
        music().play();
    }

    @Override
    public void turnOff() {
        // Also goes through music(), so turning off before any turnOn still loads the sound.
        music().stop();
    }

    // Loaded on first use, once libGDX's audio exists.
    Music music() {
        if (music == null) {
            music = Gdx.audio.newMusic(Gdx.files.internal("data/candle.wav"));
            music.setLooping(true);
        }
        return music;
    }
}
