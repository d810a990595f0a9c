/*
 * Web page where the user views and buys cloud storage or a data plan for one device. bindViews
 * reads the intent extras, builds the service address with buildUrl and loads it in a WebView with
 * JavaScript on. The orders button loads the orders address built the same way. The WebView client
 * lets only http and https addresses load inside the view. Back steps through the page history
 * before it leaves the screen, and onDestroy destroys the WebView.
 */
package com.evnorel.ui.Page.cloudStorage;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.meye.evnorel.R;

import app.client.CloudClient;
import app.client.ServerClient;
import utils.ServerAddress;

/**
 * Cloud storage / data plan page of one device, shown from the account server (the payment server
 * the server reported, else the app's configured server). The app itself buys nothing: the page
 * may only navigate to web addresses, no payment app is ever opened and nothing is passed back,
 * so the device's service stays as the server has it (unpaid unless paid elsewhere).
 * Extras: umid, name, channel (cloud storage) or pt and iccid (data plan).
 */
public class Ac321PayYunServiceActivity extends Ac321WithBackActivity {

    /**
     * buildUrl appends these paths directly after the server from getServer.
     */
    public static final String PATH_SERVICE = "/pay/service";
    public static final String PATH_ORDERS = "/pay/orders";

    public WebView webView;
    public String umid;
    public String name;
    public int channel;
    public int pt;
    public String iccid;

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_pay_yun_service;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        umid = getIntent().getStringExtra("umid");
        name = getIntent().getStringExtra("name");
        channel = getIntent().getIntExtra("channel", 0);
        pt = getIntent().getIntExtra("pt", 0);
        iccid = getIntent().getStringExtra("iccid");

        TextView title = findViewById(R.id.tsid321_tx_title);
        title.setText(TextUtils.isEmpty(name) ? getString(R.string.tab_cloudtsid321_) : name);
        // The listener only runs on a click, and webView is assigned a few lines below, so it is
        // set by then.
        findViewById(R.id.tsid321_check_order).setOnClickListener(v -> webView.loadUrl(buildUrl(PATH_ORDERS)));

        webView = findViewById(R.id.tsid321_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels the navigation, so an address that is not http or https
                // is neither loaded nor passed to another app. Web addresses return false and load
                // in this view.
                return !isWebAddress(request.getUrl());
            }
        });
        webView.loadUrl(buildUrl(PATH_SERVICE));
    }

    /**
     * Only http and https pages are opened; any other scheme (payment apps, intents) is refused.
     */
    public static boolean isWebAddress(Uri uri) {
        // A null uri or one without a scheme gives a null scheme, and the method returns false.
        String scheme = uri == null ? null : uri.getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    public String getServer() {
        // A non-empty payServer is used as it stands; otherwise the address is the default host
        // and port joined with a colon.
        if (!TextUtils.isEmpty(ServerAddress.payServer)) {
            return ServerAddress.payServer;
        }
        return ServerAddress.defaultHost + ":" + ServerAddress.port;
    }

    public String buildUrl(String path) {
        // Overseas builds use the HTTPS prefix and the others the HTTP prefix.
        String prefix = ServerClient.isOverseas() ? CloudClient.HTTPS_PREFIX : CloudClient.HTTP_PREFIX;
        Uri.Builder builder = Uri.parse(prefix + getServer() + path).buildUpon();
        builder.appendQueryParameter("umid", umid == null ? "" : umid);
        // A non-empty iccid selects the data plan parameters, for example umid=A&pt=1&iccid=B.
        // Otherwise the channel is sent, as in umid=A&channel=0. A null umid is sent as an empty
        // value.
        if (!TextUtils.isEmpty(iccid)) {
            builder.appendQueryParameter("pt", String.valueOf(pt));
            builder.appendQueryParameter("iccid", iccid);
        } else {
            builder.appendQueryParameter("channel", String.valueOf(channel));
        }
        return builder.build().toString();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history and only leaves the screen when no earlier page is
        // left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
