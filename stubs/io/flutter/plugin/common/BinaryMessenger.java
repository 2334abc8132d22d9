// Stand-in for Flutter's embedding (not served by any registry): this BinaryMessenger hands a
// method call sent on a channel name to the handler set for that name, in process, with no Dart VM
// and no codec.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> mHandlers = new HashMap<>();

    /** A null handler removes the channel's handler. */
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            mHandlers.remove(channel);
        } else {
            mHandlers.put(channel, handler);
        }
    }

    /** What the Dart side sends; a channel with no handler gets no reply. */
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = mHandlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(call, result);
        }
    }
}
