/*
 * Walks a family leader through notices: the family tab's announce entry opens an H5 page, whose
 * JavaScript bridge is called directly to open the create form. The form refuses a publish with no
 * title, then publishes with one and finishes. Its record entry lists the single notice, and that
 * notice's detail page shows its title and content. Twenty more notices published straight to the
 * backend then check paging: twenty at first, the twenty-first after loading more.
 */
package com.lannevel.porostwo.business.family.notice;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.poros.databinding.FamilyItemNoticeBinding;
import com.lannevel.poros.utils.H5JsBridge;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 27: the leader opens the family notice page from the family tab; its H5 page's "create" opens
 * the notice form, which refuses a notice without a title and publishes one with it; the notice
 * records list it and its detail page shows it; a longer record list loads its next page at its end.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyNoticeTest {

    @Test
    public void leaderPublishesANoticeAndReadsItInTheRecords() throws Exception {
        SignedIn leader = SignedIn.as("13800000041", "Leader");
        try {
            String familyId = leader.backend.createFamily(leader.backend.createUnion("union"), "Blue Moon", leader.userId);
            // A tab list whose first tab is the family tab (type 10), where the announce entry
            // tapped below lives.
            leader.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"家族\",\"type\":10},{\"name\":\"我的\",\"type\":5}]}");
            leader.backend.configure("app/ab_config", "{\"union_homepage_v2\":true}");
            leader.open(WelcomeActivity.class, null);
            MainActivity main = leader.openNext(MainActivity.class);
            SignedIn.settle();

            main.findViewById(R.id.ll_top_announce).performClick();
            SignedIn.settle();
            // The page is searched for across every window root rather than only the main
            // activity's views.
            WebView page = webView(AndroidHost.windowRoots());
            assertTrue(shadowOf(page).getLastLoadedUrl().contains("family_notice"));
            ((H5JsBridge) shadowOf(page).getJavascriptInterface("JSObj")).createNotice(familyId);

            FamilyNoticeCreateActivity create = leader.openNext(FamilyNoticeCreateActivity.class);
            ((EditText) create.findViewById(R.id.content_et)).setText("Party at eight");
            // Content is filled but the title is empty, so publishing is refused with a toast and
            // the form stays open.
            create.findViewById(R.id.publish_tv).performClick();
            assertEquals("请填写标题", Toasts.latest());
            ((EditText) create.findViewById(R.id.title_et)).setText("Tonight");
            SignedIn.settle();
            create.findViewById(R.id.publish_tv).performClick();
            SignedIn.settle();
            // The second publish, now with a title, succeeds and the form finishes.
            assertTrue(create.isFinishing());

            create.findViewById(R.id.record_tv).performClick();
            FamilyNoticeRecordActivity records = leader.openNext(FamilyNoticeRecordActivity.class);
            RecyclerView list = records.findViewById(R.id.record_rv);
            assertEquals(1, list.getAdapter().getItemCount());
            // A RecyclerView only creates view holders when laid out, so the list is measured and
            // laid out by hand before the holder at position 0 is fetched.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            FamilyItemNoticeBinding.bind(list.findViewHolderForAdapterPosition(0).itemView).detailTv.performClick();

            FamilyNoticeDetailActivity detail = leader.openNext(FamilyNoticeDetailActivity.class);
            assertEquals("Tonight", ((TextView) detail.findViewById(R.id.title_content_tv)).getText().toString());
            assertEquals("Party at eight", ((TextView) detail.findViewById(R.id.content_tv)).getText().toString());

            // i runs from 2 to 21, adding 20 notices to the one published through the form, 21 in
            // all.
            for (int i = 2; i <= 21; i++) {
                SignedIn.call(leader.backend, "app/publish_notice", "token=" + leader.token + "&title=T" + i + "&content=C" + i);
            }
            FamilyNoticeRecordActivity longer = leader.open(FamilyNoticeRecordActivity.class, new Intent().putExtra("familyId", familyId));
            RecyclerView pages = longer.findViewById(R.id.record_rv);
            // The first page holds 20 of the 21 notices.
            assertEquals(20, pages.getAdapter().getItemCount());
            ((SmartRefreshLayout) longer.findViewById(R.id.container)).autoLoadMore();
            SignedIn.settle();
            // Loading more brings in the one remaining notice.
            assertEquals(21, pages.getAdapter().getItemCount());
        } finally {
            leader.stop();
        }
    }

    // Walks the roots from last to first and returns the first WebView found under any of them;
    // fails the test when no root holds one.
    private static WebView webView(java.util.List<View> roots) {
        for (int i = roots.size() - 1; i >= 0; i--) {
            WebView found = webView(roots.get(i));
            if (found != null) return found;
        }
        throw new AssertionError("no web page shown");
    }

    // Depth-first: returns the view itself if it is a WebView, else the first WebView under its
    // children in child order, or null.
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
