// Stand-in for the ad SDK's request settings: keeps what the loaders read.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public ViewGroup bannerContainer;
    public Activity bannerActivity;

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }

    public void setBannerActivity(Activity activity) {
        bannerActivity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        // The video ad is shown on the activity that showAd receives.
    }
}
