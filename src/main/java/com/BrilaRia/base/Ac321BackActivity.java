/*
 * Wires back navigation once the content view is set. A back button found by id is hooked up, and
 * any Toolbar in the content tree becomes the action bar. Both of them call onBackPressed.
 */
package com.BrilaRia.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.meye.evnorel.R;

/**
 * Screen with a way back: the title bar's back button, or a Toolbar in the layout, closes it.
 */
public abstract class Ac321BackActivity extends Ac321CommonActivity {

    @Override
    public void onContentSet() {
        super.onContentSet();
        // Layouts without this id are left alone, because findViewById then returns null.
        View backButton = findViewById(R.id.tsid321_back_btn);
        if (backButton != null) {
            backButton.setOnClickListener(v -> onBackPressed());
        }
        // Searches from the content root, so a Toolbar nested anywhere in the screen's own layout
        // is found.
        Toolbar toolbar = findToolbar(findViewById(android.R.id.content));
        if (toolbar != null) {
            setupToolbar(toolbar);
        }
    }

    /**
     * Makes the layout's Toolbar the action bar, with an up arrow that goes back.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // Guarded because getSupportActionBar may return null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public static Toolbar findToolbar(View view) {
        // Depth-first search: it checks a view before its children and earlier children before
        // later ones, and returns the first Toolbar it meets.
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }
}
