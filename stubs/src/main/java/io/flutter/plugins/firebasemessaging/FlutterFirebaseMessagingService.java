// Stand-in for the Flutter firebase messaging plugin (not served here): only keeps the plugin registrant.
package io.flutter.plugins.firebasemessaging;

import io.flutter.plugin.common.PluginRegistry;

public final class FlutterFirebaseMessagingService {

    private static PluginRegistry.PluginRegistrantCallback pluginRegistrant;

    private FlutterFirebaseMessagingService() {
    }

    public static void setPluginRegistrant(PluginRegistry.PluginRegistrantCallback callback) {
        pluginRegistrant = callback;
    }
}
