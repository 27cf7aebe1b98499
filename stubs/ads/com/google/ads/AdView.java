/*
 * Stand-in for the ad service's banner view, which cannot be had here. It loads and shows no ads:
 * it is a plain grey strip with the view behaviour (visibility, animation) that the app drives.
 */
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }
}
