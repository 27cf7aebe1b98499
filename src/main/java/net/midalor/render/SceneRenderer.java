/*
 * Draws the candle scene each frame. It clears the screen, applies an 800x1280 orthographic camera
 * to a sprite batch, and draws two layer passes: backgrounds first, then candles. Each layer's x
 * comes from its pass's PageChooser. A layer is drawn only if its left, middle or right point lies
 * inside the camera frustum. The wind particle effect, which this class owns, is drawn over each
 * visible candle. resize rewrites the shared design width and the viewport from the aspect ratio.
 * The camera is also handed to CoordinateConverter, which input code uses to map touches.
 */
package net.midalor.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.telleria.Kiwano3dFramework.geom.CoordinateConverter;
import com.telleria.Kiwano3dFramework.render.Renderer;
import com.telleria.Kiwano3dFramework.input.chooser.universal.PageChooser;
import net.midalor.config.Dimensions;
import net.midalor.a.scene.CandleScene;
import net.midalor.a.scene.effect.CandleFlame;
import net.midalor.app.scene.effect.event.FlameEvent;
import net.midalor.app.scene.effect.event.FlameMessage;

import java.util.Iterator;

public class SceneRenderer implements Renderer {

    private CandleScene state;

    private PageChooser candleChooser;

    private PageChooser backgroundChooser;

    private OrthographicCamera camera;

    private SpriteBatch batch;
    private ParticleEffect windEffect;
    /**
     * Scratch vector reused for every frustum test, so no vector is allocated per layer per frame.
     */
    private Vector3 tmpPosition = new Vector3();

    /**
     * GameScreen passes its bottom chooser as candleChooser and its top chooser as
     * backgroundChooser.
     */
    public SceneRenderer(CandleScene state, PageChooser candleChooser, PageChooser backgroundChooser) {
        this.state = state;
        this.candleChooser = candleChooser;
        this.backgroundChooser = backgroundChooser;

        // Centred at (400, 640), so the initial view spans x 0 to 800 and y 0 to 1280.
        camera = new OrthographicCamera(800, 1280);
        camera.position.x = 400;
        camera.position.y = 640;

        CoordinateConverter.setCamera(camera);
        batch = new SpriteBatch();
        windEffect = createWindEffect();
        // Scales only the first emitter's x scale and velocity, by a factor of 1.5.
        scaleEffect(windEffect, 1.5f);
        Gdx.graphics.setVSync(false);
    }

	private ParticleEffect createWindEffect() {
		ParticleEffect windEffect = new ParticleEffect();
		// Loaded straight from files rather than through Assets, so Assets.dispose does not
		// release it; dispose below does.
		windEffect.load(Gdx.files.internal("data/izio.p"), Gdx.files.internal("data"));
		windEffect.start();
		return windEffect;
	}

    @Override
    public void render(float deltaTime) {

        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Updated every frame so viewport changes from resize reach the combined matrix before it
        // is applied to the batch.
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();

        renderLayers(deltaTime);

        batch.end();
    }

    private void renderLayers(float deltaTime) {
        // The background pass goes first so that candles draw on top of it.
        renderLayer(state.getBackgroundIterator(), backgroundChooser, null, deltaTime);
        renderLayer(state.getCandleIterator(), candleChooser, windEffect, deltaTime);
    }

    /**
     * The raw iterator is cast element by element to CandleFlame. Any other element type throws a
     * ClassCastException.
     */
    private void renderLayer(Iterator iterator, PageChooser layerChooser, ParticleEffect particleEffect, float deltaTime) {
        int i = 0;

        while (iterator.hasNext()) {
            CandleFlame layer = (CandleFlame) iterator.next();

            // For example, distanceToPage 800 plus a layer offset x of 100 gives x = 900.
            float offset = computeLayerX(i, layer, layerChooser);

            tmpPosition.set(layer.getOffset());
            tmpPosition.x = offset;
            boolean left = camera.frustum.pointInFrustum(tmpPosition);

            // add mutates tmpPosition, so x is reset before the middle point is built. y and z
            // come from the layer's own offset. With x 900 and width 200, the points tested are
            // 900, 1100 and 1000. With the view at 0 to 800, none is inside and the layer is
            // skipped.
            boolean right = camera.frustum.pointInFrustum(tmpPosition.add(layer.getWidth(), 0, 0));
            tmpPosition.x = offset;

            boolean middle = camera.frustum.pointInFrustum(tmpPosition.add(layer.getWidth() / 2f, 0, 0));

            if (left || middle || right) {
                // Receives the chooser's distance to this layer's page as well as the camera and
                // batch.
                layer.render(camera, batch, deltaTime, layerChooser.distanceToPage(i), 0);
                // The pass's particle effect is drawn over each drawn layer, at its position.
                if (particleEffect != null) {
                    particleEffect.setPosition(offset, layer.getOffset().getY());
                    particleEffect.draw(batch);
                }
            }

            // Holding K or L sends TURN_OFF or TURN_ON to every layer of both passes on each
            // frame, whether or not the layer is visible.
            if (Gdx.input.isKeyPressed(Input.Keys.K)) {
                layer.handle(new FlameMessage(FlameEvent.TURN_OFF));
            }
            if (Gdx.input.isKeyPressed(Input.Keys.L)) {
                layer.handle(new FlameMessage(FlameEvent.TURN_ON));
            }

            // Counts every layer, drawn or skipped, so i stays equal to the layer's page index.
            i++;
        }
        // The pass's particle effect advances once a frame, however many layers it is drawn over,
        // and emits at the position of the last one drawn.
        if (particleEffect != null) {
            particleEffect.update(deltaTime);
        }
    }

    private float computeLayerX(int i, CandleFlame layer, PageChooser layerChooser) {
        return layerChooser.distanceToPage(i) + layer.getOffset().getX();
    }

    @Override
    public void resize(int width, int height) {
        // For example, 800x1280 gives ratio 1.6 and designWidth 800, while 1080x1920 gives 1.777
        // and designWidth 720. The camera stays centred at x 400, so the visible x range becomes
        // 40 to 760.
        float ratio = (float) height / width;
        Dimensions.designWidth = 800f * (1.6f / ratio);
        camera.viewportWidth = Dimensions.designWidth;
        // Height is always 1280; only the width follows the aspect ratio.
        camera.viewportHeight = 1280f;
    }

    @Override
    public void dispose() {
        batch.dispose();
        windEffect.dispose();
    }

    /**
     * Changes the first emitter only, and throws if the effect has none. In libGDX, setHigh and
     * setLow set both the min and the max, so each range collapses to its old max times ratio. For
     * example, a high max of 10 becomes 15 for both bounds.
     */
    private void scaleEffect(ParticleEffect windEffect, float ratio) {
        float n = windEffect.getEmitters().get(0).getXScale().getHighMax();
        windEffect.getEmitters().get(0).getXScale().setHigh(n * ratio);
        n = windEffect.getEmitters().get(0).getXScale().getLowMax();
        windEffect.getEmitters().get(0).getXScale().setLow(n * ratio);
        n = windEffect.getEmitters().get(0).getVelocity().getHighMax();
        windEffect.getEmitters().get(0).getVelocity().setHigh(n * ratio);
        n = windEffect.getEmitters().get(0).getVelocity().getLowMax();
        windEffect.getEmitters().get(0).getVelocity().setLow(n * ratio);
    }

}
