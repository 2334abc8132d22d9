package com.teltenix.wepower;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * The app's start: the Flutter engine it creates gets this app's plugins, so the Dart side can
 * reach their channels.
 */
public class MainActivity extends FlutterActivity {

    /**
     * super is not called, so the engine gets only the plugins MyPluginRegistrant adds.
     */
    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        MyPluginRegistrant.registerWith(flutterEngine);
    }
}
