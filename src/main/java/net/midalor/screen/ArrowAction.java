/*
 * Drives an arrow key's hint animation. On touch down it resets the key and loops a timeline. The
 * timeline runs a type-16 tween to 1 alongside a slide of the key's x by a fraction of its width,
 * then a type-16 tween back to 0. Touch up cancels the loop and runs a short type-16 tween to 0.
 * UiBuilder passes its top flag in as reversed and its signed scale in as speed.
 */
package net.midalor.screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.telleria.Kiwano3dFramework.banner.Banner;
import com.telleria.Kiwano3dFramework.banner.BannerManager;
import com.telleria.Kiwano3dFramework.geom.CoordinateConverter;
import com.telleria.Kiwano3dFramework.screen.touch.ScreenKey;
import com.telleria.Kiwano3dFramework.screen.touch.TouchAction;
import com.telleria.Kiwano3dFramework.screen.touch.TouchEvent;
import net.midalor.app.AppContext;

class ArrowAction implements TouchAction {
    final UiBuilder owner;

    private final boolean reversed;

    private final float speed;

    ArrowAction(UiBuilder owner, boolean reversed, float speed) {
        this.owner = owner;
        this.reversed = reversed;
        this.speed = speed;
    }

    @Override
    public void touchDown(TouchEvent event, ScreenKey key, int type, int target) {
        // A distance of 25 design units, converted by CoordinateConverter into the key's own
        // units.
        float offset = CoordinateConverter.getInstance().scale(25);
        Banner banner = BannerManager.getInstance().getBanner();

        // Every press restarts from the same state: visible, alpha 0, at the initial x.
        key.setVisible(true);
        key.setAlpha(0);

        key.setX(key.getInitialX());
        // Only top arrows drop by the offset, and only while the banner is showing. Otherwise the
        // key keeps its initial y.
        if (reversed && banner.isVisible()) {
            key.setY(key.getInitialY() - offset);
        } else {
            key.setY(key.getInitialY());
        }

        TweenManager engine = AppContext.getInstance().getTweens();
        // Cancels whatever is still running on this key, so repeated presses do not stack
        // animations.
        engine.killTarget(key);

        // Each cycle is a 0.1 s pause, then a parallel block whose longest part is the 5.5 s x
        // tween, then 0.5 s down to 0, about 6.1 s in all. With width 125 and speed 0.3, x travels
        // 37.5 to the right; with -0.3 it travels 37.5 to the left.
        Timeline tween = Timeline.createSequence()
                .pushPause(0.1f)
                .beginParallel()
                .push(
                        Tween.to(key, 16, 1f).target(1f))
                .push(
                        Tween.to(key, 1, 5.5f).target(key.getInitialX() + key.getWidth() * speed).ease(TweenEquations.easeInOutQuad))
                .end()
                .push(
                        Tween.to(key, 16, 0.5f).target(0f))
                .repeat(3500, 0.5f)
                ;

        tween.start(engine);
    }

    @Override
    public void touchUp(TouchEvent event, ScreenKey key, int type, int target) {
        TweenManager engine = AppContext.getInstance().getTweens();
        engine.killTarget(key);
        Tween.to(key, 16, 0.25f).target(0f)
                .start(engine);
    }
}
