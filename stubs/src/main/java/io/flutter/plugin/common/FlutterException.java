// Stand-in for the Flutter host (not served here): an error reply decoded from a method channel.
package io.flutter.plugin.common;

public class FlutterException extends RuntimeException {

    public final String code;

    public final Object details;

    public FlutterException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
