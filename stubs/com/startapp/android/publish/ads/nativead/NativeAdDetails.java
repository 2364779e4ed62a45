package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for one StartApp native ad; the stand-in network never delivers one.
 */
public interface NativeAdDetails {
    void sendClick(Context context);

    void sendImpression(Context context);

    Bitmap getImageBitmap();

    String getTitle();
}
