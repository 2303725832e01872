/*
 * Collects a four-digit password shown as a row of boxes. Soft keyboard input, through the
 * connection built in onCreateInputConnection, and hardware keys in onKeyDown both end in
 * addDigit, deleteDigit or enterPress. These edit the shared password buffer, request a redraw and
 * notify the listener. onDraw reads that buffer to decide which boxes get a dot. A touch must
 * first give the view focus before the keyboard is shown.
 */
package com.gardalor.yun.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * A four-digit password field drawn as four boxes, with a dot in each filled box. Tapping it
 * opens the number keyboard. Digits are typed in and deleted from the end; every change is
 * reported through passwordChange, the fourth digit through passwordComplete, and the enter key
 * through keyEnterPress with whether all four digits are in.
 */
public class PasswordView extends View {
    /**
     * Sets the buffer cap, the completion check, the number of boxes drawn and the spacing sums in
     * onDraw, so changing it changes all four.
     */
    private static final int PASSWORD_LENGTH = 4;

    /**
     * Holds only the characters '0' to '9', at most PASSWORD_LENGTH of them; clear() empties it
     * without calling the listener.
     */
    private final StringBuilder password = new StringBuilder();
    /**
     * May stay null; every callback is then skipped, while input still fills the boxes.
     */
    private PasswordListener passwordListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float boxSpacing;
    private float dotRadius;

    public interface PasswordListener {
        /**
         * @param changeText the digits typed so far
         */
        void passwordChange(String changeText);

        /**
         * @param password   the digits typed so far
         * @param isComplete whether all four digits are in
         */
        void keyEnterPress(String password, boolean isComplete);

        void passwordComplete();
    }

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Spacing and dot radius are 12dp and 6dp scaled by density, so at density 3 they are 36px
        // and 18px.
        boxSpacing = 12 * density;
        dotRadius = 6 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        borderPaint.setColor(Color.parseColor("#999999"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        // Being focusable in touch mode lets requestFocus in onTouchEvent succeed, so the input
        // method can connect to this view.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    /**
     * Empties the field, e.g. before the password is typed a second time to confirm it.
     */
    public void clear() {
        password.setLength(0);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event opens the keyboard, and every event is consumed without calling
        // super, so the view's own click handling does not run.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Tells the input method that this view takes text, so showSoftInput can attach a keyboard
        // to it.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for a number keyboard in password style, whose done key arrives in
        // performEditorAction.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Each character passes addDigit's filter. Committing "12a345" into an empty field
                // adds 1 and 2, drops a, and adds 3 and 4, which fires passwordComplete. It then
                // drops 5 because the field is full.
                for (int i = 0; i < text.length(); i++) {
                    addDigit(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // A single backspace removes the last digit; any other deletion is left to the
                // base connection.
                if (beforeLength == 1 && afterLength == 0) {
                    deleteDigit();
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }

            @Override
            public boolean performEditorAction(int editorAction) {
                enterPress();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Key codes 0 to 9 are consecutive, so KEYCODE_7 maps to '7'.
            addDigit((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteDigit();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            enterPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addDigit(char c) {
        if (c < '0' || c > '9' || password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(c);
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(password.toString());
            // Runs after passwordChange each time the length reaches four, so deleting and
            // retyping the last digit fires it again.
            if (password.length() == PASSWORD_LENGTH) {
                passwordListener.passwordComplete();
            }
        }
    }

    private void deleteDigit() {
        // Deleting from an empty field changes nothing and notifies no one.
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(password.toString());
        }
    }

    private void enterPress() {
        if (passwordListener != null) {
            // isComplete is false for a short entry such as "12", letting the listener reject it.
            passwordListener.keyEnterPress(password.toString(), password.length() == PASSWORD_LENGTH);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = borderPaint.getStrokeWidth();
        // The stroke is drawn centred on the box edge, so subtracting its width keeps the outer
        // halves inside the padding.
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - stroke;
        // A box is the smaller of the usable height and a quarter of the width left after spacing.
        // With width 300px, no padding and spacing 36px, that is (300 - 108) / 4 = 48, so a
        // 100px-high view still draws 48px boxes.
        float boxSize = Math.min(height,
                (getWidth() - getPaddingLeft() - getPaddingRight() - boxSpacing * (PASSWORD_LENGTH - 1)) / PASSWORD_LENGTH);
        // The row of boxes is centred horizontally.
        float left = (getWidth() - boxSize * PASSWORD_LENGTH - boxSpacing * (PASSWORD_LENGTH - 1)) / 2;
        float top = getPaddingTop() + stroke / 2 + (height - boxSize) / 2;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            rect.set(left, top, left + boxSize, top + boxSize);
            canvas.drawRect(rect, borderPaint);
            if (i < password.length()) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), dotRadius, dotPaint);
            }
            left += boxSize + boxSpacing;
        }
    }
}
