/*
 * Checks a list of runtime permissions and asks the user, in a single request, for every one not
 * yet granted.
 */
package com.elrodex;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /*
    * Helper method to request permissions
    * */
    private static void requestPermissions(Context context,int requestCode, String[] permissions) {
        // The context is cast to Activity, so passing any other kind of context throws
        // ClassCastException.
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    /*
* Helper method to check permissions status
* */
    public static boolean checkPermissions(Context context,int requestCode, List<String> permissions) {
        boolean ok = true;
        List<String> requestedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context,  permission) != PackageManager.PERMISSION_GRANTED) {
                requestedPermissions.add(permission);
                ok = false;
            }
        }

        if (requestedPermissions.size() > 0) {
            PermissionHelper.requestPermissions(context,requestCode, requestedPermissions.toArray(new String[requestedPermissions.size()]));
        }
        return ok;
    }
}
