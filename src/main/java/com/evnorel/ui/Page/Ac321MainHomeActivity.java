/*
 * Runs the app's main screen: a bottom bar of four fragment tabs, a connectivity receiver, a
 * notification permission prompt and a once-a-day update query. bindViews sends a recreated
 * activity back to the launch screen, then calls setupTabs, registers the receiver and, on newer
 * systems, asks for notification permission; onDestroy unregisters the receiver. setupTabs pairs
 * tabFragments, tabTitles and tabIcons by index in an IconTabAdapter on tabLayout, and runs again
 * on handled configuration changes. checkForUpdate sends the app version to the server, records
 * the day on success and, by the returned force level, shows a dialog whose confirm button opens
 * the download URL in a browser.
 */
package com.evnorel.ui.Page;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.client.ServerCache;
import app.client.SdkClient;
import app.stream.AppLog;

import butterknife.BindView;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.BrilaRia.base.Ac321CommonActivity;
import com.BrilaRia.utils.NetworkChangeBroadcast;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.tab.Ac321MyFragmentTabLayout;
import com.evnorel.ui.CustomWidget.tabHost.IconTabAdapter;
import com.evnorel.ui.Page.Main.Ac321AlbumFragment;
import com.evnorel.ui.Page.Main.Ac321CloudFragment;
import com.evnorel.ui.Page.Main.Ac321FgDevListManager;
import com.evnorel.ui.Page.Main.Ac321MineFragment;
import com.evnorel.ui.ui.Ac321LaunchActivity;

import dialog.ConfirmDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import utils.AppUtil;

public class Ac321MainHomeActivity extends Ac321CommonActivity {
    /**
     * Filled in setupTabs from resources, so titles follow the current locale; index i here, in
     * tabIcons and in tabFragments describes the same tab, and createTabView reads both arrays by
     * that index.
     */
    private String[] tabTitles;
    private Integer[] tabIcons;
    @SuppressLint("SimpleDateFormat")
    private void checkForUpdate() {
        // Two persisted keys drive the check. checkUpdateTime holds the last day a query
        // succeeded, as yyyy-MM-dd text in the default time zone, and forceUpdate is set once the
        // server reports force level 1. A query runs when nothing is stored, when the stored day
        // differs from today, or whenever forceUpdate is true.
        final String savedTime = ServerCache.getString(this,"checkUpdateTime",null);
        boolean forceUpdate = ServerCache.getBoolean(this,"forceUpdate",false);
        final Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        final String today = formatter.format(currentTime);
        // Query at most once a day, unless a forced update is pending
        if (TextUtils.isEmpty(savedTime) || !today.equals(savedTime) || forceUpdate){
            JSONObject json = new JSONObject();
            json.put("version", AppUtil.getVersionName(this));
            String sendCloudJsonStr = json.toJSONString();
            AppLog.logBlue("sendCloudJsonStr","" + sendCloudJsonStr);
            // The version JSON goes to the /ota/app/ver/query endpoint; the reply arrives as a
            // ResponseNewBaseDictionary in msg.obj on this Handler, which is bound to the Looper
            // of the thread that created it.
            SdkClient.getInstance().loginWithUserInfo("1.0.1", "/ota/app/ver/query",
                    sendCloudJsonStr, new Handler() {
                        @Override
                        public void handleMessage(final Message msg) {
                            ResponseNewBaseDictionary responseUpdate = (ResponseNewBaseDictionary) msg.obj;
                            if (responseUpdate != null ){
                                if ( responseUpdate.code == 200 ) {
                                    // The day is saved only for a code 200 reply, so a null reply
                                    // or any other code leaves it unchanged and the next call
                                    // queries again; a 200 reply with null data still counts as
                                    // today's check.
                                    ServerCache.putString(Ac321MainHomeActivity.this,"checkUpdateTime",today);
                                    if (responseUpdate.data == null){
                                        return;
                                    }
                                    // Only the first entry and its first details item are read:
                                    // data is expected as an array of objects with force and
                                    // details, each details item holding title, content and url.
                                    // An empty array shows nothing.
                                    JSONArray array = JSON.parseArray(responseUpdate.data.toString());
                                    if (array.size() > 0) {
                                        JSONObject item = array.getJSONObject(0);
                                        int forceLevel = item.getInteger("force");
                                        JSONArray details = item.getJSONArray("details");
                                        item = details.getJSONObject(0);
                                        String title = item.getString("title");
                                        String versionContent = item.getString("content");
                                        String url = item.getString("url");
                                        // Force 2 shows the dialog with the flag true; force 1
                                        // also persists forceUpdate, so later calls skip the daily
                                        // limit, and passes false; any other level shows no
                                        // dialog.
                                        if (forceLevel == 2){
                                            showUpdateDialog(title, versionContent, url, true);
                                        }else if (forceLevel == 1){
                                            ServerCache.putBoolean(Ac321MainHomeActivity.this,"forceUpdate",true);
                                            showUpdateDialog(title, versionContent, url, false);
                                        }
                                    }
                                }
                            }

                        }
                    });
        }
    }

