// Stand-in for Flutter's embedding (not served by any registry): the activity handed to an
// ActivityAware plugin.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
