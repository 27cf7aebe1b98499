/*
 * Callback that gives one bokeh particle a new random position, fade and size, then starts a
 * timeline that calls it back on completion, so each particle animates in an endless cycle inside
 * its layer's TweenManager.
 */
package net.midalor.a.scene.effect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.math.MathUtils;

import net.midalor.config.Dimensions;
import net.midalor.a.g.sprite.SpriteState;

class BokehTween implements TweenCallback {


final BokehLayer layer;


private final SpriteState sprite;



BokehTween(BokehLayer layer, SpriteState sprite) {
	super();
	this.layer = layer;
	this.sprite = sprite;
}

@Override
public void onEvent(int type, BaseTween<?> source) {
	float minX = 400f-Dimensions.designWidth/2f;
	
	float delay = MathUtils.random()*3f;
	float newX = MathUtils.random(minX, Dimensions.designWidth-sprite.getWidth());
	// The lower bound is random between 320 and 640, and the upper bound leaves room for the
	// sprite's height below 1280.
	float newY = MathUtils.random(320*MathUtils.random()+320, 1280-sprite.getHeight());
	float duration = 3f+MathUtils.random()*5f;
	float durationOff = 0f+MathUtils.random()*2f;
	
	
	float newScale = 0.75f+MathUtils.random()*1.0f;
	// Higher particles get more alpha: y = 960 gives a height factor of about 0.75.
	float heightFactor = (newY-0.25f)/1280f;

	newScale=layer.sizeScale*newScale;
	
	float minAlpha=0.25f;
	float alphaRange=0.75f;
	// 0.25 to 1.0 before scaling by height.
	float newAlpha = (minAlpha+MathUtils.random()*alphaRange);
	// Example: a random 0.5 gives 0.625, and a height factor near 0.75 brings it to about 0.47.
	newAlpha*=heightFactor;

	sprite.setX(newX);
	sprite.setY(newY);
	sprite.setAlpha(0f);
	// Rotation serves as the draw scale, starting at 85% of the target size.
	sprite.setRotation(newScale*0.85f);
	
	
	// yDirection is +1 with 80% chance and -1 otherwise.
	float yDirection = MathUtils.random()>0.2f?1f:-1f;


	// tween types: 4 y, 5 alpha, 2 rotation
	Timeline seq = Timeline.createParallel();
	// Both branches last delay + 2.5·duration + durationOff: the fade-in and growth overlap for
	// 2·duration, then comes a pause, then a fade-out of duration/2.
	seq.beginSequence().pushPause(delay)
		.push( Tween.to(sprite, 4,
				duration*2.5f+durationOff).target(newY+yDirection*sprite.getWidth()*0.25f*MathUtils.random()).ease(TweenEquations.easeInOutQuad)
		)	
 	.end()
	.beginSequence().pushPause(delay  ).beginParallel()
		.push( Tween.to(sprite, 5,duration).target(newAlpha) )	
		.push( Tween.to(sprite, 2,2f*duration).target(newScale) )	
	.end()
	.pushPause(durationOff  ).beginParallel()
		.push( Tween.to(sprite, 5,duration/2f).target(0.0f) )	
	.end()
	.end()
	.setCallback(this).start(layer.tweenGroup);
 	
}


}
