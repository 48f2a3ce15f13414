package razerdp.basepopup;

import android.content.Context;

/**
 * Stand-in for the BasePopup library's init entry that the app calls by this name: it hands the
 * context to the served library's {@link BasePopupSDK}, as the library's own initializer does.
 */
public final class BasePopupInitHelper {
    private BasePopupInitHelper() {
    }

    public static void ensureInit(Context context) {
        BasePopupSDK.getInstance().init(context);
    }
}
