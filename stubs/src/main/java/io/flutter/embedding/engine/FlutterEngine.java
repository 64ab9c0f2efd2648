// Stand-in for the Flutter host (not served here): an engine that only owns an in-process DartExecutor.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /**
     * Drops every registered channel handler.
     */
    public void destroy() {
        dartExecutor.clear();
    }
}
