/*
 * Form for creating a group from a name, a description, a type and an icon. Text watchers and the
 * crop result set three flags, and the create button is enabled only when all three are set.
 * Tapping the icon requests storage and camera permissions; a grant opens a sheet to take a photo
 * (request 100) or pick one (101), and both go through a crop (102) whose output path becomes the
 * icon. Create uploads the icon through GroupCreatePresenter. The contract callback createGroup
 * then sends the form fields to the presenter, and onGroupCreated opens the new group and closes
 * this screen.
 */
package com.lannevel.poros.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.d.c.GroupCreateContract;
import com.lannevel.poros.d.c.GroupCreatePresenter;
import com.lannevel.poros.utils.FileUtils;
import com.lannevel.poros.utils.ImageSaver;
import com.lannevel.poros.utils.UserManager;
import com.lannevel.poros.utils.ViewUtils;
import com.lannevel.poros.widgets.ActionSheetDialog;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;

import de.greenrobot.event.EventBus;

public class CreateGroupActivity extends BaseActivity implements GroupCreateContract.View {


    @BindView(R.id.group_public)
    public RadioButton group_public;
    @BindView(R.id.group_private)
    public RadioButton group_private;
    @BindView(R.id.group_family)
    public RadioButton group_family;
    @BindView(R.id.rg_group)
    public RadioGroup rg_group;
    @BindView(R.id.et_group_desc)
    public EditText et_group_desc;
    @BindView(R.id.iv_add_icon)
    public CircleImageView iv_add_icon;
    @BindView(R.id.tv_create_group)
    public View tv_create_group;
    @BindView(R.id.et_group_name)
    public EditText et_group_name;
    @BindView(R.id.tv_desc_count)
    public TextView tv_desc_count;
    private GroupCreatePresenter presenter;
    private String iconPath;
    private ActionSheetDialog pickerDialog;
    private Uri photoUri;
    /**
     * Stays 0 until the radio group reports a change.
     */
    private int groupType = 0;
    /**
     * Each flag tracks one requirement; updateCreateButton enables the button only when all three
     * are true.
     */
    private boolean nameFilled = false;
    private boolean descFilled = false;
    private boolean iconChosen = false;

    private void updateCreateButton() {
        if ((iconChosen && descFilled && nameFilled)) {
            tv_create_group.setEnabled(true);
        } else {
            tv_create_group.setEnabled(false);
        }
    }

