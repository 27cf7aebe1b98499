/*
 * Runs on the UI thread and either hides the banner or schedules another check six seconds later.
 */
package net.midalor.romaticcandle.ads;

import android.view.View;

class HideCheckTask implements Runnable{

	final HideScheduleTask owner;

	HideCheckTask(HideScheduleTask owner)
	{
		this.owner=owner;
	}

	@Override
	public void run()
	{
		final boolean visible = owner.owner.adView.getVisibility() == View.VISIBLE;
		if (visible)
		{

			// With hideThreshold 20 and 8 seconds elapsed, the check is rescheduled; a hidden
			// banner ends the chain.
			final boolean should_wait = owner.owner.hideTimer.getElapsed() < owner.owner.hideThreshold;
			if (should_wait)
			{
				owner.owner.scheduleHide();
			}
			else
			{
				owner.owner.forceHide();
				owner.owner.hideTimer.stop();
			}
		}
	}
}
