/*
 * Checks two parts of the logger against real files in the logan_v1 folder under the external
 * files directory. The first test checks which numbered day files the upload picks for a time
 * range, and shows that both bounds are inclusive. The second test checks that a business log line
 * is written with its prefix. It polls the folder until the logged text appears or five seconds
 * pass.
 */
package com.lannevel.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The log files the log upload picks, and the business prefix every line carries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoganLoggerTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Both tests read this folder, and it is resolved from the app context on each call.
     */
    private File logDir() {
        return new File(context.getExternalFilesDir(null), "logan_v1");
    }

    @Test
    public void uploadTakesTheDayFilesWithinTheBoundsOnly() throws Exception {
        LoganLogger.INSTANCE.init(context, false);
        File dir = logDir();
        dir.mkdirs();
        // 999 and 2001 sit one below and one above the bounds, 1000 and 2000 are the bounds
        // themselves, and notes is not a number; only 1000, 1500 and 2000 are expected back.
        for (String name : new String[]{"999", "1000", "1500", "2000", "2001", "notes"}) {
            new File(dir, name).createNewFile();
        }
        List<String> names = new ArrayList<>();
        for (File f : LoganLogger.INSTANCE.getLogFilesBetween(1000L, 2000L)) {
            names.add(f.getName());
        }
        // Sorting removes any dependence on the order in which the files come back.
        Collections.sort(names);
        assertEquals(List.of("1000", "1500", "2000"), names);
    }

    @Test
    public void businessLinesCarryTheirBusinessAndTag() throws Exception {
        LoganLogger.INSTANCE.init(context, true);
        LoganLogger.CommonLog.INSTANCE.logInfo("pay", "order sent");
        // Writing is not immediate, so each round waits, idles the main looper and rereads every
        // file, giving up after five seconds.
        long deadline = System.currentTimeMillis() + 5000;
        String text = "";
        while (System.currentTimeMillis() < deadline && !text.contains("order sent")) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            File[] files = logDir().listFiles();
            StringBuilder all = new StringBuilder();
            if (files != null) {
                for (File f : files) {
                    all.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                }
            }
            text = all.toString();
        }
        // The whole text is passed as the failure message, so a failure shows what was actually
        // written.
        assertTrue(text, text.contains("common#pay#"));
        assertTrue(text, text.contains("order sent"));
    }
}