    private Class[] tabFragments = new Class[]{
            Ac321FgDevListManager.class,
            Ac321CloudFragment.class,
            Ac321AlbumFragment.class,
            Ac321MineFragment.class
    };

    private IconTabAdapter tabAdapter;

    /**
     * Created and registered in bindViews; the null check in onDestroy covers destruction before
     * bindViews ran.
     */
    private NetworkChangeBroadcast networkReceiver ;

    /**
     * Builds new arrays and a fresh IconTabAdapter on every call and hands them to tabLayout, so
     * tabLayout must already be bound.
     */
    void setupTabs() {
        tabTitles = new String[]{
                getString(R.string.tab_tsid321_dev),
                getString(R.string.tab_cloudtsid321_),
                getString(R.string.tab_tsid321_album),
                getString(R.string.tab_tsid321_mine)
        };

        tabIcons = new Integer[]{

                R.drawable.ic_xmp321selector_tab_dev,
                R.drawable.ic_xmp321selector_tab_cloud,
                R.drawable.ic_xmp321selector_tab_album,
                R.drawable.ic_xmp321selector_tab_mine,
        };

        tabAdapter = new IconTabAdapter(Arrays.asList(tabFragments), Arrays
                .asList(tabTitles), Arrays.asList(tabIcons)) {

            @Override
            public void onTabSelected(int i) {
                super.onTabSelected(i);
            }

            @Override
            public View createTabView(int i) {
                View view = LayoutInflater.from(Ac321MainHomeActivity.this).inflate(R.layout.lay_xmp321tab_item, null);
                ImageView imageView = view.findViewById(R.id.tsid321_img);
                imageView.setImageResource(tabIcons[i]);
                TextView textView = view.findViewById(R.id.tsid321_tab_text);
                textView.setText(tabTitles[i]);
                return view;

            }
        };
        tabLayout.setupFragments(getSupportFragmentManager()).setTabAdapter(tabAdapter).setupTabs();

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_main;
    }

    /**
     * Called only for configuration changes this activity is declared to handle itself; rebuilding
     * the tabs reloads titles and icons for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupTabs();
    }

    @Override
    protected void onDestroy() {
        if (networkReceiver != null){
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();

        setExitOnBackPressed(true);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // A non-null bundle means the system is recreating this activity, so it starts the launch
        // screen and finishes. finish() does not return early: the rest of bindViews still runs on
        // this instance, including the receiver registration that onDestroy undoes.
        if (savedInstanceState != null){
            //APP 被回收后重启
            AppLog.logRed("savedInstanceState","APP 被回收后重启~~~~~~~~~~~~~~~~");
            startActivity(new Intent(this,Ac321LaunchActivity.class));
            finish();
        }
        setupTabs();

        networkReceiver = new NetworkChangeBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter);

        // areNotificationsEnabled needs API 24, and POST_NOTIFICATIONS is a runtime permission
        // only from API 33, so on 24 to 32 a disabled state leads to no request. 11 is the request
        // code of the permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (!notificationManager.areNotificationsEnabled()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 11);
                }
            }
        }
    }

    /**
     * The version parameter carries the server's title. Only a confirm button is shown: confirm
     * opens the URL, cancel does nothing, and forceUpdate is passed to setCancelable. The fragment
     * tag is the class's simple name.
     */
    private void showUpdateDialog(String version, String versionContent, final String url, boolean forceUpdate){
        ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder()
                .setTitle(version).setMessage(versionContent)
                .setCancelable(forceUpdate).setShowCancel(false)
                .build();
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener(){
            @Override
            public void onConfirm() {
                openUpdateUrl(url);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.show(getSupportFragmentManager(),Ac321MainHomeActivity.class.getSimpleName());
    }

    @BindView(R.id.tsid321_tab_layout)
    Ac321MyFragmentTabLayout tabLayout;

    private void openUpdateUrl(String url){
        openBrowser(url);
    }
    private void openBrowser(String url){
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }
}
