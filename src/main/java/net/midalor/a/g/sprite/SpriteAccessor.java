package net.midalor.a.g.sprite;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Reads and writes SpriteState fields by tween type. getValues and setValues are the
 * TweenAccessor methods for SpriteState, so any other target throws ClassCastException.
 */
public class SpriteAccessor implements TweenAccessor<SpriteState> {

	// Tween types: 2 rotation, 3 x, 4 y, 5 alpha, 6 and 7 tint
	public int getValues(SpriteState target, int tweenType, float[] returnValues) {
		// Number of values written: 1 for scalar types, 3 for tint, -1 for an unknown type.
		int returnValue = 1;
	
		switch (tweenType)
		{
			case 2: returnValues[0] = target.rotation; break;
			case 3: returnValues[0] = target.x; break;
			case 4: returnValues[0] = target.y; break;
			case 5: returnValues[0] = target.alpha; break;
			// Types 6 and 7 read the same three fields. Only type 7 is stopped by GlowLayer on
			// TURN_OFF.
			case 6: {
				returnValues[0]=target.red;
				returnValues[1]=target.green;
				returnValues[2]=target.blue;
				returnValue=3;
			} break;
			case 7: {
				returnValues[0]=target.red;
				returnValues[1]=target.green;
				returnValues[2]=target.blue;
				returnValue=3;
			} break;
			// With assertions off, an unknown type leaves returnValues untouched and returns -1.
			default: assert(false); returnValue = -1;
		}
		
		return returnValue;
	}

	/**
	 * Unknown types are ignored. The tint types need newValues to hold at least three entries.
	 */
	public void setValues(SpriteState target, int tweenType, float[] newValues)
	{
		switch (tweenType)
		{
			case 2: target.rotation = newValues[0]; break;
			case 3: target.setX(newValues[0]); break;
			case 4: target.setY(newValues[0]); break;
			case 5: target.alpha = newValues[0]; break;
			case 6: { 
				target.red=newValues[0]; 	
				target.green=newValues[1];
				target.blue=newValues[2];
				
			} break;
			case 7: { 
				target.red=newValues[0]; 	
				target.green=newValues[1];
				target.blue=newValues[2];
				
			} break;		
			
			
		}
	}



}
