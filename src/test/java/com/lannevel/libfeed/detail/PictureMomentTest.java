/*
 * Drives a signed-in user through publishing a text moment with two picked pictures, then through
 * liking and commenting on it from its detail page. The publish page gets its pictures from a
 * reflective call to the platform's result callback, as if the picker had answered. The moment is
 * read back from the backend's friend-circle list, parsed into a FeedDetailBean and handed to the
 * detail page. That page is laid out at 720 by 1280 so onScreen can judge positions against that
 * height.
 */
package com.lannevel.libfeed.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.lannevel.libfeed.R;
import com.lannevel.libfeed.bean.FeedDetailBean;
import com.lannevel.libfeed.publish.PublishFeedActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Moments (job 50): a moment with two pictures is published (both uploaded and kept with it), and on its detail
 * page the like row and the comment input are on the screen: liked, then commented.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PictureMomentTest {

    @Test
    public void pictureMomentLikedAndCommented() throws Exception {
        // Each test signs in its own account, and this session's backend and token are the ones
        // the later list call uses.
        SignedIn s = SignedIn.as("13800000051", "Painter");
        try {
            PublishFeedActivity page = s.open(PublishFeedActivity.class, null);
            // The file only needs to exist with a PNG-like header, and both LocalMedia entries
            // point at this same file, so the two picked pictures carry the same bytes.
            File picture = File.createTempFile("sea", ".png");
            Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setPath(picture.getPath());
            // Both path fields carry the same file, so the page finds it whichever of the two it
            // reads.
            media.setAndroidQToPath(picture.getPath());
            LocalMedia second = new LocalMedia();
            second.setPath(picture.getPath());
            second.setAndroidQToPath(picture.getPath());
            // the gallery answers the page's request (188) with the two pictures picked
            java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            // onActivityResult is protected on Activity, so it is reached by reflection and made
            // accessible before it is invoked on the page.
            result.setAccessible(true);
            result.invoke(page, 188, Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(media, second))));
            // Settling after each action lets queued work finish before the next action or
            // assertion.
            SignedIn.settle();
            ((EditText) page.findViewById(R.id.OooOoO0)).setText("The sea");
            page.findViewById(R.id.OooOOo0).performClick();
            SignedIn.settle();
            // The toast is the sign that publishing went through, and its text is compared exactly
            // as the app shows it.
            assertEquals("动态已发布", Toasts.latest());

            // The list is requested with the session token, and its first result is taken as the
            // moment just published; its images array must hold both pictures.
            JsonObject moment = SignedIn.call(s.backend, "friend_circle/lists", "token=" + s.token)
                    .getAsJsonArray("results").get(0).getAsJsonObject();
            assertEquals(2, moment.getAsJsonArray("images").size());
            // The backend's JSON becomes the bean the detail page takes as its extra, so the page
            // starts from the same data the list returned.
            FeedDetailBean feed = GsonUtils.fromJson(moment.toString(), FeedDetailBean.class);
            NewFeedDetailActivity detail = s.open(NewFeedDetailActivity.class,
                    new Intent().putExtra(NewFeedDetailActivity.EXTRA_FEED, feed));
            View root = detail.getWindow().getDecorView();
            // Without a measure and layout pass every view has zero size, and onScreen would
            // report all of them as off screen.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            // The image list's adapter count shows that both pictures reached the detail page.
            assertEquals(2, ((RecyclerView) detail.findViewById(R.id.Oooo0o)).getAdapter().getItemCount());
            View like = detail.findViewById(R.id.o00Oo0);
            View send = detail.findViewById(R.id.o0000OoO);
            assertTrue("like", onScreen(like));
            assertTrue("send", onScreen(send));
            assertTrue("input", onScreen(detail.findViewById(R.id.Oooo0)));

            // After the click settles, the like count text is read back as 1.
            like.performClick();
            SignedIn.settle();
            assertEquals("1", ((TextView) detail.findViewById(R.id.o0000O)).getText().toString());
            // The input row is tapped before the comment text is typed and sent, and the comment
            // count label is then checked for one comment.
            detail.findViewById(R.id.Oooo0).performClick();
            ((EditText) detail.findViewById(R.id.Oooo00o)).setText("Lovely");
            send.performClick();
            SignedIn.settle();
            assertEquals("评论 1", ((TextView) detail.findViewById(R.id.o00000oO)).getText().toString());
        } finally {
            // Stopping the session in finally ends it even when an assertion fails.
            s.stop();
        }
    }

    /**
     * A view counts as on screen when layout gave it a size and its vertical centre lies above
     * 1280, the laid-out height. For example, a 100-pixel view at y 1200 has its centre at 1250
     * and passes; at y 1240 its centre is 1290 and fails.
     */
    private static boolean onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.getWidth() > 0 && v.getHeight() > 0 && at[1] + v.getHeight() / 2 < 1280;
    }
}
