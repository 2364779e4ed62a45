package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdRequest;
import unnamed.nh;

/**
 * Stand-in for the ad network's banner view. There is no ad network here: it takes the request
 * and shows no ad.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(nh request) {
    }

    public void loadAd(AdRequest request) {
        a(request);
    }
}
