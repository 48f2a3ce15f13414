/*
 * Lets the user crop an image given by a path and returns the saved result to the caller. The path
 * comes from the launch bundle, and initView loads it into the crop view. If the path is missing
 * or loading throws, the screen shows a toast and closes. onSure crops on the main thread and
 * writes the bitmap to a file on a worker thread. It then finishes with RESULT_OK and the new
 * file's path, while onCancel returns result 0, which is RESULT_CANCELED.
 */
package com.lannevel.poros.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.utils.ImageSaver;
import com.lannevel.poros.widgets.crop.ImageCropView;

import java.io.File;

/**
 * 图片裁剪
 */
public class CropPictureActivity extends BaseActivity {

    @BindView(R.id.image)
    public ImageCropView imageCropView;
    @BindView(R.id.loading)
    public ProgressBar loaging;

    private String imagePath;

    @Override
    protected void initData(Bundle paramBundle) {
        // The same PARAMS_PATH key carries the cropped file's path back in the result.
        imagePath = paramBundle.getString("PARAMS_PATH");
    }

    @Override
    protected void initView(Bundle paramBundle) {
        try {
            if (imagePath != null) {
                imageCropView.loadImage(imagePath, loaging);
            } else {
                Toast.makeText(this, "无法获取图片路径", Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception exception) {
            // Any exception from loadImage is handled the same way as a missing path.
            Toast.makeText(this, "无法获取图片路径", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop_picture;
    }

    @Override
    protected String getPageName() {
        return "CROP_PICTURE";
    }

    public void onCancel(View paramView) {
        setResult(0);
        finish();
    }

    public void onSure(View paramView) {
        // Ignored while the crop view reports that it is busy, so a second tap during processing
        // does nothing.
        if (!imageCropView.isProcessing()) {
            loaging.setVisibility(View.VISIBLE);
            // The bitmap is taken on the main thread before the worker starts, and it is final so
            // the Runnable can capture it.
            final Bitmap bitmap = imageCropView.getCroppedImage();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File file = null;
                    // A null bitmap skips saving and so takes the failure branch.
                    if (bitmap != null)
                        file = ImageSaver.saveBitmap(bitmap);
                    if (file != null) {
                        Intent intent = new Intent();
                        intent.putExtra("PARAMS_PATH", file.getPath());
                        // The result is set before finish so the caller receives the path.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // The worker thread cannot touch views, so hiding the spinner and showing
                        // the toast are posted to the main thread; the screen stays open for
                        // another try.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaging.setVisibility(View.GONE);
                                Toast.makeText(CropPictureActivity.this, "裁剪失败,请重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }).start();
        }
    }
}
