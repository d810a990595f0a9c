/*
 * Base activity for pages with a back button. After the parent's view binding, it makes the button
 * with id tsid321_back_btn finish the page.
 */
package com.evnorel.ui.Page;

import android.os.Bundle;
import android.view.View;

import com.BrilaRia.base.Ac321CommonActivity;
import com.meye.evnorel.R;

public abstract class Ac321WithBackActivity extends Ac321CommonActivity {

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // findViewById returns null when the layout has no such button, and the resulting
        // exception is caught, so such layouts still open.
        try {
            findViewById(R.id.tsid321_back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }catch (Exception ignore){}
    }
}
