/*
 * Header bar whose constructor inflates layout_custom_header into this LinearLayout, keeps its
 * inner views and configures them from the CustomHeader styled attributes. After construction, the
 * public setters change those views directly. A tap on the left icon finishes the hosting
 * Activity, and a tap on the end text goes to the listener set through setOnEndTvClicker.
 */
package com.lannevel.poros.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lannevel.poros.R;

public class CustomHeader extends LinearLayout {

    public TextView titleView; //标题
    public TextView endTextView; //结束标题
    public ImageView iconView; //返回图标
    public View backgroundView;
    public View lineView;
    private OnEndTextClickListener endClickListener;

    public CustomHeader(Context context) {
        this(context, null);
    }

    /**
     * Only a context that is itself an Activity is finished; a wrapped context that is not an
     * Activity subclass makes the tap do nothing.
     */
    private void closeActivity(View view) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public CustomHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHeader(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Because this header is passed as the parent, the inflated views are attached to it and
        // root is the header itself.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_custom_header, this);
        titleView = root.findViewById(R.id.tv_title);
        backgroundView = root.findViewById(R.id.background_img_view);
        iconView = root.findViewById(R.id.ic_left);
        endTextView = root.findViewById(R.id.tv_finish);
        lineView = root.findViewById(R.id.v_line);
        // Attributes are read by raw index into R.styleable.CustomHeader: 0 background colour, 1
        // icon, 2 end text, 3 end text colour, 4 end text enabled, 5 title, 6 title colour, 7
        // divider visible (default true). Reordering that styleable changes what each index reads.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomHeader);
        String title = ta.getString(5);
        Drawable drawableIcon = ta.getDrawable(1);
        boolean lineVisible = ta.getBoolean(7, true);
        if (ta.hasValue(0)) {
            root.setBackgroundColor(ta.getColor(0, Color.TRANSPARENT));
        }
        boolean endEnable = ta.getBoolean(4, false);
        if (endEnable) {
            endTextView.setVisibility(VISIBLE);
            String tvContent = ta.getString(2);
            endTextView.setText(tvContent);
            if (ta.hasValue(3)) {
                endTextView.setTextColor(ta.getColor(3, Color.BLACK));
            }
        } else {
            endTextView.setVisibility(GONE);
        }
        if (ta.hasValue(6)) {
            titleView.setTextColor(ta.getColor(6, Color.BLACK));
        }
        ta.recycle();
        if (null != drawableIcon) {
            iconView.setImageDrawable(drawableIcon);
        }
        titleView.setText(title);
        lineView.setVisibility(lineVisible ? VISIBLE : GONE);
        // The listener field is read at click time, so it can be set after construction. While it
        // is null, taps on the end text are ignored.
        endTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != endClickListener) endClickListener.onEndTextClick();
            }
        });
        iconView.setOnClickListener(this::closeActivity);
    }

    public void setTitile(String title) {
        titleView.setText(title);
    }
    /**
     * This makes the end text visible even when the end-text-enabled attribute left it GONE.
     */
    public void setEndText(String endText) {
        if (null != endTextView) {
            endTextView.setText(endText);
            endTextView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setBackground(Drawable dr) {
        if (backgroundView == null) {
            super.setBackground(dr);
            return;
        }
        backgroundView.setBackground(dr);
    }
    public void setBackgroundRes(int res) {
        backgroundView.setBackgroundResource(res);
    }

    public void setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnEndTvClicker(OnEndTextClickListener listener) {
        endClickListener = listener;
    }

    public interface OnEndTextClickListener {
        void onEndTextClick();
    }

}
