/*
 * Puts a Xiaomi mediation banner ad in a bottom-centred strip over the screen of the activity it
 * inherits from. onCreate adds the strip and creates the banner loader. Load asks Bridge to hide
 * the native ad and requests a banner. The first banner returned replaces any earlier one and goes
 * to Show. The isShow flag is shared by Load, Show and HideBanner, so a banner that arrives after
 * HideBanner is stored but not shown. onDestroy destroys the banner and drops Bridge's references.
 */
package ad;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.Bridge;
import com.unity3d.player.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class UnityPlayerActivity6 extends UnityPlayerActivity5 {
    private static String AD_TAG_ID = "YOUR_BANNER_AD_TAG_ID";

    private ViewGroup mContainer;
    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;

    /**
     * Set by Load and cleared by HideBanner; Show reads it.
     */
    boolean isShow = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bridge holds this instance from creation to onDestroy; calls routed through it outside
        // that time find no activity.
        Bridge.mainActivity6 = this;

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's XML layout params are ignored and lp below
        // decides size and position.
        View layout = inflater.inflate(R.layout.activity_banner_container, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // addContentView adds the strip over the existing content instead of replacing it, so the
        // game view stays underneath.
        addContentView(layout, lp);

        // Looked up only after addContentView, because findViewById searches the activity's view
        // tree, which the inflated layout has just joined.
        mContainer = findViewById(R.id.container);
        mAdBanner = new MMAdBanner(this, AD_TAG_ID);
        mAdBanner.onCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Takes the banner out and lets Bridge go of this activity, so neither keeps it alive.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        if (Bridge.mainActivity6 == this) {
            Bridge.mainActivity6 = null;
            Bridge.mainActivity7 = null;
            Bridge.videoAD = null;
        }
    }

    public void Load(){
        Bridge.Message("HIDE_NATIVE");
        // Set before the request, so Show's check passes when the banner arrives unless HideBanner
        // runs first.
        isShow = true;
        Log.d(TAG, "Load: 开始加载banner");
        // Clears any earlier banner view, so repeated Load calls never stack banners in the
        // container.
        mContainer.removeAllViews();
        final MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(mContainer);
        adConfig.setBannerActivity(this);
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                Log.d(TAG, "onBannerAdLoadError: banner加载失败:"
                        + mmAdError.errorCode + ",mgs:" + mmAdError.errorMessage);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // An empty or null result shows nothing and keeps the previous mBannerAd.
                if (list == null || list.size() <= 0) {
                    return;
                }
                Log.d(TAG, "onBannerAdLoaded: banner加载成功");
                // Only the first banner of the list is kept, and the old one is destroyed before
                // it is replaced.
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                }
                mBannerAd = list.get(0);
                Show();
            }
        });
    }
    public void Show(){
        // Called from onBannerAdLoaded, so it sees the banner stored just before.
        if(!isShow) return;

        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow: banner显示成功");
            }

            @Override
            public void onAdRenderFail(int i, String s) {
                Log.d(TAG, "onAdRenderFail: banner显示失败:" + i + " ,msg:" + s);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissed() {
            }
        });
    }
    public void HideBanner(){
        isShow = false;
        if(mBannerAd != null){
            mBannerAd.destroy();
        }
    }
}
