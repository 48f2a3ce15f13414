/*
 * Bottom-anchored dialog that lists text buttons above a separate cancel button. Callers configure
 * it through DialogBuilder, which wraps one ActionSheet and forwards each setting to it. create()
 * then runs buildAndShow, which reads the collected fields and builds a vertical LinearLayout: an
 * optional title, the item buttons with 1 px white dividers, and the cancel button. It shows that
 * layout full width at the bottom of the screen. Items and their listeners live in two parallel
 * lists filled in the same order, so index i of one matches index i of the other, and settings
 * changed after create() do not touch the sheet already built.
 */
package com.lannevel.porostwo.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevel.poros.R;
import java.util.ArrayList;

public class ActionSheet extends Dialog {
    private          Context                  context;
    private          String                   title;
    private          String                   cancelText;
    private          View.OnClickListener     cancelListener;
    private          int                      cancelTextSize;
    private          int                      itemTextSize;
    private          int                      titleTextSize;
    private          int                      titleHeight;
    private          int                      cancelHeight;
    private          int                      itemHeight;
    private          int                      yOffset;
    private          int                      titleColor;
    private          int                      cancelTextColor;
    private          int                      itemTextColor;
    private          ArrayList<View.OnClickListener> itemListeners;
    private          ArrayList<String>        items;
    private          ArrayList<Button>        buttons;

    public ActionSheet(Context context) {
        // The second argument is the dialog theme, passed to Dialog as a raw resource id.
        super(context, 2131951617);
        init(context);
    }

    /**
     * Stores the label and the listener at the same index. A null listener is stored as well and
     * leaves that button with no click action.
     */
    private void addItem(String item, View.OnClickListener listener) {
        items.add(item);
        itemListeners.add(listener);
    }

    /**
     * Converts density-independent pixels to pixels, rounding to the nearest whole pixel: 48 dp at
     * density 2.75 gives 132.0 + 0.5 = 132.5, which is cast to 132. It reads the context field, so
     * it only works after init has set that field.
     */
    private int dpToPx(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private ActionSheet buildAndShow() {
        LinearLayout container = new LinearLayout(context);
        // Zero alpha, so only the children's own backgrounds are visible.
        container.setBackgroundColor(Color.parseColor("#00000000"));
        container.setOrientation(LinearLayout.VERTICAL);
        // The title row appears only when title is non-null, and its height is titleHeight in
        // pixels.
        if (null != title) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setText(title);
            tv.setTextColor(titleColor);
            // setTextSize(float) takes scaled pixels, so the int sizes set in init are sp values.
            tv.setTextSize(titleTextSize);
            tv.setBackground(context.getResources().getDrawable(R.drawable.dialog_top_up));
            container.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, titleHeight));
        }
        for (int i = 0; i < items.size(); i++) {
            // This divider separates the title from the first item. With no items, the title sits
            // directly above the cancel button.
            if (i == 0 && null != title) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.WHITE);
                // The divider height of 1 is a raw pixel, not dp.
                container.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            Button button = new Button(context);
            button.setGravity(Gravity.CENTER);
            button.setText(items.get(i));
            button.setTextColor(itemTextColor);
            button.setTextSize(itemTextSize);
            // The background is chosen by position. With a title, the last item gets the bottom
            // drawable and every other item the middle one. Without a title, a single item gets
            // the standalone drawable, and three items get top, middle and bottom in that order.
            if (null != title) {
                if (i == items.size() - 1) {
                    button.setBackground(context.getResources().getDrawable(R.drawable.dialog_bottom_selector));
                } else {
                    button.setBackground(context.getResources().getDrawable(2131234099));
                }
            } else {
                if (items.size() == 1) {
                    button.setBackground(context.getResources().getDrawable(R.drawable.dialog_white_selector));
                } else if (i == 0) {
                    button.setBackground(context.getResources().getDrawable(R.drawable.dialog_top_selector));
                } else if (i == items.size() - 1) {
                    button.setBackground(context.getResources().getDrawable(R.drawable.dialog_bottom_selector));
                } else {
                    button.setBackground(context.getResources().getDrawable(2131234099));
                }
            }
            // The listener index matches the item index because addItem appends both together.
            // Clicks go only to this listener; nothing here dismisses the sheet.
            button.setOnClickListener(itemListeners.get(i));
            container.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            buttons.add(button);
            // Dividers go only between items, not after the last one, so the cancel button follows
            // the last item directly.
            if (i != items.size() - 1) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.WHITE);
                container.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }
        // The cancel button is always added, even when there are no items and no title.
        Button button = new Button(context);
        button.setGravity(Gravity.CENTER);
        button.setText(cancelText);
        button.setTextColor(cancelTextColor);
        button.setTextSize(cancelTextSize);
        button.setBackground(context.getResources().getDrawable(R.drawable.dialog_cancel_selector));
        // A null cancelListener leaves the button without an action. The sheet can still be closed
        // by back press or an outside touch, because of the cancel flags set below.
        button.setOnClickListener(cancelListener);
        container.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cancelHeight));
        // Bottom gravity anchors the window to the lower screen edge, and the y attribute then
        // offsets it upward from that edge by yOffset pixels.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getAttributes().y = yOffset;
        show();
        setContentView(container);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Full width lets every row span the screen, and the wrap-content height fits the title,
        // items and cancel button.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * Sets the defaults. context is assigned first because the dpToPx calls below read that field.
     * Each row height defaults to 48 dp converted to pixels.
     */
    private void init(Context context) {
        this.context = context;
        cancelText = "取消";
        titleColor = Color.parseColor("#aaaaaa");
        cancelTextColor = Color.parseColor("#666666");
        itemTextColor = Color.parseColor("#666666");
        titleTextSize = 14;
        cancelTextSize = 16;
        itemTextSize = 16;
        titleHeight = dpToPx(48);
        cancelHeight = dpToPx(48);
        itemHeight = dpToPx(48);
        yOffset = 0;
        // All three lists start empty. buttons collects each item button built by buildAndShow.
        buttons = new ArrayList<Button>();
        items = new ArrayList<String>();
        itemListeners = new ArrayList<View.OnClickListener>();
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public void setCancelText(String text) {
        cancelText = text;
    }

    public void setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
    }

    /**
     * Fluent wrapper whose setters return the builder. Every call must come before create(), which
     * reads the settings once and shows the dialog.
     */
    public static class DialogBuilder {
        ActionSheet dialog;

        public DialogBuilder(Context context) {
            dialog = new ActionSheet(context);
        }

        public DialogBuilder setCancelListener(View.OnClickListener listener) {
            dialog.setCancelListener(listener);
            return this;
        }

        public DialogBuilder addItem(String item, View.OnClickListener listener) {
            dialog.addItem(item, listener);
            return this;
        }

        /**
         * Builds and shows in one step, then returns the dialog that is now showing.
         */
        public ActionSheet create() {
            return dialog.buildAndShow();
        }

        public DialogBuilder setCancelText(String text) {
            dialog.setCancelText(text);
            return this;
        }

        public DialogBuilder setItemTextColor(int color) {
            dialog.setItemTextColor(color);
            return this;
        }

        public DialogBuilder setCancelTextColor(int cancelTextColor) {
            this.dialog.setCancelTextColor(cancelTextColor);
            return this;
        }
    }
}
