/*
 * Animates a back-panel key. On touch down the key appears at its initial position, a type-16
 * tween runs to 1 over 0.5 s, and, only while the banner is visible, a type-2 tween eases y down
 * by a scaled 65 units over 1.5 s. Touch up cancels these and runs a 0.25 s type-16 tween to 0.
 * Unlike ArrowAction, it does not loop.
 */
package net.midalor.screen;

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

class BackAction implements TouchAction {

    final UiBuilder owner;

    BackAction(UiBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void touchDown(TouchEvent event, ScreenKey key, int type, int id) {
        float offset = CoordinateConverter.getInstance().scale(65);
        Banner banner = BannerManager.getInstance().getBanner();

        key.setVisible(true);
        key.setAlpha(0);

        key.setX(key.getInitialX());
        // Always starts from the initial y; the drop for the banner is animated, not set directly.
        key.setY(key.getInitialY());

        TweenManager engine = AppContext.getInstance().getTweens();
        // Cleared first so that a new press replaces any running or fading tween.
        engine.killTarget(key);

        Tween.to(key, 16, 0.5f).target(1f).start(engine);
        // The banner is checked only at the moment of touch; showing or hiding it later does not
        // move the key.
        if (banner.isVisible()) {
            Tween
                    .to(key, 2, 1.5f)
                    .target(key.getInitialY() - offset)
                    .ease(TweenEquations.easeOutBack)
                    .start(engine);
        }
    }

    @Override
    public void touchUp(TouchEvent event, ScreenKey key, int type, int target) {
        TweenManager engine = AppContext.getInstance().getTweens();
        engine.killTarget(key);
        Tween.to(key, 16, 0.25f).target(0f)
                .start(engine);
    }
}
