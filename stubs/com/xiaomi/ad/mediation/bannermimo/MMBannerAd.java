// Stand-in for a loaded banner ad: shows a placeholder strip with the word AD in the request's
// banner container; destroy takes it out.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    private final MMAdConfig config;
    private TextView view;

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdRenderFail(int code, String message);

        void onAdClicked();

        void onAdDismissed();
    }

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        if (view == null) {
            view = new TextView(config.bannerActivity);
            view.setText("AD");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFFE08A00);
            view.setGravity(Gravity.CENTER);
            view.setHeight(config.viewHeight);
            config.bannerContainer.addView(view);
        }
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null) {
            config.bannerContainer.removeView(view);
        }
    }
}
