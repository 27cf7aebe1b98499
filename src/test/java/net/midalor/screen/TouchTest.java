/*
 * Sends taps, drags and raw touches through the AppHost helpers and checks what the screen does
 * with them. A tap on the candle's hit area toggles the flame, swipes choose which mode's keys
 * answer, and drags move and snap the two PageChoosers. A touch halts a snap already underway, and
 * a key's arrow shows and fades only in its own mode. State is read from the screen's private
 * fields by name, so renaming keys, view, bottomLayer or topLayer breaks these tests.
 */
package net.midalor.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.telleria.Kiwano3dFramework.input.chooser.universal.PageChooser;
import com.telleria.Kiwano3dFramework.screen.ViewKey;
import com.telleria.Kiwano3dFramework.screen.touch.ScreenKey;

import net.midalor.AppHost;
import net.midalor.app.AppContext;

import org.junit.Test;

public class TouchTest extends AppHost {

    private final TweenManager tweens = AppContext.getInstance().getTweens();

    private Actor actorOfKey(int index) {
        // Indices follow the order of the screen's keys array; the actor comes from each key's
        // view field.
        Array<ScreenKey> keys = field(screen, "keys");
        ViewKey view = field(keys.get(index), "view");
        return view.getActor();
    }

    @Test
    public void aTapOnTheCandleTogglesTheFlame() {
        // Two taps on the candle turn it off and then on again; a tap outside the hit area changes
        // nothing.
        tap(540, 1152);
        assertFalse(scene.isOn());
        tap(540, 1152);
        assertTrue(scene.isOn());
        // world x 80, outside the hit area
        tap(60, 1152);
        assertTrue(scene.isOn());
    }

    @Test
    public void swipesSelectTheModeWhoseKeysTakeTouches() {
        Actor topArrow = actorOfKey(0);
        Actor bottomArrow = actorOfKey(2);
        // The two drags run opposite ways; only after the first does a tap at the top arrow's spot
        // make that arrow visible, and after the second a tap at the bottom arrow's spot leaves it
        // hidden.
        drag(900, 300, 100, 3);
        tap(948, 386);
        assertTrue(topArrow.isVisible());

        drag(300, 900, 100, 3);
        tap(948, 1443);
        assertFalse(bottomArrow.isVisible());
    }

    @Test
    public void draggingMovesThePageChooserOfTheAreaAndSnapsToAPage() {
        PageChooser candles = field(screen, "bottomLayer");
        PageChooser backgrounds = field(screen, "topLayer");

        // both start at page 1, their initial index
        drag(900, 100, 1600, 20);
        // A second of tweens lets the snap finish, so the scroll lands within 1 unit of page 2's
        // offset; the backgrounds chooser stays at page 1 because the drag was in the candle area.
        tweens.update(1f);
        assertEquals(2, candles.getPage());
        assertEquals(candles.pageOffset(2), candles.getScroll(), 1f);
        assertEquals(1, backgrounds.getPage());

        drag(900, 100, 400, 20);
        tweens.update(1f);
        assertEquals(2, backgrounds.getPage());

        // a short slow drag snaps back
        drag(500, 460, 400, 8);
        tweens.update(1f);
        assertEquals(2, backgrounds.getPage());
        assertEquals(backgrounds.pageOffset(2), backgrounds.getScroll(), 1f);
    }

    @Test
    public void aTouchInTheAreaStopsThePageSnapUnderway() {
        PageChooser candles = field(screen, "bottomLayer");
        // scrollToPage starts a snap; the touch down plus two frames must stop it, so a further
        // second of tweens leaves the scroll exactly where it was held.
        candles.scrollToPage(0);
        touch(MotionEvent.ACTION_DOWN, 540, 1600);
        frame(1 / 60f);
        frame(1 / 60f);
        float held = candles.getScroll();
        tweens.update(1f);
        assertEquals(held, candles.getScroll(), 0f);
    }

    @Test
    public void aKeyShowsAndFadesOnlyInItsMode() {
        Actor arrow = actorOfKey(2);
        // Outside mode 2 the tap leaves the arrow hidden.
        tap(948, 1443);
        assertFalse(arrow.isVisible());

        screen.setMode(2);
        touch(MotionEvent.ACTION_DOWN, 948, 1443);
        frame(1 / 60f);
        assertTrue(arrow.isVisible());
        // After 0.6 s the arrow is still more than 0.3 opaque while held, and 0.3 s after release
        // it has faded to 0.
        tweens.update(0.6f);
        assertTrue(arrow.getColor().a > 0.3f);

        touch(MotionEvent.ACTION_UP, 948, 1443);
        frame(1 / 60f);
        tweens.update(0.3f);
        assertEquals(0f, arrow.getColor().a, 0.01f);
    }
}
