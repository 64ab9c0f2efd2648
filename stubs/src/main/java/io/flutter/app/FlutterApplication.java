// Stand-in for the Flutter host (not served here): the application base class; adds nothing to Application.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
