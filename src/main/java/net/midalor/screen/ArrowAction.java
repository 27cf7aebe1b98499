package net.midalor.screen;

import a.a.d;
import a.a.i;
import a.a.o;
import a.a.p;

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
        // The shift is measured in the converter's units.
        float offset = CoordinateConverter.getInstance().scale(25);
        Banner timer = BannerManager.getInstance().getBanner();

        key.setVisible(true);
        key.setAlpha(0);

        // Position is reset on every press so repeated presses do not accumulate.
        key.setX(key.getInitialX());
        // Top arrows move down by the offset only while the banner is visible.
        if (reversed && timer.isVisible()) {
            key.setY(key.getInitialY() - offset);
        } else {
            key.setY(key.getInitialY());
        }

        p engine = AppContext.getInstance().getTweens();
        engine.b(key);

        d tween = d.o()
                .d(0.1f)
                .r()
                .a(
                        i.a(key, 16, 1f).d(1f))
                .a(
                        i.a(key, 1, 5.5f).d(key.getInitialX() + key.getWidth() * speed).a(o.a_3))
                .s()
                .a(
                        i.a(key, 16, 0.5f).d(0f))
                .a(3500, 0.5f)
                ;

        tween.a(engine);
    }

    @Override
    public void touchUp(TouchEvent event, ScreenKey key, int type, int target) {
        // The same release handling as BackAction.
        p engine = AppContext.getInstance().getTweens();
        engine.b(key);
        i.a(key, 16, 0.25f).d(0f)
                .a(engine);
    }
}
