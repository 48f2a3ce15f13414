/*
 * Lays out image URLs either as one aspect-preserving image or as a grid of square thumbnails,
 * each loaded through Glide with a placeholder and rounded corners. setList derives cell sizes
 * from the static contentWidth, builds LayoutParams and rebuilds the children. Until a measure
 * pass sets contentWidth, setList only adds an empty view. onMeasure then sets contentWidth once
 * and calls setList again with the stored list. Taps report the image's index to the
 * OnItemClickListener.
 */
package com.lannevel.poros.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lannevel.poros.R;
import com.lannevel.poros.utils.ScreenUtils2;

import java.util.List;

import app.glide.GlideApp;

/**
 * 包含多张图片的自定义View
 */
public class MultiImageView extends LinearLayout {

    /**
     * 图片尺寸
     */
    private int imageSize = 0;
    /**
     * 图片间距
     */
    private int imageGap = ScreenUtils2.dpToPx(6.0F);

    /**
     * 内容宽度
     */
    public static int contentWidth = 0;

    /**
     * 每行显示的图片数量
     */
    private int columnCount = 3;

    /**
     * 单张图最大高度
     */
    private int singleImageMaxHeight;

    /**
     * data
     */
    private List<String> imageList;

    private RequestOptions requestOptions;
    /**
     * Built in initLayoutParams, and one instance is shared by every view that uses it: the lone
     * image, each row's first cell, later cells with a left margin of imageGap, and each row.
     */
    private LinearLayout.LayoutParams singleImageParams;
    private LinearLayout.LayoutParams fullImageParams;
    private LinearLayout.LayoutParams gapImageParams;
    private LinearLayout.LayoutParams rowParams;

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null or empty entry loads as an empty URL. Only the first cell of a row (position %
     * columnCount == 0) has no left gap. The single image keeps its aspect ratio, aligns top-left
     * and is capped at singleImageMaxHeight.
     */
    private ImageView createImageView(final int position, boolean isGrid) {
        String url = "";
        if (!TextUtils.isEmpty(imageList.get(position))) {
            url = imageList.get(position);
        }

        ImageView imageView = new ImageView(getContext());
        if (isGrid) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (position % columnCount == 0) {
                imageView.setLayoutParams(fullImageParams);
            } else {
                imageView.setLayoutParams(gapImageParams);
            }
        } else {
            imageView.setAdjustViewBounds(true);//保证按比例显示图片
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            imageView.setMaxHeight(singleImageMaxHeight);
            imageView.setLayoutParams(singleImageParams);
        }

        int resId = R.mipmap.icon_photo_default; //default bg.
        requestOptions = new RequestOptions()
                .placeholder(resId) //setting item placeholder anytime.
                .error(resId);  //setting item error anytime
        requestOptions = requestOptions.transform(
                new CenterCrop(), new RoundedCorners(ScreenUtils2.dpToPx(12.0F)));

        // Entries with equal URLs get equal view ids.
        imageView.setId(url.hashCode());
        // The listener field is read at tap time, so a listener set after setList still receives
        // clicks.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        GlideApp.withContext(getContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);

