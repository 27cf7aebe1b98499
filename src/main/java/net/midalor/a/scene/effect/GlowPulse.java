package net.midalor.a.scene.effect;

import a.a.m;
import a.a.p;

import net.midalor.app.AppContext;
import net.midalor.a.g.sprite.SpriteState;

import com.telleria.Kiwano3dFramework.KiwanoUtils.geometry.GeometryUtils;

class GlowPulse implements m {

	final GlowLayer glow;


	GlowPulse(GlowLayer glow) {
		super();
		this.glow = glow;
	}

	@Override
	public void a(int type, a.a.a_2 source) {
		p tweens = AppContext.getInstance().getTweens();
		GlowLayer alg = glow;
		SpriteState spriteSt = alg.flame.sprite;
		
		// A dip to 0.95 and back starts only from a pure white tint. Otherwise the shorter
		// sequence without tint tweens is queued.
		boolean r = spriteSt.getRed()!=1f;
		boolean g = spriteSt.getGreen()!=1f;
		boolean b = spriteSt.getBlue()!=1f;
		
		if(r || g ||b)
		{		
			a.a.d seq = (a.a.d) a.a.d.o()
				.d(2.5f)
			.a(this);		
			seq.a(tweens);			
		}
		else
		{
			float scale = 0.2f;
			float baseT = 0.45f;
			// Each half lasts 0.45 plus up to 0.2 times GeometryUtils.random().
			float time  = baseT+GeometryUtils.random()*scale;
			a.a.d seq = (a.a.d) a.a.d.o()
			.a(a.a.i.a(spriteSt,7,time)
				.a(0.95f,0.95f,0.95f))
			.a(a.a.i.a(spriteSt,7,time)
					.a(1f,1f,1f)
			)
			.a(this);		
			seq.a(tweens);		
			
		}
		
		
	}


}
