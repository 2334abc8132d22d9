/*
 * Bridges Flutter method calls to Android Bluetooth adapter queries, a request to turn Bluetooth
 * on, and a Play Store launch. Engine attach builds the channel and installs this object as its
 * handler. Activity attach and detach maintain a weak Activity reference, which is used by the BLE
 * feature check, the Android 13 enable prompt and the store launch. Adapter queries fetch
 * BluetoothAdapter.getDefaultAdapter() on each call rather than keeping a stored adapter, and
 * every case answers the call before breaking. A static registerWith together with initPlugin
 * gives a Registrar-based set-up that fills the same fields in one step.
 */
package com.teltenix.wepower.plugin;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the "com.teltenix/bluetooth" channel. It answers capability questions about the default
 * Bluetooth adapter and can ask for Bluetooth to be turned on. Any method name not matched in the
 * switch gets notImplemented.
 */
public class BluetoothPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {

    private static final String PLUGIN_NAME = "com.teltenix/bluetooth";

    private Application mApplication;
    /**
     * Weak so that a finished Activity is not held. It is null before activity attach and after
     * detach.
     */
    private WeakReference<Activity> mActivity;
    private MethodChannel mMethodChannel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        mMethodChannel = new MethodChannel(binding.getBinaryMessenger(), PLUGIN_NAME);
        mApplication = (Application) binding.getApplicationContext();
        mMethodChannel.setMethodCallHandler(this);
    }


    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // The handler is detached before the channel is dropped, so no later message is dispatched
        // to this instance.
        mMethodChannel.setMethodCallHandler(null);
        mMethodChannel = null;
    }

    public BluetoothPlugin initPlugin(MethodChannel methodChannel, PluginRegistry.Registrar registrar) {
        this.mMethodChannel = methodChannel;
        this.mApplication = (Application) registrar.context().getApplicationContext();
        this.mActivity = new WeakReference<>(registrar.activity());
        return this;
    }

    /**
     * Marks the handler as needing API 21 or higher. The per-call checks below further limit most
     * adapter queries to API 26 and up.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            case "isSupportBle":
                // FEATURE_BLUETOOTH_LE is read from the package manager rather than the adapter,
                // so this answer does not depend on a default adapter existing. It does need an
                // attached Activity.
                result.success(mActivity.get().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE));
                break;
            case "isOffloadedFilteringSupported":
                // Offloaded filtering, scan batching and multiple advertisement exist from API 21,
                // which the handler already needs. The other adapter queries exist only from
                // API 26 (O), so older systems get false without asking the adapter.
                result.success(BluetoothAdapter.getDefaultAdapter().isOffloadedFilteringSupported());
                break;
            case "isOffloadedScanBatchingSupported":
                // Like the offloaded-filtering case, this asks the default adapter directly with
                // no version gate.
                result.success(BluetoothAdapter.getDefaultAdapter().isOffloadedScanBatchingSupported());
                break;
            case "isLe2MPhySupported":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    result.success(BluetoothAdapter.getDefaultAdapter().isLe2MPhySupported());
                } else {
                    result.success(false);
                }
                break;
            case "isLeCodedPhySupported":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    result.success(BluetoothAdapter.getDefaultAdapter().isLeCodedPhySupported());
                } else {
                    result.success(false);
                }
                break;
            case "isLeExtendedAdvertisingSupported":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    result.success(BluetoothAdapter.getDefaultAdapter().isLeExtendedAdvertisingSupported());
                } else {
                    result.success(false);
                }
                break;
            case "isLePeriodicAdvertisingSupported":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    result.success(BluetoothAdapter.getDefaultAdapter().isLePeriodicAdvertisingSupported());
                } else {
                    result.success(false);
                }
                break;
            case "isMultipleAdvertisementSupported":
                result.success(BluetoothAdapter.getDefaultAdapter().isMultipleAdvertisementSupported());
                break;
            case "getLeMaximumAdvertisingDataLength":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    result.success(BluetoothAdapter.getDefaultAdapter().getLeMaximumAdvertisingDataLength());
                } else {
                    // Below API 26 the length query falls back to 0 rather than false, so the
                    // reply is an integer in both branches.
                    result.success(0);
                }
                break;
            case "openBluetooth":
                // A device without Bluetooth has no default adapter, and that case answers false
                // at once.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null) {
                    result.success(false);
                    break;
                }
                if (!bluetoothAdapter.isEnabled()) {
                    // enable() only reports whether the request to turn the radio on was accepted.
                    // Bluetooth may still be off when true is sent back. From Android 13 apps may
                    // not call it, so the system's own prompt to turn Bluetooth on is started.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The prompt is started and true is returned without waiting. True here
                        // means only that the prompt was started, not that the user accepted it.
                        mActivity.get().startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                        result.success(true);
                    } else if (bluetoothAdapter.enable()) {
                        result.success(true);

                    } else {
                        result.success(false);
                    }
                } else if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    result.success(true);
                } else {
                    result.success(false);
                }
                break;
            case "launcherPlayPkg":
                // Same store-launch path as in the app-info plugin. Dart gets null regardless of
                // the outcome.
                launcherPlayPkg();
                result.success(null);
                break;
            default:
                result.notImplemented();
                break;
        }
    }


    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        mActivity = new WeakReference<>(binding.getActivity());
    }

    @Override
    public void onDetachedFromActivity() {
        // Cleared when the Activity goes away, after which isChina returns false.
        mActivity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {

    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }


    /**
     * Registrar-based set-up: builds the channel from the registrar's messenger and installs, as
     * its handler, a fully initialised instance with its Activity already captured.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), PLUGIN_NAME);
        BluetoothPlugin instance = new BluetoothPlugin().initPlugin(channel, registrar);
        channel.setMethodCallHandler(instance);
    }


    public void launcherPlayPkg() {
        try {
            // Installed packages are scanned only for the package name com.android.vending, the
            // Play Store app, to choose between a market: link and a web link.
            List<PackageInfo> packageInfoList = mActivity.get().getPackageManager().getInstalledPackages(0);
            List<String> names = new ArrayList<>();
            if (packageInfoList != null) {
                for (int i = 0; i < packageInfoList.size(); ++i) {
                    final PackageInfo pi = packageInfoList.get(i);
                    names.add(pi.packageName);
                }
            }
            if (names.contains("com.android.vending")) {
                Uri uri = Uri.parse("market://details?id=" + mActivity.get().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.get().startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + mActivity.get().getPackageName()));
                mActivity.get().startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception, including a failure to start the store app, leads to one retry with
            // the web link.
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + mActivity.get().getPackageName()));
            mActivity.get().startActivity(intent);
        }
    }

    public boolean isChina() {
        if (mActivity == null || mActivity.get() == null) {
            return false;
        }
        String result = null;
        try {
            // The flag is stored in the manifest meta-data under is_china, and GET_META_DATA is
            // required for metaData to be filled in.
            ApplicationInfo info = mActivity.get().getPackageManager().getApplicationInfo(mActivity.get().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info != null ? info.metaData : null;
            result = bundle != null ? bundle.getString("is_china") : null;
        } catch (PackageManager.NameNotFoundException e) {

        }
        // Returns true only for the exact value "china". An absent key, an absent bundle, missing
        // package info or no Activity all give false.
        return TextUtils.equals(result, "china");
    }


}
