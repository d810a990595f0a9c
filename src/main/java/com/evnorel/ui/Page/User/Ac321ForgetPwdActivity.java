/*
 * Hosts the two password-recovery pages in a ViewPager and keeps a pair of tab labels in step with
 * the page shown. bindViews builds a ForgetPwdPagerAdapter over two titles, so page 0 is the phone
 * fragment and page 1 the account fragment. It also registers a listener that toggles the labels
 * on every page change. Taps on either label reach onViewClicked through the matching _ViewBinding
 * class, which fills the view fields used here; those fields must be set before bindViews runs or
 * setAdapter fails.
 */
package com.evnorel.ui.Page.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321WithBackActivity;

public class Ac321ForgetPwdActivity extends Ac321WithBackActivity {

    /**
     * Convenience launcher; no extras are put on the intent, so the pager opens on its default
     * page 0.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, Ac321ForgetPwdActivity.class);
        context.startActivity(starter);
    }

    public ViewPager viewPager;
    public TextView phoneTab;
    public TextView emailTab;

    public ForgetPwdPagerAdapter pagerAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_forget_pwd;
    }

    /**
     * Tapping the phone label selects page 0 and swaps it for the email label; tapping the email
     * label selects page 1 and swaps back.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsid321_tv_phone:
                phoneTab.setVisibility(View.GONE);
                emailTab.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.tsid321_tv_email:
                phoneTab.setVisibility(View.VISIBLE);
                emailTab.setVisibility(View.GONE);
                viewPager.setCurrentItem(1, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);

        // The array length sets the page count, so adding a title needs a matching case in getItem
        // or that page gets a null fragment.
        CharSequence[] titles = {"Phone", "Account"};

        pagerAdapter = new ForgetPwdPagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Mirrors onViewClicked so that swiping leaves the same label state as tapping;
                // positions other than 0 and 1 leave the labels unchanged.
                if (i == 0) {
                    phoneTab.setVisibility(View.GONE);
                    emailTab.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    phoneTab.setVisibility(View.VISIBLE);
                    emailTab.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }



    public class ForgetPwdPagerAdapter extends FragmentPagerAdapter {
        public CharSequence[] titles;

        public ForgetPwdPagerAdapter(FragmentManager fm, CharSequence[] titles) {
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

        /**
         * FragmentPagerAdapter calls this only for positions below getCount, so 0 and 1 here; each
         * call creates a new fragment instance.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new Ac321ForgetPwdByPhoneFragment();
                    break;
                case 1:
                    fragment = new Ac321ForgetPwdByAccountFragment();
                    break;
                default:
                    break;
            }
            return fragment;
        }
    }
}
