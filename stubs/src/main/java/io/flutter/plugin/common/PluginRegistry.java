// Stand-in for the Flutter host (not served here): the plugin registry of the background messaging service.
package io.flutter.plugin.common;

public interface PluginRegistry {

    Registrar registrarFor(String pluginKey);

    interface Registrar {
    }

    interface PluginRegistrantCallback {
        void registerWith(PluginRegistry registry);
    }
}
