/*
 * Decides on the UI thread whether the banner may appear, and if so fades it in and starts the
 * hide cycle. It reads the view's visibility and its current animation together with both
 * stopwatches. A new fade-in starts only when the view is not visible, no animation is attached
 * and the time gates allow it.
 */
package net.midalor.romaticcandle.ads;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

import com.telleria.Kiwano3dFramework.KiwanoUtils.Logger;

class ShowAdTask  implements Runnable
{
    final AdBanner owner;
    private final boolean force;

    ShowAdTask(AdBanner owner,boolean force)
    {
    		this.owner=owner;
		this.force=force;
    	}
    	
	@Override
	public void run()
	{
	    Logger.log(this, "TimeGuardSHOW 1");
		final boolean visible=owner.adView.getVisibility() == View.VISIBLE;
	    final boolean time_guard = owner.showTimer.getElapsed() >= owner.showThreshold;
	    // True when the banner is not suppressed, or once a suppressed banner's showTimer has
	    // reached guardThreshold.
	    final boolean time_with_guard = (owner.showTimer.getElapsed() >= owner.guardThreshold) || !owner.suppressed;
	    // Example: with showThreshold 30, 10 seconds elapsed and no suppression, an unforced call
	    // gives false and a forced call gives true.
	    final boolean show = (time_guard && time_with_guard) || (force && time_with_guard);
	    final boolean animating = owner.adView.getAnimation() != null;
	    if (!animating || force)
	    {
    		
    		Logger.log(this, "TimeGuardSHOW 2");
    		// The check on animating here means an attached animation blocks a forced show too,
    		// not only an unforced one.
    		if (!visible && show  && !animating)
    		{
    			Logger.log(this, "animating show ad");
    			owner.showTimer.stop();
    			owner.adView.setVisibility(View.VISIBLE);

    	        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
    	        animation.setDuration((long)(owner.showDuration*1000));
    	        animation.setFillAfter(true);
    	        animation.setInterpolator(new AccelerateInterpolator());

    	        owner.adView.startAnimation(animation);
    	        // Showing lifts suppression, restarts hideTimer from zero and starts the
    	        // six-second hide check chain.
    	        owner.suppressed=false;
    	        owner.hideTimer.stop();
    	        owner.hideTimer.reset();
    	        owner.scheduleHide();

    	        
    		}
    	}
	    }
    }
