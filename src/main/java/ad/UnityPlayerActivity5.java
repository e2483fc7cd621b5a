package ad;

import com.unity3d.player.UnityPlayerActivity;

/**
 * First step above the Unity player activity; holds the log tag of the ad activities.
 */
public class UnityPlayerActivity5 extends UnityPlayerActivity {
    /**
     * Tests read logs through this field, not the literal text.
     */
    public static String TAG = "UnityPlayerActivity";
}
