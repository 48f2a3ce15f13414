/*
 * Reads the text of the latest toast. Robolectric's recorded text is used first, and otherwise the
 * first non-empty TextView found depth-first in the toast's own view.
 */
package start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** The text of the toast shown last: the app's toasts (utilcode's ToastUtils) carry it in their own view. */
public final class Toasts {

    private Toasts() {
    }

    public static String latest() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        // The recorded text is null for a toast built around its own view, so that view is
        // searched instead.
        if (text != null) return text.toString();
        Toast toast = ShadowToast.getLatestToast();
        // If no toast has been shown, the result is null.
        return toast == null ? null : textIn(toast.getView());
    }

    private static String textIn(View v) {
        // Empty TextViews are skipped, so a blank label ahead of the message is not taken as its
        // text.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String found = textIn(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
