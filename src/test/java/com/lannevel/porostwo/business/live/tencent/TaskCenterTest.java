/*
 * Signs the user up as an anchor with a funded balance, then opens the task center by route. It
 * checks the role and balance texts, picks an amount and withdraws it through the confirm dialog.
 * The backend wallet is then read to confirm the amount left it. A stand-alone points-task view is
 * also bound to check its bar's maximum.
 */
package com.lannevel.porostwo.business.live.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.poros.utils.UserInfoSource;
import com.lannevel.porostwo.bean.NewTaskInfo;
import com.lannevel.porostwo.business.live.tencent.task.view.VoiceNewTaskIntegralProgressItemView;
import com.lannevel.porostwo.business.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * Job 20, the anchors' task center: a signed anchor opens it, the task page shows the anchor's role
 * and red-packet balance, and withdrawing an amount (checked, then confirmed in the tips dialog)
 * takes it from the balance.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class TaskCenterTest {

    @Test
    public void anchorWithdrawsFromTheTaskCenter() throws Exception {
        SignedIn user = SignedIn.as("13800000201", "小安");
        try {
            user.backend.signAnchor(user.userId, 6);
            // The wallet is kept in fen, so 2000 shows on the page as 20 yuan.
            user.backend.credit(user.userId, "balance", 2000);
            // Reloads the app's user info after the backend changes, so the page opens with the
            // anchor role and the new balance.
            AccountUtil.INSTANCE.refreshUserInfo(UserInfoSource.Normal, null);
            SignedIn.settle();

            AppRouter.INSTANCE.routeToTaskCenter(0);
            TaskActivity page = user.openNext(TaskActivity.class);
            SignedIn.settle();
            assertEquals("语音主播", ((TextView) page.findViewById(R.id.tv_my_identity)).getText().toString());
            assertEquals("我的红包：20元", ((TextView) page.findViewById(R.id.red_balance_view)).getText().toString());

            assertTrue(page.findViewById(R.id.vp_container).getGlobalVisibleRect(new android.graphics.Rect())); // the task page shows
            RecyclerView amounts = page.findViewById(R.id.recyclerView);
            // The second amount in the list; its confirm title below reads 10 yuan.
            amounts.getChildAt(1).performClick();
            SignedIn.settle();
            page.findViewById(R.id.btn_withdraw_view).performClick();
            SignedIn.settle();
            // The confirm dialog is not in the activity's view tree, so it is found across the
            // open windows.
            assertEquals("确认提现10元", ((TextView) SignedIn.inWindows(R.id.title)).getText().toString());
            SignedIn.inWindows(R.id.submitBtnView).performClick();
            SignedIn.settle();
            // 2000 fen less the 10 yuan withdrawn (1000 fen) leaves exactly 1000; the zero delta
            // demands an exact value.
            assertEquals(1000.0, user.backend.wallet(user.userId, "balance"), 0);

            // a points task's bar shows its progress against its own total, above the default 100
            NewTaskInfo.PointTaskInfo points = new NewTaskInfo.PointTaskInfo();
            points.setTotalProgress(500);
            points.setProgress(250);
            VoiceNewTaskIntegralProgressItemView item = new VoiceNewTaskIntegralProgressItemView(page);
            item.setData(points);
            // A bar left at a maximum of 100 would clamp 250 to 100, so this value proves the
            // maximum became the task's total of 500.
            assertEquals(250, ((ProgressBar) item.findViewById(R.id.task_progress)).getProgress());
        } finally {
            user.stop();
        }
    }
}
