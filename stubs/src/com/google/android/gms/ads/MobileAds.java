// Stand-in for Google Mobile Ads' entry point (com.google.android.gms.ads.MobileAds), which can't
// be had here: there is no ad service to start, so initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