    /**
     * Builds the action sheet into pickerDialog; the item and cancel listeners dismiss it through
     * that field.
     */
    private void showPickerDialog() {
        pickerDialog = new ActionSheetDialog.ActionSheetBuilder(this)
                .setCancelText("取消")
                .setItemColor(Color.parseColor("#0077FF"))
                .setCancelColor(Color.parseColor("#0077FF"))
                .addItem("拍照", new View.OnClickListener() {
                    public void onClick(View view) {
                        // photoUri is kept so that, under request 100, onActivityResult can crop
                        // the captured file.
                        photoUri = ImageSaver.takePhoto(CreateGroupActivity.this, 100);
                        pickerDialog.dismiss();
                    }
                })
                .addItem("从照片中选取", new View.OnClickListener() {
                    public void onClick(View view) {
                        // The gallery pick comes back under request 101.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 101);
                        pickerDialog.dismiss();
                    }
                })
                .setOnCancelListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        pickerDialog.dismiss();
                    }
                }).build();
    }


    @Override
    protected void readExtras(Bundle bundle) {

    }

    @Override
    public void createGroup(String icon, String image) {

        // Name and description are read when this method is called, not when create was tapped, so
        // text edited during the upload is what gets sent.
        String group_name = et_group_name.getText().toString();
        String group_desc = et_group_desc.getText().toString();
        presenter.createGroup(group_desc, image, groupType,group_name);
    }

    @Override
    protected void initViews(Bundle bundle) {

        // The family option is made visible only when the user's profile enables family creation;
        // otherwise it keeps its layout visibility.
        if (UserManager.getInstance().getUserInfo().isEnable_create_family()){
            group_family.setVisibility(View.VISIBLE);
        }
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // 0: public, 1: private, 2: family
                if (i == group_public.getId()) {
                    groupType = 0;
                } else if (i == group_private.getId()) {
                    groupType = 1;
                } else {
                    // Any checked id other than the public or private button maps to 2.
                    groupType = 2;
                }
            }
        });
        presenter = new GroupCreatePresenter();
        presenter.attachView(this);
        et_group_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts raw characters, spaces included, and formats the count into the
                // group_desc_count string.
                int length = et_group_desc.getText().length();
                tv_desc_count.setText(String.format(getString(R.string.group_desc_count), length));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text does not count. For example, three spaces give a length of
                // 3 but trim to empty, so descFilled stays false.
                if (et_group_desc.getText().length() > 0 && !TextUtils.isEmpty(editable.toString().trim())) {
                    descFilled = true;
                } else {
                    descFilled = false;
                }
                updateCreateButton();
            }
        });
        et_group_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the description: a name of only spaces leaves nameFilled false.
                if (et_group_name.getText().length() > 0 && !TextUtils.isEmpty(editable.toString().trim())) {
                    nameFilled = true;
                } else {
                    nameFilled = false;
                }
                updateCreateButton();
            }
        });
    }

    @Override
    public void onGroupCreated(String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("GROUP_ID", groupId);
        bundle.putBoolean("CAN_INVITE", true);
        // The family join flag is true only for group type 2.
        bundle.putBoolean("CAN_JOIN_FMAILY", groupType == 2);
        openActivity(GroupActivity.class, bundle);
        // Posts a BaseEvent with code 1, then finishes after opening the group screen.
        EventBus.getDefault().post(new BaseEvent<>(1));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    protected String getPageName() {
        return "CREATE_GROUP";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled camera, gallery or crop results are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                case 100:
                    if (photoUri != null) {
                        // Crops the captured photo by its file path; the crop result comes back
                        // under 102.
                        ImageSaver.cropImage(this, photoUri.getPath(), 102);
                    } else {
                        Toast.makeText(this, "没有获取到图片，请重试！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 101:
                    // Resolves the picked image to a file path through ImageSaver before cropping.
                    ImageSaver.cropImage(this, ImageSaver.getImagePath(data, this), 102);
                    break;
                case 102:
                    if (data != null) {
                        // The crop result carries its output path in the PARAMS_PATH extra; the
                        // bitmap is decoded at the icon view's current width and height.
                        iconChosen = true;
                        updateCreateButton();
                        iconPath = data.getStringExtra("PARAMS_PATH");
                        iv_add_icon.setImageBitmap(ImageSaver.decodeBitmap(iconPath, iv_add_icon.getWidth(), iv_add_icon.getHeight()));
                    }
                    break;
            }
        }
    }

    /**
     * Denial and never-ask-again share one handler, which only shows a toast and does not open the
     * picker.
     */
    @OnMPermissionDenied(256)
    @OnMPermissionNeverAskAgain(256)
    public void onBasicPermissionFailed() {
        Toast.makeText(this, "所需权限未正常打开，部分功能可能无法正常运行！",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * The picker opens only when request 256 is granted and MPermission dispatches to this method.
     */
    @OnMPermissionGranted(256)
    public void onBasicPermissionSuccess() {
        showPickerDialog();
    }

    @OnClick({R.id.iv_add_icon, R.id.tv_create_group})
    public void onClick(View view) {
        // Returns early when ViewUtils.isFastClick reports true, in addition to the binder's
        // debouncing.
        if (ViewUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_add_icon:
                requestBasicPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"});
                break;
            case R.id.tv_create_group:
                // Checks the icon file on disk because the button is enabled by iconChosen alone;
                // a missing file shows a toast instead of uploading.
                if (FileUtils.exists(iconPath)) {
                    presenter.uploadIcon(iconPath);
                } else {
                    Toast.makeText(this, "群头像不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to MPermission so it can call the annotated handlers above.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
