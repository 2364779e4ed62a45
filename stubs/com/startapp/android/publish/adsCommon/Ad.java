package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for a StartApp ad.
 */
public class Ad {
}
