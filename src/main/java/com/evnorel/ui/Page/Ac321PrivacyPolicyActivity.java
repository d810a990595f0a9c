/*
 * Picks the text named by the intent extra, sets the matching title, and loads the escaped text
 * into a WebView as an HTML page built in memory.
 */
package com.evnorel.ui.Page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.meye.evnorel.R;

/**
 * Shows the app's own privacy policy or user agreement text (string resources); nothing is
 * fetched from the network.
 */
public class Ac321PrivacyPolicyActivity extends Ac321WithBackActivity {

    public static final String EXTRA_PROTOCOL_TYPE = "protocolType";

    public enum ProtocolType {
        PrivacyPolicy,
        UserAgreement
    }

    public ProtocolType protocolType = ProtocolType.PrivacyPolicy;

    public static void startWithProtocol(Context context, ProtocolType type) {
        Intent intent = new Intent(context, Ac321PrivacyPolicyActivity.class);
        // The enum travels as its name text, and bindViews compares names to get it back.
        intent.putExtra(EXTRA_PROTOCOL_TYPE, type.name());
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_privacy_policy;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        String type = getIntent().getStringExtra(EXTRA_PROTOCOL_TYPE);
        // A missing or unknown name keeps the default, the privacy policy.
        if (ProtocolType.UserAgreement.name().equals(type)) {
            protocolType = ProtocolType.UserAgreement;
        }
        boolean agreement = protocolType == ProtocolType.UserAgreement;
        ((TextView) findViewById(R.id.tsid321_title)).setText(agreement ? R.string.user_agreement_title : R.string.privacy_policy_title);
        // The progress bar is hidden at once because the page is built locally, with nothing to
        // wait for.
        findViewById(R.id.tsid321_pro_pb).setVisibility(View.GONE);

        String text = getString(agreement ? R.string.user_agreement_text : R.string.privacy_policy_text);
        // Escaping comes before the newline swap so the added br tags stay markup; for example "a
        // < b\nc" becomes "a &lt; b<br>c".
        String html = "<html><body>" + TextUtils.htmlEncode(text).replace("\n", "<br>") + "</body></html>";
        WebView webView = findViewById(R.id.tsid321_web_protocol);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
