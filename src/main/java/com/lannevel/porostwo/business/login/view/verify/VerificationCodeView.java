/*
 * Verification code input: a hidden PwdEditText takes the keystrokes, and a row of PwdTextView
 * boxes shows them. The text watcher moves each typed character into the first empty box and then
 * clears the edit text. The key listener turns each delete press into clearing the last filled
 * box. Moving to a box swaps the selected and normal backgrounds, and when the cursor is enabled
 * it moves a separate cursor view by changing its margins. Box count, size, colours and drawables
 * come from styled attributes and are rebuilt by setEtNumber.
 */
package com.lannevel.porostwo.business.login.view.verify;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevel.poros.R;

public class VerificationCodeView extends RelativeLayout {
    private int codeLength;
    private int itemSize;
    private Drawable dividerDrawable;
    private float textSize;
    private int textColor;
    private Drawable selectedBackground;
    private Drawable normalBackground;
    private boolean cursorEnabled;
    private boolean pwdMode;
    private float pwdRadius;
    private LinearLayout codeContainer;
    private PwdEditText editText;
    private View cursorView;
    private PwdTextView[] pwdViews;
    /**
     * Kept as a field so setEtNumber can remove this exact watcher before bindListeners adds it
     * again; otherwise each rebuild would stack another watcher.
     */
    private VerificationTextWatcher textWatcher = new VerificationTextWatcher();

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    private void initItems(final Context context, int length, int size, Drawable dividerDrawable, float textSize, int textColor) {
        editText.setCursorVisible(false);
        // Limits the hidden field to as many characters as there are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        if (dividerDrawable != null) {
            // Bounds are set to the drawable's minimum size, so the divider keeps that size
            // between boxes.
            dividerDrawable.setBounds(0, 0, dividerDrawable.getMinimumWidth(), dividerDrawable.getMinimumHeight());
            codeContainer.setDividerDrawable(dividerDrawable);
        }
        pwdViews = new PwdTextView[length];
        for (int i = 0; i < pwdViews.length; i++) {
            PwdTextView pwdView = new PwdTextView(context);
            pwdView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            pwdView.setTextColor(textColor);
            pwdView.setWidth(size);
            pwdView.setHeight(size);
            if (i == 0) {
                if (cursorEnabled) {
                    //布局完成后把光标定位到第一个格子
                    post(() -> focusCursor(pwdView));
                }
                pwdView.setBackgroundDrawable(selectedBackground);
            } else {
                pwdView.setBackgroundDrawable(normalBackground);
            }
            pwdView.setGravity(Gravity.CENTER);
            // The boxes cannot take focus, so focus and keyboard input stay with the hidden edit
            // text.
            pwdView.setFocusable(false);
            pwdViews[i] = pwdView;
        }
    }

    private void initView(final Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater

                .from(context).inflate(2131559768, this);
        codeContainer = findViewById(R.id.code_container);
        editText = findViewById(R.id.code_edit_text);
        cursorView = findViewById(R.id.cursor_view);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView, defStyleAttr, 0);
        // Defaults are 1 box and 42 px per box, and the text size defaults to 16sp converted to
        // pixels.
        codeLength = ta.getInteger(3, 1);
        itemSize = ta.getDimensionPixelSize(9, 42);
        dividerDrawable = ta.getDrawable(2);
        textSize = ta.getDimensionPixelSize(8, (int) spToPx(16, context));
        textColor = ta.getColor(7, Color.BLACK);
        selectedBackground = ta.getDrawable(0);
        normalBackground = ta.getDrawable(1);

        pwdMode = ta.getBoolean(4, false);
        pwdRadius = ta.getDimensionPixelSize(5, 0);

        cursorEnabled = ta.getBoolean(6, false);

        ta.recycle();

        // Any drawable not set in the attributes falls back to the built-in shapes, so the
        // background and divider fields are never null afterwards.
        if (dividerDrawable == null) {
            dividerDrawable = context.getResources().getDrawable(R.drawable.shape_divider_identifying);
        }
        if (selectedBackground == null) {
            selectedBackground = context.getResources().getDrawable(R.drawable.shape_icv_et_bg_focus);
        }
        if (normalBackground == null) {
            normalBackground = context.getResources().getDrawable(R.drawable.shape_icv_et_bg_normal);
        }
        setupViews();
    }

    private void addItemViews(TextView[] views) {
        for (TextView view : views) {
            codeContainer.addView(view);
        }
    }

    private void setupViews() {
        initItems(getContext(), codeLength, itemSize, dividerDrawable, textSize, textColor);
        addItemViews(pwdViews);
        bindListeners();
    }

    private void focusCursor(PwdTextView pwdView) {
        setCursor(pwdView);
    }

    /**
     * Scans from the last box backwards and clears only the last box holding non-blank text, so
     * boxes empty from the right. If every box is blank, nothing changes.
     */
    private void onDeleteKey() {
        for (int i = pwdViews.length - 1; i >= 0; i--) {
            PwdTextView pwdView = pwdViews[i];
            if (!pwdView.getText().toString().trim().equals("")) {
                if (pwdMode) {
                    pwdView.hideDot();
                }
                pwdView.setText("");
                setCursor(pwdView);
                pwdView.setBackgroundDrawable(selectedBackground);
                // The box after the cleared one loses its selected look. If the cleared box was
                // the last one, the cursor view, which setText hid when the row filled, is shown
                // again.
                if (i < codeLength - 1) {
                    pwdViews[i + 1].setBackgroundDrawable(normalBackground);
                } else {
                    if (cursorEnabled) {
                        cursorView.setVisibility(VISIBLE);
                    }
                }
                return;
            }
        }
    }

    private void bindListeners() {
        editText.addTextChangedListener(textWatcher);
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN deletes once per press. Returning true consumes the
                // event, so the edit text does not handle it as well.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onDeleteKey();
                    return true;
                }
                return false;
            }
        });
    }


    private void setCursor(View focusView) {
        if (!cursorEnabled) {
            return;
        }
        MarginLayoutParams params = (MarginLayoutParams) cursorView.getLayoutParams();
        // Centres the cursor in the box. For example, a box at top 0 with height 42 and a cursor
        // of height 20 gives a topMargin of 11. The box's left is measured inside the container,
        // so the container's left offset is added.
        params.topMargin = focusView.getTop() + (focusView.getHeight() - cursorView.getHeight()) / 2;
        params.leftMargin = codeContainer.getLeft() + focusView.getLeft() + (focusView.getWidth() - cursorView.getWidth()) / 2;
        cursorView.setLayoutParams(params);
    }

    /**
     * Fills the first box that is blank after trimming, so whitespace counts as empty. The next
     * box becomes selected and gets the cursor. If the last box was filled, the cursor view is
     * hidden instead. When all boxes are full the text is dropped.
     */
    private void setText(String text) {
        for (int i = 0; i < pwdViews.length; i++) {
            PwdTextView pwdTextView = pwdViews[i];
            if (pwdTextView.getText().toString().trim().equals("")) {
                if (pwdMode) {
                    pwdTextView.showDot(pwdRadius);
                }
                pwdTextView.setText(text);
                pwdViews[i].setBackgroundDrawable(selectedBackground);
                if (i < codeLength - 1) {
                    setCursor(pwdViews[i + 1]);
                    pwdViews[i + 1].setBackgroundDrawable(selectedBackground);
                } else {
                    cursorView.setVisibility(GONE);
                }
                return;
            }
        }
    }

    public float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public float spToPx(float sp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public EditText getEditText() {
        return editText;
    }

    public int getEtNumber() {
        return codeLength;
    }

    /**
     * Blank boxes add nothing, so a partly filled row returns a string shorter than codeLength.
     */
    public String getInputContent() {
        StringBuffer sb = new StringBuffer();
        for (PwdTextView pwdTextView : pwdViews) {
            sb.append(pwdTextView.getText().toString().trim());
        }
        return sb.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height, such as wrap_content, is replaced by an exact 50dp height. Other
        // height modes pass through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ?
                MeasureSpec.makeMeasureSpec((int) dpToPx(50f, getContext()), MeasureSpec.EXACTLY) :
                heightMeasureSpec);
    }

    public void setInputCompleteListener(InputCompleteListener listener) {

    }

    /**
     * Removing the watcher and every box first is needed because setupViews builds new boxes and
     * adds the watcher again. Anything already typed is lost.
     */
    public void setEtNumber(int codeLength) {
        this.codeLength = codeLength;
        editText.removeTextChangedListener(textWatcher);
        codeContainer.removeAllViews();
        setupViews();
    }

    /**
     * Only later setText and delete calls use the new mode; dots already drawn are not updated.
     */
    public void setPwdMode(boolean pwdMode) {
        this.pwdMode = pwdMode;
    }

    public interface InputCompleteListener {
    }

    private class VerificationTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            if (!TextUtils.isEmpty(content)) {
                // Each element of the split is handed to setText in order, filling the boxes from
                // left to right.
                String[] contentArray = content.split("");
                for (int i = 0; i < contentArray.length && i <= codeLength; i++) {
                    setText(contentArray[i]);
                    // Clearing the field runs this watcher again with empty text, which the
                    // isEmpty check ignores. The hidden field stays empty, so the next keystroke
                    // arrives as new text.
                    editText.setText("");
                }
            }
        }
    }
}
