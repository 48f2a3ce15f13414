/*
 * Row view that inflates a shared layout into itself and fills its title, icon and an optional
 * notice label from XML attributes. All the work happens once, in the three-argument constructor,
 * which the other two constructors reach with null attributes and style 0. The getters then expose
 * the title and notice views so callers can change them later.
 */
package com.lannevel.porostwo.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lannevel.poros.R;

public class CustomMineItemView extends LinearLayout {

    private TextView titleView;

    private View noticeView;

    public View getNoticeView() {
        return noticeView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    private ImageView iconView;

    public CustomMineItemView(Context context) {
        this(context, null);
    }

    public CustomMineItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMineItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.common_mine_item, this);
        // Attributes are read by their position in the CustomMineItemView styleable array, so
        // these indices must follow that array's order. An absent attribute gives null for strings
        // and 0 for everything else.
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.CustomMineItemView);
        String titleText = tArray.getString(7);
        int iconRes = tArray.getResourceId(6, 0);

        String noticeText = tArray.getString(0);
        int iconSrc = tArray.getResourceId(1, 0);
        int textColor = tArray.getColor(4, 0);
        int textSize = tArray.getDimensionPixelSize(5, 0);
        int horizontalPadding = tArray.getDimensionPixelSize(2, 0);
        int verticalPadding = tArray.getDimensionPixelSize(3, 0);
        // Recycled only after the last read, because a TypedArray must not be used after recycle.
        tArray.recycle();

        titleView = findViewById(R.id.tv_mine_title);
        titleView.setText(titleText);

        noticeView = findViewById(2131369321);

        iconView = findViewById(2131363756);
        iconView.setImageResource(iconRes);

        // The notice label is shown and styled only when notice text is given; otherwise it keeps
        // its layout state. Each style value is applied only when nonzero, so 0, including a fully
        // transparent color, means keep the layout's value.
        if (!TextUtils.isEmpty(noticeText)) {
            TextView noticeTv = findViewById(R.id.tv_mine_desc);
            noticeTv.setVisibility(View.VISIBLE);
            noticeTv.setText(noticeText);
            if (iconSrc != 0) {
                noticeTv.setBackgroundResource(iconSrc);
            }
            if (textColor != 0) {
                noticeTv.setTextColor(textColor);
            }
            if (textSize != 0) {
                // The size comes from getDimensionPixelSize, so it is set in raw pixels rather
                // than in the default sp.
                noticeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (horizontalPadding != 0) {
                noticeTv.setPadding(horizontalPadding, noticeTv.getPaddingTop(), horizontalPadding, noticeTv.getPaddingBottom());
            }
            // Runs after the horizontal step and keeps the start and end padding just set. For
            // example, horizontal 12 px and vertical 4 px give 12 on both sides and 4 on top and
            // bottom.
            if (verticalPadding != 0) {
                noticeTv.setPadding(noticeTv.getPaddingStart(), verticalPadding, noticeTv.getPaddingEnd(), verticalPadding);
            }
        }


    }
}
