/*
 * Builds and shows the consent dialog in one call. The caller's text gets a blank line and a
 * clickable policy title appended, inside a padded TextView. Agree and Disagree each call the
 * listener, and the returned dialog is already showing.
 */
package privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meye.evnorel.R;

/**
 * The first-start notice: the given text with a link to the privacy policy, and Agree / Disagree
 * buttons. It cannot be dismissed any other way; the link opens the policy and leaves the notice
 * up.
 */
public class PrivacyDialog {

    public interface Listener {
        void onAgree();

        void onDecline();

        void onPolicyClick();
    }

    public static AlertDialog show(Activity activity, CharSequence text, final Listener listener) {
        // A null text becomes "", so the message is then just the blank line and the policy link.
        SpannableStringBuilder message = new SpannableStringBuilder(text == null ? "" : text);
        message.append("\n\n");
        // Recorded before the title is appended, so the clickable span covers exactly the title.
        // It would still cover only the title if more text were added later.
        int start = message.length();
        message.append(activity.getString(R.string.privacy_policy_title));
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A click on the span keeps the dialog open; only the listener call happens.
                listener.onPolicyClick();
            }
        }, start, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView view = new TextView(activity);
        // 20 dp converted to pixels, for example density 2.0 gives 40 px. The bottom padding is 0
        // because the buttons follow the text.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, 0);
        view.setText(message);
        // Without this movement method the ClickableSpan would never receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_dialog_title)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (d, which) -> listener.onAgree())
                .setNegativeButton(R.string.privacy_disagree, (d, which) -> listener.onDecline())
                .create();
        // setCancelable(false) blocks the back key, and this blocks outside touches, so only the
        // two buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
