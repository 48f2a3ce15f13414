/*
 * Routes to the common-phrases page and expects an empty list. Confirming the add dialog with no
 * text must show a toast. Two phrases are then typed and confirmed in turn, and the list must hold
 * two rows with the second phrase in the second row. The add dialog is found through
 * SignedIn.inWindows because it is not part of the page's own views.
 */
package com.lannevel.porostwo.business.live.tencent;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;

/**
 * Job 17, room management's common phrases: the list starts empty; an empty phrase is refused with
 * a hint; two phrases typed in the add dialog are stored and listed in the order added.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class CommonUseMsgListTest {

    @Test
    public void addedPhrasesAreListed() throws Exception {
        SignedIn user = SignedIn.as("13800000171", "房管");
        try {
            AppRouter.INSTANCE.routeToCommonUseMsgList();
            CommonUseMsgListActivity page = user.openNext(CommonUseMsgListActivity.class);
            RecyclerView list = page.findViewById(R.id.rvSimpleList);
            assertEquals(0, list.getAdapter().getItemCount());

            // tvAdd opens the add dialog, whose confirm is pressed here with nothing typed.
            page.findViewById(R.id.tvAdd).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_sure).performClick();
            assertEquals("请输入需要的常用语～", Toasts.latest());
            // The toast is read before this settle.
            SignedIn.settle();

            // Each pass types a phrase, confirms it, then taps addCommonMsg so the dialog is open
            // for the next pass; after the last phrase the dialog is simply left open.
            for (String phrase : new String[]{"欢迎来到房间", "大家晚上好"}) {
                ((EditText) SignedIn.inWindows(R.id.et_msg)).setText(phrase);
                SignedIn.inWindows(R.id.tv_sure).performClick();
                SignedIn.settle();
                page.findViewById(R.id.addCommonMsg).performClick();
                SignedIn.settle();
            }
            assertEquals(2, list.getAdapter().getItemCount());
            // Child 1 holding the second phrase shows the rows keep the order the phrases were
            // added.
            assertEquals("大家晚上好", ((TextView) list.getChildAt(1).findViewById(R.id.tv_msg)).getText().toString());
        } finally {
            user.stop();
        }
    }
}
