/*
 * Checks that the security center opened through its route lists only the chosen account's
 * articles, in the order they were published. It also checks that the bottom bar's tab draws. The
 * backend gets two articles for "safety" and one for "other". The page is then opened for
 * "safety", its list is laid out so rows can be read, and the bottom bar is measured, laid out and
 * drawn into a bitmap.
 */
package com.lannevel.porostwo.business.account;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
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

/**
 * The security center of an official account, opened as its entry in the message tab opens it:
 * the articles published for that account, oldest at the top, and none of another account's.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class SecurityCenterTest {

    @Test
    public void theAccountsArticlesAreListedOldestFirst() throws Exception {
        SignedIn s = SignedIn.as("13800000171", "Sia");
        try {
            s.backend.publishSecurityArticle("safety", "谨防刷单诈骗", "刷单返利都是骗局");
            // This article belongs to a different account and must not appear, which is why the
            // count below is two and not three.
            s.backend.publishSecurityArticle("other", "别的号", "");
            s.backend.publishSecurityArticle("safety", "保护验证码", "验证码不要告诉任何人");
            s.backend.configure("app/security_config", "{\"config\":[{\"tab_name\":\"防骗指南\"}]}");

            // The first argument picks the account whose articles are listed, here "safety".
            AppRouter.INSTANCE.routeToSecurityCenter("safety", "安全中心", 0L);
            SecurityCenterActivity page = s.openNext(SecurityCenterActivity.class);
            RecyclerView list = page.findViewById(R.id.rcvMessage);
            assertEquals(2, list.getAdapter().getItemCount());
            // Rows exist as view holders only after measure and layout; title() depends on this.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // The article published first sits at position 0, so the oldest comes first.
            assertEquals("谨防刷单诈骗", title(list, 0));
            assertEquals("保护验证码", title(list, 1));
            // the bottom bar's tab, a text without an icon, draws
            View bottom = page.findViewById(R.id.llBottom);
            bottom.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
            bottom.layout(0, 0, 1080, 150);
            // Drawing into a 1080×150 bitmap passes as long as nothing throws, so this line
            // asserts only that the tab draws.
            bottom.draw(new Canvas(Bitmap.createBitmap(1080, 150, Bitmap.Config.ARGB_8888)));
        } finally {
            s.stop();
        }
    }

    private static String title(RecyclerView list, int position) {
        // Reads a row's article title. The row must already be laid out, or the holder is null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_article_title)).getText().toString();
    }
}
