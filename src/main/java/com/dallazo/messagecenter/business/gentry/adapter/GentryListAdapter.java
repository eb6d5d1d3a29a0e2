/*
 * Binds each GentryData row of the list: nickname, a level badge built from a scaled icon bitmap
 * and a ChatImageSpan, avatar, gender and VIP icons, signature text, and a button label chosen by
 * the type fixed at construction. convert runs for every row that is bound. Each branch therefore
 * sets both the shown and the hidden state, overwriting whatever a recycled holder showed before.
 * Taps on the message, video and avatar views are passed on through the base adapter's child-click
 * listener.
 */
package com.dallazo.messagecenter.business.gentry.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;

import com.evdedex.tool.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.GetGentryListRespBean;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.quanevia.uikit.bitmap.BitmapUtils;

public class GentryListAdapter extends BaseQuickAdapter<GetGentryListRespBean.GentryData, BaseViewHolder> {

    private int type;

    public GentryListAdapter(int type) {
        super(R.layout.msgcenter_gentry_list_item);
        this.type = type;
    }

    /**
     * Stretches the bitmap to exactly dst_w by dst_h with filtering and does not keep the aspect
     * ratio. A 90x30 source scaled to 60x26 uses factors 0.667 and 0.867.
     */
    public static Bitmap imageScale(Bitmap bitmap, int dst_w, int dst_h) {
        int src_w = bitmap.getWidth();
        int src_h = bitmap.getHeight();
        float scale_w = ((float) dst_w) / src_w;
        float scale_h = ((float) dst_h) / src_h;
        Matrix matrix = new Matrix();
        matrix.postScale(scale_w, scale_h);
        Bitmap dst_bmp = Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true);
        return dst_bmp;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGentryListRespBean.GentryData item) {
        helper.setText(R.id.tv_dynamic_name, item.getNickname());
        Bitmap bigPic = BitmapFactory.decodeResource(mContext.getResources(), BitmapUtils.getLevelIcon(item.getVip_level(), false));
        // The single space only carries the span over index 0 to 1, so in tv_garde the badge takes
        // the place of that character.
        SpannableStringBuilder spanText = new SpannableStringBuilder(" ");
        spanText.setSpan(new ChatImageSpan(mContext,imageScale(bigPic, ScreenUtil.dip2px(30.0F), ScreenUtil.dip2px(13.0F)), item.getVip_level() + ""), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_garde,spanText);
        ImageView ig_dynamic_avatar = helper.getView(R.id.ig_dynamic_avatar);
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), ig_dynamic_avatar);

        // Only gender 1 gets the boy icon; every other value, 0 included, gets the girl icon.
        if (item.getGender() == 1){
            helper.setImageResource(R.id.im_sex_icon,R.mipmap.msgcenter_ic_boy);
        }else {
            helper.setImageResource(R.id.im_sex_icon,R.mipmap.msgcenter_ic_girl);
        }

        // Levels 0 and 1, and anything lower, hide the VIP icon.
        if (item.getVip_level()>1){
            helper.setVisible(R.id.im_vip_icon,true);
        }else {
            helper.setVisible(R.id.im_vip_icon,false);
        }

        if (item.getRice_level() != 0){
            helper.setVisible(R.id.im_mizuvip_flg,true);
        } else {
            helper.setVisible(R.id.im_mizuvip_flg,false);
        }

        if(!TextUtils.isEmpty(item.getPer_sign())) {
            helper.setText(R.id.tv_content, item.getPer_sign());
        }else{
            helper.setText(R.id.tv_content, StringHelper.decode(""));
        }

        if(type == 1) {
            helper.setText(R.id.im_video_bt, StringHelper.decode(""));
        } else {
            helper.setText(R.id.im_video_bt, StringHelper.decode(""));
        }



        helper.addOnClickListener(R.id.im_message_bt);
        helper.addOnClickListener(R.id.im_video_bt);
        helper.addOnClickListener(R.id.ig_dynamic_avatar);
    }
}
