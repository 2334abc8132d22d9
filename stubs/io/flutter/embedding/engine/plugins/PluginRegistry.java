// Stand-in for Flutter's embedding (not served by any registry): the engine's plugins, attached to
// the engine when added, then to the activity by attachToActivity.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;

import java.util.ArrayList;
import java.util.List;

public class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding mBinding;
    private final List<FlutterPlugin> mPlugins = new ArrayList<>();

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
        mBinding = binding;
    }

    /**
     * Unlike Flutter, this stub keeps duplicates and never attaches a plugin added after
     * attachToActivity to that activity.
     */
    public void add(FlutterPlugin plugin) {
        mPlugins.add(plugin);
        plugin.onAttachedToEngine(mBinding);
    }

    public void attachToActivity(Activity activity) {
        for (FlutterPlugin plugin : mPlugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(() -> activity);
            }
        }
    }

    public void detachFromActivity() {
        for (FlutterPlugin plugin : mPlugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
    }

    public void removeAll() {
        for (FlutterPlugin plugin : mPlugins) {
            plugin.onDetachedFromEngine(mBinding);
        }
        mPlugins.clear();
    }
}
