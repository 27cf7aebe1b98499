/*
 * Fades an Android ad view in and out on the UI thread, gated by two stopwatches that update()
 * feeds with frame time. A successful show() posts a ShowAdTask, which starts the fade-in and
 * calls scheduleHide. That schedules a libGDX timer task; the task posts a HideCheckTask that
 * either schedules itself again or calls forceHide once the hide stopwatch passes hideThreshold.
 * Touching the banner resets that stopwatch, which delays the hide.
 */
package net.midalor.romaticcandle.ads;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.badlogic.gdx.utils.Timer;
import com.google.ads.AdView;
import com.telleria.Kiwano3dFramework.KiwanoUtils.Logger;
import com.telleria.Kiwano3dFramework.KiwanoUtils.Stopwatch;
import com.telleria.Kiwano3dFramework.banner.Banner;

import net.midalor.romaticcandle.MainActivity;

public class AdBanner implements Banner
{

    AdView adView;
    /**
     * Set by disable(); while true, ShowAdTask shows the banner only after showTimer has reached
     * guardThreshold.
     */
    boolean suppressed;
    boolean hidePending;

    Stopwatch showTimer;
    Stopwatch hideTimer;

    float showDuration;

    /**
     * Seconds showTimer must reach before a suppressed banner may show again, forced or not.
     */
    float guardThreshold;
    
    /**
     * Seconds showTimer must reach before a show that is not forced can succeed.
     */
    float showThreshold;

    /**
     * Seconds hideTimer must reach before a visible banner is hidden; earlier checks only
     * reschedule.
     */
    float hideThreshold;
    float hideDuration;

    public AdBanner(AdView adView, float show_a_duration, float hide_a_duration, float show_threshold_seconds, float hide_threshold_seconds, float one_interstitial_every_seconds)
    {
        this.adView = adView;
        showDuration = show_a_duration;
        hideDuration = hide_a_duration;
        showThreshold = show_threshold_seconds;
        hidePending = false;
        hideThreshold = hide_threshold_seconds;
        guardThreshold = one_interstitial_every_seconds;
        suppressed = false;
        showTimer = new Stopwatch();
        hideTimer = new Stopwatch();
    }

    /**
     * Resetting hideTimer makes HideCheckTask count hideThreshold again from zero, so a touch
     * keeps the ad up longer.
     */
    public void cancelHide()
    {
        hidePending = false;
        hideTimer.reset();
    }

    /**
     * Advances the show and hide timers by the elapsed time.
     * 
     * @param elapsed_time seconds passed since the last call
     */
    public void tick(float elapsed_time)
    {
        hideTimer.advance(elapsed_time);
        showTimer.advance(elapsed_time);
    }

    @Override
    public boolean isVisible()
    {
        return adView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void show()
    {
        show(false);
    }

    @Override
    public void touch(int screenX, int screenY)
    {
        cancelHide();
    }

    @Override
    public void update(float delta)
    {
        tick(delta);
    }

    /**
     * The gate checks read view state, so they run in ShowAdTask on the UI thread rather than
     * here.
     */
    public void show(final boolean force)
    {

        MainActivity.getInstance().runOnUiThread(new ShowAdTask(this, force));

    }

    final void scheduleHide()
    {
        Logger.log(this, "yep SheduleHideAnimation");

        // libGDX Timer takes seconds, so the visibility check repeats every six seconds until
        // hideThreshold is met.
        Timer.schedule(new HideScheduleTask(this), 6);
    }

    /**
     * Hiding first and then setting the flag means later shows must wait for guardThreshold.
     */
    public void disable()
    {
        forceHide();
        suppressed = true;

    }

    public void forceHide()
    {
        Logger.log(this, "ForceHide Ad");
        hidePending = false;
        adView.clearAnimation();
        // The view is made GONE before the fade-out starts; with fillAfter false, the fade leaves
        // no transformation on the view.
        adView.setVisibility(View.GONE);
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration((long) (hideDuration * 1000));
        animation.setFillAfter(false);

        animation.setAnimationListener(new HideAnimationListener(this));
        adView.startAnimation(animation);
    }

}
