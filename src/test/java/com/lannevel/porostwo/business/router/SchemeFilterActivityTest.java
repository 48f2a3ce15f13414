package com.lannevel.porostwo.business.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A deep link handed to the scheme filter opens the page it names, and the filter closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchemeFilterActivityTest {

    @Test
    public void linkOpensItsPageWithTheQueryAsExtras() {
        Intent link = new Intent(ApplicationProvider.getApplicationContext(), SchemeFilterActivity.class)
                .setData(Uri.parse("poros://main?tab=4"));
        // Only create is run, so the start and finish checked below both happen during onCreate.
        ActivityController<SchemeFilterActivity> controller = Robolectric.buildActivity(SchemeFilterActivity.class, link).create();

        // The intent the filter started, taken from Robolectric's record of started activities.
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.lannevel.porostwo.business.main.MainActivity", opened.getComponent().getClassName());
        assertEquals("4", opened.getStringExtra("tab"));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void outsideLinkOfTheAppsSchemeReachesTheFilter() {
        Application app = ApplicationProvider.getApplicationContext();
        // setPackage limits resolution to this app, so only its own manifest filters can match.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("poros://teen_mode")).setPackage(app.getPackageName());
        assertEquals(SchemeFilterActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }
}
