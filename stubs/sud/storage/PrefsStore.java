// Stand-in for the game SDK's preferences helper (tech.renlefen, under the name the app's
// word-match state gives it), which no registry serves: the app's shared preferences file of that name.
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public final class PrefsStore {
    public final SharedPreferences preferences;

    private PrefsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PrefsStore open(String name) {
        return new PrefsStore(Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
