/*
 * Checks the bluetooth channel's capability queries and its openBluetooth call against
 * Robolectric's shadowed package manager and default adapter. The first test sets every settable
 * capability to one value and expects each query to echo that value. Queries the shadow can't set
 * are compared with what the adapter itself reports. The second test checks in which case the
 * system's enable request is started and what the reply is.
 */
package com.teltenix.wepower;

import static com.teltenix.wepower.MainActivityTest.BLUETOOTH;
import static com.teltenix.wepower.Reply.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;

import io.flutter.plugin.common.BinaryMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@RunWith(RobolectricTestRunner.class)
public class BluetoothPluginTest {
    private final MainActivity mActivity = Robolectric.setupActivity(MainActivity.class);
    private final BinaryMessenger mMessenger = mActivity.getFlutterEngine().getDartExecutor();
    /**
     * The tests set this default adapter's state through its shadow.
     */
    private final BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();

    @Test
    public void bleSupportAndAdapterQueriesAnswerWhatTheDeviceHas() {
        ShadowBluetoothAdapter adapter = shadowOf(mAdapter);
        // Both true and false are tried, so a query that always gives one fixed value fails in one
        // of the passes.
        for (boolean has : new boolean[] {true, false}) {
            // The BLE feature and all four adapter flags move together, so every query in the
            // inner loop must answer the same value, has.
            shadowOf(mActivity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, has);
            adapter.setIsLe2MPhySupported(has);
            adapter.setIsLeCodedPhySupported(has);
            adapter.setIsLeExtendedAdvertisingSupported(has);
            adapter.setIsMultipleAdvertisementSupported(has);
            for (String method : new String[] {"isSupportBle", "isLe2MPhySupported", "isLeCodedPhySupported",
                    "isLeExtendedAdvertisingSupported", "isMultipleAdvertisementSupported"}) {
                // The method name is the assertion message, so a failure names the query that went
                // wrong.
                assertEquals(method, "success " + has, send(mMessenger, BLUETOOTH, method));
            }
        }
        // No setter is used for these four, so the expected text is whatever the adapter reports,
        // printed the same way the reply is.
        assertEquals("success " + mAdapter.isOffloadedFilteringSupported(),
                send(mMessenger, BLUETOOTH, "isOffloadedFilteringSupported"));
        assertEquals("success " + mAdapter.isOffloadedScanBatchingSupported(),
                send(mMessenger, BLUETOOTH, "isOffloadedScanBatchingSupported"));
        assertEquals("success " + mAdapter.isLePeriodicAdvertisingSupported(),
                send(mMessenger, BLUETOOTH, "isLePeriodicAdvertisingSupported"));
        assertEquals("success " + mAdapter.getLeMaximumAdvertisingDataLength(),
                send(mMessenger, BLUETOOTH, "getLeMaximumAdvertisingDataLength"));
    }

    @Test
    public void openBluetoothAsksTheSystemToTurnItOnAndAnswersFalseWithoutAnAdapter() {
        // With the adapter off, openBluetooth replies true and starts ACTION_REQUEST_ENABLE.
        shadowOf(mAdapter).setEnabled(false);
        assertEquals("success true", send(mMessenger, BLUETOOTH, "openBluetooth"));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(mActivity).getNextStartedActivity().getAction());
        // When Bluetooth is already on, the reply is still true but nothing is started.
        shadowOf(mAdapter).setEnabled(true);
        assertEquals("success true", send(mMessenger, BLUETOOTH, "openBluetooth"));
        assertNull(shadowOf(mActivity).getNextStartedActivity());

        // With Bluetooth marked unsupported, Robolectric's BluetoothAdapter.getDefaultAdapter
        // returns null, and the reply becomes false.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertEquals("success false", send(mMessenger, BLUETOOTH, "openBluetooth"));
    }
}
