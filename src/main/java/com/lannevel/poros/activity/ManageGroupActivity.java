/*
 * Shows one group's details and gates its management actions by the current user's role. initView
 * creates the GroupPresenter and requests the role, while onResume and event code 1 request the
 * group detail and notifications. The presenter answers through the GroupView callbacks
 * showUserRole, showGroupDetail and showNotification, which fill the views. showUserRole stores
 * the role that hasPermission reads, and showGroupDetail sets isMaster, groupInfo and groupType,
 * which the click handler and onConfirm read later. Changing the avatar runs permission request,
 * picker, camera or gallery, crop and upload, linked by request codes 100, 101 and 102.
 */
package com.lannevel.poros.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.constant.GroupPermission;
import com.lannevel.poros.mvp.group.GroupContract;
import com.lannevel.poros.mvp.group.GroupPresenter;
import com.lannevel.poros.utils.FileUtils;
import com.lannevel.poros.utils.ImageSaver;
import com.lannevel.poros.utils.UserManager;
import com.lannevel.poros.utils.ViewUtils;
import com.lannevel.poros.entity.GroupChannelInfo;
import com.lannevel.poros.entity.GroupDetailInfo;
import com.lannevel.poros.entity.GroupInfo;
import com.lannevel.poros.entity.MemberInfo;
import com.lannevel.poros.entity.NotificationInfo;
import com.lannevel.poros.entity.UserRoleInfo;
import com.lannevel.poros.fragment.family.ConfirmDialog;
import com.lannevel.poros.widgets.ActionSheetDialog;
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.poros.wxapi.ShareHelper;
import com.lannevel.porostwo.business.main.MainActivity;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;

import java.util.ArrayList;
import java.util.List;

