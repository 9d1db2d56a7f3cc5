// Stand-in for Facebook Audience Network's banner size (com.facebook.ads.AdSize), which can't be
// had here.
package com.facebook.ads;

public class AdSize {

    /** A full-width banner 90 dp high. */
    public static final AdSize BANNER_HEIGHT_90 = new AdSize();

    private AdSize() {
    }
}
