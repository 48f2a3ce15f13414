package com.lannevel.porostwo.business.pelnovel;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertNotNull;

/** The blind-box record page opens on its first tier's list: the list page sets its views up once they exist. */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PelnoVelRecordTest {

    @Test
    public void recordPageShowsTheFirstTiersList() throws Exception {
        SignedIn s = SignedIn.as("13800000561", "Boxer");
        try {
            PelnoVelRecordActivity page = s.open(PelnoVelRecordActivity.class, null);
            RecyclerView list = page.findViewById(R.id.rv_blind_box_record);
            assertNotNull(list);
            assertNotNull(list.getAdapter());
        } finally {
            s.stop();
        }
    }
}
