/*
 * Each test starts from a freshly created UnityPlayerActivity7 and plays the game's part through
 * Bridge.Message. The stubs' static error fields are reset first, and game() drains the main
 * looper after each command. Results are read from the banner container's children and from logged
 * messages; the Unity player stub logs under the tag Unity what the game would receive.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.Bridge;
import com.unity3d.player.R;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The game's commands run from the start, each sent through Bridge.Message. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivity7Test {
    private UnityPlayerActivity7 activity;
    private ViewGroup container;

    @Before
    public void start() {
        // These fields are static, so an error set by an earlier test would otherwise carry into
        // this one.
        MMAdBanner.loadError = null;
        MMAdRewardVideo.loadError = null;
        MMRewardVideoAd.playError = null;
        activity = Robolectric.buildActivity(UnityPlayerActivity7.class).setup().get();
        container = activity.findViewById(R.id.container);
    }

    /**
     * Drains the looper after each command, so a load's answer lands before the next command runs.
     */
    private void game(String... commands) {
        for (String command : commands) {
            Bridge.Message(command);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void startLaysBannerContainerOverBottomOfGameView() {
        // The same activity has to be stored in both Bridge fields during its start.
        assertSame(activity, Bridge.mainActivity6);
        assertSame(activity, Bridge.mainActivity7);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The stub's game view fills the height, and the banner container sits over its bottom
        // centre.
        assertEquals(2, content.getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getChildAt(0).getLayoutParams().height);
        FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, banner.gravity);
        assertSame(container, content.getChildAt(1));
    }

    @Test
    public void bannerLoadsShowsOnceAndHides() {
        game("SHOW_BANNER", "HIDE_BANNER");
        assertEquals(0, container.getChildCount());
        // Three onAdShow entries from two loads and one show, yet a single child: repeated loads
        // and shows must not stack banners.
        game("LOAD_BANNER", "LOAD_BANNER", "SHOW_BANNER");
        assertEquals(1, container.getChildCount());
        assertEquals(3, logs(UnityPlayerActivity5.TAG).stream().filter(m -> m.startsWith("onAdShow")).count());
        game("HIDE_BANNER");
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerArrivingAfterHideStaysHidden() {
        // Both commands run before the looper is drained, so the load's answer comes after
        // HIDE_BANNER and must not show a banner.
        Bridge.Message("LOAD_BANNER");
        Bridge.Message("HIDE_BANNER");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerLoadErrorIsLoggedAndShowsNothing() {
        MMAdBanner.loadError = new MMAdError(3);
        game("LOAD_BANNER");
        assertEquals(0, container.getChildCount());
        // The stub gives code 3 the message "ad error 3"; the error is expected as the second
        // message under the tag.
        assertEquals("onBannerAdLoadError: banner加载失败:3,mgs:ad error 3", logs(UnityPlayerActivity5.TAG).get(1));
    }

    @Test
    public void agreementIsSentOnceEveryPermissionIsGranted() {
        // Granting 2 of 3 denies the third, and nothing reaches the game; the next request must
        // ask only for INTERNET, the one still missing.
        game("GET_AGREEMENT");
        assertEquals(3, UnityHost.answerPermissions(activity, 2).length);
        assertEquals(Arrays.asList(), logs("Unity"));
        game("GET_AGREEMENT");
        assertEquals(Arrays.asList(Manifest.permission.INTERNET),
                Arrays.asList(UnityHost.answerPermissions(activity, 1)));
        assertEquals(Arrays.asList("Bridge.Message(GET_AGREEMENT_TRUE)"), logs("Unity"));
        game("GET_AGREEMENT");
        // With everything granted, no request is made, yet the game gets a second answer.
        assertNull(UnityHost.answerPermissions(activity, 1));
        assertEquals(2, logs("Unity").size());
    }

    @Test
    public void videoPlaysOnLoadAndRewards() {
        // The stub plays each video through to its reward, so each load sends one success.
        game("LOAD_VIDEO", "LOAD_VIDEO");
        assertEquals(Arrays.asList("Bridge.Message(VIDEO_PLAY_SUCCESS)", "Bridge.Message(VIDEO_PLAY_SUCCESS)"),
                logs("Unity"));
    }

    @Test
    public void videoErrorsReportPlayFailureAndLoadFailureSilently() {
        // Logs build up within the test, so the single entry shows the failed load sent the game
        // nothing.
        MMAdRewardVideo.loadError = new MMAdError(5);
        game("LOAD_VIDEO");
        assertEquals(Arrays.asList(), logs("Unity"));
        MMAdRewardVideo.loadError = null;
        MMRewardVideoAd.playError = new MMAdError(6);
        game("LOAD_VIDEO");
        assertEquals(Arrays.asList("Bridge.Message(VIDEO_PLAY_FAILED)"), logs("Unity"));
    }
}
