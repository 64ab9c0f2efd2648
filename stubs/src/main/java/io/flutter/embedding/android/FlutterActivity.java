// Stand-in for the Flutter host (not served here): an AppCompat activity that makes an in-process
// FlutterEngine in onCreate and hands it to configureFlutterEngine. No Dart code runs; the screen
// shows one line of text where the Flutter view would be.
package io.flutter.embedding.android;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends AppCompatActivity {

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView placeholder = new TextView(this);
        placeholder.setText("Flutter view (the Dart module is not part of this build)");
        setContentView(placeholder);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    /**
     * Called once from onCreate; subclasses register their channels here.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /**
     * The engine made in onCreate, or null before onCreate and after onDestroy.
     */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null) {
            flutterEngine.destroy();
            flutterEngine = null;
        }
        super.onDestroy();
    }
}
