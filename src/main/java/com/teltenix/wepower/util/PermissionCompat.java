package com.teltenix.wepower.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system pages where the user grants this app's permissions.
 */
public class PermissionCompat {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final PermissionCompat sInstance = new PermissionCompat();

    public static PermissionCompat getInstance() {
        return sInstance;
    }

    /**
     * Starts the system settings page of this app, where its permissions are granted.
     */
    public void goPermissionSet(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Data "package:" plus this app's package name selects whose details page opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
