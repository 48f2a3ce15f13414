package com.lannevel.poros.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;

/**
 * Job 31, the older group screens: a user makes a group (its icon uploaded, then the group made)
 * and lands on the group's screen; another user finds it by a part of its name and joins it from
 * the search, which opens the group; the search page keeps the name searched in its history.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class GroupSearchJoinTest {

    @Test
    public void aGroupMadeIsFoundAndJoined() throws Exception {
        SignedIn owner = SignedIn.as("13800000311", "Owner");
        try {
            owner.otherUser("13800000312", "Guest");
            CreateGroupActivity create = owner.open(CreateGroupActivity.class, null);
            ((EditText) create.findViewById(R.id.et_group_name)).setText("Night Owls");
            ((EditText) create.findViewById(R.id.et_group_desc)).setText("late games");
            File icon = new File(create.getCacheDir(), "icon.png");
            try (FileOutputStream out = new FileOutputStream(icon)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // the crop page answers with the cropped icon's path
            create.onActivityResult(102, Activity.RESULT_OK, new Intent().putExtra("PARAMS_PATH", icon.getPath()));
            create.findViewById(R.id.tv_create_group).performClick();
            SignedIn.settle();
            GroupActivity made = owner.openNext(GroupActivity.class);
            assertEquals("Night Owls", ((TextView) made.findViewById(R.id.tv_group_name)).getText().toString());

            SignedIn guest = owner.switchTo("13800000312");
            SearchGroupActivity search = guest.open(SearchGroupActivity.class, null);
            EditText box = search.findViewById(R.id.et_search);
            box.setText("Owl");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            SignedIn.settle();
            RecyclerView found = search.findViewById(R.id.rv_group);
            found.measure(0, 0);
            found.layout(0, 0, 1000, 1000);
            assertEquals(1, found.getAdapter().getItemCount());
            assertEquals("Night Owls", ((TextView) found.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
            found.getChildAt(0).findViewById(R.id.tv_join).performClick();
            SignedIn.settle();
            GroupActivity joined = guest.openNext(GroupActivity.class);
            assertEquals("Night Owls", ((TextView) joined.findViewById(R.id.tv_group_name)).getText().toString());

            // the search page opened again shows the name searched as its history's one entry
            ViewGroup history = guest.open(SearchGroupActivity.class, null).findViewById(R.id.fl_history);
            assertEquals(1, history.getChildCount());
            assertEquals("Owl", ((TextView) history.getChildAt(0)).getText().toString());
        } finally {
            owner.stop();
        }
    }
}
