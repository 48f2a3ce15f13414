/*
 * Signs in a user with no exchanges and opens the exchange record page. It checks that the view
 * under the numeric id is hidden and that the empty text's container is shown and reads "No data".
 * The try/finally stops the sign-in whether or not an assertion fails.
 */
package com.lannevel.porostwo.business.exchange;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.lannevel.poros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/** The exchange records of a user who exchanged nothing: the page says so instead of showing nothing. */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class ExchangeRecordEmptyTest {

    @Test
    public void noExchangeShowsTheEmptyText() throws Exception {
        SignedIn s = SignedIn.as("13800000821", "Nil");
        try {
            ExchangeRecordActivity records = s.open(ExchangeRecordActivity.class, null);
            assertEquals(View.GONE, records.findViewById(R.id.id_7f0a0fe6).getVisibility());
            TextView empty = records.findViewById(R.id.page_view_empty_text);
            // Visibility is read from the text's parent, so the container that holds the empty
            // text must be shown, not only the text itself.
            assertEquals(View.VISIBLE, ((View) empty.getParent()).getVisibility());
            assertEquals("No data", empty.getText().toString());
        } finally {
            s.stop();
        }
    }
}
