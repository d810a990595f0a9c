/*
 * Backs a list with a fixed String array and a single selected index; setSelection stores the
 * index and redraws, and getView checks only the row at that index.
 */
package app.devicelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

/**
 * Single-choice list of text options; the selected row shows a check mark.
 */
public class ScreenOptionAdapter extends BaseAdapter {
    private final Context context;
    private final String[] options;
    /**
     * -1 marks no selection, as no row position is negative.
     */
    private int selection = -1;

    public ScreenOptionAdapter(Context context, String[] options) {
        this.context = context;
        this.options = options;
    }

    public void setSelection(int position) {
        selection = position;
        notifyDataSetChanged();
    }

    public int getSelection() {
        return selection;
    }

    @Override
    public int getCount() {
        // A null array shows an empty list.
        return options == null ? 0 : options.length;
    }

    @Override
    public String getItem(int position) {
        return options[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The platform single-choice row has a CheckedTextView root, which the cast relies on; a
        // recycled view is reused with only its text and check state reset.
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        view.setText(options[position]);
        view.setChecked(position == selection);
        return view;
    }
}
