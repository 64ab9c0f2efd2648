// Stand-in for the Flutter firebase messaging plugin (not served here): registering does nothing.
package io.flutter.plugins.firebasemessaging;

import io.flutter.plugin.common.PluginRegistry;

public final class FirebaseMessagingPlugin {

    private FirebaseMessagingPlugin() {
    }

    public static void registerWith(PluginRegistry.Registrar registrar) {
    }
}
