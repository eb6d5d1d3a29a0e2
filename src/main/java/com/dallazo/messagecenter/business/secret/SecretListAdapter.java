/*
 * Binds SecretInfo entries into list rows: nickname, a grade badge drawn as an image span, avatar,
 * an online-status line with icon, and a flag shown only when isRice is true. The badge bitmap is
 * decoded from a level icon resource, stretched by imageScale to 30×13 dp, and placed over a
 * one-space placeholder. Four child views register click listeners, so taps reach the hosting
 * fragment's OnItemChildClickListener with the row position.
 */
package com.dallazo.messagecenter.business.secret;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.SecretInfo;
import com.dallazo.messagecenter.business.gentry.adapter.ChatImageSpan;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;

public class SecretListAdapter extends BaseQuickAdapter<SecretInfo, BaseViewHolder> {

    public SecretListAdapter() {
        super(R.layout.msgcenter_secret_list_item);
    }

    /**
     * Stretches the bitmap to exactly dst_w × dst_h, using separate x and y factors that ignore
     * aspect ratio. For example, 60×26 scaled to 90×39 gives 1.5 on both axes, while 60×30 scaled
     * to 90×39 gives 1.5 and 1.3. The last argument turns on filtering for smoother scaling.
     */
    public static Bitmap imageScale(Bitmap bitmap, int dst_w, int dst_h) {
        int src_w = bitmap.getWidth();
        int src_h = bitmap.getHeight();
        float scale_w = ((float) dst_w) / src_w;
        float scale_h = ((float) dst_h) / src_h;
        Matrix matrix = new Matrix();
        matrix.postScale(scale_w, scale_h);
        return Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SecretInfo item) {
        helper.setText(R.id.tv_dynamic_name, item.getNickname());
        // A new bitmap is decoded and scaled on every bind. No cache is kept between rows.
        Bitmap ico_mine_jybz = BitmapFactory.decodeResource(mContext.getResources(), BitmapUtils.getLevelIcon(item.getUser_grade(), false));
        SpannableStringBuilder builder = new SpannableStringBuilder(" ");
        Bitmap imageScale = imageScale(ico_mine_jybz, ScreenUtil.dip2px(30.0F), ScreenUtil.dip2px(13.0F));
        ChatImageSpan span = new ChatImageSpan(mContext, imageScale, String.valueOf(item.getUser_grade()));
        // The span covers the single space at [0,1), so the view shows the badge in its place.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_garde, builder);

        ImageView imageView = helper.getView(R.id.ig_dynamic_avatar);

        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), imageView);
        // Status 3 picks the state_sic_busy icon, and 2 picks state_sic_off with the last login
        // time appended to a decoded prefix. Every other value, including 0 and 1, falls through
        // to state_sic_free.
        if (item.getOnline_status() == 3) {
            helper.setText(R.id.tv_content, StringHelper.decode(""));
            helper.setImageResource(R.id.iv_status, R.drawable.state_sic_busy);
        } else if (item.getOnline_status() == 2) {
            helper.setText(R.id.tv_content, StringHelper.decode("") + item.getLast_login_time());
            helper.setImageResource(R.id.iv_status, R.drawable.state_sic_off);
        } else {
            helper.setText(R.id.tv_content, StringHelper.decode(""));
            helper.setImageResource(R.id.iv_status, R.drawable.state_sic_free);
        }
        // Visibility is set in both branches because rows are recycled, and a flag shown for one
        // entry would otherwise stay visible for the next.
        if (item.isRice()) {
            helper.setVisible(R.id.im_mizuvip_flg, true);
        } else {
            helper.setVisible(R.id.im_mizuvip_flg, false);
        }
        // These ids are the ones SecretListFragment's child-click handler switches on.
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.im_video_bt);
        helper.addOnClickListener(R.id.im_message_bt);
        helper.addOnClickListener(R.id.ig_dynamic_avatar);
    }
}
