// Stand-in for Facebook Audience Network's banner view (com.facebook.ads.AdView), which can't be
// had here: an empty FrameLayout that shows nothing and loads no ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }
}