public class ManageGroupActivity extends BaseActivity implements GroupContract.GroupView,
    ConfirmDialog.ConfirmListener {
  @BindView(R.id.iv_group_head)
  public ImageView iv_group_head;
  @BindView(R.id.tv_name)
  public TextView tv_name;
  @BindView(R.id.tv_member_count)
  public TextView tv_member_count;
  @BindView(R.id.tv_group_number)
  public TextView tv_group_number;
  @BindView(R.id.tv_group_name)
  public TextView tv_group_name;
  @BindView(R.id.tv_desc)
  public TextView tv_desc;
  @BindView(R.id.tv_expand_all)
  public TextView tv_expand_all;
  @BindView(R.id.rl_member_list)
  public RecyclerView rl_member_list;
  @BindView(R.id.rv_channel)
  public RecyclerView rv_channel;
  @BindView(R.id.tv_manage_channel)
  public TextView tv_manage_channel;
  @BindView(R.id.tv_invite)
  public View tv_invite;
  @BindView(R.id.rl_manage)
  public View rl_manage;

  @BindView(R.id.rl_group_name)
  public View rl_group_name;
  @BindView(R.id.rl_group_icon)
  public View rl_group_icon;

  @BindView(R.id.rl_notification)
  public View rl_notification;
  @BindView(R.id.tv_unread_count)
  public TextView tv_unread_count;


  @BindView(R.id.imageView2)
  public ImageView imageView2;
  @BindView(R.id.imageView3)
  public View imageView3;
  @BindView(R.id.imageView5)
  public ImageView imageView5;
  @BindView(R.id.imageView8)
  public View imageView8;

  @BindView(R.id.head_layout)
  public CustomHeader head_layout;

  @BindView(R.id.rl_manage_line)
  public View rl_manage_line;

  @BindView(R.id.rl_notification_line)
  public View rl_notification_line;

  /**
   * Created and attached in initView and detached in onDestroy; every load and group action in
   * this class goes through it.
   */
  private GroupPresenter presenter;
  private ActionSheetDialog actionSheet;
  /**
   * Set when the camera item is tapped and read back when request 100 returns, instead of taking a
   * path from the result Intent.
   */
  private Uri cameraImageUri;
  private String imagePath;
  /**
   * Null until showUserRole runs; while null, hasPermission returns false, so no gated view is
   * made visible and every gated click does nothing.
   */
  private UserRoleInfo.Role role;
  private GroupInfo groupInfo;
  private String groupId;
  private int groupType;
  /**
   * Static, so the channel list from the latest detail load stays reachable without a reference to
   * this activity; each successful load overwrites it.
   */
  public static List<GroupChannelInfo> groupChannels;
  @BindView(R.id.tv_transfer_group)
  public View tv_transfer_group;
  @BindView(R.id.tv_dismiss)
  public TextView tv_dismiss;
  /**
   * Set from each detail response; false until the first one arrives.
   */
  private boolean isMaster = false;

  /**
   * True only when a role is loaded, it has a permission list, and that list contains the value; a
   * missing role or list counts as no permission rather than throwing.
   */
  private boolean hasPermission(int permission) {
    if (role == null || role.getGroup_permissions() == null) {
      return false;
    }
    return role.getGroup_permissions().contains(permission);
  }

  /**
   * Each sheet item dismisses the sheet after acting; the camera path uses request code 100 and
   * the gallery pick 101, both handled in onActivityResult.
   */
  private void showAvatarPicker() {
    actionSheet = new ActionSheetDialog.ActionSheetBuilder(this)
        .setCancelText("取消")
        .setCancelTextColor(Color.parseColor("#0077FF"))
        .setItemTextColor(Color.parseColor("#0077FF"))
        .addItem("拍照", new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            cameraImageUri = ImageSaver.takePhoto(ManageGroupActivity.this, 100);
            actionSheet.dismiss();
          }
        })
        .addItem("从照片中选取", new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 101);
            actionSheet.dismiss();
          }
        })
        .setCancelClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            actionSheet.dismiss();
          }
        })
        .show();
  }

  @Override
  protected void parseIntent(Bundle bundle) {
    // The only source of groupId; every presenter call and every Bundle passed on from this class
    // uses it.
    groupId = bundle.getString("GROUP_ID");
  }

  @Override
  protected void onEventMessage(BaseEvent event) {
    // Event code 1 triggers a fresh detail load; other codes are ignored here.
    if (event.getCode() == 1) {
      presenter.loadGroupDetail(groupId);
    }
  }

  @Override
  public void showGroupDetail(GroupDetailInfo groupDetailInfo) {
    // Acts only on a non-null response whose code is 0; otherwise the views keep whatever an
    // earlier load showed.
    if (groupDetailInfo != null && groupDetailInfo.getCode() == 0) {
      groupInfo = groupDetailInfo.getData().getGroup_info();
      groupType = groupDetailInfo.getData().getGroup_info().getGroup_type();

      // The transfer entry is made visible only when the group type is 2, the current user is the
      // master and the user may create families; nothing here sets it back to hidden.
      if (groupDetailInfo.getData().getGroup_info().getGroup_type() == 2) {
        if (groupDetailInfo.getData()
            .getGroup_info()
            .getGroup_master()
            .equals(UserManager.getInstance().getUser().getUser_id())) {
          // 是群主
          if (UserManager.getInstance().getUser().isEnable_create_family()) {
            tv_transfer_group.setVisibility(View.VISIBLE);
          }
        }
      }
      final GroupInfo group = groupDetailInfo.getData().getGroup_info();
      // 显示群信息
      if (TextUtils.isEmpty(group.getGroup_icon())) {
        iv_group_head.setImageResource(R.mipmap.ic_launcher);
      } else {
        Glide.with(this).load(group.getGroup_icon()).into(iv_group_head);
      }
      tv_member_count.setText(String.format(getString(R.string.group_base_info),
          group.getMember_count()));
      tv_group_number.setText(String.format(getString(R.string.group_number),
          group.getGroup_id()));
      tv_group_name.setText(group.getGroup_name());
      tv_name.setText(group.getGroup_name());
      tv_desc.setText(group.getGroup_desc());


      // Only the master gets the dismiss label and this title; others get the exit label back.
      if (groupDetailInfo.getData()
          .getGroup_info()
          .getGroup_master()
          .equals(UserManager.getInstance().getUser().getUser_id())) {
        // isMaster drives both the tv_dismiss click, which picks the dismiss or exit dialog, and
        // onConfirm, which picks dismissGroup or exitGroup.
        tv_dismiss.setText("解散");
        head_layout.setTitile("群管理");
        isMaster = true;
      } else {
        tv_dismiss.setText("退出");
        isMaster = false;
      }
      // 显示群成员列表
      CommonAdapter<MemberInfo> memberAdapter = new CommonAdapter<MemberInfo>(this,
          R.layout.member_users_item, group.getShow_member_list()) {
        @Override
        public void convert(ViewHolder holder, final MemberInfo memberinfo, int position) {
          CircleImageView imageview = (CircleImageView) holder.getView(R.id.iv_head);
          if (TextUtils.isEmpty(memberinfo.getAvatar_url())) {
            imageview.setImageResource(R.mipmap.ic_launcher);
          } else {
            Glide.with(ManageGroupActivity.this)
                .load(memberinfo.getAvatar_url())
                .into(imageview);
          }
        }
      };
      rl_member_list.setAdapter(memberAdapter);

      // 显示群频道列表
      groupChannels = group.getGroup_channels();
      final List<GroupChannelInfo> channels = new ArrayList<GroupChannelInfo>();
      // Collapsed state shows the first three channels and tags the toggle 0. Example: with 5
      // channels the list shows 3 and the label is formatted with 5; with exactly 3 all are shown
      // and the toggle is hidden.
      if (group.getGroup_channels().size() > 3) {
        tv_expand_all.setVisibility(View.VISIBLE);
        tv_expand_all.setTag(0);
        // subList returns a view backed by the group's list, so its first three items are copied
        // into the separate channels list.
        channels.addAll(group.getGroup_channels().subList(0, 3));
        tv_expand_all.setText(String.format(getString(R.string.expand_all),
            group.getGroup_channels().size()));
      } else {
        channels.addAll(group.getGroup_channels());
        tv_expand_all.setVisibility(View.GONE);
      }
      final CommonAdapter<GroupChannelInfo> channelAdapter = new CommonAdapter<GroupChannelInfo>(
          this, R.layout.item_common_adapter_1, channels) {
        @Override
        public void convert(ViewHolder holder, GroupChannelInfo channelInfo, int position) {
          holder.setText(R.id.name, channelInfo.getRoom_name());
        }
      };
      // Flips between tag 0 (first three, expand label) and tag 1 (all channels, collapse label);
      // with 5 channels a tap at tag 0 shows all 5 and sets tag 1, and a second tap returns to 3.
      tv_expand_all.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (group.getGroup_channels().size() > 3) {
            if ((int) tv_expand_all.getTag() == 0) {
              channelAdapter.setData(group.getGroup_channels());
              tv_expand_all.setTag(1);
              tv_expand_all.setText(getString(R.string.coll_all));
            } else {
              channelAdapter.setData(group.getGroup_channels().subList(0, 3));
              tv_expand_all.setTag(0);
              tv_expand_all.setText(String.format(getString(R.string.expand_all),
                  group.getGroup_channels().size()));
            }
            // The height is recomputed after each toggle because the number of visible rows
            // changed.
            ViewUtils.adjustRecyclerViewHeight(rv_channel, 25);
          }
        }
      });
      rv_channel.setAdapter(channelAdapter);
      ViewUtils.adjustRecyclerViewHeight(rv_channel, 25);
    }
  }

  @Override
  public void showNotification(NotificationInfo result) {
    // With data present, the badge shows only for a positive unread count; a zero count or missing
    // data hides it.
    if (result.getData() != null) {
      tv_unread_count.setVisibility(result.getData().getUnread_count() > 0 ?
          View.VISIBLE
          : View.GONE);
      tv_unread_count.setText(String.valueOf(result.getData().getUnread_count()));
    }else{
      tv_unread_count.setVisibility(View.GONE);
    }
  }

  @Override
  public void showUserRole(UserRoleInfo userRole) {
    // Stored for every later hasPermission check, including those in onClick.
    role = userRole.getData().getRole();
    // Each check only ever makes views visible, so permissions add up: ALL_PERMISSION shows every
    // gated entry, while a user with only EDIT_CHANNEL and INVITE_JOIN gets the channel row and
    // invite entry and the name, icon and role rows keep their layout visibility.
    if (hasPermission(GroupPermission.ALL_PERMISSION.getValue())) {
      imageView2.setVisibility(View.VISIBLE);
      rl_group_icon.setVisibility(View.VISIBLE);
      imageView5.setVisibility(View.VISIBLE);
      imageView3.setVisibility(View.VISIBLE);
      tv_manage_channel.setVisibility(View.VISIBLE);
      rl_group_name.setVisibility(View.VISIBLE);
      imageView8.setVisibility(View.VISIBLE);
      rl_manage.setVisibility(View.VISIBLE);
      rl_manage_line.setVisibility(View.VISIBLE);
      tv_invite.setVisibility(View.VISIBLE);
      tv_manage_channel.setText("频道管理");
    }
    if (hasPermission(GroupPermission.EDIT_ROLE.getValue())) {
      rl_manage.setVisibility(View.VISIBLE);
      rl_manage_line.setVisibility(View.VISIBLE);
    }
    if (hasPermission(GroupPermission.EDIT_GROUP_INFO.getValue())) {
      imageView2.setVisibility(View.VISIBLE);
      rl_group_icon.setVisibility(View.VISIBLE);
      rl_group_name.setVisibility(View.VISIBLE);
      imageView3.setVisibility(View.VISIBLE);
      imageView8.setVisibility(View.VISIBLE);
    }
    if (hasPermission(GroupPermission.EDIT_CHANNEL.getValue())) {
      imageView5.setVisibility(View.VISIBLE);
      tv_manage_channel.setVisibility(View.VISIBLE);
      tv_manage_channel.setText("频道管理");
    }
    if (hasPermission(GroupPermission.INVITE_JOIN.getValue())) {
      tv_invite.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onIconUploaded(String iconUrl, String qnUrl) {
    // The presenter receives qnUrl as the new icon, while the header shows the image at iconUrl
    // decoded to the image view's current width and height.
    presenter.updateGroupIcon(groupId, qnUrl);
    iv_group_head.setImageBitmap(ImageSaver.decodeBitmap(iconUrl, iv_group_head.getWidth(),
        iv_group_head.getHeight()));
  }

  @Override
  public void onConfirm(int maskId) {
    // Both confirm dialogs use mask 1, so isMaster at confirm time picks dismissGroup or
    // exitGroup; any other mask value does nothing.
    if (maskId == 1) {
      if (isMaster) {
        presenter.dismissGroup(groupId);
      } else {
        presenter.exitGroup(groupId);
      }
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Attached before loadUserRole so the presenter has a view to answer into; groupId must
    // already be set by parseIntent.
    presenter = new GroupPresenter();
    presenter.attachView(this);
    presenter.loadUserRole(groupId);

    // Horizontal layout with scrolling turned off, so the member row stays fixed; the decoration
    // below gives each item a 10dp left offset.
    rl_member_list.setLayoutManager(new LinearLayoutManager(this,
        LinearLayoutManager.HORIZONTAL, false) {
      @Override
      public boolean canScrollHorizontally() {
        return false;
      }
    });
    rl_member_list.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                 RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = ScreenUtil.dip2px(10);
      }
    });


    rv_channel.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_manage_group;
  }

  @Override
  protected String getStatName() {
    return "MANAGE_GROUP";
  }

  @Override
  public void onExitGroup() {
    // Opens MainActivity and finishes this screen so back navigation does not return to it.
    navigateTo(MainActivity.class);
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored; 100 (camera) and 101 (gallery) both feed the crop
    // step under 102, whose result path is then uploaded.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 100:
          // A null Uri means no photo location was kept, so the user is asked to retry instead of
          // cropping.
          if (cameraImageUri != null) {
            ImageSaver.cropImage(this, cameraImageUri.getPath(), 102);
          } else {
            Toast.makeText(this, "没有获取到图片，请重试！", Toast.LENGTH_SHORT).show();
          }
          break;
        case 101:
          ImageSaver.cropImage(this, ImageSaver.getImagePath(data, this), 102);
          break;
        case 102:
          // 头像处理结果返回
          if (data != null) {
            // Uploads only when FileUtils reports that the path returned by the crop step exists;
            // otherwise nothing happens.
            imagePath = data.getStringExtra("PARAMS_PATH");
            if (FileUtils.exists(imagePath)) {
              presenter.uploadImage(imagePath);
            }
          }
          break;
      }
    }
  }

  /**
   * Denial and never-ask-again share one handler for request code 256, and the avatar picker does
   * not open.
   */
  @OnMPermissionDenied(256)
  @OnMPermissionNeverAskAgain(256)
  public void onBasicPermissionFailed() {
    Toast.makeText(this, "所需权限未正常打开，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
  }

  /**
   * Reached once code 256 is granted; this is the only path to the avatar picker.
   */
  @OnMPermissionGranted(256)
  public void onBasicPermissionSuccess() {
    showAvatarPicker();
  }

  @OnClick({R.id.tv_dismiss, R.id.tv_member_count, R.id.rl_group_icon, R.id.rl_group_name,
      R.id.rl_group_desc, R.id.tv_manage_channel, R.id.rl_manage, R.id.tv_invite,
      R.id.tv_transfer_group, R.id.rl_notification})
  public void onClick(View view) {
    // Taps that ViewUtils counts as too fast are dropped, so a double tap cannot open two screens
    // or dialogs.
    if (ViewUtils.isFastClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.tv_member_count:
        // The members screen opens in manager mode for holders of ASSIGN_ROLE or ALL_PERMISSION.
        boolean master = hasPermission(GroupPermission.ASSIGN_ROLE.getValue()) ||
            hasPermission(GroupPermission.ALL_PERMISSION.getValue());
        Bundle mbundle = new Bundle();
        mbundle.putString("GROUP_ID", groupId);
        mbundle.putBoolean("IS_MANAGER", master);
        openActivity(MembersActivity.class, mbundle);
        break;
      case R.id.tv_dismiss:
        if (isMaster) {
          ConfirmDialog.newInstance("确定解散群聊？", "解散群聊后您将无法与群成员联系", 1)
              .show(getSupportFragmentManager(), "ConfirmDismissGroup");
        } else {
          ConfirmDialog.newInstance("确定退出群聊？", "退出群聊后您将无法与群成员联系", 1)
              .show(getSupportFragmentManager(), "ConfirmDismissGroup");
        }
        break;
      case R.id.rl_group_icon:
        // Each gated case repeats its permission check in addition to the visibility set in
        // showUserRole, so a tap before the role loads does nothing.
        if (hasPermission(GroupPermission.EDIT_GROUP_INFO.getValue()) ||
            hasPermission(GroupPermission.ALL_PERMISSION.getValue())) {
          requestBasicPermission(new String[]{
              Manifest.permission.WRITE_EXTERNAL_STORAGE,
              Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.CAMERA});
        }
        break;
      case R.id.rl_group_name:
        if (hasPermission(GroupPermission.EDIT_GROUP_INFO.getValue()) ||
            hasPermission(GroupPermission.ALL_PERMISSION.getValue())) {
          Bundle bundle = new Bundle();
          bundle.putString("GROUP_ID", groupId);
          // rl_group_name sends PARAMS_TYPE 0 with the name and rl_group_desc sends 1 with the
          // description, both under the GROUP_NAME key.
          bundle.putString("GROUP_NAME", tv_group_name.getText().toString());
          bundle.putInt("PARAMS_TYPE", 0);
          openActivity(UpdateGroupInfoActivity.class, bundle);
        }
        break;
      case R.id.rl_group_desc:
        if (hasPermission(GroupPermission.EDIT_GROUP_INFO.getValue()) ||
            hasPermission(GroupPermission.ALL_PERMISSION.getValue())) {
          Bundle bundle = new Bundle();
          bundle.putString("GROUP_ID", groupId);
          bundle.putString("GROUP_NAME", tv_desc.getText().toString());
          bundle.putInt("PARAMS_TYPE", 1);
          openActivity(UpdateGroupInfoActivity.class, bundle);
        }
        break;
      case R.id.rl_manage:
        if (hasPermission(GroupPermission.EDIT_ROLE.getValue()) ||
            hasPermission(GroupPermission.ALL_PERMISSION.getValue())) {
          Bundle bundle = new Bundle();
          bundle.putString("GROUP_ID", groupId);
          bundle.putInt("GROUP_TYPE", groupType);
          openActivity(ManageRoleActivity.class, bundle);
        }
        break;
      case R.id.tv_invite:
        // Sharing also needs groupInfo because the share text and image come from the loaded
        // group's name and icon; before the first detail load the tap does nothing.
        if ((hasPermission(GroupPermission.INVITE_JOIN.getValue()) ||
            hasPermission(GroupPermission.ALL_PERMISSION.getValue())) && groupInfo != null) {
          ShareHelper.getInstance(this)
              .shareUrl(this, 65537, String.format("https://h5.example/box_shop/favour_index_test.html?group_id=%s#", groupId)
                  , "我在圈子里等你，一起创建我们的圈子。", "下载进圈APP，搜索\""+groupInfo.getGroup_name()+"\"加入我们。", groupInfo.getGroup_icon());
        }
        break;
      case R.id.tv_manage_channel:
        if (hasPermission(GroupPermission.EDIT_CHANNEL.getValue()) ||
            hasPermission(GroupPermission.ALL_PERMISSION.getValue())) {
          Bundle bundle = new Bundle();
          bundle.putString("GROUP_ID", groupId);
          openActivity(ManageChannelActivity.class, bundle);
        }
        break;
      // No permission check is made here; access depends on the visibility set in showGroupDetail.
      case R.id.tv_transfer_group:
        Bundle bundle = new Bundle();
        bundle.putString("GROUP_ID", groupId);
        bundle.putBoolean("IS_MANAGER", true);
        bundle.putBoolean("IS_TRANSFER", true);
        openActivity(MembersActivity.class, bundle);
        break;
      case R.id.rl_notification:
        Bundle nbundle = new Bundle();
        nbundle.putString("GROUP_ID", groupId);
        // The notification screen opens for everyone and is told whether this user may send, from
        // SEND_NOTIFICATION or ALL_PERMISSION.
        nbundle.putBoolean("SEND_NOTIFICATION", hasPermission(GroupPermission.SEND_NOTIFICATION.getValue())
            || hasPermission(GroupPermission.ALL_PERMISSION.getValue()));
        openActivity(NotificationCenterActivity.class, nbundle);
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaches the view attached in initView.
    presenter.detachView();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // MPermission dispatches the result to the methods annotated with the matching request code.
    MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading on each resume makes edits made in screens opened from here show on return.
    presenter.loadGroupDetail(groupId);
    presenter.loadNotification(groupId);
  }
}
