// Stand-in for the cretin select-list library's SelectView (com.cretin.tools.select, not served):
// a search field with a cancel button above a list of SelectModel names, sorted by name. Typing
// filters the list (names containing the text, ignoring case); tapping a row reports it with
// CitySelectListener.onSelect, the cancel button with onBack. bindData(list) sets the entries.
package com.cretin.tools.select.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cretin.tools.select.model.SelectModel;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import listener.CitySelectListener;

public class SelectView extends LinearLayout {
    private final EditText searchText;
    private final ArrayAdapter<SelectModel> adapter;
    private final List<SelectModel> all = new ArrayList<>();
    private CitySelectListener listener;

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

        LinearLayout searchRow = new LinearLayout(context);
        searchRow.setGravity(Gravity.CENTER_VERTICAL);
        searchRow.setPadding(padding, padding, padding, padding);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setHint(android.R.string.search_go);
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(padding * 2, padding, padding, padding);
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBack();
            }
        });
        searchRow.addView(searchText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        searchRow.addView(cancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(searchRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onSelect(adapter.getItem(position));
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
    }

    public void setOnCitySelectListener(CitySelectListener listener) {
        this.listener = listener;
    }

    /** Shows these entries (sorted by name), filtered by the current search text. */
    public void bindData(List<SelectModel> models) {
        all.clear();
        if (models != null) {
            all.addAll(models);
        }
        final Collator collator = Collator.getInstance(Locale.getDefault());
        Collections.sort(all, (a, b) -> collator.compare(String.valueOf(a.getName()), String.valueOf(b.getName())));
        filter();
    }

    private void filter() {
        String query = searchText.getText().toString().trim().toLowerCase(Locale.getDefault());
        List<SelectModel> shown = new ArrayList<>();
        for (SelectModel model : all) {
            if (query.isEmpty() || String.valueOf(model.getName()).toLowerCase(Locale.getDefault()).contains(query)) {
                shown.add(model);
            }
        }
        adapter.clear();
        adapter.addAll(shown);
        adapter.notifyDataSetChanged();
    }
}
