// Stand-in for Flutter's embedding (not served by any registry): a method call as the Dart side
// sends it.
package io.flutter.plugin.common;

public class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
