package com.lannevel.poros.base;

import androidx.fragment.app.DialogFragment;

/** The base of the older screens' dialogs. */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract String getPageName();

    /** Closes the dialog, also after the host saved its state. */
    protected void closeDialog() {
        dismissAllowingStateLoss();
    }
}
