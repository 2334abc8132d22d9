/*
 * Bridges a Flutter method channel to Android's location settings: it opens the settings screen
 * directly or behind a confirmation dialog, and reports whether location is on. With the newer
 * embedding, onAttachedToEngine supplies the channel and onAttachedToActivity the activity; with
 * the older one, registerWith and initPlugin set both at once. onMethodCall dispatches by method
 * name. The calls that open settings answer null at once, while isOpenGPS answers with the
 * provider state. Every activity-based call reads the weakly held activity, so one must be
 * attached before such a call arrives.
 */
package com.teltenix.wepower.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.teltenix.wepower.R;
import com.teltenix.wepower.util.PermissionCompat;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.lang.ref.WeakReference;

/**
 * Flutter plugin on the "com.teltenix/permission" channel that opens location settings and reports
 * whether location is on; it only holds the activity weakly so it does not keep it alive.
 */
public class PermissionPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    /**
     * Channel name used by both registration paths; the Dart side must use the same string.
     */
    private static final String PLUGIN_NAME = "com.teltenix/permission";
    /**
     * Set by onAttachedToActivity or initPlugin and cleared by onDetachedFromActivity.
     */
    private WeakReference<Activity> mActivity;
    private MethodChannel mMethodChannel;
    private Application mApplication;
    private boolean mIsOpenPermission;
    private boolean mIsDenied;
    private boolean mAlwaysDenied;
    private AlertDialog mToSettingDialog;
    /**
     * Request code that both settings launches pass to startActivityForResult, marking that result
     * in the activity.
     */
    public int OPEN_GPS = 3001;
    /**
     * Last dialog built by openGPSWithDialog, kept so that a repeat call does not stack a second
     * dialog while this one is still showing.
     */
    private AlertDialog mGpsDialog;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        mMethodChannel = new MethodChannel(binding.getBinaryMessenger(), PLUGIN_NAME);
        mApplication = (Application) binding.getApplicationContext();
        mMethodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Unhooking the handler before dropping the channel stops calls from reaching this
        // instance after the engine detaches.
        mMethodChannel.setMethodCallHandler(null);
        mMethodChannel = null;
    }

    /**
     * Sets in one step what the newer embedding sets over two callbacks, taking the activity as it
     * is at registration.
     */
    public PermissionPlugin initPlugin(MethodChannel methodChannel, PluginRegistry.Registrar registrar) {
        this.mMethodChannel = methodChannel;
        mApplication = (Application) registrar.context().getApplicationContext();
        mActivity = new WeakReference<>(registrar.activity());
        return this;
    }

    /**
     * Older-embedding entry point, as in the other plugins: a channel and instance of its own on the
     * registrar's messenger.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), PLUGIN_NAME);
        PermissionPlugin instance = new PermissionPlugin().initPlugin(channel, registrar);
        channel.setMethodCallHandler(instance);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            // Matched so they do not fall to notImplemented; the switch only breaks for them.
            case "hasPermissions":
            case "permissionApply":
                break;
            case "openPermissionPage":
                PermissionCompat.getInstance().goPermissionSet(mActivity.get());
                // Replies as soon as the screen is launched, not when the user comes back.
                result.success(null);
                break;
            case "openGPS":
                openGPS();
                result.success(null);
                break;
            case "openGPSWithDialog":
                openGPSWithDialog();
                result.success(null);
                break;
            case "isOpenGPS":
                // isOpen sends the reply itself.
                isOpen(result);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        mActivity = new WeakReference<>(binding.getActivity());
    }

    /**
     * The activity reference taken earlier is left as is across configuration changes.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {

    }

    @Override
    public void onDetachedFromActivity() {
        // After this, only onAttachedToActivity supplies a new activity.
        mActivity = null;
    }

    /**
     * Sends the answer to result when one is given and also returns it, so channel calls and Java
     * callers passing null can share it.
     */
    public boolean isOpen(MethodChannel.Result result) {
        LocationManager locationManager = (LocationManager) mActivity.get().getSystemService(Context.LOCATION_SERVICE);

        // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的深林等）密集的地方定位）
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Location counts as on when either the GPS or the network provider is enabled.
        boolean isOpenGPS = gps || network;
        if (result != null) {
            result.success(isOpenGPS);
        }
        return isOpenGPS;
    }

    public void openGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mActivity.get().startActivityForResult(intent, OPEN_GPS);
    }

    public void openGPSWithDialog() {
        // A first call with a null field builds a dialog; a second call while it is visible does
        // nothing; once it is dismissed, isShowing is false and a fresh dialog replaces it.
        if (mGpsDialog == null || !mGpsDialog.isShowing()) {
            mGpsDialog = new AlertDialog.Builder(mActivity.get())
                    .setMessage(R.string.permission_gps_msg)
                    .setNegativeButton(R.string.xml_comm_cancel, null)
                    .setPositiveButton(R.string.xml_comm_open, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Same launch as openGPS, made before this dialog is dismissed.
                            mActivity.get().startActivityForResult(intent, OPEN_GPS);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

    }
}
