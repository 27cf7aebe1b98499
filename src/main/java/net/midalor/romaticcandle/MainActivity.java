/*
 * Android entry activity. It builds a frame layout that holds the libGDX view, running with the
 * microphone source and the candle sound, and lays a 50 dp ad view over its top edge. It registers
 * the ad banner with BannerManager before showing the layout.
 */
package net.midalor.romaticcandle;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdView;
import com.telleria.Kiwano3dFramework.banner.BannerManager;

import net.midalor.app.KiwanoApplication;
import net.midalor.romaticcandle.ads.AdBanner;

/**
 * The app's start: the libGDX view with the ad banner over its top edge.
 */
public class MainActivity extends AndroidApplication {

    /**
     * Set in onCreate, so it is null until the first activity is created; each new activity
     * replaces it.
     */
    private static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

        FrameLayout layout = new FrameLayout(this);
        // Added first, so the views added later sit on top of it.
        layout.addView(initializeForView(new KiwanoApplication(new MicrophoneSource(), new CandleSound()), config));

        AdView adView = new AdView(this);
        // Hidden until the banner's own rules show it.
        adView.setVisibility(View.GONE);
        // 50 dp is converted to pixels and truncated, so a density of 3 gives 150 pixels.
        // MATCH_PARENT spans the full width.
        layout.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * getResources().getDisplayMetrics().density), Gravity.TOP));
        // Fades of 1 s; first shown 30 s after start, hidden 30 s after each show; 60 s guard.
        BannerManager.getInstance().setBanner(new AdBanner(adView, 1f, 1f, 30f, 30f, 60f));

        setContentView(layout);
    }
}
