// Stand-in for Flutter's embedding (not served by any registry): a plugin added to an engine.
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * Unlike Flutter's binding, this one holds only the application context and messenger.
     */
    class FlutterPluginBinding {
        private final Context mApplicationContext;
        private final BinaryMessenger mBinaryMessenger;

        public FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger) {
            mApplicationContext = applicationContext;
            mBinaryMessenger = binaryMessenger;
        }

        public Context getApplicationContext() {
            return mApplicationContext;
        }

        public BinaryMessenger getBinaryMessenger() {
            return mBinaryMessenger;
        }
    }
}
