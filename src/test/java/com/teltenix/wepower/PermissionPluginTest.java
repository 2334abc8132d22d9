/*
 * Checks the permission channel: opening this app's settings page, opening location settings
 * directly or after a confirm dialog, and reporting whether location is on. Started intents come
 * from the shadow activity's queue, and the dialog comes from Robolectric's record of the latest
 * one built. The order of calls and clicks therefore decides what each assertion sees.
 */
package com.teltenix.wepower;

import static com.teltenix.wepower.MainActivityTest.PERMISSION;
import static com.teltenix.wepower.Reply.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import io.flutter.plugin.common.BinaryMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class PermissionPluginTest {
    private final MainActivity mActivity = Robolectric.setupActivity(MainActivity.class);
    private final BinaryMessenger mMessenger = mActivity.getFlutterEngine().getDartExecutor();

    @Test
    public void openPermissionPageStartsThisAppsSettings() {
        assertEquals("success null", send(mMessenger, PERMISSION, "openPermissionPage"));
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The URI holds the application id, which differs from the Java package
        // com.teltenix.wepower.
        assertEquals("package:lvbu.wang.new.lvbuforeignmobile", intent.getDataString());
    }

    @Test
    public void openGPSAndItsDialogStartLocationSettingsForResult() {
        // openGPS starts location settings right away, for a result.
        assertEquals("success null", send(mMessenger, PERMISSION, "openGPS"));
        assertLocationSettingsStarted();

        // openGPSWithDialog only shows a dialog; nothing starts until its positive button is
        // pressed.
        assertEquals("success null", send(mMessenger, PERMISSION, "openGPSWithDialog"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message and button texts come from string resources, with cancel as the negative
        // button and open as the positive one.
        assertEquals(mActivity.getString(R.string.permission_gps_msg), shadowOf(dialog).getMessage());
        assertEquals(mActivity.getString(R.string.xml_comm_cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertEquals(mActivity.getString(R.string.xml_comm_open), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // A second call while the dialog is up builds no new dialog and starts nothing.
        send(mMessenger, PERMISSION, "openGPSWithDialog");
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(mActivity).getNextStartedActivityForResult());

        // AlertDialog's button click is handled through a posted message, so the main looper is
        // idled before the test checks what started.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertLocationSettingsStarted();
        // Pressing the positive button also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void isOpenGPSWhenGpsOrNetworkLocationIsOn() {
        ShadowLocationManager locations = shadowOf((LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE));
        // The cases are both off, GPS only and network only; either one on is enough, so only the
        // first case expects false.
        boolean[][] gpsAndNetwork = {{false, false}, {true, false}, {false, true}};
        for (boolean[] on : gpsAndNetwork) {
            locations.setProviderEnabled(LocationManager.GPS_PROVIDER, on[0]);
            locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on[1]);
            assertEquals("success " + (on[0] || on[1]), send(mMessenger, PERMISSION, "isOpenGPS"));
        }
    }

    /**
     * Each launch of location settings must carry request code 3001; the helper throws
     * NullPointerException if nothing was started.
     */
    private void assertLocationSettingsStarted() {
        ShadowActivity.IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.intent.getAction());
        assertEquals(3001, started.requestCode);
    }
}
