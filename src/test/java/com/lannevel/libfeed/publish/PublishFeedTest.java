/*
 * Checks the publish page and the moments list together. A publish click with no text raises no
 * toast and leaves the page open, while one with text shows the published toast and finishes the
 * page. A bare FragmentActivity then hosts the list fragment, laid out at 720 by 1280, and
 * showsText searches its view tree for the moment's text. Deleting the moment through the row's
 * operate button and two window clicks leaves the list's empty view visible.
 */
package com.lannevel.libfeed.publish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.lannevel.libfeed.FeedFragment;
import com.lannevel.libfeed.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import start.Toasts;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Moments: publishing with nothing written sends nothing; a written moment is published, and the
 * moments list shows it; deleting it leaves the list's empty view.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PublishFeedTest {

    @Test
    public void publishedMomentIsListed() throws Exception {
        SignedIn s = SignedIn.as("13800000028", "Poster");
        try {
            PublishFeedActivity page = s.open(PublishFeedActivity.class, null);
            // Clearing earlier toasts makes the null check below mean that this click showed none.
            ShadowToast.reset();
            page.findViewById(R.id.OooOOo0).performClick();
            SignedIn.settle();
            // No toast and a page still open together show that the empty publish stopped before
            // sending.
            assertNull(Toasts.latest());
            assertFalse(page.isFinishing());

            ((EditText) page.findViewById(R.id.OooOoO0)).setText("First sunny day");
            page.findViewById(R.id.OooOOo0).performClick();
            SignedIn.settle();
            assertEquals("动态已发布", Toasts.latest());
            assertTrue(page.isFinishing());

            // A plain FragmentActivity is enough to host the list fragment, and createDefault is
            // given null for both of its arguments.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, FeedFragment.Companion.createDefault(null, null)).commitNow();
            SignedIn.settle();
            View root = host.findViewById(android.R.id.content);
            // Layout is needed so the list's rows exist as child views for showsText to walk.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            assertTrue(showsText(root, "First sunny day"));

            // the author deletes the only moment: the list shows its empty view
            host.findViewById(R.id.bt_operate).performClick();
            SignedIn.settle();
            // The view is looked up again in the open windows before each click, so the second
            // click lands on whatever view is present once the first has settled; the delete toast
            // is checked only after both clicks.
            SignedIn.inWindows(R.id.o0000O00).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.o0000O00).performClick();
            SignedIn.settle();
            assertEquals("删除成功", Toasts.latest());
            assertEquals(View.VISIBLE, host.findViewById(R.id.OooOooO).getVisibility());
        } finally {
            s.stop();
        }
    }

    /**
     * A depth-first search of the tree that returns true at the first TextView whose text equals
     * the given text; contentEquals compares the CharSequence without converting it. An empty
     * group or a leaf that is not a TextView gives false.
     */
    private static boolean showsText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
