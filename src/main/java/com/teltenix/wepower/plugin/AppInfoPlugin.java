/*
 * Answers Flutter method calls about this app by reading a manifest flag and opening the app's
 * store listing. Engine attach creates the method channel and installs this object as its handler.
 * Activity attach and detach set and clear a weak Activity reference, which isChina and
 * launcherPlayPkg both read. The static registerWith and initPlugin pair is a Registrar-based
 * alternative that fills the same three fields at once.
 */
package com.teltenix.wepower.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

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
 * Serves the "com.teltenix/app_info" channel with two calls: "isChina" answers with a boolean, and
 * "launcherPlayPkg" opens this app's Play Store listing.
 */
public class AppInfoPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {

    private static final String PLUGIN_NAME = "com.teltenix/app_info";

    private Application mApplication;
    /**
     * Weak so that a finished Activity is not kept alive. It is null before the first activity
     * attach and after detach, and get() can still yield null while the field is set.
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
        // The handler is cleared first so no further message reaches this instance once the engine
        // is gone.
        mMethodChannel.setMethodCallHandler(null);
        mMethodChannel = null;
    }

    public AppInfoPlugin initPlugin(MethodChannel methodChannel, PluginRegistry.Registrar registrar) {
        this.mMethodChannel = methodChannel;
        this.mApplication = (Application) registrar.context().getApplicationContext();
        this.mActivity = new WeakReference<>(registrar.activity());
        return this;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            case "isChina":
                result.success(isChina());
                break;
            case "launcherPlayPkg":
                launcherPlayPkg();
                // The store is opened as a side effect, and Dart receives null whether or not the
                // launch worked, because launcherPlayPkg reports no outcome.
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
        // Dropping the reference makes isChina answer false until an Activity is attached again.
        mActivity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {

    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }



    public static void registerWith(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), PLUGIN_NAME);
        AppInfoPlugin instance = new AppInfoPlugin().initPlugin(channel, registrar);
        channel.setMethodCallHandler(instance);
    }


    public void launcherPlayPkg() {
        try {
            // Installed packages are listed only to test whether the Play Store app,
            // com.android.vending, is present.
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
            // Any failure, such as no activity being able to handle the market link, falls back to
            // the same web URL as the no-store branch.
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
            // GET_META_DATA is required or metaData comes back unfilled. The flag is read from
            // this app's own manifest meta-data.
            ApplicationInfo info = mActivity.get().getPackageManager().getApplicationInfo(mActivity.get().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info != null ? info.metaData : null;
            result = bundle != null ? bundle.getString("is_china") : null;
        } catch (PackageManager.NameNotFoundException e) {

        }
        // Only the exact string "china" yields true. A missing key, a missing bundle or a
        // NameNotFoundException leaves result null, which gives false.
        return TextUtils.equals(result, "china");
    }


}
