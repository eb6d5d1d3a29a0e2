/*
 * Binds recommended live rooms into a two-type list: type 1 is a square room card and any other
 * type binds as a header holding a horizontal banner strip. Each setNewData call arms a one-shot
 * flag, so the first card bound afterwards that has a stream url gets the muted preview player,
 * and every other card hides its video container. A single static VideoPlayerWrapper is created
 * lazily in playVideo, shared by all adapter instances and moved between containers. Banner taps
 * are routed by jump type, and type 8 goes through the presenter, which fetches data before
 * navigating. The adapter also acts as an ItemsProvider, so a scroll-visibility helper can read
 * its items and count.
 */
package com.renmerio.livemodule.recommend.mvp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.util.RouterUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmerio.livemodule.R;
import com.renmerio.livemodule.bean.GetRecommendListRespBean;
import com.renmerio.livemodule.recommend.ui.BannerAdapter;
import com.galvidor.player.controller.VideoPlayerWrapper;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.constant.OriginType;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;

import java.util.List;

public class RecommendAdapter2 extends BaseMultiItemQuickAdapter<GetRecommendListRespBean.LiveInfoBean, BaseViewHolder> implements com.waynell.videolist.visibility.scroll.ItemsProvider{

    /**
     * Shared by every adapter instance; stays null until the first playVideo call and is then
     * reused and re-attached to each new container.
     */
    public static VideoPlayerWrapper videoPlayer;
    /**
     * Set to true in convert whenever a card starts the preview; being static, its value is seen
     * across adapter instances.
     */
    public static  boolean videoStarted = false;
    /**
     * True from setNewData until the first bind of a card with a url, which consumes it, so at
     * most one card starts playing per data set.
     */
    boolean autoPlayPending = false;
    /**
     * Used only by banner jump type 8, which asks it to look up the anchor before navigating.
     */
    RecommendPresenterImpl presenter;
    public RecommendAdapter2(RecommendPresenterImpl presenter) {
        super(null);
        this.presenter = presenter;
        // Values returned by LiveInfoBean.getItemType pick the layout here; in convert only 1
        // binds as a card and anything else binds as the banner header.
        addItemType(1, R.layout.livemodule_layout_live_item);
        addItemType(2, R.layout.livemodule_layout_live_recommend_header);
    }


