/*
 * Adds one instance each of the app-info, Bluetooth and permission plugins to a Flutter engine's
 * plugin registry, so each plugin's channel handler is attached to that engine.
 */
package com.teltenix.wepower;

import androidx.annotation.NonNull;

import com.teltenix.wepower.plugin.AppInfoPlugin;
import com.teltenix.wepower.plugin.BluetoothPlugin;
import com.teltenix.wepower.plugin.PermissionPlugin;

import io.flutter.embedding.engine.FlutterEngine;

class MyPluginRegistrant {

    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new AppInfoPlugin());
        flutterEngine.getPlugins().add(new BluetoothPlugin());
        flutterEngine.getPlugins().add(new PermissionPlugin());
    }
}
