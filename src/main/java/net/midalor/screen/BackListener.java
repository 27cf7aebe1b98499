/*
 * Timer callback for GameScreen. On each tick, if the bottom chooser's page has changed since the
 * last check, it sends RESET_FLAME_TIMER to the scene and shows the banner if it is hidden.
 */
package net.midalor.screen;

import com.telleria.Kiwano3dFramework.KiwanoUtils.TimerListener;
import com.telleria.Kiwano3dFramework.banner.Banner;
import com.telleria.Kiwano3dFramework.banner.BannerManager;
import net.midalor.app.scene.effect.event.FlameEvent;
import net.midalor.app.scene.effect.event.FlameMessage;

class BackListener implements TimerListener {

    final GameScreen screen;

    BackListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onTick() {
        // hasChanged stores the new page, so one page change triggers this block once, not on
        // every tick.
        if (screen.changeDetector.hasChanged()) {
            FlameMessage event = new FlameMessage(FlameEvent.RESET_FLAME_TIMER);
            screen.state.handle(event);
            Banner banner = BannerManager.getInstance().getBanner();
            if (!banner.isVisible()) {
                banner.show();
            }
        }
    }

}
