/*
 * The main candle screen. The constructor builds the scene, two PageChoosers, the renderer, touch
 * and gesture input, the UI keys, a timer and a silence detector. Each frame, after the base
 * render, it advances the detector, the choosers, the scene, the timer, the shared tweens and the
 * banner, but only once the backgrounds atlas reports as loaded. ui.pack must already be loaded
 * when the constructor runs, because building the UI reads its regions.
 */
package net.midalor.screen;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.math.Rectangle;
import com.telleria.Kiwano3dFramework.KiwanoUtils.IntervalTimer;
import com.telleria.Kiwano3dFramework.banner.BannerManager;
import com.telleria.Kiwano3dFramework.screen.Screen;
import com.telleria.Kiwano3dFramework.input.chooser.universal.PageChooser;
import com.telleria.Kiwano3dFramework.input.chooser.universal.PageChooserBuilder;
import net.midalor.app.AppContext;
import net.midalor.app.KiwanoApplication;
import net.midalor.assets.Assets;
import net.midalor.control.Switchable;
import net.midalor.input.SilenceDetector;
import net.midalor.input.TouchToggle;
import net.midalor.render.SceneRenderer;
import net.midalor.a.scene.CandleScene;

public class GameScreen extends Screen {

    /**
     * Positions the candle layers and is watched by changeDetector. topLayer positions the
     * backgrounds.
     */
    PageChooser bottomLayer;

    PageChooser topLayer;

    ChangeDetector changeDetector;

    IntervalTimer timer;

    CandleScene state;

    KiwanoApplication app;

    SilenceDetector silenceDetector;

    public GameScreen(KiwanoApplication app) {
        this.app = app;
        // The layers must exist before the renderer is created, because the renderer takes both
        // choosers.
        this.state = new CandleScene();
        createLayers();
        super.setRenderer(new SceneRenderer(state, bottomLayer, topLayer), 800, 1280);
        addInputListener();
        setupUi();
        // Not stored in a field; TouchToggle registers its own gesture input when it is
        // constructed.
        new TouchToggle(state, this);
        silenceDetector = new SilenceDetector(state);
    }

    private void createLayers() {
        createBottomLayer();
        createTopLayer();
        changeDetector = new ChangeDetector(bottomLayer);
        timer = createTimer();
    }

    private void createBottomLayer() {
        TweenManager engine = AppContext.getInstance().getTweens();
        // Bottom bounds span y 0 to 704 and top bounds span y 576 to 1152, so the two overlap
        // between 576 and 704.
        Rectangle bounds = new Rectangle(0, 0, 800, 704);

        bottomLayer = new PageChooserBuilder()
                .setListener(engine)
                .setBounds(bounds)
                .setInitialIndex(1).setStartPosition(400f).setLength(3)
                .setCount(1)
                .setCellSize(1)
                .setCellWidth(800f)
                .setCellSpacing(1280f)
                .build();
    }

    private void createTopLayer() {
        TweenManager engine = AppContext.getInstance().getTweens();
        Rectangle bounds = new Rectangle(0, 576, 800, 576);
        topLayer = new PageChooserBuilder()
                .setListener(engine)
                .setBounds(bounds)
                .setInitialIndex(1)
                .setStartPosition(400f)
                .setLength(4)
                .setCount(1)
                .setCellSize(1)
                .setCellWidth(800f)
                .setCellSpacing(1280f)
                .build();
    }

    private IntervalTimer createTimer() {
        // Interval 2 is passed to the timer that drives BackListener.
        return new IntervalTimer(2, new BackListener(this));
    }

    private void setupUi() {
        UiBuilder uictrl = new UiBuilder(this);
        uictrl.buildUi();
    }

    private void addInputListener() {
        addTouchListener(new LayerListener(this));
    }

    private boolean isAssetsLoaded() {
        // Only backgrounds.pack is checked, as a TextureAtlas, to stand for all assets.
        return Assets.getInstance().isLoaded("data/backgrounds.pack");
    }

    private void syncSwitchState() {
        Switchable set = AppContext.getInstance().getSound();
        if (state.isOn()) {
            set.turnOn();
        } else {
            set.turnOff();
        }
    }

    @Override
    public void show() {
        super.show();
        // Each show starts in mode 1, the same mode a right swipe selects.
        setMode(1);
    }

    @Override
    public void resume() {
        super.resume();
        // Pushes the scene's current on or off state into the sound switch.
        syncSwitchState();
    }

    @Override
    public void render(float deltaTime) {
        super.render(deltaTime);
        // Until the atlas is loaded, only the base render runs and nothing else advances, not even
        // the tweens.
        if (isAssetsLoaded()) {
            silenceDetector.update(deltaTime);
            bottomLayer.update(deltaTime);
            topLayer.update(deltaTime);
            state.update(deltaTime);
            timer.update(deltaTime);
            // The shared TweenManager advances only here, so ArrowAction and BackAction animations
            // move only while this screen renders.
            AppContext.getInstance().getTweens().update(deltaTime);
            BannerManager.getInstance().getBanner().update(deltaTime);

        }
    }

    @Override
    public void dispose() {
        super.dispose();
    }

}
