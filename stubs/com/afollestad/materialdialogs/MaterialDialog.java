// Stand-in for material-dialogs 0.9's MaterialDialog (com.afollestad.materialdialogs, not served),
// built on Android's own AlertDialog: title, message, an optional text input, and positive /
// negative buttons. A button press runs (for positive) the input callback with the entered text,
// then that button's callback, then closes the dialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike the library's MaterialDialog, which builds its own dialog layout, this stub is a plain
 * AlertDialog, so AlertDialog styling and behaviour apply.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    private final Builder builder;
    private EditText inputEditText;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        if (builder.title != null) {
            if (builder.titleGravity != null) {
                TextView titleView = new TextView(context);
                titleView.setText(builder.title);
                titleView.setGravity(builder.titleGravity.gravity);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                int padding = dp(context, 24);
                titleView.setPadding(padding, padding, padding, 0);
                setCustomTitle(titleView);
            } else {
                setTitle(builder.title);
            }
        }
        if (builder.content != null) {
            setMessage(builder.content);
        }
        if (builder.inputCallback != null) {
            inputEditText = new EditText(context);
            inputEditText.setHint(builder.inputHint);
            inputEditText.setText(builder.inputPrefill);
            if (builder.inputPrefill != null) {
                inputEditText.setSelection(inputEditText.getText().length());
            }
            inputEditText.setInputType(builder.inputType);
            FrameLayout box = new FrameLayout(context);
            int padding = dp(context, 24);
            box.setPadding(padding, dp(context, 8), padding, 0);
            box.addView(inputEditText);
            setView(box);
        }
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, this::onButton);
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, this::onButton);
        }
        setCancelable(builder.cancelable);
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private void onButton(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) {
            // The input callback runs before onPositive here; the library calls onPositive first
            // and the input callback after it.
            if (builder.inputCallback != null) {
                builder.inputCallback.onInput(this, inputEditText.getText());
            }
            if (builder.onPositive != null) {
                builder.onPositive.onClick(this, DialogAction.POSITIVE);
            }
        } else if (which == BUTTON_NEGATIVE && builder.onNegative != null) {
            builder.onNegative.onClick(this, DialogAction.NEGATIVE);
        }
    }

    /** The text field of an input dialog, or null. */
    public EditText getInputEditText() {
        return inputEditText;
    }

    public static class Builder {
        protected final Context context;
        CharSequence title;
        GravityEnum titleGravity;
        CharSequence content;
        CharSequence positiveText;
        CharSequence negativeText;
        SingleButtonCallback onPositive;
        SingleButtonCallback onNegative;
        CharSequence inputHint;
        CharSequence inputPrefill;
        InputCallback inputCallback;
        int inputType = InputType.TYPE_CLASS_TEXT;
        boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder titleGravity(GravityEnum gravity) {
            titleGravity = gravity;
            return this;
        }

        public Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            positiveText = context.getText(positiveRes);
            return this;
        }

        public Builder negativeText(int negativeRes) {
            negativeText = context.getText(negativeRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        /** A text field with hint and prefilled text; callback gets the text on the positive button. */
        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputCallback = callback;
            return this;
        }

        public Builder inputType(int type) {
            inputType = type;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
