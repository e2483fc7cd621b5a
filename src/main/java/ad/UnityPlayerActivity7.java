/*
 * Adds a runtime permission step on top of the banner activity and reports consent to Unity.
 * getAgreement checks three permissions and requests only the missing ones. Once every requested
 * permission is granted, sendAgreement sends "GET_AGREEMENT_TRUE" through Bridge. Below API 23
 * permissions are granted at install, so the message goes out at once. onCreate registers the
 * instance in Bridge.mainActivity7, which UnityPlayerActivity6's onDestroy clears.
 */
package ad;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.unity3d.player.Bridge;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayerActivity7 extends UnityPlayerActivity6 {
    /**
     * INTERNET is a normal permission, granted at install, so on API 23 and above it passes
     * checkSelfPermission and is not requested.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bridge.mainActivity7 = this;
    }
    public void getAgreement(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            List<String> notGranted = new ArrayList<>();
            for (String permission : permissions){
                if(checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED){
                    notGranted.add(permission);
                }
            }
            if(notGranted.size()>0){
                // Request code 0 is the one onRequestPermissionsResult checks; the answer comes
                // back there, not here.
                requestPermissions(notGranted.toArray(new String[0]),0);
            }else{
                sendAgreement();
            }
        }else{
            sendAgreement();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 0){
            // Counts grants so the check below can compare them with the number of results.
            int grantedCount = 0;
            for (int result : grantResults) {
                if(result == PackageManager.PERMISSION_GRANTED){
                    grantedCount++;
                }
            }
            // Continues only if all requested permissions were granted; a single denial or a
            // cancelled request (empty results) sends nothing to Unity, so the caller has to call
            // getAgreement again.
            if(grantResults.length > 0 && grantedCount == grantResults.length){
                sendAgreement();
            }
        }
    }
    /**
     * Public, so Bridge callers can send the agreement without the permission check.
     */
    public void sendAgreement(){
        Bridge.SendMessage("GET_AGREEMENT_TRUE");
    }
}
