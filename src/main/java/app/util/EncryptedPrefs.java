/*
 * Stores string preferences in the default SharedPreferences as ciphertext produced by
 * TripleDesCipher, using a key derived from the app's package name. Reads and writes are static
 * synchronized, so they run one at a time on the class lock. Each of them reports a statistics
 * failure when a non-empty input yields an empty cipher result.
 */
package app.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import getInviteHandler.PayContext;
import isCountdownStarted.StatisticsReporter;
import maxMicCount.TripleDesCipher;

public class EncryptedPrefs {
    public static String cachedPackageKey;


    public static String derivePackageKey(Context context) {
        String packageName;
        if (TextUtils.isEmpty(cachedPackageKey)) {
            try {
                packageName = context.getApplicationContext().getPackageName();
            } catch (Throwable th) {
                Logger.logThrowable(th);
                packageName = "";
            }
            // Pads the package name with zeros and keeps the first 24 characters: "org.demo" (8
            // characters) becomes "org.demo" followed by 16 zeros, and a name longer than 24
            // characters is cut off. The result is cached, so later calls skip the lookup.
            cachedPackageKey = (packageName + "0000000000000000000000000000").substring(0, 24);
        }
        return cachedPackageKey;
    }

    public static synchronized String readEncryptedPref(PayContext payContext, Context context, String key, String defaultValue) {
        String decrypt = null;
        String stored;
        try {
            // When the key is absent the default comes back and is then decrypted like stored
            // data, so the default must itself be ciphertext or empty. An empty value yields null.
            stored = PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
            if (!TextUtils.isEmpty(stored)) {
                decrypt = TripleDesCipher.decrypt(derivePackageKey(context), stored, key);
            }
            if (!TextUtils.isEmpty(stored) && TextUtils.isEmpty(decrypt)) {
                StatisticsReporter.reportFailure(payContext, "", "TriDesEncryptError", String.format("", key, stored));
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return decrypt;
    }

    public static synchronized void writeEncryptedPref(PayContext payContext, Context context, String key, String value) {
        try {
            String packageKey = derivePackageKey(context);
            String encrypt = TripleDesCipher.encrypt(packageKey, value, key);
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encrypt)) {
                StatisticsReporter.reportFailure(payContext, "", "TriDesDecryptError", String.format("", key, value));
            }
            // apply() writes asynchronously, and the ciphertext is stored even when the encrypt
            // call returned empty.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, encrypt).apply();
        } catch (Throwable th) {
            Logger.logThrowable(th);
        }
    }
}
