/*
 * Creates a second user and opens the user search page. Letters yield the empty state, and the
 * other user's id yields exactly one result whose row shows that user's name. Each settle after a
 * text change lets the pending search and its reply land before the checks.
 */
package com.lannevel.porostwo.business.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;

/**
 * Search a user by id: text that is no user id shows the empty state; another user's id shows that
 * user, by name, in the results.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchUserTest {

    @Test
    public void userIdFindsThatUser() throws Exception {
        SignedIn s = SignedIn.as("13800000026", "Seeker");
        try {
            // otherUser returns the new user's id, which is used below as the search text.
            String otherId = s.otherUser("13800000027", "Found");
            SearchUserActivity search = s.open(SearchUserActivity.class, null);
            EditText query = search.findViewById(R.id.titleSearch);

            // Letters match no user id, so the empty group must show.
            query.setText("abc");
            SignedIn.settle();
            assertEquals(View.VISIBLE, search.findViewById(R.id.emptyGroup).getVisibility());

            query.setText(otherId);
            SignedIn.settle();
            assertEquals(View.GONE, search.findViewById(R.id.emptyGroup).getVisibility());
            RecyclerView results = search.findViewById(R.id.rvResult);
            assertEquals(1, results.getAdapter().getItemCount());
            // Without a fixed measure and layout the list binds no rows, and getChildAt(0) would
            // be null.
            results.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            results.layout(0, 0, 720, 1280);
            TextView name = results.getChildAt(0).findViewById(R.id.tvName);
            assertEquals("Found", name.getText().toString());
        } finally {
            s.stop();
        }
    }
}
