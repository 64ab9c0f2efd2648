// Stand-in for the Flutter host (not served here): a named channel of method calls over a
// BinaryMessenger, encoded with a MethodCodec.
package io.flutter.plugin.common;

import android.util.Log;

import java.nio.ByteBuffer;

public class MethodChannel {

    private static final String TAG = "MethodChannel";

    private final BinaryMessenger messenger;
    private final String name;
    private final MethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, StandardMethodCodec.INSTANCE);
    }

    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /**
     * Sends the call to whatever listens on this channel's name. An unanswered call (no listener)
     * reaches the callback as notImplemented.
     */
    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)),
                new BinaryMessenger.BinaryReply() {
                    @Override
                    public void reply(ByteBuffer reply) {
                        // Flutter's MethodChannel catches and logs a RuntimeException thrown by
                        // the callback; in this stub it propagates out of the reply.
                        if (callback == null) {
                            return;
                        }
                        if (reply == null) {
                            callback.notImplemented();
                            return;
                        }
                        Object result;
                        try {
                            result = codec.decodeEnvelope(reply);
                        } catch (FlutterException e) {
                            callback.error(e.code, e.getMessage(), e.details);
                            return;
                        }
                        callback.success(result);
                    }
                });
    }

    /**
     * A null handler unregisters this channel's name from the messenger.
     */
    public void setMethodCallHandler(final MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
                handleCall(handler, message, reply);
            }
        });
    }

    /**
     * A call that cannot be decoded, or whose handler throws, is answered with an "error" envelope.
     */
    private void handleCall(MethodCallHandler handler, ByteBuffer message, final BinaryMessenger.BinaryReply reply) {
        try {
            MethodCall call = codec.decodeMethodCall(message);
            handler.onMethodCall(call, new Result() {
                @Override
                public void success(Object result) {
                    reply.reply(codec.encodeSuccessEnvelope(result));
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                }

                @Override
                public void notImplemented() {
                    reply.reply(null);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Failed to handle method call on " + name, e);
            // Flutter's MethodChannel also sends the exception's stack trace with this error
            // envelope; this stub sends only the code "error", the exception message and null
            // details.
            reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
        }
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
