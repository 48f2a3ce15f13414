/*
 * Describes a guide overlay item that shows a single drawable as an ImageView background. It is
 * placed relative to a target by the offsets and paddings given at construction. These values are
 * fixed once built and are returned through the GuideItem getters.
 */
package app.push.toast;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.lannevel.base.guideview.GuideItem;

public class GuideImageItem implements GuideItem {

    /**
     * Drawable resource set as the background of every view createView builds.
     */
    @DrawableRes
    private int backgroundRes;
    private int offsetX;
    private int offsetY;
    private int width;
    private int height;
    private int paddingLeft;
    private int paddingRight;

    /**
     * 构造函数
     *
     * @param backgroundResId 引导item的背景
     * @param offsetX         x偏移,可为负值，若需要放置于目标点的左边，可传入负值进行偏移
     * @param offsetY         y偏移,可为负值，若需要放置于目标点的上边，可传入负值进行偏移
     */
    public GuideImageItem(@DrawableRes int backgroundResId, int offsetX, int offsetY, int paddingLeft, int paddingRight) {
        this.backgroundRes = backgroundResId;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    @Override
    public int getOffsetX() {
        return offsetX;
    }

    @Override
    public View createView(LayoutInflater li) {
        // Each call builds a new ImageView from the inflater's context. No layout is inflated
        // here, and no size or layout params are set.
        ImageView imageView = new ImageView(li.getContext());
        imageView.setBackgroundResource(backgroundRes);
        return imageView;
    }

    @Override
    public int getOffsetY() {
        return offsetY;
    }

    @Override
    public int getPaddingLeft() {
        return paddingLeft;
    }

    @Override
    public int getPaddingRight() {
        return paddingRight;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }
}
