/*
 * Title and options travel in the fragment arguments, which the framework keeps and restores with
 * the fragment. onCreateDialog reads them back into an AlertDialog list. The selection and cancel
 * listeners are plain fields set by the caller, and each is optional.
 */
package com.evnorel.ui.CustomWidget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A list of options in a dialog. Tapping an option reports its position and closes the dialog;
 * backing out reports a cancel.
 */
public class ChoiceDialog extends DialogFragment {

    public interface OnItemSelected {
        void onSelected(int which);
    }

    public interface OnCancel {
        void onCancel();
    }

    public static final String ARG_TITLE = "title";
    public static final String ARG_OPTIONS = "options";

    public OnItemSelected onItemSelected;
    public OnCancel onCancel;

    /**
     * Empty constructor for the framework, which recreates fragments through it; the arguments
     * then come back from the saved state.
     */
    public ChoiceDialog() {
    }

    public ChoiceDialog(String title, String[] options) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putStringArray(ARG_OPTIONS, options);
        setArguments(args);
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public void setOnCancel(OnCancel onCancel) {
        this.onCancel = onCancel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments give no title and no options instead of failing.
        String title = args == null ? null : args.getString(ARG_TITLE);
        String[] options = args == null ? null : args.getStringArray(ARG_OPTIONS);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // A null or empty title leaves the dialog without a title row.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // A null option array becomes an empty list.
        builder.setItems(options == null ? new String[0] : options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onItemSelected != null) {
                    onItemSelected.onSelected(which);
                }
                // The fragment is dismissed after the listener has run, whichever option was
                // tapped.
                dismiss();
            }
        });
        return builder.create();
    }

    /**
     * Runs when the dialog is cancelled, by Back or an outside tap, but not after an option tap,
     * since that path dismisses instead. super runs first, then the optional listener.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancel != null) {
            onCancel.onCancel();
        }
    }
}
