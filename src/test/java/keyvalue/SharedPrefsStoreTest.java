/*
 * Checks that SharedPrefsStore writes each key to the preferences file its KeyRegistry entry
 * names, or to a default file derived from the key when the entry names none, and that objects
 * round-trip as JSON. setUp gives AppContextHolder the Robolectric application and builds a fresh
 * registry and store before every test.
 */
package keyvalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.utils.AppContextHolder;

/** The key registry decides which keys the store owns and which preferences file holds each. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPrefsStoreTest {

    /**
     * Plain fields, so the JSON round trip can be checked field by field.
     */
    public static class Profile {
        String nick;
        int level;
    }

    private Application app;
    private SharedPrefsStore store;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        AppContextHolder.init(app);
        // DOMAIN names its file, while USER_INFO names none, so the second test sees the default
        // file name.
        KeyRegistry registry = new KeyRegistry(Arrays.asList(
                new KeyRegistry.KeyEntry("DOMAIN", "mmkv_long_cost", null),
                new KeyRegistry.KeyEntry("USER_INFO", null, null)));
        store = new SharedPrefsStore(registry, null);
    }

    @Test
    public void valuesGoToTheFileTheRegistryNames() {
        store.put2("DOMAIN", "http://127.0.0.1:8080");
        // The raw preferences file is read directly, which proves where the value landed and not
        // only that the store can read it back.
        assertEquals("http://127.0.0.1:8080",
                app.getSharedPreferences("mmkv_long_cost", Context.MODE_PRIVATE).getString("DOMAIN", null));
        assertEquals("http://127.0.0.1:8080", store.getString3("DOMAIN", ""));
        assertTrue(store.hasKey("DOMAIN"));
        // A key that is absent from the registry is not owned, so hasKey is false for it.
        assertFalse(store.hasKey("ACTIVE_COUNT"));
    }

    @Test
    public void objectsAreKeptAsJsonUnderTheDefaultFileName() {
        Profile profile = new Profile();
        profile.nick = "Mira";
        profile.level = 7;
        store.put2("USER_INFO", profile);

        Profile read = store.getObject("USER_INFO", Profile.class);
        assertEquals("Mira", read.nick);
        assertEquals(7, read.level);
        // With no file in its entry, the value goes to "SP_USER_INFO", which is "SP_" followed by
        // the key.
        assertTrue(app.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE).contains("USER_INFO"));

        store.remove2("USER_INFO");
        // Once removed, getObject gives null rather than an empty Profile.
        assertNull(store.getObject("USER_INFO", Profile.class));
    }
}
