// Stand-in for HMS AGConnect core's configuration source (com.huawei.agconnect, not served): a value
// by its path ("/region", "/agcgw/url"), or the default.
package app.config;

interface ConfigSource {
    String get(String path, String defaultValue);
}
