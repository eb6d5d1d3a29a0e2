package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Working replacement of NIM UIKit's CustomAlertDialog, written from its callers: a dialog with a
 * title and a list of items; tapping an item closes the dialog and runs the item's listener.
 */
public class CustomAlertDialog extends Dialog {

    private final List<String> itemTitles = new ArrayList<>();
    private final List<onSeparateItemClickListener> itemListeners = new ArrayList<>();

    public interface onSeparateItemClickListener {
        void onClick();
    }

    public CustomAlertDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
    }

    public void addItem(String itemTitle, onSeparateItemClickListener listener) {
        itemTitles.add(itemTitle);
        itemListeners.add(listener);
    }

    @Override
    public void show() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < itemTitles.size(); i++) {
            final onSeparateItemClickListener listener = itemListeners.get(i);
            TextView item = new TextView(getContext());
            item.setText(itemTitles.get(i));
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onClick();
                    }
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
        super.show();
    }
}
