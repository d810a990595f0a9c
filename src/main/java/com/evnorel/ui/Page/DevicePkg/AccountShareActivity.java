/*
 * Lets the user share a device, passed in as a serialized node, with another account entered as a
 * phone number. isIntentValid stores the node's id in nodeIds, and the country code and name
 * labels are filled from the saved country on each resume or from the country picker's result.
 * Typing into the input turns the confirm button on or off, and the binding class sends confirm
 * clicks to onViewClicked. submitShareRequest builds the full number, calls
 * AsyncTaskRunner.shareToAccount and shows a progress dialog until either callback arrives.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.CountryInfo;
import com.cretin.tools.select.model.SelectModel;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.User.SelectCountryActivity;

import java.util.ArrayList;

import app.account.AsyncTaskRunner;
import app.account.Callbacks;
import app.account.CountryCodes;
import app.util.PhoneCodeHelper;
import phone.PhoneRegionChecker;

public class AccountShareActivity extends Ac321WithBackActivity {
    public EditText shareUserEt;
    public Button confirmBtn;
    public ArrayList<String> nodeIds = new ArrayList<>();
    public LinearLayout countryCodeLayout;
    public TextView countryCodeText;
    public TextView countryNameText;

    public static final int STATE_IDLE = 0;
    public static final int STATE_BUSY = 1;
    public int pendingCount = 0;

    /**
     * Puts the node under the "node" key, which isIntentValid reads back with the same key and
     * cast.
     */
    public static void launch(Context activity, Ac321PlayNode node) {
        Intent intent = new Intent(activity, AccountShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_account_share;
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        Ac321PlayNode node = (Ac321PlayNode) intent.getSerializableExtra("node");
        nodeIds.add(node.getNodeId());
        return super.isIntentValid(intent);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the one passed to SelectCountryActivity.launchForPhoneCode in
        // bindViews.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            SelectModel model = (SelectModel) data.getSerializableExtra("model");
            if (model != null) {
                String countryName;
                String s = model.getName();
                // Keeps only the text before the first parenthesis, so "France (+33)" becomes
                // "France"; a name with no parenthesis is used as is.
                if (s.contains("(")) {
                    countryName = s.substring(0, s.indexOf("(")).trim();
                } else {
                    countryName = s;
                }
                countryNameText.setText(countryName);
                countryCodeText.setText(model.getCountryPhone1());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CountryInfo curCountry = CountryCodes.getSelectedCountry(this);
        countryNameText.setText(curCountry.getName());
        countryCodeText.setText(curCountry.phoneCode);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        shareUserEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text makes the button clickable and switches it to the enabled
                // drawable; clearing the field reverses both.
                if (editable.length() > 0){
                    confirmBtn.setClickable(true);
                    confirmBtn.setBackgroundResource(R.drawable.shape_account_share_able);
                }else {
                    confirmBtn.setClickable(false);
                    confirmBtn.setBackgroundResource(R.drawable.shape_account_share_disable);
                }
            }
        });

        countryCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectCountryActivity.launchForPhoneCode(AccountShareActivity.this.getActivity(), 2, true);
            }
        });
    }


    public void onViewClicked(View view) {
        // Called by the debounced listener that the binding class sets; only the confirm button is
        // handled.
        switch (view.getId()) {
            case R.id.confirm_btn: {
                submitShareRequest();
                break;
            }
        }
    }

    /**
     * The progress dialog opens before the number is built and is closed in both callbacks, so
     * each path must reach one of them to leave the screen usable.
     */
    public final void submitShareRequest() {
        String inputUser = shareUserEt.getText().toString();
        showProgressDialog();

        String countryCode = countryCodeText.getText().toString();
        // A non-empty prefix from PhoneCodeHelper, based on the input and the shown country code,
        // is put in front of the typed text.
        String phone = PhoneCodeHelper.getPhonePrefix(this, inputUser, countryCode);
        if (!TextUtils.isEmpty(phone)) {
            inputUser = phone + inputUser;
        }
        // The region checks run on the value that may already hold that prefix; a mainland number
        // then gets "86" in front, otherwise a Hong Kong number gets "852".
        if (PhoneRegionChecker.isMainlandNumber(inputUser)){
            inputUser = "86" + inputUser;
        }else if (PhoneRegionChecker.isHongKongNumber(inputUser)){
            inputUser = "852" + inputUser;
        }

        AsyncTaskRunner.shareToAccount(nodeIds, inputUser, new Callbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer errorCode) {
                dismissProgressDialog();
                toast(errorCode);
            }

            // Only success closes the screen; on failure the user stays here with the input kept
            // so it can be tried again.
            @Override
            public void onSuccess(Integer errorCode) {
                dismissProgressDialog();
                toast(errorCode);
                finish();
            }
        });
    }
}