        return imageView;
    }

    /**
     * 初始化各种尺寸：布局参数，图片大小（强制正方形，宽=高）
     */
    private void initLayoutParams() {
        // Needs imageSize or singleImageMaxHeight to be set by setList first; the lone image is
        // contentWidth wide with wrap-content height.
        singleImageParams = new LinearLayout.LayoutParams(singleImageMaxHeight, ViewGroup.LayoutParams.WRAP_CONTENT);

        fullImageParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        gapImageParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        gapImageParams.setMargins(imageGap, 0, 0, 0);

        rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void layoutImages() {
        setOrientation(VERTICAL);//默认垂直
        removeAllViews();//每次都清空

        //宽度为0（width=contentWidth,内容宽度），不显示图片（直接返回）
        if (contentWidth == 0) {
            // Leaves a child in place while the width is unknown; the list is laid out once
            // onMeasure supplies the width.
            addView(new View(getContext()));
            return;
        }

        if (imageList == null || imageList.size() == 0) return;

        if (imageList.size() == 1) {
            //只有一张图片
            addView(createImageView(0, false));
        } else {
            //多张图片，使用（垂直）LinearLayout嵌套（水平）LinearLayout
            //每行3/2张图
            int allCount = imageList.size();//总图片数
            int rowCount;//总行数

            // Four images form a 2x2 grid and other counts use three columns, so two images share
            // one row at the half-width size set in setList.
            if (allCount == 4) {
                columnCount = 2;//每行列数
            } else {
                columnCount = 3;
            }

            // Ceiling division: 5 images over 3 columns give 5 / 3 + 1 = 2 rows.
            rowCount = allCount / columnCount + (allCount % columnCount > 0 ? 1 : 0);//通过行列数计算总行数

            //根据总行数进行
            for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
                LinearLayout rowLayout = new LinearLayout(getContext());//创建嵌套的LinearLayout
                rowLayout.setOrientation(HORIZONTAL);//LinearLayout内图片方向为水平
                rowLayout.setLayoutParams(rowParams);//LinearLayout布局参数
                if (rowCursor != 0) rowLayout.setPadding(0, imageGap, 0, 0);//第1行图片没有上间隔

                int columnCursor = columnCount;//当前行的列数
                //如果是不满columnCount状态（图片列数不到3/2），有多少算多少
                if (allCount % columnCount != 0 && rowCursor == rowCount - 1) {
                    // Only the last row can be short: with 5 images it holds 5 % 3 = 2 cells.
                    columnCursor = allCount % columnCount;
                }

                addView(rowLayout);//LinearLayout填充画面

                //添加格子图片
                for (int columnCursor2 = 0; columnCursor2 < columnCursor; columnCursor2++) {
                    // Row-major index: with 3 columns, row 1 column 1 is 1 + 1 * 3 = 4.
                    int position = columnCursor2 + rowCursor * columnCount;//获得行起始的图片数
                    rowLayout.addView(createImageView(position, true));//(position,isGrid)
                }
            }
        }
    }

    /**
     * 根据传入参数，初始化宽度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // contentWidth is static, so the first instance measured with a non-zero width sets it,
        // minus padding, for all instances. The stored list is re-laid out because the earlier
        // setList had no width.
        if (contentWidth == 0) {
            int measureWidth = measureSize(widthMeasureSpec);
            if (measureWidth > 0) {
                contentWidth = measureWidth - getPaddingLeft() - getPaddingRight();
                if (imageList != null && imageList.size() > 0) {
                    setList(imageList);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * EXACTLY and AT_MOST yield the spec size. UNSPECIFIED returns 0 and contentWidth stays unset.
     */
    private int measureSize(int measureSpec) {
        int width = 0;
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED: {
                break;
            }
            // 父容器完全确定子view的大小
            case MeasureSpec.EXACTLY: {
                width = specSize;
                break;
            }
            // 自由确定大小，最大为给定的值
            case MeasureSpec.AT_MOST: {
                width = specSize;
                break;
            }
        }
        return width;
    }

    /**
     * Rejects null, then sizes cells by count when the width is known. With contentWidth 1000 and
     * an 18 px gap, 2 or 4 images give (1000 - 18) / 2 = 491 px squares, 3 or more give (1000 -
     * 36) / 3 = 321 px, and 0 or 1 caps the lone image at 1000 px. Children are rebuilt on every
     * call.
     */
    public void setList(List<String> lists) throws IllegalArgumentException {
        if (lists == null) throw new IllegalArgumentException("imageList is null...");
        imageList = lists;
        if (contentWidth > 0) {
            if (imageList.size() == 4 || imageList.size() == 2) {
                imageSize = (contentWidth - imageGap) / 2;//单张大小, 减去中间缝隙宽度, 平分contentWidth（内容宽度）
            } else if (imageList.size() > 2) {
                imageSize = (contentWidth - imageGap * 2) / 3;//3张图时,分3列
            } else {
                singleImageMaxHeight = contentWidth;//单张图的最大宽度
            }
            initLayoutParams();//初始化各种尺寸：布局参数，图片大小（强制正方形，宽=高）
        }
        layoutImages();//布局（清空-填充-添加结束）
    }

    //===============================================//图片点击事件
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
