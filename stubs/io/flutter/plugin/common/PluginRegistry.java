// Stand-in for Flutter's embedding (not served by any registry): the older embedding hands a
// Registrar to each plugin's registerWith.
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;

public interface PluginRegistry {
    interface Registrar {
        Activity activity();

        Context context();

        BinaryMessenger messenger();
    }
}
