/*
 * Opens the cancel questionnaire page for one record id and checks its progress label, and that
 * the question and the answer pager are actually on screen.
 */
package com.lannevel.porostwo.business.cp.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import com.lannevel.poros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/** The cancel-CP questionnaire's page shows its first question and the answers to choose from. */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CpCancelQuestionnairePageTest {

    @Test
    public void theFirstQuestionAndItsAnswersLieOnThePage() throws Exception {
        SignedIn s = SignedIn.as("13800000385", "Ivy");
        try {
            CpCancelQuestionnaireActivity page = s.open(CpCancelQuestionnaireActivity.class,
                    new Intent().putExtra("primaryId", "7"));
            // The label reads 1/3 on the first of the three questions.
            assertEquals("1/3", ((TextView) page.findViewById(R.id.textProgress)).getText().toString());
            assertTrue(page.findViewById(R.id.textQuestion).getGlobalVisibleRect(new Rect()));
            // A true result needs the pager to have visible area, so an empty or collapsed pager
            // fails here.
            assertTrue(page.findViewById(R.id.pagerAnswer).getGlobalVisibleRect(new Rect()));
        } finally {
            s.stop();
        }
    }
}
