/*
 * Shows the notification list for one group and lets the user open a notification or, when
 * allowed, create one. readArguments supplies the group id and whether the create button is shown.
 * initView sets up the list and attaches a presenter, onResume asks that presenter to load
 * notifications, and the presenter answers through showNotifications, which builds a new adapter
 * on each call. A row's detail link passes the notification id to NotificationDetailActivity, and
 * the create button passes the group id to CreateNotificationActivity.
 */
package com.lannevel.poros.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.presenter.notification.NotificationCenterContract;
import com.lannevel.poros.presenter.notification.NotificationCenterPresenter;
import com.lannevel.poros.entity.NotificationInfo;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

public class NotificationCenterActivity extends BaseActivity implements NotificationCenterContract.NotificationCenterView {

    @BindView(R.id.rv_notification)
    public RecyclerView rv_notification;
    @BindView(R.id.tv_create_notification)
    public View tv_create_notification;

    /**
     * Created in initView and dereferenced by both onResume and onDestroy, so it must exist before
     * either of them runs.
     */
    NotificationCenterPresenter presenter;
    private String groupId;
    private boolean sendNotification = false;

    @Override
    protected void readArguments(Bundle bundle) {
        // A missing flag defaults to false, which makes initView hide the create button.
        sendNotification = bundle.getBoolean("SEND_NOTIFICATION", false);
        groupId = bundle.getString("GROUP_ID");
    }

    @Override
    public void showNotifications(NotificationInfo notificationInfo) {
        // If the response has no data or no list, the current adapter stays, so the screen keeps
        // whatever it showed before.
        if (notificationInfo.getData() != null && notificationInfo.getData().getNotifications() != null) {
            CommonAdapter<NotificationInfo.Notifications> adapter = new CommonAdapter<NotificationInfo.Notifications>(this, R.layout.item_notification_center, notificationInfo.getData().getNotifications()) {
                @Override
                public void convert(ViewHolder holder, final NotificationInfo.Notifications item, int position) {
                    holder.setText(R.id.tv_name, item.getFrom_user_nick());
                    holder.setText(R.id.tv_title, item.getTitle());
                    holder.setText(R.id.tv_time, TimeUtil.getTimeShowString(item.getSend_time(), false));
                    holder.setText(R.id.tv_content, item.getAttach());
                    // Read rows use GONE, so the dot also gives up its space instead of leaving a
                    // gap.
                    holder.getView(R.id.iv_unread).setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
                    holder.setOnClickListener(R.id.tv_read_detail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // This key must match the one NotificationDetailActivity.readArguments
                            // reads.
                            bundle.putString("NOTIFICATION_ID", item.getNotification_id());
                            NotificationCenterActivity.this.openActivity(NotificationDetailActivity.class, bundle);
                        }
                    });
                }
            };

            rv_notification.setAdapter(adapter);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rv_notification.setLayoutManager(new LinearLayoutManager(this));
        tv_create_notification.setVisibility(sendNotification ? View.VISIBLE : View.GONE);
        presenter = new NotificationCenterPresenter();
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_center;
    }

    @Override
    protected String getPageName() {
        return "NOTIFICATION_CENTER";
    }

    @OnClick(R.id.tv_create_notification)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_create_notification:
                Bundle bundle = new Bundle();
                bundle.putString("GROUP_ID", groupId);
                // The group id is passed on as read from the arguments, and it is null if the
                // caller supplied none.
                openActivity(CreateNotificationActivity.class, bundle);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so returning from the detail or create screen
        // reloads the list, including a notification just marked read.
        presenter.loadNotifications(groupId);

    }
}
