/*
 * Loads a Xiaomi rewarded video and plays it, reporting the result to Unity through Bridge.
 * LoadVideo builds a full-screen config and starts a load that reports to the shared
 * mRewardVideoAdListener. On success the listener stores the ad in mAd and calls PlayVideo itself,
 * so a successful load plays with no further call. PlayVideo attaches an interaction listener that
 * sends VIDEO_PLAY_SUCCESS on reward and VIDEO_PLAY_FAILED on playback error. A load failure is
 * only logged and stored in mAdError and the flags; Unity receives no message for it.
 */
package ad;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.unity3d.player.Bridge;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class VideoAD {
    public static String TAG = "VideoAD";
    private static String AD_VER_TAG_ID = "YOUR_REWARD_VIDEO_AD_TAG_ID";
    //全屏激励视频
    private MutableLiveData<MMRewardVideoAd> mAd;
    /**
     * LiveData.setValue must run on the main thread, so the load callbacks that call it must
     * arrive there.
     */
    private MutableLiveData<MMAdError> mAdError;
    private Activity mCtx;
    private MMAdRewardVideo mAdRewardVideo;

    public VideoAD(Activity ctx) {
        mCtx = ctx;
        mAdError = new MutableLiveData<>();
        mAd = new MutableLiveData<>();
        // Built with the application context; the activity reaches the SDK separately through
        // setRewardVideoActivity in LoadVideo.
        mAdRewardVideo = new MMAdRewardVideo(mCtx.getApplication(), AD_VER_TAG_ID);
        mAdRewardVideo.onCreate();
    }

    public void LoadVideo(){
        Log.d(TAG, "LoadVideo: 开始加载广告");
        MMAdConfig rewardVideoAdConfig = new MMAdConfig();
        rewardVideoAdConfig.supportDeeplink = true;
        rewardVideoAdConfig.imageHeight = 1920;
        rewardVideoAdConfig.imageWidth = 1080;
        rewardVideoAdConfig.viewWidth = 1080;
        rewardVideoAdConfig.viewHeight = 1920;
        rewardVideoAdConfig.setRewardVideoActivity(mCtx);
        mAdRewardVideo.load(rewardVideoAdConfig, mRewardVideoAdListener);
    }
    public void PlayVideo(){
        // Resets every flag before showing, so they describe only the next load.
        isLoadFailed = false;
        isLoadOK = false;
        isLoadPlay = false;
        Log.d(TAG, "PlayVideo: 开始播放广告");
        // Needs an ad stored by onRewardVideoAdLoaded, since getValue is used without a null
        // check.
        mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {

            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {

            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "onAdClosed: 广告被关闭");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                Log.d(TAG, "onAdError: 播放失败");
                Bridge.SendMessage("VIDEO_PLAY_FAILED");
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                Log.d(TAG, "onAdReward: 广告播放完成,可以发放奖励");
                // The reward callback, not onAdVideoComplete, is the success signal sent to Unity.
                Bridge.SendMessage("VIDEO_PLAY_SUCCESS");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "onAdVideoComplete: 播放成功");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {

            }
        });

        mAd.getValue().showAd(mCtx);
    }
    /**
     * A field initializer, so it is set before the constructor body runs and before LoadVideo can
     * pass it to load.
     */
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            mAdError.setValue(mmAdError);
            Log.d(TAG, "onRewardVideoAdLoadError: 广告加载失败" + mmAdError.toString());
            isLoadOK = false;
            isLoadFailed = true;
        }

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            if (mmRewardVideoAd != null) {
                mAd.setValue(mmRewardVideoAd);
                Log.d(TAG, "onRewardVideoAdLoaded: 广告加载成功");
                isLoadOK = true;
                // Plays at once, so each successful load leads straight to one playback.
                PlayVideo();
            } else {
                // A null ad is treated as a load failure and stored as an MMAdError built with
                // code -100.
                mAdError.setValue(new MMAdError(-100));
                Log.d(TAG, "onRewardVideoAdLoaded: 广告加载失败!!!!!");
                isLoadOK = false;
                isLoadFailed = true;
            }
        }
    };
    /**
     * Package-private and written only here; none of this class's methods read them.
     */
    boolean isLoadFailed = false;
    boolean isLoadOK = false;
    boolean isLoadPlay = false;
}
