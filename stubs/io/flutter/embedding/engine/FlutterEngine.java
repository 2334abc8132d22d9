// Stand-in for Flutter's embedding (not served by any registry): an engine with no Dart VM; its
// messenger takes the Dart side's calls, and its plugins are attached to it.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {
    private final BinaryMessenger mDartExecutor = new BinaryMessenger();
    private final PluginRegistry mPlugins;

    public FlutterEngine(Context context) {
        mPlugins = new PluginRegistry(
                new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), mDartExecutor));
    }

    public PluginRegistry getPlugins() {
        return mPlugins;
    }

    public BinaryMessenger getDartExecutor() {
        return mDartExecutor;
    }

    public void destroy() {
        mPlugins.removeAll();
    }
}
