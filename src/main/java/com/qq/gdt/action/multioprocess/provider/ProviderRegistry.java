/*
 * Keeps one lazily built, process-wide list of string providers and returns the first non-empty
 * string any of them gives, or null if none does.
 */
package com.qq.gdt.action.multioprocess.provider;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ProviderRegistry {
    private static volatile ProviderRegistry instance;
    private List<StringProvider> providers = new ArrayList<>();

    /**
     * Double-checked locking: the default provider is added before the registry is assigned to the
     * volatile field, so other threads never see it unfilled.
     */
    public static ProviderRegistry getInstance() {
        if (instance == null) {
            synchronized (ProviderRegistry.class) {
                if (instance == null) {
                    ProviderRegistry registry = new ProviderRegistry();
                    registry.addProvider(new DefaultProvider());
                    instance = registry;
                }
            }
        }
        return instance;
    }

    /**
     * 获取有效value
     */
    public String getValue() {
        // Providers are asked in the order they were added, and a null or empty result moves on to
        // the next one.
        for (StringProvider provider : providers) {
            String value = provider.getString();
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    private void addProvider(StringProvider provider) {
        providers.add(provider);
    }

}
