/*
 * Runs as a JUnit test only so that Robolectric supplies the Android classes; it prints what
 * happened and asserts nothing. After each call it drains every started activity, then prints the
 * latest alert dialog only if that dialog is new and still showing.
 */
package com.teltenix.wepower;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import io.flutter.plugin.common.BinaryMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start: launches MainActivity under Robolectric and plays the Dart side, sending
 * each call given as -Dcalls=CHANNEL:METHOD,... and printing its reply, each activity it started
 * and the dialog it showed.
 */
@RunWith(RobolectricTestRunner.class)
public class DartSideExample {

    @Test
    public void run() {
        // With no property given, it prints usage and returns, and the test passes without
        // launching anything.
        String calls = System.getProperty("calls", "");
        if (calls.isEmpty()) {
            System.out.println("Give the calls as -Dcalls=CHANNEL:METHOD,..., for example"
                    + " -Dcalls=com.teltenix/app_info:isChina,com.teltenix/bluetooth:isSupportBle");
            return;
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor();
        AlertDialog shown = null;
        // Each call is cut at its last colon. For example, "com.teltenix/app_info:isChina" gives
        // channel "com.teltenix/app_info" and method "isChina". An entry with no colon makes
        // substring(0, -1) throw StringIndexOutOfBoundsException.
        for (String call : calls.split(",")) {
            int colon = call.lastIndexOf(':');
            System.out.println(call + " -> " + Reply.send(messenger, call.substring(0, colon), call.substring(colon + 1)));
            ShadowActivity.IntentForResult started;
            // The loop drains the queue, so each started activity is printed once, under the call
            // that started it.
            while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                Intent intent = started.intent;
                System.out.println("  started " + intent.getAction() + " data=" + intent.getData()
                        + " package=" + intent.getPackage() + " flags=0x" + Integer.toHexString(intent.getFlags())
                        + " requestCode=" + started.requestCode);
            }
            // getLatestAlertDialog keeps returning the last dialog built, so the check against
            // shown prints a dialog once, and isShowing skips one that was already dismissed.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                System.out.println("  dialog \"" + shadowOf(dialog).getMessage() + "\" buttons ["
                        + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "] ["
                        + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
            }
        }
    }
}
