/*
 * Single-choice list dialog: Builder sets the title, items and cancelable flag, while the current
 * value and both listener kinds are set on the built fragment. A pick updates currentValue,
 * notifies both listeners and dismisses. A back press or outside touch goes through onCancel, and
 * every close goes through onDismiss.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Arrays;

/**
 * A titled list of options with the current one preselected. Picking an option closes the dialog
 * and reports its position and text. Built with Builder, shown with show(FragmentManager, tag).
 */
public class OptionDialog extends DialogFragment {

    /**
     * Its onDismiss runs on every close, so it also follows each onSelected.
     */
    public interface OptionListener {
        void onSelected(int position, String value);

        void onDismiss();
    }

    /**
     * Its onCancel runs only when the dialog is cancelled by back or an outside touch, never after
     * a pick.
     */
    public interface OnOptionSelectListener {
        void onOptionSelected(int position, String value);

        void onCancel();
    }

    private String title;
    /**
     * Never null: the Builder replaces a null array with an empty one.
     */
    private String[] items = new String[0];
    private String currentValue;
    private OptionListener listener;
    private OnOptionSelectListener selectListener;

    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    public void setOnOptionSelectListener(OnOptionSelectListener listener) {
        this.selectListener = listener;
    }

    /** The option shown as chosen when the dialog opens (matched by its text). */
    public void setCurrentValue(String value) {
        this.currentValue = value;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Matched with equals. For example, items {"Low","High"} with current "High" gives 1. A
        // null or unknown value gives -1, so no row starts checked.
        int checked = Arrays.asList(items).indexOf(currentValue);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(title);
        builder.setSingleChoiceItems(items, checked, (d, which) -> {
            // Kept so that if the dialog is created again, the new pick is preselected.
            currentValue = items[which];
            if (listener != null) {
                listener.onSelected(which, items[which]);
            }
            if (selectListener != null) {
                selectListener.onOptionSelected(which, items[which]);
            }
            // Dismissing here fires onDismiss, so an OptionListener sees onSelected followed by
            // onDismiss.
            d.dismiss();
        });
        return builder.create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Cancel is followed by dismiss, so an OptionListener still gets onDismiss afterwards.
        super.onCancel(dialog);
        if (selectListener != null) {
            selectListener.onCancel();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Does not carry listeners or the current value; set those on the returned dialog.
     */
    public static class Builder {
        private String title;
        private String[] items = new String[0];
        private boolean cancelable = true;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setItems(String[] items) {
            this.items = items == null ? new String[0] : items;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public OptionDialog build() {
            OptionDialog dialog = new OptionDialog();
            dialog.title = title;
            dialog.items = items;
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
