// Stand-in for HMS AGConnect core's reference resolver (com.huawei.agconnect, not served): a value
// written "${/other/path}" refers to another path of the same source.
package app.config;

class ConfigWrapper {
    private final ConfigSource source;

    ConfigWrapper(ConfigSource source) {
        this.source = source;
    }

    static boolean isRemote(String value) {
        return value != null && value.startsWith("${") && value.endsWith("}");
    }

    String get(String value, String defaultValue) {
        return isRemote(value) ? source.get(value.substring(2, value.length() - 1), defaultValue) : value;
    }
}
