/*
 * Checks that MainActivity's engine serves the app_info, bluetooth and permission channels, and
 * that the three plugins also answer when registered through the older Registrar path. The channel
 * names are declared here and shared with the other tests by static import. An unknown method
 * gives notImplemented while a channel is served, and no reply once its handler is gone.
 */
package com.teltenix.wepower;

import static com.teltenix.wepower.Reply.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.teltenix.wepower.plugin.AppInfoPlugin;
import com.teltenix.wepower.plugin.BluetoothPlugin;
import com.teltenix.wepower.plugin.PermissionPlugin;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Sending on a misspelt name gets "no reply" instead of an exception, so these names must
     * match the plugins' exactly.
     */
    static final String APP_INFO = "com.teltenix/app_info";
    static final String BLUETOOTH = "com.teltenix/bluetooth";
    static final String PERMISSION = "com.teltenix/permission";

    @Test
    public void startServesTheThreeChannelsUntilDestroyed() {
        // The controller is kept so the test can drive the activity to destroy later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        BinaryMessenger messenger = controller.get().getFlutterEngine().getDartExecutor();

        assertEquals("success false", send(messenger, APP_INFO, "isChina"));
        assertEquals("success false", send(messenger, BLUETOOTH, "isSupportBle"));
        // isOpenGPS depends on the shadowed location providers, so only the kind of reply is
        // checked here.
        assertTrue(send(messenger, PERMISSION, "isOpenGPS").startsWith("success "));
        for (String channel : new String[] {APP_INFO, BLUETOOTH, PERMISSION}) {
            assertEquals("notImplemented", send(messenger, channel, "noSuchMethod"));
        }

        // Destroying the activity detaches the plugins and destroys the engine, which leaves the
        // messenger with no handler for any of the three channels.
        controller.destroy();
        for (String channel : new String[] {APP_INFO, BLUETOOTH, PERMISSION}) {
            assertEquals("no reply", send(messenger, channel, "noSuchMethod"));
        }
    }

    @Test
    public void olderEmbeddingServesEachChannelOnTheRegistrarsMessenger() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        // A messenger separate from any engine, so a reply here can only come from the
        // registerWith handlers.
        BinaryMessenger messenger = new BinaryMessenger();
        // The registrar returns the same activity as both activity and context.
        PluginRegistry.Registrar registrar = new PluginRegistry.Registrar() {
            @Override
            public Activity activity() {
                return activity;
            }

            @Override
            public Context context() {
                return activity;
            }

            @Override
            public BinaryMessenger messenger() {
                return messenger;
            }
        };
        // Each registerWith must set a handler for its channel on the registrar's messenger, or
        // the sends below get "no reply".
        AppInfoPlugin.registerWith(registrar);
        BluetoothPlugin.registerWith(registrar);
        PermissionPlugin.registerWith(registrar);

        // Each call reads the device through the registrar's activity.
        assertEquals("success false", send(messenger, APP_INFO, "isChina"));
        assertEquals("success false", send(messenger, BLUETOOTH, "isSupportBle"));
        assertTrue(send(messenger, PERMISSION, "isOpenGPS").startsWith("success "));
    }
}
