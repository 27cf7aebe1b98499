/*
 * Drives the app's AdBanner directly. update(seconds) advances its clock, show, forceHide and
 * disable request changes, and a HideScheduleTask run by hand stands in for the periodic hide
 * check. Visibility changes animate the ad view, and some tests play that animation to its end
 * before the next show may take effect.
 */
package net.midalor.romaticcandle.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.telleria.Kiwano3dFramework.KiwanoUtils.IntervalTimer;
import com.telleria.Kiwano3dFramework.banner.BannerManager;
import com.telleria.Kiwano3dFramework.input.chooser.universal.PageChooser;

import net.midalor.AppHost;

import org.junit.Before;
import org.junit.Test;

/**
 * MainActivity's banner: shown from 30 s after start, hidden 30 s after each show, 60 s guard.
 */
public class BannerTest extends AppHost {

    private AdBanner banner;

    @Before
    public void findBanner() {
        // Fetched again before each test from the BannerManager singleton.
        banner = (AdBanner) BannerManager.getInstance().getBanner();
    }

    /** The check that the banner schedules every 6 s. */
    private void hideCheck() {
        // A fresh task, run once and synchronously on the test thread.
        new HideScheduleTask(banner).run();
    }

    /** Plays the running view animation to its end, as drawing the view would. */
    private void endAnimation() {
        Animation animation = banner.adView.getAnimation();
        // The call at time 0 starts the animation clock, and the call at its duration reaches the
        // end, so the end is handled without drawing; this throws NullPointerException when no
        // animation is set.
        animation.getTransformation(0, new Transformation());
        animation.getTransformation(animation.getDuration(), new Transformation());
    }

    @Test
    public void aPageChangeShowsTheHiddenBanner() {
        banner.update(30f);
        PageChooser candlePages = field(screen, "bottomLayer");
        // With 30 s already elapsed, a page change picked up by the screen's 2 s check is enough
        // to show the banner.
        candlePages.scrollToPage(2);
        IntervalTimer changeCheck = field(screen, "timer");
        changeCheck.update(2f);
        assertTrue(banner.isVisible());
    }

    @Test
    public void theBannerFadesInAfterItsThresholdAndHidesAfterItsHideThreshold() {
        // Before 30 s, show has no effect; after 30 s it shows the banner with an alpha fade.
        banner.show();
        assertFalse(banner.isVisible());
        banner.update(30f);
        banner.show();
        assertTrue(banner.isVisible());
        assertTrue(banner.adView.getAnimation() instanceof AlphaAnimation);

        banner.update(29f);
        hideCheck();
        assertTrue(banner.isVisible());
        // a touch restarts the countdown
        tap(540, 1800);
        banner.update(29f);
        hideCheck();
        assertTrue(banner.isVisible());
        banner.update(2f);
        hideCheck();
        assertFalse(banner.isVisible());
    }

    @Test
    public void afterAHideTheBannerCanShowAgain() {
        banner.update(30f);
        banner.show();
        banner.forceHide();
        // A show while the hide animation is still running is ignored; once that animation has
        // ended, show works again.
        banner.show();
        assertFalse(banner.isVisible());
        endAnimation();
        banner.show();
        assertTrue(banner.isVisible());
    }

    @Test
    public void afterDisableEvenAForcedShowWaitsForTheGuard() {
        banner.disable();
        endAnimation();
        // Even a forced show is refused right after disable, and accepted once 60 s have passed.
        banner.show(true);
        assertFalse(banner.isVisible());
        banner.update(60f);
        banner.show(true);
        assertTrue(banner.isVisible());
    }
}
