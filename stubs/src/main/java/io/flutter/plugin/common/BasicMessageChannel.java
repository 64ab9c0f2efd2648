// Stand-in for the Flutter host (not served here): a named channel of plain messages over a
// BinaryMessenger, encoded with a MessageCodec.
package io.flutter.plugin.common;

import android.util.Log;

import java.nio.ByteBuffer;

public final class BasicMessageChannel<T> {

    private static final String TAG = "BasicMessageChannel";

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(T message) {
        send(message, null);
    }

    /**
     * An unanswered message (no listener) reaches the callback as a null reply.
     */
    public void send(T message, final Reply<T> callback) {
        messenger.send(name, codec.encodeMessage(message), new BinaryMessenger.BinaryReply() {
            @Override
            public void reply(ByteBuffer reply) {
                if (callback != null) {
                    callback.reply(codec.decodeMessage(reply));
                }
            }
        });
    }

    /**
     * A null handler unregisters this channel's name from the messenger. A handler that throws
     * is answered with a null reply.
     */
    public void setMessageHandler(final MessageHandler<T> handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(ByteBuffer message, final BinaryMessenger.BinaryReply reply) {
                try {
                    handler.onMessage(codec.decodeMessage(message), new Reply<T>() {
                        @Override
                        public void reply(T answer) {
                            reply.reply(codec.encodeMessage(answer));
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "Failed to handle message on " + name, e);
                    reply.reply(null);
                }
            }
        });
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
