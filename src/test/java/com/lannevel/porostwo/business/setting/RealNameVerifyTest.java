package com.lannevel.porostwo.business.setting;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import com.lannevel.poros.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-name verification: a name is asked for first; with a name and an id number the backend
 * hands out a check, whose face verification can't be had here, so the page shows its failure view.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RealNameVerifyTest {

    @Test
    public void faceCheckThatFailsShowsTheErrorView() throws Exception {
        SignedIn s = SignedIn.as("13800000531", "Verifier");
        try {
            shadowOf(s.app).grantPermissions(Manifest.permission.CAMERA);
            RealNameVerifyActivity page = s.open(RealNameVerifyActivity.class, null);
            View form = page.findViewById(R.id.real_name_verify_view);
            View error = page.findViewById(R.id.real_name_verify_error_view);
            assertEquals(View.GONE, error.getVisibility());

            form.findViewById(R.id.tv_submit).performClick();
            SignedIn.settle();
            assertEquals("请输入名称", Toasts.latest());

            ((EditText) page.findViewById(R.id.et_name)).setText("张三");
            ((EditText) page.findViewById(R.id.et_id_no)).setText("110101200001011234");
            page.findViewById(R.id.iv_checked).performClick();
            SignedIn.settle(); // the app drops a second click that follows at once
            form.findViewById(R.id.tv_submit).performClick();
            SignedIn.settle();
            assertEquals(View.VISIBLE, error.getVisibility());
            assertEquals(View.GONE, form.getVisibility());
        } finally {
            s.stop();
        }
    }
}
