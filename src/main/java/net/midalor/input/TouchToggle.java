/*
 * Sets up gesture input for the candle screen. It builds a GestureInput sized from screen density
 * and registers it with the global ScreenStack. Events go to a TouchToggleListener, which reads
 * and writes this object's on flag and hit rectangle. There is no public method; everything
 * happens in the constructor.
 */
package net.midalor.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.telleria.Kiwano3dFramework.input.ScreenStack;
import com.telleria.Kiwano3dFramework.input.gesture.GestureInput;
import net.midalor.a.scene.CandleScene;
import net.midalor.screen.GameScreen;

public class TouchToggle {

    private final float zoneWidth = 300f;
    private final float zoneHeight = 768f;
    private final float zoneX = 250f;
    private final float zoneY = 128;
    CandleScene state;
    GameScreen screen;

    /**
     * Tracks the last toggle sent from a tap. It starts true and is flipped only by the listener,
     * never read back from the scene.
     */
    boolean on;
    GestureInput detector;

    /**
     * Hit area in world units: x from 250 to 550 and y from 128 to 896.
     */
    final Rectangle hitArea = new Rectangle(zoneX, zoneY, zoneWidth, zoneHeight);

    public TouchToggle(CandleScene state, GameScreen screen) {
        this.state = state;
        this.screen = screen;
        on = true;
        detector = createDetector();
        ScreenStack.getInstance().addGestureInput(detector);
    }

    private GestureInput createDetector() {
        // Density is measured in pixels per centimetre. For example, ppcX 63.4 rounds to 63, which
        // gives width 126, the fourth argument 252 and the fifth argument 126.
        float ppcX = MathUtils.round(Gdx.graphics.getPpcX());
        int width = MathUtils.round(2 * ppcX);

        return new GestureInput(width, MathUtils.round(2 * Gdx.graphics.getPpcY()), width, width * 2,
                (int) ppcX * 2, 0.25f, true, new TouchToggleListener(this));
    }

}
