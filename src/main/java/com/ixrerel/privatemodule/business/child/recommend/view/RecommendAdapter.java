/*
 * Binds recommendation feed rows for a RecyclerView, choosing one of three layouts by each item's
 * detail_type: a row of up to three user cards, an album row with a star rating and up to three
 * cover images, or a video card with a single status badge. The constructor caches the screen
 * width and dp margins once, and convert and fillPhotoImagesView size the inflated children from
 * them. Both image rows clear their container and inflate new child views on every bind, because a
 * recycled holder still carries the children of the item it showed before. Some taps are
 * registered with addOnClickListener so the base adapter's child-click callback receives them,
 * while others open pages directly from listeners set here.
 */
package com.ixrerel.privatemodule.business.child.recommend.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrerel.privatemodule.ActivityRouter;
import com.ixrerel.privatemodule.R;
import com.ixrerel.privatemodule.bean.RecommendInfoResp;
import com.ixrerel.privatemodule.business.activity.PictureDetailActivity;
import com.quanevia.uikit.LiveStatusTagView;

import java.util.List;

public class RecommendAdapter extends BaseMultiItemQuickAdapter<RecommendInfoResp.ResourceInfo, BaseViewHolder> {

    /**
     * These values key the layouts registered in the constructor and are also compared with
     * detail_type in convert, so the two uses must stay aligned.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_PHOTO = 2;
    public static final int TYPE_GODDESS = 3;
    /**
     * Screen width in pixels, read once at construction; both image rows compute their child sizes
     * from it.
     */
    private int mDeviceWidth;
    /**
     * Horizontal margin in pixels applied to each side of every user card (4dp).
     */
    private int mGoddessImageWidthMarin;
    /**
     * Horizontal margin in pixels applied to each side of every album image (3dp).
     */
    private int mPhotoImageWidthMargin;

