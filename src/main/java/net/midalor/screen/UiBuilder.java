/*
 * Creates the screen's touch keys from ui.pack regions: two arrow pairs (top and bottom), two
 * lines and two back panels. Each key is a hidden, non-draggable ScreenKey that wraps an Image.
 * Its height comes from the region's aspect ratio at the given width. Each key carries a
 * TouchAction that animates it when pressed. The keys and their actors are added to the screen,
 * and the atlas must already be loaded.
 */
package net.midalor.screen;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telleria.Kiwano3dFramework.geom.CoordinateConverter;
import com.telleria.Kiwano3dFramework.screen.Screen;
import com.telleria.Kiwano3dFramework.screen.ViewKey;
import com.telleria.Kiwano3dFramework.screen.touch.FadeActionBuilder;
import com.telleria.Kiwano3dFramework.screen.touch.ScreenKey;
import com.telleria.Kiwano3dFramework.screen.touch.TouchAction;
import net.midalor.app.AppContext;
import net.midalor.assets.Assets;
import net.midalor.a.g.texture.TextureRef;

public class UiBuilder {

    /**
     * The y of the divider line, and the reference point for placing the lower panel.
     */
    private final float splitY = 736;

    private final float topY = 768 + 447;

    Screen screen;

	UiBuilder(GameScreen screen) {
		this.screen = screen;
	}
	
	public void buildUi() {
        addTopArrows();
        addBottomArrows();
        addLines();
        addBackground();
	}

    private void addBackground() {

        CoordinateConverter cc = CoordinateConverter.getInstance();
        cc.scale(50);

        TextureRef bck = new TextureRef("data/ui.pack", "bck");

        // Puts the panel's top edge at 1281. If bck scales to height 50, y = 1 + 1280 - 50 = 1231.
        addImage(bck, 628, 1 + (1280f - scaledHeight(bck, 175)), 175,  createBackAction());

        // the lower panel is placed using the height of the upper one
        addImage(new TextureRef("data/ui.pack", "bck-2"), 628, splitY - scaledHeight(bck, 175) + 3,  175, createFadeAction());
    }



    private void addLines() {

        // The divider line gets a fade action; the line at 1275 gets the back action, so it also
        // drops while the banner is shown.
        addImage(new TextureRef("data/ui.pack", "line"), 0, splitY, 800, createFadeAction());
        addImage(new TextureRef("data/ui.pack", "line"), 0, 1275, 800, createBackAction());
    }

    private void addBottomArrows() {
        // Bottom arrows do not drop for the banner. The right arrow slides +0.3 of its width and
        // the left arrow slides -0.3.
        addImage(new TextureRef("data/ui.pack", "arrow-r"), 640, 256, 125, createArrowAction(0.3f, false));
        addImage(new TextureRef("data/ui.pack", "arrow-l"), 40, 256, 125, createArrowAction(-0.3f, false));
    }

    private void addTopArrows() {
        addImage(new TextureRef("data/ui.pack", "arrow-r"), 640, 960, 125, createArrowAction(0.3f, true));
        addImage(new TextureRef("data/ui.pack", "arrow-l"), 40, 960, 125, createArrowAction(-0.3f, true));
    }

    private void addImage(TextureRef regionRef, float x, float y, float width, TouchAction action) {
        // Fails if ui.pack is not loaded.
        TextureRegion region = Assets.getInstance().getRegion(regionRef.getAtlas(), regionRef.getRegion());
        Image image = new Image(region);
        ViewKey view = new ViewKey(image);
        ScreenKey key = new ScreenKey(view, 2);
        // Height comes from the region's aspect ratio, and the key starts hidden until its action
        // shows it.
        key.setBounds(x, y, width, scaledHeight(regionRef, width));
        key.setVisible(false);

        key.setDraggable(false);
        key.setAction(action);
        screen.addKey(key);
        screen.addActor(view.getActor());
    }

    private float scaledHeight(TextureRef regionRef, float width) {
        Assets atlas = Assets.getInstance();
        // For example, a 250x100 region at width 125 gives scale 0.5 and height 50.
        float scale = width/atlas.getRegionWidth(regionRef.getAtlas(), regionRef.getRegion());
        return scale* atlas.getRegionHeight(regionRef.getAtlas(), regionRef.getRegion());
    }

    private TouchAction createArrowAction(final float scale, final boolean top) {
        // The arguments are reordered: top becomes ArrowAction's reversed flag and scale becomes
        // its speed.
        return new ArrowAction(this, top, scale);
    }

    private TouchAction createBackAction() {
        return new BackAction(this);
    }

    private TouchAction createFadeAction() {
        // Each call builds a new action that, after 0.1 s, goes from 0 to 1 over 0.5 s on the
        // shared TweenManager.
        TweenManager engine = AppContext.getInstance().getTweens();
        return new FadeActionBuilder()
                .setDelay(0.1f)
                .setDuration(0.5f)
                .setFrom(0)
                .setTo(1)
                .build(engine);
    }


}
