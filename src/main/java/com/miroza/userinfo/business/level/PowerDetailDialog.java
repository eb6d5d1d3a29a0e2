/*
 * Modal dialog that shows a power's icon, title and remarks, plus the user's level. Below them,
 * its FrameType items appear in a three-column grid through PowerDetailAdapter. The constructor
 * only stores these values, and onCreate puts them into the views. Touching outside the dialog
 * does not close it; the confirm button dismisses it.
 */
package com.miroza.userinfo.business.level;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.entity.FrameType;

import java.util.ArrayList;
import java.util.List;

public class PowerDetailDialog extends Dialog {

    private int iconRes;
    /**
     * The empty list is replaced by the constructor argument, so the adapter shows whatever list
     * the caller passes.
     */
    private List<FrameType> items = new ArrayList<>();
    private String title;
    private String remarks;
    private PowerDetailAdapter adapter;

    private String level;

    public PowerDetailDialog(Context context, List<FrameType> items, int iconRes, String title, String remarks, String level) {
        super(context, R.style.pop_base_dialog);
        this.items = items;
        this.iconRes = iconRes;
        this.title = title;
        this.remarks = remarks;
        this.level = level;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.userinfo_dialog_power_details);

        RecyclerView recyclerView = findViewById(R.id.rv_power_details);
        // Three items per row, so for example seven items take three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new PowerDetailAdapter(items);
        recyclerView.setAdapter(adapter);

        ImageView imageView = findViewById(R.id.iv_icon);
        // iconRes is a drawable resource id, so it is loaded as a resource and not as a URL.
        ImageLoader.loadResource(getContext(), iconRes, imageView);

        TextView tvPowerTitle = findViewById(R.id.tv_title);
        TextView tvPowerRemarks = findViewById(R.id.tv_remarks);
        TextView tvUserLevel = findViewById(R.id.tv_level);

        tvPowerTitle.setText(title);
        tvPowerRemarks.setText(remarks);
        tvUserLevel.setText(level);


        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
