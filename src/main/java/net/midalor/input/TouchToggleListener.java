/*
 * Turns gestures into scene and screen actions. A tap inside the owner's hit area flips the
 * owner's on flag and sends the matching TURN_OFF or TURN_ON message to the scene. A left swipe
 * sets screen mode 2 and a right swipe sets mode 1. Every other callback is empty.
 */
package net.midalor.input;

import com.telleria.Kiwano3dFramework.geom.CoordinateConverter;
import com.telleria.Kiwano3dFramework.input.gesture.GestureInputListener;
import net.midalor.app.scene.effect.event.FlameEvent;
import net.midalor.app.scene.effect.event.FlameMessage;

class TouchToggleListener implements GestureInputListener {

    final TouchToggle owner;

    TouchToggleListener(TouchToggle owner) {
        this.owner = owner;
    }

    @Override
    public void onTap(int x, int y, int timeDiff) {
        CoordinateConverter cc = CoordinateConverter.getInstance();
        // Tap pixels are converted to world coordinates, the same space as hitArea, before the
        // contains test.
        float screenX = cc.toWorldX(x);
        float screenY = cc.toWorldY(y);
        if (owner.hitArea.contains(screenX, screenY)) {
            FlameMessage m;
            // The choice comes from the owner's own flag, which is flipped at once, so consecutive
            // taps in the area alternate between off and on.
            if (owner.on) {
                m = new FlameMessage(FlameEvent.TURN_OFF);
                owner.on = false;
            } else {
                m = new FlameMessage(FlameEvent.TURN_ON);
                owner.on = true;
            }
            owner.state.handle(m);
        }
    }

    @Override
    public void onSwipeLeft(int i, int i2, int i3) {
        // Mode 2. The opposite swipe restores mode 1, which is also the mode GameScreen.show sets.
        owner.screen.setMode(2);
    }

    @Override
    public void onTouchDown(int i, int i2, int i3, int i4) {

    }

    @Override
    public void onZoom(boolean b, float v, float v2) {

    }

    @Override
    public void onZoomEnd() {

    }

    @Override
    public void onDrag(int i, int i2, int i3, int i4, int i5) {

    }

    @Override
    public void onDragEnd() {

    }

    @Override
    public void onFling(float v, float v1) {

    }

    @Override
    public void onSwipeRight(int i, int i2, int i3) {
        owner.screen.setMode(1);
    }
}
