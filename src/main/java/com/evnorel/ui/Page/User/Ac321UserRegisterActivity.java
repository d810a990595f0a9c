/*
 * Registration screen with two ViewPager pages, phone registration and account registration, plus
 * a button for choosing the country or region. The two label views act as a switch: only the label
 * of the page not on screen is visible, and tapping it moves the pager. onPageSelected keeps the
 * labels correct after swipes too. The server button opens SelectCountryActivity with request code
 * 1. The returned choice is saved through AccountManager, shown on the button and used to restart
 * the regional server lookup, whose reply sets the pay server address or shows a failure toast.
 */
package com.evnorel.ui.Page.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Player.web.response.ResponseServer;
import com.cretin.tools.select.model.SelectModel;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import utils.AppLogger;
import utils.ServerAddress;

import app.account.AccountManager;

public class Ac321UserRegisterActivity extends Ac321WithBackActivity {

    public ViewPager viewPager;
    public TextView phoneTab;
    public TextView emailTab;
    public Button serverButton;

    public static void launch(Context context) {
        Intent intent = new Intent(context, Ac321UserRegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Created in bindViews with two fixed titles, so the pager always has exactly two pages.
     */
    public RegisterPagerAdapter adapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_register;
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);

        // The button starts with the country name currently held in AccountManager.
        serverButton.setText(AccountManager.countryName);
        adapter = new RegisterPagerAdapter(getSupportFragmentManager(), new CharSequence[]{"Phone", "Account"});
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the phone page, so the email label is shown as the way to page 1.
                // Position 1 does the reverse.
                if (position == 0) {
                    emailTab.setVisibility(View.VISIBLE);
                    phoneTab.setVisibility(View.GONE);
                } else if (position == 1) {
                    emailTab.setVisibility(View.GONE);
                    phoneTab.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Label taps set the same visibility states as onPageSelected, then scroll smoothly to the
     * other page. The server button's request code 1 is the one onActivityResult checks for.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsid321_tv_email:
                emailTab.setVisibility(View.GONE);
                phoneTab.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.tsid321_tv_phone:
                emailTab.setVisibility(View.VISIBLE);
                phoneTab.setVisibility(View.GONE);
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.tsid321_server_btn:
                SelectCountryActivity.launch(Ac321UserRegisterActivity.this, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 1 is handled. The picker returns its choice under
        // the "model" extra.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                SelectModel model = (SelectModel) data.getSerializableExtra("model");
                if (model != null) {
                    // The country is saved before the server restart so that the restart runs
                    // after the new choice is stored.
                    AccountManager.saveCountry(this, model.getName(), (String) model.getExtra());
                    serverButton.setText(model.getName());
                    AccountManager.restartServerForRegion(this, new Handler() {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            super.handleMessage(msg);
                            ResponseServer responseServer = (ResponseServer) msg.obj;
                            // A null response or a missing header is logged and shown with
                            // msg.what as the error detail.
                            if (responseServer == null || responseServer.h == null) {
                                AppLogger.log("获取服务器失败! error=" + msg.what);
                                toast(getString(R.string.tsid321_con_server_fail) + " e:" + msg.what);
                                return;
                            }

                            // On code 200 the pay server becomes "ip:port", so pay_ip "h" with
                            // pay_port 9000 gives "h:9000".
                            if (responseServer.h.e == 200) {
                                ServerAddress.payServer = responseServer.b.pay_ip + ":" + responseServer.b.pay_port;
                                return;
                            }

                            // Any other code is logged and shown to the user; payServer keeps its
                            // previous value.
                            AppLogger.log("获取服务器失败! code=" + responseServer.h.e);
                            toast(getString(R.string.tsid321_con_server_fail) + " code:" + responseServer.h.e);
                        }
                    });
                }
            }
        }
    }

    /**
     * getItem builds a new fragment when the pager asks for a page, and the titles array sets the
     * page count.
     */
    public class RegisterPagerAdapter extends FragmentPagerAdapter {
        public CharSequence[] titles;

        public RegisterPagerAdapter(FragmentManager fm, CharSequence[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Ac321RegisterByPhoneFragment();
                case 1:
                    return new Ac321RegisterByAccountFragment();
                default:
                    // Reached only for a position past 1, which cannot happen while titles has two
                    // entries.
                    return null;
            }
        }
    }
}