    @Override
    public void setNewData(List<GetRecommendListRespBean.LiveInfoBean> data) {
        // Armed before super.setNewData so the binds that call triggers already see the flag.
        autoPlayPending = true;
        super.setNewData(data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final GetRecommendListRespBean.LiveInfoBean item) {
        if (item.getItemType() == 1){
            helper.setText(R.id.tv_anchor, item.getNickname());
            helper.setText(R.id.tv_views, item.getOnline_num());

            RelativeLayout rl_main_live_item = (RelativeLayout)helper.getView(R.id.rl_main_live_item);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)rl_main_live_item.getLayoutParams();
            // Width and height are both half of the screen width minus 17dp, giving square cards
            // in two columns; e.g. a 1080px screen at 3x density gives (1080 - 51) / 2 = 514px
            // with integer division.
            layoutParams.width = (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPx(mContext, 17.0F))/2;
            layoutParams.height = (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPx(mContext, 17.0F))/2;
            rl_main_live_item.setLayoutParams(layoutParams);

            ImageView iv_cover = helper.getView(R.id.iv_background);
            String cover = item.getLive_cover();
            // Only a non-null cover is handed to the loader; an empty string still passes this
            // check.
            if(cover != null) {

                ImageLoader.loadWithPlaceholder(mContext,cover,iv_cover);

            }

            // setGone with true shows the view and false hides it, so the PK tag appears only for
            // pk_status 2.
            if(item.getPk_status()==2){
                helper.setGone(R.id.iv_pk_tag,true);
            }else {
                helper.setGone(R.id.iv_pk_tag,false);
            }

            if (!TextUtils.isEmpty(item.getMark_url())){
                helper.getView(R.id.iv_mark_icon).setVisibility(View.VISIBLE);
                ImageLoader.loadWithPlaceholder(mContext,item.getMark_url(),(ImageView)helper.getView(R.id.iv_mark_icon));
            }else {
                helper.getView(R.id.iv_mark_icon).setVisibility(View.GONE);
            }

            // The wish icon shows only when draw_status is 1.
            if(1==item.getDraw_status()){//是否有心愿
                helper.setGone(R.id.iv_anchor_wish,true);
            }else {
                helper.setGone(R.id.iv_anchor_wish,false);
            }

            helper.setText(R.id.tv_city, item.getArea());
            helper.setText(R.id.tv_level, item.getAnchor_grade());
            ImageView iv_level = (ImageView)helper.getView(R.id.iv_level);
            // A non-empty grade must be integer text, since Integer.parseInt throws otherwise; an
            // empty grade leaves the background as it was.
            if (!TextUtils.isEmpty(item.getAnchor_grade()))
                iv_level.setBackgroundResource(BitmapUtils.getLevelIcon(Integer.parseInt(item.getAnchor_grade()),true));

            /**
             * 设置新数据后，首个带播放地址的条目自动播放视频
             */

            if (autoPlayPending && !TextUtils.isEmpty(item.getUrl())){
                // Clearing the flag first sends later cards of the same data set to the else
                // branch, which hides their video container.
                autoPlayPending = false;
                videoStarted = true;
                helper.setGone(R.id.video_view,true);
                playVideo((RelativeLayout) helper.getView(R.id.video_view),item.getUrl());
            }else helper.setGone(R.id.video_view,false);




        }else {


            // Header branch: a new layout manager and BannerAdapter are built on every bind, and
            // an empty banner list hides the strip.
            RecyclerView rvHeaderBannerLive  =  (RecyclerView)helper.getView(R.id.banner_live);
            if (item.getBanner().size() == 0){
                rvHeaderBannerLive.setVisibility(View.GONE);
            }else{
                rvHeaderBannerLive.setVisibility(View.VISIBLE);
                rvHeaderBannerLive.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                BannerAdapter bannerAdapter = new BannerAdapter(mContext);
                rvHeaderBannerLive.setAdapter(bannerAdapter);
                // Captured so the click listener reads the same list that was handed to the banner
                // adapter.
                final List<GetRecommendListRespBean.BannerBean> banners  =item.getBanner();
                bannerAdapter.setNewData(item.getBanner());
                //item点击
                bannerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Jump type picks the target: 1 and unknown types open the banner url
                        // through RouterUtil, 2 and 3 route with the live-list origin type and a
                        // zero extra, 4 and 5 pass jump_id parsed as an int, so it must be
                        // numeric, 6 routes with a fixed extra, and 8 hands jump_id to the
                        // presenter.
                        switch (banners.get(position).getJump_type()){
                            case 1:
                                RouterUtil.clickMenuLink(mContext,banners.get(position).getUrl());break;
                            case 2:
                                RouteBuilder rb = Router.getInstance().match(StringHelper.decode(""));
                                rb.putExtra(StringHelper.decode(""),OriginType.ORIGIN_BY_LiveList.getType());
                                rb.putExtra(StringHelper.decode(""), 0);
                                rb.navigate(mContext);break;
                            case 3:
                                RouteBuilder rb4 = Router.getInstance().match(StringHelper.decode(""));
                                rb4.putExtra(StringHelper.decode(""),OriginType.ORIGIN_BY_LiveList.getType());
                                rb4.putExtra(StringHelper.decode(""), 0);
                                rb4.navigate(mContext);break;
                            case 4:
                                RouteBuilder rb7 = Router.getInstance().match(StringHelper.decode(""));
                                rb7.putExtra(StringHelper.decode(""),Integer.parseInt(banners.get(position).getJump_id()));
                                rb7.navigate(mContext);break;
                            case 5:
                                RouteBuilder rb5 = Router.getInstance().match(StringHelper.decode(""));
                                rb5.putExtra(StringHelper.decode(""),Integer.parseInt(banners.get(position).getJump_id()));
                                rb5.navigate(mContext);break;
                            case 6:
                                RouteBuilder rb6 = Router.getInstance().match(StringHelper.decode(""));
                                rb6.putExtra(StringHelper.decode(""), StringHelper.decode(""));
                                rb6.navigate(mContext);break;
                            case 8://主播推荐
                                // Navigation for this case happens inside the presenter's
                                // callbacks, on success and on failure alike.
                                presenter.getAnchorRecommend(banners.get(position).getJump_id());break;
                            default:RouterUtil.clickMenuLink(mContext,banners.get(position).getUrl());break;
                        }
                    }
                });
            }
        }
    }

    @Override
    public com.waynell.videolist.visibility.items.ListItem getListItem(int position) {
        // Returns the bean itself, so LiveInfoBean serves as the ListItem the visibility helper
        // works with.
        return getItem(position);
    }

    @Override
    public int listItemSize() {
        // Reports getItemCount as the range of positions the visibility helper may ask for.
        return getItemCount();
    }






    public void playVideo(RelativeLayout parent, String url) {

        // The first call builds the player, installs the event listener and mutes it; later calls
        // skip this and only re-attach.
        if (videoPlayer == null) {
            videoPlayer = new VideoPlayerWrapper(mContext);
            videoPlayer.setPlayListener(new VideoPlayerWrapper.PlayEventListener() {
                @Override
                public void onPlayEvent(int event, Bundle bundle) {
                    // 事件 2009 且取值为 640 时隐藏播放器所在的容器
                    if (event == 2009 && bundle.getInt(StringHelper.decode("")) == 640) {
                        // Hides whichever container the player view sits in at that moment, which
                        // can differ from the parent passed on the first call.
                        RelativeLayout frontParent = (RelativeLayout) videoPlayer.getSuperPlayerView().getParent();
                        if (frontParent!= null){
                            frontParent.setVisibility(View.GONE);
                        }
                    }
                }
            });
            videoPlayer.setMute(true);

        }

        // Runs on every call, moving the shared player into parent and starting url.
        videoPlayer.attachAndPlay(parent,url);
    }
}
