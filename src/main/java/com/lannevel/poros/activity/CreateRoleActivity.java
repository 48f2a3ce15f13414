/*
 * Creates a new role in a group or edits an existing one. Edit mode is chosen when the intent
 * carries a ROLE extra, whose name, color and permission lists then fill the screen. Permissions
 * are edited in two child screens that are launched with the current state. Their results come
 * back as numbered events that replace the matching fields. Saving folds the two boolean join
 * flags into the permission list, builds a JSON body and calls either createRole or updateRole.
 * onSaveSuccess posts event 11 and closes the screen.
 */
package com.lannevel.poros.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.constant.ChannelPermission;
import com.lannevel.poros.constant.GroupPermission;
import com.lannevel.poros.mvp.role.RoleContract;
import com.lannevel.poros.mvp.role.RolePresenter;
import com.lannevel.poros.utils.UserManager;
import com.lannevel.poros.entity.ManageRoleInfo;
import com.lannevel.poros.fragment.dialog.ColorPickerDialog;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建或编辑身份
 */
public class CreateRoleActivity extends BaseActivity implements RoleContract.RoleView, ColorPickerDialog.OnColorSelectedListener {

    @BindView(R.id.view_color)
    public View view_color;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.tv_save)
    public TextView tv_save;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    /**
     * Read from the bundle with a default of 0, and only passed on to the general permission
     * screen.
     */
    private int groupType;
    private RolePresenter presenter;
    /**
     * Null in create mode; every read of it except the null test in the color case runs only when
     * editMode is true.
     */
    private ManageRoleInfo.Roles role;// 编辑身份时，初始化需要改变的身份信息
    /**
     * Replaced by the role's color in edit mode and by each picker choice; sent as role_color.
     */
    private String color = "#E9989F";// 身份颜色值
    private String groupId;// 群ID
    /**
     * The defaults differ: a new role starts without invite but with family join, so saving it
     * unchanged adds FMAILY_JOIN and removes INVITE_JOIN.
     */
    private boolean hasJoinGroup = false;// 是否具有邀请用户权限
    private boolean canJoinFamily = true;// 是否具有添加家庭权限
    private ArrayList<Integer> permissions = new ArrayList<>();// 管理权限
    private ArrayList<String> banMsgChannels = new ArrayList<>();// 群管权限--禁言频道
    private ArrayList<String> banUserChannels = new ArrayList<>();// 群管权限--禁人频道
    private ArrayList<String> enterChannelChannels = new ArrayList<>();// 一般权限-进频权限
    private ArrayList<String> speakChannels = new ArrayList<>();// 一般权限-发言权限
    private boolean editMode = false;// 是否编辑
    private int colorIndex = 0;// 已选颜色索引值

    /**
     * True when the role's list holds INVITE_JOIN or ALL_PERMISSION, so a role with full rights
     * shows invite as enabled. It needs role to be set, and it is called only in edit mode.
     */
    private boolean hasInviteJoinPermission() {
        for (Integer integer : role.getGroup_permissions())
            if (integer.equals(GroupPermission.INVITE_JOIN.getValue())
                    || integer.equals(GroupPermission.ALL_PERMISSION.getValue()))
                return true;
        return false;
    }

    /**
     * Same test for FMAILY_JOIN, which ALL_PERMISSION also satisfies.
     */
    private boolean hasFamilyJoinPermission() {
        for (Integer integer : role.getGroup_permissions())
            if (integer.equals(GroupPermission.FMAILY_JOIN.getValue())
                    || integer.equals(GroupPermission.ALL_PERMISSION.getValue()))
                return true;
        return false;
    }

    /**
     * Linear search of the picker palette for the current color string. The match is exact and
     * case-sensitive, so a color that is not in the palette, or is written in other case, falls
     * back to index 0.
     */
    private int findColorIndex() {
        int result = 0;
        for (int i = 0; i < ColorPickerDialog.colors.length; i++) {
            if (color.equals(ColorPickerDialog.colors[i])) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * 颜色选择回调
     */
    @Override
    public void onColorSelected(int paramInt, String paramString) {
        // Builds a swatch with 6 dp rounded corners in the chosen color. It then stores the string
        // for the save request and the index so the picker reopens on the same swatch.
        GradientDrawable localGradientDrawable = new GradientDrawable();
        localGradientDrawable.setCornerRadius(ScreenUtil.dip2px(6));
        localGradientDrawable.setColor(Color.parseColor(paramString));
        view_color.setBackground(localGradientDrawable);
        color = paramString;
        colorIndex = paramInt;
    }

    @Override
    protected void initData(Bundle paramBundle) {
        groupId = paramBundle.getString("GROUP_ID");
        groupType = paramBundle.getInt("GROUP_TYPE", 0);
    }

    @Override
    protected void onEvent(BaseEvent paramBaseEvent) {
        // Each code replaces one field with a child screen's result: 6 is the invite flag and 18
        // the family flag. 5 carries the permission ids, 7 and 8 the moderation channel lists, and
        // 9 and 10 the general channel lists. The casts are unchecked, and a null boolean payload
        // throws a NullPointerException on unboxing.
        if (paramBaseEvent.getCode() == 6) {
            hasJoinGroup = (boolean) paramBaseEvent.getData();
        } else if (paramBaseEvent.getCode() == 18) {
            canJoinFamily = (boolean) paramBaseEvent.getData();
        } else if (paramBaseEvent.getCode() == 5) {
            permissions = (ArrayList<Integer>) paramBaseEvent.getData();
        } else if (paramBaseEvent.getCode() == 7) {
            banMsgChannels = (ArrayList<String>) paramBaseEvent.getData();
        } else if (paramBaseEvent.getCode() == 8) {
            banUserChannels = (ArrayList<String>) paramBaseEvent.getData();
        } else if (paramBaseEvent.getCode() == 9) {
            enterChannelChannels = (ArrayList<String>) paramBaseEvent.getData();
        } else if (paramBaseEvent.getCode() == 10) {
            speakChannels = (ArrayList<String>) paramBaseEvent.getData();
        }
    }

    @Override
    protected void initView(Bundle paramBundle) {
        presenter = new RolePresenter();
        presenter.attachView(this);
        // A ROLE extra that is absent or null leaves the screen in create mode.
        if (getIntent() != null) {
            role = (ManageRoleInfo.Roles) getIntent().getSerializableExtra("ROLE");
            editMode = role != null;
        }
        if (editMode) {
            tv_save.setText("更新");
            // The update button is hidden when the role cannot be revised, so it cannot be saved
            // from here.
            tv_save.setVisibility(role.getRevisable() ? View.VISIBLE : View.GONE);
            et_name.setText(role.getRole_name());
            GradientDrawable localGradientDrawable = new GradientDrawable();
            localGradientDrawable.setCornerRadius(ScreenUtil.dip2px(6));
            // Color.parseColor throws an IllegalArgumentException if the stored role color is not
            // in a format it accepts.
            localGradientDrawable.setColor(Color.parseColor(role.getRole_color()));
            view_color.setBackground(localGradientDrawable);
            color = role.getRole_color();
            view_color.setBackground(localGradientDrawable);

            // 初始权限
            permissions = (ArrayList<Integer>) role.getGroup_permissions();
            banMsgChannels = (ArrayList<String>) role.getBan_msg();
            banUserChannels = (ArrayList<String>) role.getBan_user();
            enterChannelChannels = (ArrayList<String>) role.getEnter_channel();
            speakChannels = (ArrayList<String>) role.getSpeak_channel();

            // Must run after color is set from the role, because it searches for that value.
            colorIndex = findColorIndex();

            // Derived from the permissions just loaded, and these override the create-mode
            // defaults.
            hasJoinGroup = hasInviteJoinPermission();
            canJoinFamily = hasFamilyJoinPermission();

            tv_title.setText(role.getRole_name());
        } else {
            tv_save.setText("保存");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_role;
    }

    @Override
    protected String getPageName() {
        return "CREATE_ROLE";
    }

    @Override
    public void onSaveSuccess() {
        if (editMode) {
            Toast.makeText(this, "更新身份成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "创建身份成功", Toast.LENGTH_SHORT).show();
        }
        // Posted on the default EventBus before finishing, so subscribers to code 11 learn that a
        // role was saved.
        EventBus.getDefault().post(new BaseEvent<>(11));
        finish();
    }

    @OnClick({R.id.tv_save, R.id.rl_manage, R.id.rl_normal, R.id.rl_choose_color, R.id.iv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_save:
                String name = et_name.getText().toString();
                // The name is trimmed only for this check: a blank name is rejected, but the
                // untrimmed text is what gets sent.
                if (TextUtils.isEmpty(name.trim())) {
                    Toast.makeText(this, "身份名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", UserManager.getInstance().getUserInfo().getAccount_token());
                    jsonObject.put("group_id", groupId);
                    // Only an edit includes role_id, which is the one difference between the
                    // updateRole and createRole bodies.
                    if (editMode) jsonObject.put("role_id", role.getRole_id());
                    jsonObject.put("role_name", name);
                    jsonObject.put("role_color", color);
                    // Brings the list in line with the flag; the contains check keeps the id from
                    // being added twice when the role already had it.
                    if (hasJoinGroup) {
                        if (!permissions.contains(GroupPermission.INVITE_JOIN.getValue()))
                            permissions.add(GroupPermission.INVITE_JOIN.getValue());
                    } else {
                        // Boxing into an Integer selects List.remove(Object); a raw int would call
                        // remove(int index) and delete whatever element sits at that position.
                        permissions.remove(new Integer(GroupPermission.INVITE_JOIN.getValue()));
                    }
                    if (canJoinFamily) {
                        if (!permissions.contains(GroupPermission.FMAILY_JOIN.getValue()))
                            permissions.add(GroupPermission.FMAILY_JOIN.getValue());
                    } else {
                        permissions.remove(new Integer(GroupPermission.FMAILY_JOIN.getValue()));
                    }
                    jsonObject.put("group_permissions", listToString(permissions));
                    // The channel lists go under keys made from the numeric ChannelPermission
                    // values, not fixed names.
                    jsonObject.put(String.valueOf(ChannelPermission.BAN_MSG.getValue()), listToString(banMsgChannels));
                    jsonObject.put(String.valueOf(ChannelPermission.BAN_USER.getValue()), listToString(banUserChannels));
                    jsonObject.put(String.valueOf(ChannelPermission.SPEAK.getValue()), listToString(speakChannels));
                    jsonObject.put(String.valueOf(ChannelPermission.ENTER_CHANNEL.getValue()), listToString(enterChannelChannels));
                    if (editMode) {
                        presenter.updateRole(jsonObject);
                    } else {
                        presenter.createRole(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_choose_color:
                // && binds tighter than ||, so the picker opens when editing a revisable role or
                // when creating one (role null). It stays closed for a role that cannot be
                // revised.
                if (editMode && role.getRevisable() || role == null)
                    ColorPickerDialog.newInstance(colorIndex).show(getSupportFragmentManager(), "ChooseColorDialog");
                break;
            case R.id.rl_manage:
                Bundle bundle = new Bundle();
                // Passes the current lists so the child screen starts from them; its changes come
                // back as events 5, 7 and 8.
                bundle.putIntegerArrayList("PERMISSIONS", permissions);
                bundle.putStringArrayList("BAN_MSG_CHANNELS", banMsgChannels);
                bundle.putStringArrayList("BAN_USER_CHANNELS", banUserChannels);
                // REVISABLE is set only when editing; in create mode the key is left out.
                if (editMode) bundle.putBoolean("REVISABLE", role.getRevisable());
                launchActivity(ManagePermissionActivity.class, bundle);
                break;
            case R.id.rl_normal:
                // The general permission screen gets both flags and both channel lists; its
                // changes come back as events 6, 18, 9 and 10.
                Bundle nbundle = new Bundle();
                nbundle.putBoolean("HAS_JOIN_GROUP", hasJoinGroup);
                nbundle.putBoolean("CAN_JOIN_FMAILY", canJoinFamily);
                nbundle.putStringArrayList("ENTER_CHANNEL_CHANNELS", enterChannelChannels);
                nbundle.putStringArrayList("SPEAK_CHANNELS", speakChannels);
                nbundle.putInt("GROUP_TYPE", groupType);
                if (editMode) nbundle.putBoolean("REVISABLE", role.getRevisable());
                launchActivity(ManageNormalPermissionActivity.class, nbundle);
                break;
            default:
        }
    }
}
