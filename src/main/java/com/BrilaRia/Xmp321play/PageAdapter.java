/*
 * Serves a fixed array of prebuilt views to a ViewPager. Each page object is the view itself: it
 * is added to the pager when shown and removed when the pager drops it.
 */
package com.BrilaRia.Xmp321play;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of the play layout: page i shows pages[i], a layout that already holds its cells.
 */
public class PageAdapter extends PagerAdapter {
    public final View[] pages;

    public PageAdapter(View[] pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // A null array gives an empty pager instead of a NullPointerException.
        return pages == null ? 0 : pages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so an identity check is the match the
        // pager needs.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages[position];
        // A rebuilt page may still sit in the pager it was shown in before.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; the array still holds it, so the same page can be shown again
        // without being rebuilt.
        container.removeView((View) object);
    }
}
