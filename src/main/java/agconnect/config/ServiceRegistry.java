/*
 * Keeps one process-wide map from string keys to factories that build a string service from
 * options.
 */
package agconnect.config;

import java.util.HashMap;
import java.util.Map;

/**
 * ServiceRegistry
 */
public final class ServiceRegistry {
    private static final Map<String, ServiceFactory> registry = new HashMap<>();

    /**
     * Returns the live map, so callers' changes affect every later lookup.
     */
    public static Map<String, ServiceFactory> getRegistry() {
        return registry;
    }

    public interface ServiceFactory {
        String createService(AGConnectOptions option);
    }

    /**
     * A repeated key replaces the earlier factory.
     */
    public static void register(String key, ServiceFactory serviceFactory) {
        registry.put(key, serviceFactory);
    }
}
