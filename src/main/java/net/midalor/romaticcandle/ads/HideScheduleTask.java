/*
 * A libGDX timer task that moves the hide check onto the Android UI thread, where the view can be
 * read and changed.
 */
package net.midalor.romaticcandle.ads;

import com.badlogic.gdx.utils.Timer.Task;

import net.midalor.romaticcandle.MainActivity;

class HideScheduleTask extends Task
{
	final AdBanner owner;

	HideScheduleTask(AdBanner owner)
	{
		this.owner=owner;
	}

	@Override
	public void run()
	{
		MainActivity.getInstance().runOnUiThread(new HideCheckTask(this));

	}
}
