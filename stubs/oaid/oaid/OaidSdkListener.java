// Stand-in for the third-party OAID SDK's result listener (package `oaid`), as GlobalConfig calls it.
package oaid;

public interface OaidSdkListener {
    void onOAIDGetComplete(String id);

    void onOAIDGetError(Exception e);
}
