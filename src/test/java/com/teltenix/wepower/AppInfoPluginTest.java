/*
 * Drives the app_info and bluetooth channels through the engine's messenger of a Robolectric
 * MainActivity, then checks each reply and the intents that were started. Started intents are
 * taken one at a time from the shadow activity's queue, so each assertion uses up what the call
 * just before it started.
 */
package com.teltenix.wepower;

import static com.teltenix.wepower.MainActivityTest.APP_INFO;
import static com.teltenix.wepower.MainActivityTest.BLUETOOTH;
import static com.teltenix.wepower.Reply.send;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import io.flutter.plugin.common.BinaryMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppInfoPluginTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a freshly set-up activity and
     * engine.
     */
    private final MainActivity mActivity = Robolectric.setupActivity(MainActivity.class);
    private final BinaryMessenger mMessenger = mActivity.getFlutterEngine().getDartExecutor();

    @Test
    public void isChinaOnlyForTheExactMetaDataChina() {
        // With no meta-data set on the package, the answer is false.
        assertEquals("success false", send(mMessenger, APP_INFO, "isChina"));
        Bundle metaData = new Bundle();
        // The meta-data goes into the package info held by the shadow package manager, so the next
        // call sees it without any manifest change.
        shadowOf(mActivity.getPackageManager()).getInternalMutablePackageInfo(mActivity.getPackageName())
                .applicationInfo.metaData = metaData;
        metaData.putString("is_china", "china");
        assertEquals("success true", send(mMessenger, APP_INFO, "isChina"));
        // The match is case-sensitive: "China" with a capital letter gives false again.
        metaData.putString("is_china", "China");
        assertEquals("success false", send(mMessenger, APP_INFO, "isChina"));
    }

    @Test
    public void launcherPlayPkgOpensTheStoreAppWhenInstalledElseTheWebListing() {
        // Both channels answer launcherPlayPkg with null, and each starts an activity.
        for (String channel : new String[] {APP_INFO, BLUETOOTH}) {
            assertEquals("success null", send(mMessenger, channel, "launcherPlayPkg"));
            // With no store app installed, the web listing opens with no target package and no
            // flags, which prints as "null 0".
            assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id="
                    + "lvbu.wang.new.lvbuforeignmobile null 0", nextStarted());
        }
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Once a package named com.android.vending is installed, the market URI is aimed at that
        // app with FLAG_ACTIVITY_NEW_TASK.
        shadowOf(mActivity.getPackageManager()).installPackage(store);
        for (String channel : new String[] {APP_INFO, BLUETOOTH}) {
            send(mMessenger, channel, "launcherPlayPkg");
            assertEquals("android.intent.action.VIEW market://details?id=lvbu.wang.new.lvbuforeignmobile"
                    + " com.android.vending " + Intent.FLAG_ACTIVITY_NEW_TASK, nextStarted());
        }
    }

    /**
     * Flattens the next started intent to "action data package flags"; it throws
     * NullPointerException when nothing was started.
     */
    private String nextStarted() {
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        return intent.getAction() + " " + intent.getData() + " " + intent.getPackage() + " " + intent.getFlags();
    }
}
