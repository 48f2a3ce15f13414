/*
 * Shows the signed-in user's avatar, name and app version, and lets the user change the avatar,
 * rename themselves or log out. Changing the avatar is a chain. Tapping the head row asks for
 * storage and camera permissions. A grant opens a sheet to take a photo (request 100) or pick one
 * (request 101). Either result is sent to cropping with request 102, and the cropped file is
 * uploaded through the presenter. onHeadUpdated then saves the new URL and shows the local file.
 * onResume reloads the profile from UserManager on each return.
 */
package com.lannevel.poros.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.mvp.settings.SettingsContract;
import com.lannevel.poros.mvp.settings.SettingsPresenter;
import com.lannevel.poros.utils.ImageSaver;
import com.lannevel.poros.utils.PrefsUtil;
import com.lannevel.poros.utils.FileUtils;
import com.lannevel.poros.utils.ViewUtils;
import com.lannevel.poros.utils.UserManager;
import com.lannevel.poros.entity.PorosUserInfo;
import com.lannevel.poros.widgets.ActionSheetDialog;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;

public class SettingsActivity extends BaseActivity implements SettingsContract.SettingsView {
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_version_name)
    public TextView tv_version_name;
    @BindView(R.id.iv_user_head)
    public ImageView iv_user_head;
    private ActionSheetDialog photoDialog;
    private SettingsPresenter presenter;
    /**
     * Set when the camera starts and read back for request 100. The photo path comes from here,
     * not from the returned Intent.
     */
    private Uri photoUri;
    /**
     * Path of the cropped image returned with request 102.
     */
    private String headPath;

    @Override
    protected void readExtras(Bundle arguments) {

    }

    @Override
    protected String getPageTag() {
        return "SETTINGS";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new SettingsPresenter();
        presenter.attachView(this);
    }

    private void showPickDialog() {
        // Each item dismisses the sheet after starting its activity. The camera item keeps the
        // returned Uri for request 100.
        photoDialog = new ActionSheetDialog.ActionSheetBuilder(this).setCancelText("取消").setCancelColor(Color.parseColor("#0077FF"))
                .setItemColor(Color.parseColor("#0077FF")).addItem("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoUri = ImageSaver.takePhoto(SettingsActivity.this, 100);
                        photoDialog.dismiss();
                    }
                }).addItem("从照片中选取", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 101);
                        photoDialog.dismiss();
                    }
                }).setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoDialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // A null photoUri means takePhoto returned none, so the user is asked to
                    // retry.
                    if (photoUri != null) {
                        ImageSaver.cropImage(this, photoUri.getPath(), 102);
                    } else {
                        Toast.makeText(this, "没有获取到图片，请重试！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 101:
                    // The picked image's path is read from the returned Intent and goes to the
                    // same crop step as the camera photo.
                    ImageSaver.cropImage(this, ImageSaver.getImagePath(data, this), 102);
                    break;
                case 102:
                    // The upload happens only if cropping returned a PARAMS_PATH that points to an
                    // existing file.
                    if (data != null) {
                        headPath = data.getStringExtra("PARAMS_PATH");
                        if (FileUtils.fileExists(headPath)) {
                            presenter.uploadHead(headPath);
                        }
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.tv_logout, R.id.rl_user_head, R.id.rl_user_name})
    public void onClick(View view) {
        // Clicks that ViewUtils.isFastClick reports are dropped.
        if (!ViewUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.rl_user_head:
                    requestBasicPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                    break;
                case R.id.rl_user_name:
                    Bundle bundle = new Bundle();
                    bundle.putString("GROUP_NAME", tv_name.getText().toString());
                    // Type 2 makes UpdateGroupInfoActivity edit the user name, prefilled with the
                    // name shown here.
                    bundle.putInt("PARAMS_TYPE", 2);
                    openActivity(UpdateGroupInfoActivity.class, bundle);
                    break;
                case R.id.tv_logout:
                    // Logout clears the stored token and account info before opening MainActivity
                    // and closing this page.
                    PrefsUtil.remove("file_user_account_data", "key_user_account_token");
                    PrefsUtil.remove("file_user_account_data", "key_user_account_info");
                    PrefsUtil.remove("file_user_account_data", "file_user_account_data");
                    jumpToActivity(MainActivity.class);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed to MPermission, which calls the handlers below that are annotated
        // with request code 256.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions,
                grantResults);
    }

    /**
     * Denied and never-ask-again share this handler, so the photo sheet stays closed.
     */
    @OnMPermissionDenied(256)
    @OnMPermissionNeverAskAgain(256)
    public void onBasicPermissionFailed() {
        Toast.makeText(this, "所需权限未正常打开，部分功能可能无法正常运行！",
                Toast.LENGTH_SHORT).show();
    }

    @OnMPermissionGranted(256)
    public void onBasicPermissionSuccess() {
        showPickDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PorosUserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Runs on every return, so a name changed in UpdateGroupInfoActivity shows up here.
        // UserManager must already hold user info.
        Glide.with(this).load(userInfo.getAvatar_url()).into(iv_user_head);
        tv_name.setText(userInfo.getNick_name());
        tv_version_name.setText(ViewUtils.getVersionName((Context) this));
    }

    @Override
    public void onHeadUpdated(String photoPath, String photoUrl) {
        presenter.updateAvatar(photoUrl);
        iv_user_head.setImageBitmap(ImageSaver.decodeBitmap(photoPath, iv_user_head.getWidth(),
                iv_user_head.getHeight()));
    }
}
