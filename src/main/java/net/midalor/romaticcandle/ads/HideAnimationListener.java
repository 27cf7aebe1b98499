/*
 * Animation listener attached to the ad's fade-out. When the fade ends it clears the ad view's
 * animation; it ignores start and repeat.
 */
package net.midalor.romaticcandle.ads;

import android.view.animation.Animation;

/**
 * Clears the fade-out from the view once it ends, so that ShowAdTask's check lets the next show
 * through.
 */
class HideAnimationListener implements Animation.AnimationListener {

    /**
     * Its adView is the view whose animation gets cleared.
     */
    final AdBanner owner;

    HideAnimationListener(AdBanner owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.adView.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
