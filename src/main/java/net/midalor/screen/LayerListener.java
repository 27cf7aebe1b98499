/*
 * Passes the screen coordinates of every touch to the banner's touch method. The TouchEvent is
 * ignored.
 */
package net.midalor.screen;

import com.telleria.Kiwano3dFramework.banner.BannerManager;
import com.telleria.Kiwano3dFramework.screen.touch.TouchEvent;
import com.telleria.Kiwano3dFramework.screen.touch.TouchListener;

class LayerListener implements TouchListener {

    final GameScreen screen;

    LayerListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onTouch(int screenX, int screenY, TouchEvent event) {
        BannerManager.getInstance().getBanner().touch(screenX, screenY);
    }

}
