// Stand-in for the Cocos engine's CocosWebViewHelper (com.cocos.lib), which no registry serves. No
// engine web view runs here, so no request is held back: every request is let through (false).
package com.cocos.lib;

public final class CocosWebViewHelper {
    private CocosWebViewHelper() {}

    public static boolean checkWebViewRequest(int index, String url) {
        return false;
    }
}
