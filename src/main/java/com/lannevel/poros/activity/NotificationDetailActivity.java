/*
 * Shows one notification's title, sender, time and text, and marks it read once that content
 * arrives. The id comes from the NOTIFICATION_ID argument. initView attaches the presenter and
 * asks it to load the detail, and the presenter calls back into showDetail.
 */
package com.lannevel.poros.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.presenter.notification.NotificationDetailContract;
import com.lannevel.poros.presenter.notification.NotificationDetailPresenter;
import com.lannevel.poros.entity.NotificationDetail;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

public class NotificationDetailActivity extends BaseActivity implements NotificationDetailContract.NotificationDetailView {

    @BindView(R.id.tv_noti_title)
    public TextView tv_title;
    @BindView(R.id.tv_from_nick)
    public TextView tv_from_nick;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_content)
    public TextView tv_content;


    private NotificationDetailPresenter presenter;
    /**
     * Null when the caller put no NOTIFICATION_ID in the bundle; the same id is used both to load
     * the detail and to mark it read.
     */
    private String notificationId;

    @Override
    protected void readArguments(Bundle bundle) {
        notificationId = bundle.getString("NOTIFICATION_ID");
    }

    @Override
    public void showDetail(NotificationDetail notificationDetail) {
        // When the response lacks data or notification info, nothing is shown and nothing is
        // marked read.
        if (notificationDetail.getData() != null && notificationDetail.getData().getNotification_info() != null) {
            tv_title.setText(notificationDetail.getData().getNotification_info().getTitle());
            tv_from_nick.setText(notificationDetail.getData().getNotification_info().getFrom_user_nick());
            // The send time is formatted by the same TimeUtil call as the list rows, so both
            // screens show it the same way.
            tv_time.setText(TimeUtil.getTimeShowString(notificationDetail.getData().getNotification_info().getSend_time(), false));
            tv_content.setText(notificationDetail.getData().getNotification_info().getAttach());
            // Marking read happens only after the content is on screen, and it happens again on
            // every later showDetail call.
            presenter.markRead(notificationId);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new NotificationDetailPresenter();
        presenter.attachView(this);
        presenter.loadDetail(notificationId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_detail;
    }

    @Override
    protected String getPageName() {
        return "NOTIFICATION_DETAIL";
    }
}
