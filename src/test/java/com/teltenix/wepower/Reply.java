package com.teltenix.wepower;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Plays the Dart side of one call: sends it on a channel and keeps what came back, read as
 * "success VALUE", "error CODE MESSAGE", "notImplemented" or "no reply".
 */
public class Reply implements MethodChannel.Result {
    /**
     * Stays "no reply" when no handler takes the call, since then nothing calls back.
     */
    private String mText = "no reply";

    public static String send(BinaryMessenger messenger, String channel, String method) {
        Reply reply = new Reply();
        // The reply is read right after send, so it is caught only if the handler answers before
        // returning.
        messenger.send(channel, new MethodCall(method, null), reply);
        return reply.mText;
    }

    @Override
    public void success(Object result) {
        mText = "success " + result;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        mText = "error " + errorCode + " " + errorMessage;
    }

    @Override
    public void notImplemented() {
        mText = "notImplemented";
    }
}
