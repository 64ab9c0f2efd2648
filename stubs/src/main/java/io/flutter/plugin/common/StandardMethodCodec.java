// Stand-in for the Flutter host (not served here): a method codec that writes calls and replies as
// UTF-8 JSON (android's org.json). Values may be null, Boolean, Number, String, List, Map or array;
// maps come back as HashMap, lists as ArrayList, and numbers as org.json parses them.
package io.flutter.plugin.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Flutter's StandardMethodCodec writes a binary format with type tags; this stub writes JSON text,
 * so its bytes do not match the real codec's.
 */
public final class StandardMethodCodec implements MethodCodec {

    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    private static final String METHOD = "method";
    private static final String ARGUMENTS = "arguments";
    private static final String RESULT = "result";
    private static final String CODE = "code";
    private static final String MESSAGE = "message";
    private static final String DETAILS = "details";

    private StandardMethodCodec() {
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCall methodCall) {
        try {
            JSONObject json = new JSONObject();
            json.put(METHOD, methodCall.method);
            json.put(ARGUMENTS, toJson(methodCall.arguments));
            return write(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Cannot encode method call " + methodCall.method, e);
        }
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer methodCall) {
        JSONObject json = readObject(methodCall);
        return new MethodCall((String) fromJson(json.opt(METHOD)), fromJson(json.opt(ARGUMENTS)));
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        try {
            JSONObject json = new JSONObject();
            json.put(RESULT, toJson(result));
            return write(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Cannot encode result", e);
        }
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        try {
            JSONObject json = new JSONObject();
            json.put(CODE, toJson(errorCode));
            json.put(MESSAGE, toJson(errorMessage));
            json.put(DETAILS, toJson(errorDetails));
            return write(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Cannot encode error " + errorCode, e);
        }
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        JSONObject json = readObject(envelope);
        if (json.has(CODE)) {
            throw new FlutterException(
                    (String) fromJson(json.opt(CODE)),
                    (String) fromJson(json.opt(MESSAGE)),
                    fromJson(json.opt(DETAILS)));
        }
        return fromJson(json.opt(RESULT));
    }

    private static ByteBuffer write(JSONObject json) {
        return StringCodec.INSTANCE.encodeMessage(json.toString());
    }

    private static JSONObject readObject(ByteBuffer buffer) {
        String text = StringCodec.INSTANCE.decodeMessage(buffer);
        if (text == null) {
            throw new IllegalArgumentException("Nothing to decode");
        }
        try {
            Object value = new JSONTokener(text).nextValue();
            if (!(value instanceof JSONObject)) {
                throw new IllegalArgumentException("Not an encoded call or envelope: " + text);
            }
            return (JSONObject) value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not an encoded call or envelope: " + text, e);
        }
    }

    private static Object toJson(Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Boolean || value instanceof Number) {
            return value;
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys become strings: {1: "a"} decodes as {"1": "a"}, while Flutter's codec keeps
                // non-string keys.
                json.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return json;
        }
        if (value instanceof Collection) {
            JSONArray json = new JSONArray();
            for (Object item : (Collection<?>) value) {
                json.put(toJson(item));
            }
            return json;
        }
        // Arrays, typed ones included, come back as an ArrayList; Flutter's codec returns byte[],
        // int[], long[] and double[] as arrays.
        if (value.getClass().isArray()) {
            JSONArray json = new JSONArray();
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                json.put(toJson(Array.get(value, i)));
            }
            return json;
        }
        throw new IllegalArgumentException("Unsupported value: " + value.getClass().getName());
    }

    private static Object fromJson(Object json) {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, fromJson(object.opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.opt(i)));
            }
            return list;
        }
        // org.json writes a Double of 2.0 as 2, so it decodes as Integer 2, where Flutter's codec
        // returns a Double.
        return json;
    }
}
