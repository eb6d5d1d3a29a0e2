/*
 * Lists medals in a four-column grid inside a bottom dialog. The header image and the empty layout
 * depend on whether the list holds medals that have not been received. Tapping a medal opens
 * SendGiftDialog for it in the given room. All data comes from static fields that newInstance
 * sets, and initView reads them when the view is built. So the values from the most recent
 * newInstance call decide what any instance shows.
 */
package com.dranonor.agora.dialog.liveuserinfo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.MedalInfo;
import com.dranonor.agora.live.medal.SendGiftDialog;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MedalListFragment extends YRBaseDialogFragment {

    // Passed in through newInstance and shared by all instances
    private static List<MedalInfo> medals;
    /**
     * True means the list holds medals not yet received. It picks the header image, the empty
     * layout and the adapter mode.
     */
    private static boolean unreceived;
    private static String roomId;

    private void initView() {
        mRootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCurrPage();
            }
        });
        RecyclerView rcvList = mRootView.findViewById(R.id.rcv_list);
        ImageView ivTipImg = mRootView.findViewById(R.id.iv_tip_img);
        // With 4 columns, for example, 9 medals fill two full rows and leave one medal on the
        // third row.
        rcvList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        BaseQuickAdapter<MedalInfo, BaseViewHolder> adapter = new MedalAdapter(unreceived);
        adapter.setNewData(medals);
        rcvList.setAdapter(adapter);

        if(unreceived){
            ivTipImg.setImageResource(R.drawable.agora_giftwall_tit_03);
            // The empty layout shows when the list has no items, and it differs between the two
            // modes.
            adapter.setEmptyView(R.layout.agora_media_un_empty_item, rcvList);
        }else{
            ivTipImg.setImageResource(R.drawable.agora_giftwall_tit_02);
            adapter.setEmptyView(R.layout.agora_media_empty_item, rcvList);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is inverted here, so SendGiftDialog receives true for received medals.
                // The item comes from the adapter passed into the click.
                new SendGiftDialog(mActivity, (MedalInfo) adapter.getItem(position), !unreceived, roomId).show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_liveroom_gift_list;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Stores the values in static fields and returns a new instance with no arguments Bundle.
     */
    public static MedalListFragment newInstance(List<MedalInfo> medals, boolean unreceived, String roomId) {
        MedalListFragment.medals = medals;
        MedalListFragment.unreceived = unreceived;
        MedalListFragment.roomId = roomId;
        return new MedalListFragment();
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected float getDimAmount() {
        return 0;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected float getLayoutWidth() {
        return 1.0f;
    }
}
