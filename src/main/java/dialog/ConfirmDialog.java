/*
 * Confirmation dialog as a DialogFragment whose options travel through three steps:
 * ConfirmDialogBuilder copies them into a new fragment, onCreateDialog turns the fields into an
 * AlertDialog, and onSaveInstanceState stores them under fixed keys so a fragment the system
 * recreates rebuilds the same dialog. The listener is not stored, so after recreation the buttons
 * still close the dialog but report nothing until setListener is called again. The Cancel button
 * appears only when showCancel is true and force is false.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.meye.evnorel.R;

/**
 * A message with a Confirm button and, unless hidden, a Cancel button. Built with
 * ConfirmDialogBuilder and shown with show(FragmentManager, tag); the listener hears which button
 * was pressed. A forced dialog has no Cancel button.
 */
public class ConfirmDialog extends DialogFragment {

    /**
     * Called only from the two buttons; onCancel does not fire for the back key or a touch
     * outside, since no cancel listener is set.
     */
    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    private String title;
    private String message;
    /**
     * Same defaults as the builder, so a fragment made without it shows its title and a Cancel
     * button.
     */
    private boolean showTitle = true;
    private boolean showCancel = true;
    private boolean force;
    private ConfirmDialogListener listener;

    /**
     * Not part of the saved state; a recreated fragment starts with a null listener.
     */
    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog rebuilt by the system (its activity recreated) takes back what
        // onSaveInstanceState kept.
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState, or the restored
            // dialog falls back to default values.
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            showTitle = savedInstanceState.getBoolean("showTitle");
            showCancel = savedInstanceState.getBoolean("showCancel");
            force = savedInstanceState.getBoolean("force");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // A null or empty title shows no title bar even when showTitle is true.
        if (showTitle && !TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(R.string.confirmtsid321_, (d, which) -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // force wins over showCancel: with force true no Cancel button is added whatever
        // showCancel says.
        if (showCancel && !force) {
            builder.setNegativeButton(R.string.tsid321_cancel, (d, which) -> {
                if (listener != null) {
                    listener.onCancel();
                }
            });
        }
        Dialog dialog = builder.create();
        // The fragment's cancelable flag governs the back key; this line makes a touch outside
        // follow the same flag.
        dialog.setCanceledOnTouchOutside(isCancelable());
        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The super call keeps the fragment's own state, including the cancelable flag set by
        // build.
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putBoolean("showTitle", showTitle);
        outState.putBoolean("showCancel", showCancel);
        outState.putBoolean("force", force);
    }

    /**
     * Collects options and creates a new fragment on each build call; its defaults mirror the
     * fragment's fields.
     */
    public static class ConfirmDialogBuilder {
        private String title;
        private String message;
        private boolean showTitle = true;
        private boolean showCancel = true;
        private boolean force;
        /**
         * Held only in the builder; build passes it to setCancelable, and DialogFragment keeps
         * that flag across recreation on its own.
         */
        private boolean cancelable = true;

        public ConfirmDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ConfirmDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ConfirmDialogBuilder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public ConfirmDialogBuilder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        /** A forced dialog (a required update) offers no Cancel. */
        public ConfirmDialogBuilder setForce(boolean force) {
            this.force = force;
            return this;
        }

        /** Whether back and a touch outside close the dialog. */
        public ConfirmDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Writes the private fields directly, which the nested class may do; the fragment must not
         * be shown before build returns.
         */
        public ConfirmDialog build() {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.title = title;
            dialog.message = message;
            dialog.showTitle = showTitle;
            dialog.showCancel = showCancel;
            dialog.force = force;
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
