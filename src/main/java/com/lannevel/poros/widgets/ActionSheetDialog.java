/*
 * Builds a bottom action sheet in code, with no layout file. The builder collects each row's text
 * and click listener in order, plus the colours and the cancel row. build() then makes a white
 * vertical column of centred text rows with the cancel row last, pins the window to the bottom at
 * full width and shows it. The builder can build again, giving a new dialog each time.
 */
package com.lannevel.poros.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The older screens' action sheet: a list of actions at the bottom of the screen with a cancel
 * button under them, made and shown by its builder.
 */
public class ActionSheetDialog extends Dialog {

    /**
     * Private, so only ActionSheetBuilder makes and shows a sheet.
     */
    private ActionSheetDialog(Context context) {
        super(context);
    }

    public static class ActionSheetBuilder {
        private final Context context;
        private final List<String> texts = new ArrayList<>();
        private final List<View.OnClickListener> listeners = new ArrayList<>();
        /**
         * Empty unless set, so the cancel row then shows no text.
         */
        private String cancelText = "";
        /**
         * Opaque black until setItemColor or setItemTextColor changes it.
         */
        private int itemColor = 0xFF000000;
        private int cancelColor = 0xFF000000;
        /**
         * Left null, tapping cancel only dismisses the sheet.
         */
        private View.OnClickListener cancelListener;

        public ActionSheetBuilder(Context context) {
            this.context = context;
        }

        public ActionSheetBuilder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public ActionSheetBuilder setItemColor(int color) {
            itemColor = color;
            return this;
        }

        public ActionSheetBuilder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        /**
         * texts and listeners grow together, so index i in both belongs to row i, which build()
         * relies on when pairing them.
         */
        public ActionSheetBuilder addItem(String text, View.OnClickListener listener) {
            texts.add(text);
            listeners.add(listener);
            return this;
        }

        public ActionSheetBuilder setOnCancelListener(View.OnClickListener listener) {
            cancelListener = listener;
            return this;
        }

        public ActionSheetBuilder setItemTextColor(int color) {
            return setItemColor(color);
        }

        public ActionSheetBuilder setCancelTextColor(int color) {
            return setCancelColor(color);
        }

        public ActionSheetBuilder setCancelClickListener(View.OnClickListener listener) {
            return setOnCancelListener(listener);
        }

        /**
         * Same as build(), which already shows the sheet.
         */
        public ActionSheetDialog show() {
            return build();
        }

        /** Makes the sheet and shows it. */
        public ActionSheetDialog build() {
            final ActionSheetDialog dialog = new ActionSheetDialog(context);
            // Has to come before setContentView, which a window feature request must precede.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(0xFFFFFFFF);
            for (int i = 0; i < texts.size(); i++) {
                // A row's listener is attached as given and does not dismiss the sheet unless it
                // does so itself.
                list.addView(item(texts.get(i), itemColor, listeners.get(i)));
            }
            // A caller's cancel listener replaces the default dismissal, so it must dismiss the
            // sheet itself if it should close.
            View.OnClickListener onCancel = cancelListener;
            if (onCancel == null) {
                onCancel = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                };
            }
            list.addView(item(cancelText, cancelColor, onCancel));
            dialog.setContentView(list);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // Full width and only as tall as its rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            return dialog;
        }

        private TextView item(String text, int color, View.OnClickListener listener) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(color);
            // Taken as 16 sp, the unit setTextSize uses without one.
            view.setTextSize(16);
            view.setGravity(Gravity.CENTER);
            // 14 dp on every side: at density 3.0 that is 42 pixels.
            int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setOnClickListener(listener);
            return view;
        }
    }
}
