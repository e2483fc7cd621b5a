/*
 * Builds UnityPlayerActivity7 through its full start, then reads the comma-separated unity system
 * property and sends each command to Bridge.Message. After each command it drains the main looper,
 * answers any pending permission request by granting every permission asked, and prints how many
 * views the banner container holds. answerPermissions is shared with UnityPlayerActivity7Test,
 * which calls it with a smaller allowed count to deny some permissions.
 */
package ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.Bridge;
import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The start: Robolectric hosts UnityPlayerActivity7 as the phone would, and this plays the game's
 * part, sending each command of the unity property through Bridge.Message. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void play() {
        // Routes android Log output to the console, so the Unity stub's lines and the activities'
        // log lines show next to the printed steps.
        ShadowLog.stream = System.out;
        UnityPlayerActivity7 activity = Robolectric.buildActivity(UnityPlayerActivity7.class).setup().get();
        // An unset property gives a single empty string, which the next line skips, as it does the
        // empty element between doubled commas.
        for (String command : System.getProperty("unity", "").split(",")) {
            if (command.isEmpty()) continue;
            System.out.println("game -> Bridge.Message(" + command + ")");
            Bridge.Message(command);
            // Runs work waiting on the main looper, such as the stub ad loaders' answers, so each
            // command's callbacks have finished before permissions are answered and the container
            // is counted.
            shadowOf(Looper.getMainLooper()).idle();
            // Integer.MAX_VALUE keeps i below allowed for every index, so each asked permission is
            // granted.
            answerPermissions(activity, Integer.MAX_VALUE);
            ViewGroup container = activity.findViewById(R.id.container);
            System.out.println("screen: " + container.getChildCount() + " banner(s) at the bottom");
        }
    }

    /** Answers a pending permission request as the system does, the first allowed ones granted. */
    static String[] answerPermissions(Activity activity, int allowed) {
        // A permission request shows up here as an intent started for a result; with none pending
        // this gives null, and commands that ask for nothing pass through.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null) return null;
        String[] asked = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        System.out.println("system asks for " + Arrays.toString(asked));
        // Entries start at 0, which is PERMISSION_GRANTED, so only denied ones are set; for 3
        // asked with allowed 2 the results are granted, granted, denied.
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            if (i < allowed) shadowOf(activity.getApplication()).grantPermissions(asked[i]);
            else results[i] = PackageManager.PERMISSION_DENIED;
        }
        // Hands the activity the names and per-permission results in the extras Android reads for
        // a permission answer, as the system would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        return asked;
    }
}