    public RecommendAdapter(Context mContext, List<RecommendInfoResp.ResourceInfo> data) {
        super(data);
        // Fills the inherited context field, which convert and fillPhotoImagesView use to inflate
        // views, load images and open pages.
        this.mContext = mContext;
        mDeviceWidth = DeviceUtils.getScreenWidth(mContext);

        mGoddessImageWidthMarin = DensityUtil.dpToPx(mContext, 4);
        mPhotoImageWidthMargin = DensityUtil.dpToPx(mContext, 3);

        addItemType(TYPE_GODDESS, R.layout.private_item_private_goddess);
        addItemType(TYPE_PHOTO, R.layout.private_item_private_photo);
        addItemType(TYPE_VIDEO, R.layout.private_item_private_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendInfoResp.ResourceInfo item) {
        // A detail_type other than the three constants binds nothing.
        switch (item.detail_type) {
            case TYPE_GODDESS:
                List<RecommendInfoResp.GoddessUserInfo> goddessUserInfo = item.goddess_lists;
                // A null or empty user list returns before anything is bound or cleared.
                if(goddessUserInfo == null || goddessUserInfo.size() <=0) {
                    return;
                }
                LinearLayout mLlGoddessImages = helper.getView(R.id.ll_goddess_images);
                // The see-more button is not handled here; its tap is passed to the base adapter's
                // child-click callback.
                helper.addOnClickListener(R.id.iv_see_more_goddess);
                // The same drawable serves as the placeholder while loading and as the fallback
                // when a load fails.
                RequestOptions options = new RequestOptions().placeholder(R.drawable.private_loading_logo02).error(R.drawable.private_loading_logo02);
                //清空以避免可能多余的数据
                mLlGoddessImages.removeAllViews();
                //最多显示三个数据
                int goddessSize = goddessUserInfo.size();
                if(goddessSize > 3) {
                    goddessSize = 3;
                }
                // Width shared by the cards: screen minus 42dp. On a 1080px screen at density 3
                // this is 1080 - 126 = 954.
                int contentWidth = mDeviceWidth- DensityUtil.dpToPx(mContext, 42);
                for (int i = 0; i < goddessSize; i++) {
                    final RecommendInfoResp.GoddessUserInfo userInfo = goddessUserInfo.get(i);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.private_item_private_goddess_image, mLlGoddessImages, false);
                    RelativeLayout rlImage = view.findViewById(R.id.rl_image);
                    ImageView mRivGoddessImage = view.findViewById(R.id.riv_img);
                    final TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvDes = view.findViewById(R.id.tv_des);
                    LiveStatusTagView mLiveStatus = view.findViewById(R.id.live_status);
                    LinearLayout llBotInfo = view.findViewById(R.id.ll_bot_info);
                    // Always divides by three, so one or two cards keep the size they would have
                    // in a full row. Continuing the example with 12px margins: (954 - 72) / 3 =
                    // 294px.
                    int imageWidth = (contentWidth - mGoddessImageWidthMarin * 2 * 3) / 3;

                    //调整存储女神信息的Layout大小
                    LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) rlImage.getLayoutParams();
                    linearParam.setMarginStart(mGoddessImageWidthMarin);
                    linearParam.setMarginEnd(mGoddessImageWidthMarin);
                    linearParam.width = imageWidth;
                    // Height equals width, so the image area is square.
                    linearParam.height = imageWidth;
                    rlImage.setLayoutParams(linearParam);
                    //调整底部女神信息的大小
                    LinearLayout.LayoutParams imageParam = (LinearLayout.LayoutParams) llBotInfo.getLayoutParams();
                    // The info block under the image gets the same width and margins so the text
                    // lines up with the image; its height stays as the layout defines it.
                    imageParam.setMarginStart(mGoddessImageWidthMarin);
                    imageParam.setMarginEnd(mGoddessImageWidthMarin);
                    imageParam.width = imageWidth;
                    llBotInfo.setLayoutParams(imageParam);
                    // Tapping anywhere on a card opens the page for that user, with the id passed
                    // as a string.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityRouter.openPage(mContext, String.valueOf(userInfo.user_id));
                        }
                    });
                    // Cards are added in list order, so the first three users appear left to
                    // right.
                    mLlGoddessImages.addView(view);

                    // INVISIBLE rather than GONE keeps the tag's space, so the card layout does
                    // not shift with online status.
                    mLiveStatus.setVisibility(userInfo.online_status == 1 ? View.VISIBLE : View.INVISIBLE);
                    ImageLoader.loadWithOptions(mContext, userInfo.call_images, mRivGoddessImage,options);
                    tvName.setText(userInfo.nickname);
                    tvDes.setText(userInfo.per_sign);
                }
                break;
            case TYPE_PHOTO:
                if(item.album != null){
                    // Ratings 1 to 6 pick a star drawable; any other value leaves the star image
                    // as it is.
                    switch (item.star_rating){
                        case 1:
                            helper.setImageResource(R.id.iv_star, R.drawable.base_one_star);
                            break;
                        case 2:
                            helper.setImageResource(R.id.iv_star, R.drawable.base_two_star);
                            break;
                        case 3:
                            helper.setImageResource(R.id.iv_star, R.drawable.base_three_star);
                            break;
                        case 4:
                            helper.setImageResource(R.id.iv_star, R.drawable.base_four_star);
                            break;
                        case 5:
                            helper.setImageResource(R.id.iv_star, R.drawable.base_five_star);
                            break;
                        case 6:
                            helper.setImageResource(R.id.iv_star, R.drawable.base_six_star);
                            break;
                    }
                    // The default header image is used both while the avatar loads and if the load
                    // fails.
                    ImageLoader.loadWithPlaceholderAndError(mContext, item.user_avatar, (ImageView) helper.getView(R.id.iv_icon), R.mipmap.uikit_ic_default_user_header_01, R.mipmap.uikit_ic_default_user_header_01);

                    helper.setText(R.id.tv_title, item.user_nickname);
                    helper.setText(R.id.tv_des, item.album.title);
                    // A tap on the content area goes to the base adapter's child-click callback.
                    helper.addOnClickListener(R.id.rl_content);

                    LinearLayout mLlImages = helper.getView(R.id.ll_photo_images);
                    //清空以移除可能多余的图片
                    mLlImages.removeAllViews();
                    // Runs only after the container is emptied; album is non-null here because of
                    // the check above.
                    fillPhotoImagesView(mLlImages, item);
                }
                break;
            case TYPE_VIDEO:
                // A null movie skips all binding for this row.
                if (item.movie != null) {
                    helper.addOnClickListener(R.id.rl_item_video);
                    //显示视频图片信息
                    ImageLoader.loadWithPlaceholderAndError(mContext, item.movie.cover, (ImageView) helper.getView(R.id.riv_image1), R.drawable.private_loading_logo01, R.drawable.private_loading_logo01);
                    //显示发布头像
                    ImageLoader.loadWithPlaceholderAndError(mContext, item.user_avatar, (ImageView) helper.getView(R.id.iv_icon), R.mipmap.uikit_ic_default_user_header_01, R.mipmap.uikit_ic_default_user_header_01);
                    //显示发布用户信息
                    helper.setText(R.id.tv_title, item.user_nickname);
                    //显示视频标题
                    helper.setText(R.id.tv_des, item.movie.title);
                    // setGone with false hides the badge, so a recycled holder does not keep the
                    // previous item's badge.
                    helper.setGone(R.id.iv_video_state, false);
                    //试看、推荐、热门标记
                    if (item.movie.has_try == 1) {
                        helper.setGone(R.id.iv_video_state, true);
                        helper.setImageResource(R.id.iv_video_state, R.mipmap.private_ic_sf_list_item_shikan);
                    } else if (item.movie.is_recommend == 1) {
                        helper.setGone(R.id.iv_video_state, true);
                        helper.setImageResource(R.id.iv_video_state, R.mipmap.private_ic_sf_list_item_tuijian);
                    } else if (item.movie.is_hot == 1) {
                        helper.setGone(R.id.iv_video_state, true);
                        helper.setImageResource(R.id.iv_video_state, R.mipmap.private_ic_sf_list_item_hot);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 填充图片
     */
    private void fillPhotoImagesView(LinearLayout mLLPhotos, final RecommendInfoResp.ResourceInfo item) {
        // Only cover_arr is checked for null or empty; the caller has already ensured album is
        // non-null.
        List<String> imgList = item.album.cover_arr;
        if (imgList == null || imgList.isEmpty()) {
            return;
        }
        //设置默认图片
        RequestOptions options = new RequestOptions().placeholder(R.drawable.private_loading_logo02).error(R.drawable.private_loading_logo02);
        //获取总个数
        int total = imgList.size();
        //最多显示三个数据
        if (total > 3) {
            total = 3;
        }

        // Example at 1080px and density 3: 1080 - 102 = 978; each image is 978 / 3 - 9 = 317px
        // wide and 317 * 152 / 114 = 422px high after integer division.
        int contentWidth = mDeviceWidth - DensityUtil.dpToPx(mContext, 34);
        for (int i = 0; i < total; i++) {
            String url = imgList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.private_item_private_photo_image, mLLPhotos, false);
            int radius = DensityUtil.dpToPx(mContext, 8);
            // The cast holds because inflating with the LinearLayout as parent, without attaching,
            // gives the view LinearLayout layout params.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            //调整边距
            params.setMarginStart(mPhotoImageWidthMargin);
            params.setMarginEnd(mPhotoImageWidthMargin);
            //图片尺寸 = 布局宽度/3 - 边距
            int imageWidth = contentWidth/3 - mPhotoImageWidthMargin;
            //调整尺寸。走比例3:4,图片层宽度为Width,高度为Width * 4/3;
            params.width = imageWidth;
            params.height = imageWidth*152/114;
            view.setLayoutParams(params);
            final RoundedImageView mRivImages = view.findViewById(R.id.riv_img);
            TextView mTvNum = view.findViewById(R.id.tv_num);
            final LinearLayout mLlNum = view.findViewById(R.id.ll_num);
            // The listener is set on the whole row and replaced on each pass with an identical
            // one, so tapping anywhere in the row opens the album's picture detail.
            mLLPhotos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureDetailActivity.actionStart(mContext, item.album.album_id);
                }
            });
            mLLPhotos.addView(view);
            //按不同位置处理图片圆角
            switch (i) {
                case 0:
                    //左上和左下设置圆角
                    mRivImages.setCornerRadius(radius, 0, radius, 0);
                    break;
                case 1:
                    //不设置圆角
                    mRivImages.setCornerRadius(0, 0, 0, 0);
                    break;
                case 2:
                    //右上和右下设置圆角
                    mRivImages.setCornerRadius(0, radius, 0, radius);
                    break;
            }
            //相册数量图标只需要显示在最后一张
            if (i == total - 1) {
                mLlNum.setVisibility(View.VISIBLE);
                //设置图集数量
                mTvNum.setText(item.album.image_num + "");
                ImageLoader.loadWithOptions(mContext,  url, mRivImages, options);
            } else {
                // INVISIBLE keeps the badge's space on the earlier images, so all images share the
                // same layout.
                mLlNum.setVisibility(View.INVISIBLE);
                ImageLoader.loadWithOptions(mContext, url, mRivImages, options);
            }
        }
    }
}
