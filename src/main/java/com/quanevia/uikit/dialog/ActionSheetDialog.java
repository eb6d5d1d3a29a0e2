/*
 * Builds a list dialog anchored to the bottom of the screen. ActionSheetBuilder wraps plain
 * strings as SheetItem rows and holds the click listener, and create() makes the dialog. When the
 * dialog is created, onCreate inflates the layout, stretches the window to full width and fills a
 * RecyclerView through SheetAdapter. Tapping a row reports its position and text to the listener
 * and then dismisses, while the cancel button only dismisses.
 */
package com.quanevia.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevia.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog extends Dialog {

    private RecyclerView recyclerView;
    private SheetAdapter adapter;
    private Button cancelButton;
    private ActionSheetBuilder builder;

    public interface SheetItem {
        String getText();
    }

    public interface OnItemClickListener {
        void onItemSelected(int position, String name);
    }

    public static final class ActionSheetBuilder {
        private Context context;
        private List<SheetItem> items;
        private OnItemClickListener listener;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public ActionSheetBuilder(Context context) {
            this.context = context;
        }

        /**
         * Replaces any earlier list. Each name is captured by an anonymous SheetItem whose getText
         * returns it unchanged, so the order of itemNames is the order of the rows.
         */
        public ActionSheetBuilder setItems(List<String> itemNames) {
            this.items = new ArrayList<>();
            for (final String name : itemNames) {
                this.items.add(new SheetItem() {
                    @Override
                    public String getText() {
                        return name;
                    }
                });
            }
            return this;
        }

        public ActionSheetBuilder setListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Nothing in this builder changes cancelable or canceledOnTouchOutside, so the dialog it
         * makes can be cancelled both by back and by a touch outside.
         */
        public ActionSheetDialog create() {
            ActionSheetDialog dialog = new ActionSheetDialog(this, R.style.UikitAlertDialogStyle_FromBottom);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uikit_dialog_actionsheet_list);
        applyWindowLayout();
        initViews();
    }

    /**
     * The constructor is private, so instances come only from ActionSheetBuilder.create(), which
     * always passes a builder.
     */
    private ActionSheetDialog(ActionSheetBuilder builder, int theme) {
        super(builder.context, theme);
        this.builder = builder;
    }

    /**
     * Runs after setContentView in onCreate. A MATCH_PARENT width together with BOTTOM gravity
     * makes the sheet span the screen along its lower edge.
     */
    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 全宽
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
        window.setGravity(Gravity.BOTTOM); // 底部显示
        window.setAttributes(params);
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rv_dialog_list);
        cancelButton = findViewById(R.id.btn_bottom_cancel);
        // The views are looked up first, so the fields are set even without a builder. With no
        // builder, the list gets no adapter and the cancel button gets no handler.
        if (builder == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SheetAdapter();
        adapter.setNewData(builder.items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (builder.listener != null) {
                    // Position i indexes the same list that was given to setNewData, so the name
                    // passed is the tapped row's text. The listener runs before dismiss.
                    builder.listener.onItemSelected(i, adapter.getItem(i).getText());
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    static class SheetAdapter extends BaseQuickAdapter<SheetItem, BaseViewHolder> {

        public SheetAdapter() {
            super(R.layout.uikit_layout_dialog_actionsheet_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SheetItem item) {
            helper.setText(R.id.tv_item_name, item.getText());
        }
    }

}
