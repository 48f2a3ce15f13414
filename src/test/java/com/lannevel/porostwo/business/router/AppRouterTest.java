package com.lannevel.porostwo.business.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The router turns route paths, poros:// links and web addresses into the page that declares them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppRouterTest {

    /**
     * Robolectric's application, used as the context for every resolve call.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void linkOpensTheDeclaredPageWithItsQueryAsExtras() {
        Bundle extras = new Bundle();
        extras.putString("fromScene", "push");
        // tab=4 from the query and fromScene from the bundle both become string extras on the one
        // intent.
        Intent intent = AppRouter.INSTANCE.resolve(app, "poros://main?tab=4", extras);
        assertEquals("com.lannevel.porostwo.business.main.MainActivity", intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("tab"));
        assertEquals("push", intent.getStringExtra("fromScene"));

        // A path with no query and null extras still resolves.
        Intent byPath = AppRouter.INSTANCE.resolve(app, "/poros/phone_bind", null);
        assertEquals("com.lannevel.porostwo.business.login.PhoneBindActivity", byPath.getComponent().getClassName());
    }

    @Test
    public void webAddressOpensInTheWebView() {
        Intent intent = AppRouter.INSTANCE.resolve(app, "https://h5.example/user_agreement?x=1", null);
        assertEquals("com.lannevel.porostwo.business.WebViewActivity", intent.getComponent().getClassName());
        // The whole address, query included, is passed on unchanged.
        assertEquals("https://h5.example/user_agreement?x=1", intent.getStringExtra("targetPath"));
    }

    @Test
    public void unknownTargetsOpenNothing() {
        assertNull(AppRouter.INSTANCE.resolve(app, "/poros/no_such_page", null));
        assertNull(AppRouter.INSTANCE.resolve(app, "market://details?id=x", null));
        assertNull(AppRouter.INSTANCE.resolve(app, "", null));
        // navigate returns false when nothing resolves, so no page is started.
        assertFalse(AppRouter.INSTANCE.navigate(app, "poros://no_such_page", null, 0));
    }
}
