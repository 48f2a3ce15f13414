/*
 * Wraps caller content in an inflated full-screen layout whose bottom-sheet frame is driven by a
 * ViewPagerBottomSheetBehavior, and turns outside taps, accessibility dismiss and the behavior
 * reaching state 5 into cancel(). Each setContentView overload funnels into createContentView,
 * which builds a fresh root, attaches a new behavior and stores it in bottomSheetBehavior. The
 * cancelable and touch-outside fields are shared with the listeners created there and are read at
 * event time, so later setter calls still take effect. onStart moves the sheet to state 4 only if
 * a content view was set before the dialog starts.
 */
package com.lannevel.poros.widgets.bottomdialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.lannevel.im.kit.R;

@Deprecated
public class ViewPagerBottomSheetDialog extends AppCompatDialog {

    /**
     * Null until the first setContentView call and replaced by a new behavior on every later call,
     * so setCancelable and onStart act only on the most recent sheet.
     */
    private ViewPagerBottomSheetBehavior<FrameLayout> bottomSheetBehavior;

    /**
     * Package-visible and read by the outside-tap, accessibility and state callbacks; starts true
     * to match the dialog default.
     */
    boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    /**
     * Becomes true once either the touch-outside setter runs or the theme has been read, so an
     * explicit setter value wins over the theme attribute.
     */
    private boolean cancelOnTouchChecked;

    public ViewPagerBottomSheetDialog(@NonNull Context context) {
        this(context, 0);
    }

    public ViewPagerBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, getThemeResId(context, theme));

        // Window features must be requested before any content is installed, so the title bar is
        // removed here in the constructor.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Any nonzero theme id is returned unchanged; only zero triggers the theme-attribute lookup,
     * whose resolved resource id is used when the attribute exists.
     */
    private static int getThemeResId(@NonNull Context context, int themeId) {
        if (themeId == 0) {
            // If the provided theme is 0, then retrieve the dialogTheme from our theme
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                themeId = outValue.resourceId;
            } else {
                // bottomSheetDialogTheme is not provided; we default to our light theme
                themeId = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }
        return themeId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The window paints the system bar backgrounds itself instead of using a translucent
            // status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Match-parent sizing gives the inflated root the whole window rather than a size
            // wrapped to its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (bottomSheetBehavior != null) {
            // Runs on every onStart, so a dialog that is stopped and started again has its sheet
            // reset to state 4 each time.
            bottomSheetBehavior.setState(4);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // A changed value is passed to the current behavior as its hideable setting; if no content
        // exists yet, the field keeps it and createContentView applies it later.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setHideable(cancelable);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Enabling outside-touch cancel also forces the local cancelable flag on, because the
        // outside-tap listener requires both to be true.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        cancelOnTouchChecked = true;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(createContentView(layoutResId, null, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(createContentView(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(createContentView(0, view, params));
    }

    /**
     * A nonzero layout id is inflated against the coordinator only when no view was passed, so a
     * supplied view takes precedence; params, when given, are used when adding it to the sheet
     * frame.
     */
    private View createContentView(int contentLayoutResId, View contentView,
                                   ViewGroup.LayoutParams params) {
        // Each call inflates a new root, so calling setContentView again discards the previous
        // sheet together with its behavior.
        FrameLayout rootView = (FrameLayout) View.inflate(getContext(), 2131558697, null);
        CoordinatorLayout coordinator = rootView.findViewById(R.id.coordinator);
        if (contentLayoutResId != 0 && contentView == null) {
            contentView = getLayoutInflater().inflate(contentLayoutResId, coordinator, false);
        }
        FrameLayout bottomSheet = coordinator.findViewById(R.id.design_bottom_sheet);
        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        // Registers the callback that cancels the dialog when the sheet reports state 5.
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        bottomSheetBehavior.setHideable(cancelable);
        if (params == null) {
            bottomSheet.addView(contentView);
        } else {
            bottomSheet.addView(contentView, params);
        }
        // Tapping outside the sheet cancels the dialog when allowed
        coordinator.findViewById(R.id.touch_outside).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // All three checks run at tap time: the dialog must be cancelable, still
                        // showing, and allowed to cancel on outside touch by setter or theme.
                        if (cancelable && isShowing() && canCancelOnTouchOutside()) {
                            cancel();
                        }
                    }
                });
        // Handle accessibility events
        ViewCompat.setAccessibilityDelegate(bottomSheet, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host,
                                                          AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Dismiss is offered to accessibility services only while the dialog is
                // cancelable, evaluated each time the node info is built.
                if (cancelable) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
                    info.setDismissable(true);
                } else {
                    info.setDismissable(false);
                }
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                // Any other action, or dismiss on a non-cancelable dialog, falls through to
                // default handling.
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && cancelable) {
                    cancel();
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });
        // Taps landing on the sheet stop here and so cannot reach the outside-tap view that
        // cancels the dialog.
        bottomSheet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consume the event and prevent it from falling through
                return true;
            }
        });
        return rootView;
    }

    /**
     * Reads windowCloseOnTouchOutside from the theme on first use, defaulting to true, and caches
     * the result; if setCanceledOnTouchOutside ran first, the theme is never consulted.
     */
    boolean canCancelOnTouchOutside() {
        if (!cancelOnTouchChecked) {
            TypedArray a = getContext()
                    .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            canceledOnTouchOutside = a.getBoolean(0, true);
            a.recycle();
            cancelOnTouchChecked = true;
        }
        return canceledOnTouchOutside;
    }

    private ViewPagerBottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new ViewPagerBottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // cancel() notifies any cancel listener and then dismisses, so reaching state
                    // 5 behaves like a user cancel.
                    if (newState == 5) {
                        cancel();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

}
