/*
 * Shows which page of a paged view is current, either as a row of dot images or as a text counter.
 * buildIndicators stores the page index and total, then discards and recreates every child view.
 * The plain setters change only the fields and leave the drawn views as they were, so
 * buildIndicators must be called to refresh what is shown.
 */
package com.BrilaRia.Xmp321play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meye.evnorel.R;

public class Ac321PageIndicatorView extends LinearLayout {
    public int pageTotal = 1;
    public int currentPage = 0;


    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public Ac321PageIndicatorView(Context context){
        super(context);
    }

    // More than four pages are shown as "n/total" text, otherwise as one dot per page.
    public void buildIndicators(int pageIndex,int pageTotal){
        this.pageTotal = pageTotal;
        this.currentPage = pageIndex;

        // Old indicators are cleared first so repeated calls don't stack children; with a
        // pageTotal of 0 or less the view ends up empty.
        this.removeAllViews();
        if (pageTotal > 4){
            TextView indicator = new TextView(this.getContext());
            indicator.setTextSize(15);
            // pageIndex is zero-based, so index 5 of 9 pages shows "6/9".
            indicator.setText((pageIndex + 1) + "/" + pageTotal);
            indicator.setTextColor(this.getResources().getColor(R.color.color_tsid321_front_black));
            this.addView(indicator);
        }else{
            for (int i = 0;i < pageTotal;i++){
                ImageView indicator = new ImageView(this.getContext());

                int width = (int) this.getResources().getDimension(R.dimen.tsid321_indicator_width);
                int margin = (int) this.getResources().getDimension(R.dimen.tsid321_gallery_spacing);
                // Each dot is square, width by width in pixels truncated to int, with the same
                // spacing margin on all four sides.
                LayoutParams params = new LayoutParams(width, width);
                params.leftMargin = params.rightMargin = margin;
                params.topMargin = params.bottomMargin = margin;
                indicator.setLayoutParams(params);

                // Only the dot at pageIndex gets the bright image; an index outside 0 to
                // pageTotal-1 leaves every dot dark.
                if(pageIndex == i){
                    indicator.setImageResource(R.drawable.ic_xmp321liveview_skate_bright);
                }else{
                    indicator.setImageResource(R.drawable.ic_xmp321liveview_skate_dark);
                }
                this.addView(indicator);
            }
        }
    }

    /**
     * This constructor and the single-argument one build no indicators, so nothing shows until
     * buildIndicators is called.
     */
    public Ac321PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Ac321PageIndicatorView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        // Starts with four dots, the first one lit.
        buildIndicators(0,4);
    }
}
