package net.midalor.a.scene.effect;

import a.a.m;
import a.a.o;

import com.badlogic.gdx.math.MathUtils;

import net.midalor.config.Dimensions;
import net.midalor.a.g.sprite.SpriteState;

class BokehTween implements m {


final BokehLayer layer;


private final SpriteState sprite;



BokehTween(BokehLayer layer, SpriteState sprite) {
	super();
	this.layer = layer;
	this.sprite = sprite;
}

@Override
public void a(int type, a.a.a_2 source) {
	// Left edge of the design width when it is centred on x = 400.
	float minWidth = 400f-Dimensions.designWidth/2f;
	
	float delay = MathUtils.random()*3f;
	float newX = MathUtils.random(minWidth, Dimensions.designWidth-sprite.getWidth());
	// The lower bound is random between 320 and 640. The upper bound keeps the sprite below 1280.
	float newY = MathUtils.random(320*MathUtils.random()+320, 1280-sprite.getHeight());
	float duration = 3f+MathUtils.random()*5f;
	float durationOff = 0f+MathUtils.random()*2f;
	
	
	float newScale = 0.75f+MathUtils.random()*1.0f;
	// Higher particles get more alpha: y = 960 gives el of about 0.75.
	float el = (newY-0.25f)/1280f;

	newScale=layer.sizeScale*newScale;
	
	float minSpeed=0.25f;
	float speedMod=0.75f;
	// Despite the names, this is the alpha: 0.25 to 1.0 before scaling by height.
	float newAlpha = (minSpeed+MathUtils.random()*speedMod);
	newAlpha*=el;

	sprite.setX(newX);
	sprite.setY(newY);
	sprite.setAlpha(0f);
	// The rotation field carries the scale; BokehLayer draws it as scaleX and scaleY.
	sprite.setRotation(newScale*0.85f);
	
	
	// The y drift goes up with probability 0.8 and down otherwise.
	float xOff = MathUtils.random()>0.2f?1f:-1f;


	// tween types: 4 y, 5 alpha, 2 rotation
	a.a.d seq = a.a.d.p();
	((a.a.d) seq.q().d(delay)
		.a( a.a.i.a(sprite, 4,
				duration*2.5f+durationOff).d(newY+xOff*sprite.getWidth()*0.25f*MathUtils.random()).a(o.a_3)
		)	
 	.s()
	.q().d(delay  ).r()
		.a( a.a.i.a(sprite, 5,duration).d(newAlpha) )	
		.a( a.a.i.a(sprite, 2,2f*duration).d(newScale) )	
	.s()
	.d(durationOff  ).r()
		.a( a.a.i.a(sprite, 5,duration/2f).d(0.0f) )	
	.s()
	.s()
	.a(this)).a(layer.tweenGroup);
 	
}


}
