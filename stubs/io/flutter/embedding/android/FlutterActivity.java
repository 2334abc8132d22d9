// Stand-in for Flutter's embedding (not served by any registry): an activity that creates its
// engine, lets the app configure it, and attaches the engine's plugins to itself until destroyed.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine mFlutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFlutterEngine = new FlutterEngine(this);
        configureFlutterEngine(mFlutterEngine);
        mFlutterEngine.getPlugins().attachToActivity(this);
    }

    @Override
    protected void onDestroy() {
        mFlutterEngine.getPlugins().detachFromActivity();
        mFlutterEngine.destroy();
        super.onDestroy();
    }

    /**
     * Empty here; Flutter's own registers the generated plugins.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return mFlutterEngine;
    }
}
