/*
 * Builds one list row by inflating a layout into this LinearLayout. It exposes the row's text view
 * and check box, and reads and sets the checked state directly on that box.
 */
package com.evnorel.ui.CustomWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meye.evnorel.R;

public class Ac321ChoiceListItemView extends LinearLayout {
    public Ac321ChoiceListItemView(Context context, AttributeSet attrs) {

        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this layout and the
        // lookups below search within this row.
        View view = inflater.inflate(R.layout.lay_xmp321listview_item_layout, this,
                true);

        authorView = (TextView) view.findViewById(R.id.tsid321_author);
        radioBox = (CheckBox) view.findViewById(R.id.tsid321_radio);

    }

    public TextView authorView;
    public CheckBox radioBox;

    public boolean isChecked() {
        return radioBox.isChecked();

    }


    public void setCheck(boolean checked) {
        radioBox.setChecked(checked);
    }


    public void setName(String author) {
        authorView.setText(author);
    }
}
