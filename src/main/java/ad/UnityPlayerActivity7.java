package ad;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.unity3d.player.Bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission step; reports GET_AGREEMENT_TRUE to Unity once every listed permission is
 * granted.
 */
public class UnityPlayerActivity7 extends UnityPlayerActivity6 {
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
        // Below API 23 permissions are granted at install, so the flow goes straight on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            List<String> permissionArray = new ArrayList<>();
            for (String str : permissions){
                if(checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED){
                    permissionArray.add(str);
                }
            }
            if(permissionArray.size()>0){
                String[] permiss = new String[permissionArray.size()];
                permissionArray.toArray(permiss);
                // Request code 0 is what onRequestPermissionsResult matches on.
                requestPermissions(permiss,0);
            }else{
                goMainActivity();
            }
        }else{
            goMainActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 0){
            int selectedCount = 0;
            for (int result : grantResults) {
                if(result == PackageManager.PERMISSION_GRANTED){
                    selectedCount++;
                }
            }
            // Continues only if all requested permissions were granted; a single denial or a
            // cancelled request (empty results) sends nothing to Unity, so the caller has to call
            // getAgreement again.
            if(grantResults.length > 0 && selectedCount == grantResults.length){
                goMainActivity();
            }
        }
    }
    public void goMainActivity(){
        Bridge.SendMessage("GET_AGREEMENT_TRUE");
    }
}
