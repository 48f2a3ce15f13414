/*
 * Supplies ViewPagerBottomSheetDialog, built with the fragment's theme, in place of the standard
 * bottom-sheet dialog. onCreate records whether the fragment is being restored from saved state,
 * and onStart combines that with the dialog window's type: for a restored fragment whose window
 * type lies in the sub-window range, it nulls DialogFragment's private mDialog field by reflection
 * before the base onStart runs.
 */
package com.lannevel.poros.widgets.bottomdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;

@Deprecated
public class ViewPagerBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private boolean isRestored = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRestored = savedInstanceState != null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ViewPagerBottomSheetDialog(getContext(), getTheme());
    }

    /**
     * Returns false when there is no dialog, window or attributes, since type then stays 0, below
     * FIRST_SUB_WINDOW.
     */
    private boolean isSystemWindowType() {
        Dialog dialog = getDialog();
        int type = 0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                final WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    //noinspection WrongConstant
                    type = layoutParams.type;
                }
            }
        }
        return type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
    }

    @Override
    public void onStart() {
        if (isRestored && isSystemWindowType()) {
            try {
                Field mDialog = DialogFragment.class.getDeclaredField("mDialog");
                mDialog.setAccessible(true);
                mDialog.set(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onStart();
    }
}
