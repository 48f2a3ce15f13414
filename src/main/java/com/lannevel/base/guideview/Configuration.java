/*
 * Holds the display options of a guide overlay: the target view, padding around it, mask color and
 * alpha, shape and highlight style, offsets, gravity and touch behaviour. It is Parcelable, but
 * only eleven int fields and two booleans cross the parcel. After a round trip, the target view
 * and every other field come back at their field defaults.
 */
package com.lannevel.base.guideview;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class Configuration implements Parcelable{



    public static final Parcelable.Creator<Configuration> CREATOR = new Parcelable.Creator<Configuration>() {
        public Configuration createFromParcel(Parcel source) {
            Configuration c  = new Configuration();
            // Reads must follow exactly the order used in writeToParcel. Adding or moving a field
            // on one side only shifts every later value.
            c.maskAlpha = source.readInt();
            c.offsetX = source.readInt();
            c.offsetY = source.readInt();
            c.maskColor = source.readInt();
            c.targetShape=source.readInt();
            c.targetPaddingLeft = source.readInt();
            c.targetPaddingRight =source.readInt();
            c.targetPaddingTop =source.readInt();
            c.targetPaddingBottom =source.readInt();
            c.shapeRadius =source.readInt();
            c.highlightStyle=source.readInt();

            int cans = source.readByte();
            // Booleans travel as a single byte with 1 meaning true, so any other byte value reads
            // back as false.
            c.clickable = (cans==1)?true:false;
            cans = source.readByte();
            c.dismissOnTouch = (cans == 1)?true:false;
            return c;
        }
        public Configuration[] newArray(int size) {
            return new Configuration[size];
        }
    };

    View targetView = null;//高亮显示控件

    int targetPaddingLeft = 0;//目标控件左边界内边距
    int targetPaddingRight = 0;// 右边界
    int targetPaddingTop = 0;// 上边界
    int targetPaddingBottom = 0;// 下边界
    int shapeRadius = 0;//高亮模式为圆形模式下的半径

    boolean fullingOverlay = false;//布满全屏
    int maskAlpha = 255;// 遮罩透明度

    int offsetX = -1;// 水平偏移值
    int offsetY = -1;// 垂直偏移值

    int targetShape = 0;//目标形状模式
    int highlightStyle = 0;//高亮模式

    /**
     * This default holds a color resource ID, not an ARGB value.
     */
    int maskColor = android.R.color.black;//遮罩背景颜色
    boolean clickable = true;
    boolean dismissOnTouch = false;
    boolean outsideTouchable = false;

    int gravityX = -1;
    int gravityY = -1;

    boolean showWhenDone = false;

    boolean autoDismiss=false;

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maskAlpha);
        dest.writeInt(offsetX);
        dest.writeInt(offsetY);
        dest.writeInt(maskColor);
        dest.writeInt(targetShape);
        dest.writeInt(targetPaddingLeft);
        dest.writeInt(targetPaddingRight);
        dest.writeInt(targetPaddingTop);
        dest.writeInt(targetPaddingBottom);
        dest.writeInt(shapeRadius);
        dest.writeInt(highlightStyle);
        // Each flag is written as one byte, matching the readByte calls in CREATOR.
        dest.writeByte((byte) ((clickable == true)?1:0));
        dest.writeByte((byte) ((dismissOnTouch == true)?1:0));
    }
}
