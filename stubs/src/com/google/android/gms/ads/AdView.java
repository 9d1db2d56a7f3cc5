// Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView), which can't be
// had here: an empty FrameLayout that shows nothing and loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * No ad is served here, so the view stays empty.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
