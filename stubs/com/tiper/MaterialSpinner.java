// Stand-in for com.tiper.MaterialSpinner, which no registry here serves: a small working spinner.
// It shows the chosen item; a tap lists the adapter's items and picking one tells the listener.
package com.tiper;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * In this stub the spinner is a plain TextView that shows the chosen item as text, unlike the
 * library's spinner, which extends TextInputLayout.
 */
public class MaterialSpinner extends TextView {
    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner parent, View view, int position, long id);

        void onNothingSelected(MaterialSpinner parent);
    }

    private ListAdapter adapter;
    private OnItemSelectedListener listener;

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showItems());
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void showItems() {
        ListView items = new ListView(getContext());
        items.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(items).show();
        items.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            setText(String.valueOf(adapter.getItem(position)));
            if (listener != null) {
                listener.onItemSelected(this, view, position, id);
            }
        });
    }
}
