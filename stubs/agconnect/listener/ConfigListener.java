// Stand-in for HMS AGConnect core's configuration listener (com.huawei.agconnect, not served): the
// builder keeps them for the options it builds; nothing here calls them, as no remote config arrives.
package listener;

public interface ConfigListener {
}
