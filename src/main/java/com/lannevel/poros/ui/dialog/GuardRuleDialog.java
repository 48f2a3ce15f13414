/*
 * A dialog that shows guard_rule_layout over a transparent window background and is closed by its
 * close button.
 */
package com.lannevel.poros.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannevel.im.kit.R;

public class GuardRuleDialog extends Dialog {


    private TextView closeButton;

    public GuardRuleDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }


    private void initView(Context context) {

        // A transparent decor background leaves only the layout's own drawing visible.
        getWindow().getDecorView().setBackgroundResource(R.color.transparent);

        setContentView(R.layout.guard_rule_layout);


        // findViewById only finds this view after setContentView, hence the order.
        closeButton = findViewById(R.id.dialog_close_button);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
