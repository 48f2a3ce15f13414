/*
 * Composes and sends a push notification for one group. The group id comes from the launch bundle,
 * and recipients are picked in ChooseRolesActivity. The picked lists return through onEvent, which
 * replaces the activity's state and refreshes the role label. Saving checks the title, content and
 * recipients, builds a JSON body with the account token and passes it to the presenter.
 * onSendSuccess is called back through the view contract, shows a toast and closes the screen.
 */
package com.lannevel.poros.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.mvp.notification.NotificationContract;
import com.lannevel.poros.mvp.notification.NotificationPresenter;
import com.lannevel.poros.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布推送消息
 */
public class CreateNotificationActivity extends BaseActivity implements NotificationContract.NotificationView {

    @BindView(R.id.et_group_desc)
    public EditText et_group_desc;
    @BindView(R.id.et_notification_title)
    public EditText et_notification_title;
    @BindView(R.id.tv_send_roles)
    public TextView tv_send_roles;
    @BindView(R.id.tv_choose_roles)
    public TextView tv_choose_roles;
    @BindView(R.id.tv_desc_count)
    public TextView tv_desc_count;

    /**
     * Created and attached in initView; it must exist before a save click reaches
     * createNotification.
     */
    private NotificationPresenter presenter;
    private String groupId;
    /**
     * Both lists start empty so the save check and the chooser bundle work before any event has
     * arrived; onEvent replaces each list as a whole.
     */
    private ArrayList<String> targetUsers = new ArrayList<>();
    private ArrayList<String> targetRoles = new ArrayList<>();

    /**
     * Appends each item followed by a comma, so ["a", "b"] gives "a,b," with a trailing comma.
     * Returns null for a null or empty list, which TextUtils.isEmpty treats as empty, so the
     * caller then shows the placeholder.
     */
    private String joinWithComma(List<String> list) {
        if (list != null && list.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (String permission : list) builder.append(permission + ",");
            return builder.toString();
        } else return null;
    }

    @Override
    protected void initData(Bundle paramBundle) {
        // Bundle.getString gives null when the key is absent, and that null is then sent as
        // group_id and passed on to the chooser.
        groupId = paramBundle.getString("GROUP_ID");
    }

    /**
     * 接收事件
     */
    @Override
    protected void onEvent(BaseEvent paramBaseEvent) {
        // Code 14 carries the chosen users and code 15 the chosen roles; other codes are ignored.
        // The casts are unchecked, so a payload of another type fails here with a
        // ClassCastException.
        if (paramBaseEvent.getCode() == 14) {
            targetUsers = (ArrayList<String>) paramBaseEvent.getData();
        } else if (paramBaseEvent.getCode() == 15) {
            targetRoles = (ArrayList<String>) paramBaseEvent.getData();
            String r = joinWithComma(targetRoles);
            // An empty selection restores the placeholder text and the two default colors; a
            // non-empty one shows the joined names and switches both labels to the highlight
            // color.
            if (TextUtils.isEmpty(r)) {
                tv_choose_roles.setText("选择身份");
                tv_choose_roles.setTextColor(Color.parseColor("#ff878f9a"));
                tv_send_roles.setTextColor(Color.parseColor("#ff000000"));
            } else {
                tv_choose_roles.setText(r);
                tv_choose_roles.setTextColor(Color.parseColor("#ff10bcff"));
                tv_send_roles.setTextColor(Color.parseColor("#ff10bcff"));
            }

        }
    }

    @Override
    protected void initView(Bundle paramBundle) {
        presenter = new NotificationPresenter();
        presenter.attachView(this);


        et_group_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the full current length rather than the change arguments, so pasting or
                // deleting several characters still gives the right count, which is formatted into
                // the group_desc_count string.
                int counts = et_group_desc.getText().length();
                tv_desc_count.setText(String.format(getString(R.string.group_desc_count), counts));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_notification;
    }

    @Override
    protected String getPageName() {
        return "CREATE_NOTIFICATION";
    }

    @Override
    public void onSendSuccess() {
        Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @OnClick({R.id.tv_choose_roles, R.id.tv_save, R.id.iv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_choose_roles:
                // Passes the current selections so the chooser can start from them; its result
                // arrives later as events 14 and 15.
                Bundle bundle = new Bundle();
                bundle.putString("GROUP_ID", groupId);
                bundle.putStringArrayList("TARGET_USERS", targetUsers);
                bundle.putStringArrayList("TARGET_ROLES", targetRoles);
                launchActivity(ChooseRolesActivity.class, bundle);
                break;
            case R.id.tv_save:
                JSONObject jsonObject = new JSONObject();
                try {
                    // Token and group id are put before the checks; if a check fails the method
                    // returns, the object is dropped and no request is made.
                    jsonObject.put("token", UserManager.getInstance().getUserInfo().getAccount_token());
                    jsonObject.put("group_id", groupId);
                    String title = et_notification_title.getText().toString();
                    String sendContent = et_group_desc.getText().toString();
                    if (TextUtils.isEmpty(title)) {
                        Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(sendContent)) {
                        Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the user list is required; an empty role list does not block sending.
                    if (targetUsers.size() == 0) {
                        Toast.makeText(this, "请选择要发送的对象", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    jsonObject.put("title", title);
                    jsonObject.put("attach", sendContent);
                    // The user selection, turned into a string by listToString, is sent under the
                    // target_role_ids key.
                    jsonObject.put("target_role_ids", listToString(targetUsers));
                    presenter.createNotification(jsonObject);

                } catch (JSONException e) {
                    // A JSONException is only printed; the screen stays open and nothing is sent.
                    e.printStackTrace();
                }

                break;
            default:
        }
    }
}
