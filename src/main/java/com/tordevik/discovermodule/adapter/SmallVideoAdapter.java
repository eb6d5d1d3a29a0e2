/*
 * Binds each RecommendVideo to a small-video card: title and name, an online-state label, a
 * call-mode badge, follow and like states, counts, and either the video container or a blurred,
 * locked cover. When the signed-in user owns the item, the svga_image, talk and follow views are
 * switched off and the delete control is switched on. Payment, the viewer's VIP flag or ownership
 * unlocks the video. All click targets are registered at the end, so the owner's child-click
 * callback can route taps by view id.
 */
package com.tordevik.discovermodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordevik.discovermodule.R;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.RecommendVideo;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.IconTextView;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class SmallVideoAdapter extends BaseQuickAdapter<RecommendVideo, BaseViewHolder> {

    public SmallVideoAdapter(Context context, RecyclerView recyclerView) {
        super(R.layout.discover_item_smallvideo);
        // convert needs mContext for its UserInfoManager lookups and image loads, and the
        // constructor assigns it from its argument.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendVideo item) {

        helper.setText(R.id.self_dec,item.getTitle());
        helper.setText(R.id.name,item.getNickname());

        // Statuses 1 to 4 each show the label with its own text and background; any other value
        // changes nothing here.
        if (item.getOnline_status() == 1) {
            helper.setVisible(R.id.text_state, true);
            helper.setText(R.id.text_state, StringHelper.decode(""));
            helper.setBackgroundRes(R.id.text_state, R.drawable.discover_godness_state_bg);
        } else if (item.getOnline_status() == 2) {
            helper.setVisible(R.id.text_state, true);
            helper.setText(R.id.text_state, StringHelper.decode(""));
            helper.setBackgroundRes(R.id.text_state, R.drawable.discover_bg_off_line_state);
        } else if (item.getOnline_status() == 3) {
            helper.setVisible(R.id.text_state, true);
            helper.setText(R.id.text_state, StringHelper.decode(""));
            helper.setBackgroundRes(R.id.text_state, R.drawable.discover_bg_buzy_state);
        } else if (item.getOnline_status() == 4) {
            helper.setVisible(R.id.text_state, true);
            helper.setText(R.id.text_state, StringHelper.decode(""));
            helper.setBackgroundRes(R.id.text_state, R.drawable.discover_bg_live_state);
        }

        // The label is hidden only when audio, video and live status are all 2.
        if (item.getAudio_status() == 2 && item.getVideo_status() == 2
                && item.getLive_status() == 2) {
            helper.getView(R.id.text_state).setVisibility(View.GONE);
        }
        IconTextView itv_live = helper.getView(R.id.itv_live);
        // The badge shows the first mode that applies, in this order: online status 4, then video
        // status 1, then audio status 1. For example, video 1 with audio 1 shows the video badge.
        if (item.getOnline_status() == 4) {
            itv_live.setTextMsg(StringHelper.decode(""));
            itv_live.setIconResId(R.mipmap.uikit_ic_wave_wihte);
            itv_live.setBackgroundResource(R.mipmap.uikit_btn_live_bg);
            itv_live.setVisibility(View.VISIBLE);
        } else if (item.getVideo_status() == 1) {
            itv_live.setTextMsg(StringHelper.decode(""));
            itv_live.setIconResId(R.mipmap.uikit_icon_video);
            itv_live.setBackgroundResource(R.mipmap.uikit_btn_video_04);
            itv_live.setVisibility(View.VISIBLE);
        } else if (item.getAudio_status() == 1) {
            itv_live.setTextMsg(StringHelper.decode(""));
            itv_live.setIconResId(R.mipmap.uikit_icon_voice);
            itv_live.setBackgroundResource(R.mipmap.uikit_btn_voice_05);
            itv_live.setVisibility(View.VISIBLE);
        } else {
            itv_live.setVisibility(View.GONE);
        }
        if (item.getFollow_status() == 1) {
            helper.getView(R.id.avchat_video_ing_follow_yes).setSelected(true);
        } else {
            helper.getView(R.id.avchat_video_ing_follow_yes).setSelected(false);
        }
        // The match is textual: the item's numeric user id goes through String.valueOf, so id 42
        // matches "42".
        boolean isUser = UserInfoManager.getInstance(mContext).getUserId().equals(String.valueOf(item.getUser_id()));

        helper.setVisible(R.id.svga_image, !isUser);
        helper.setVisible(R.id.talk, !isUser);
        helper.setVisible(R.id.avchat_video_ing_follow_yes, !isUser);
        helper.setGone(R.id.ll_delete, isUser);
        // An owner never sees the call-mode badge, which overrides the choice made above.
        if (isUser) {
            helper.setGone(R.id.itv_live, false);
        }
        helper.setGone(R.id.ll_talk, !isUser);

        String headUrl = item.getAvatar();
        ImageLoader.loadWithPlaceholder(mContext, headUrl, (ImageView) helper.getView(R.id.avatar));
        // The video container shows when pay status is 1, isMiZuVip is true, or the viewer owns
        // the item. Otherwise the lock shows, along with a cover blurred at radius 30.
        if (item.getPay_status() == 1 || UserInfoManager.getInstance(mContext).getUserInfo().isMiZuVip()
                || UserInfoManager.getInstance(mContext).getUserId().equals(String.valueOf(item.getUser_id()))) { //1是购买了
            helper.setVisible(R.id.video_view_parent, true);
            helper.setVisible(R.id.small_videoitem_lock, false);
            helper.setVisible(R.id.video_bg_img, false);


        } else {
            helper.setVisible(R.id.video_view_parent, false);
            helper.setVisible(R.id.small_videoitem_lock, true);
            helper.setVisible(R.id.video_bg_img, true);
            RequestOptions options = new RequestOptions().transform(new BlurTransformation(30))
                    .placeholder(R.mipmap.discover_icon_img_place).error(R.mipmap.discover_icon_img_place);
            String images = item.getImages();
            ImageLoader.loadWithOptions(mContext, images, (ImageView) helper.getView(R.id.video_bg_img), options);
        }

        // Praise value 1 selects the like icon; any other value clears it, so recycled rows reset.
        if (item.getIs_praise() == 1) {
            helper.getView(R.id.iv_like).setSelected(true);
        } else {
            helper.getView(R.id.iv_like).setSelected(false);
        }
        helper.setText(R.id.tv_like_num, item.getPraise_num());
        helper.setText(R.id.tv_comment_num, item.getComment_num());
        // These are registered on every bind, and the owner's child-click listener tells the
        // targets apart by view id.
        helper.addOnClickListener(R.id.avchat_video_ing_follow_yes);
        helper.addOnClickListener(R.id.small_videoitem_lock);
        helper.addOnClickListener(R.id.avatar);
        helper.addOnClickListener(R.id.talk);
        helper.addOnClickListener(R.id.ll_delete);
        helper.addOnClickListener(R.id.itv_live);
        helper.addOnClickListener(R.id.iv_comment);
        helper.addOnClickListener(R.id.iv_like);
    }
}
