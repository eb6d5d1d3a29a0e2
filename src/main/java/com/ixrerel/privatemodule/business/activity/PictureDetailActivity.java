/*
 * Shows a set of pictures full screen, with the author's header, a comment bar and an optional
 * floating ad. initEventAndData reads the movie id and start index from the launching Intent,
 * shows the loading view and asks the presenter for the set's ImageInfoData. The presenter answers
 * through showData, which stores the data and calls showView. showView binds the thumbnail grid,
 * the swipeable viewer, the follow button, the VIP prompts from the fifth image on, and the ad
 * with its jump targets. Comments, follows and anchor lookups go through ContentRepository, and
 * their results are shown as toasts or as Router navigation.
 */
package com.ixrerel.privatemodule.business.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.RouterUtil;
import com.bumptech.glide.request.RequestOptions;
import com.liyi.grid.AutoGridView;
import com.liyi.grid.adapter.SimpleAutoGridAdapter;
import com.ixrerel.privatemodule.ActivityRouter;
import com.ixrerel.privatemodule.R;
import com.ixrerel.privatemodule.api.ContentRepository;
import com.ixrerel.privatemodule.bean.AnchorRecommendationData;
import com.ixrerel.privatemodule.bean.ImageInfoData;
import com.ixrerel.privatemodule.bean.MovieInfoData;
import com.ixrerel.privatemodule.dialog.GoddessListDialog;
import com.mivatia.base.pop.InputTextMsgDialog;
import com.ixrerel.privatemodule.utils.MyImageViewer;
import com.ixrerel.privatemodule.utils.UserPreferences;
import com.ixrerel.privatemodule.utils.VipTipDialog;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetAnchorStatusRespBean;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.liyi.viewer.ImageDrawee;
import com.quanevia.uikit.liyi.viewer.ViewerImageLoader;
import com.quanevia.uikit.liyi.viewer.listener.OnItemChangedListener;
import com.quanevia.uikit.liyi.viewer.listener.OnItemClickListener;
import com.quanevia.uikit.loading.LoadingView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

import tracking.event.report.EventReporter;
import tracking.event.report.type.ContentType;
import tracking.event.report.type.EventCategory;
import tracking.event.report.type.EventName;

public class PictureDetailActivity extends YRBaseActivity<DetailContract.Presenter> implements DetailContract.View, IAllowCallVideoChat, IAllowShowLiveInviteWindow
{
    /**
     * Top bar; hidden and shown together with rl_bottom when the viewer is tapped.
     */
    View ll_top;
    View rl_bottom;
    /**
     * Null until the presenter calls showData. Until then the back, comment-list and
     * goddess-dialog paths have no data to read.
     */
    private ImageInfoData imageInfoData;
    private TextView tv_comment_num;
    TextView tv_nickname;
    ImageView iv_user_avatar;
    TextView tv_current_index;
    TextView tv_image_num;
    View rootView;
    ImageView avchat_video_ing_follow_yes;
    private AutoGridView autoGv;
    private SimpleAutoGridAdapter<String> adapter;
    private int movie_id;
    /**
     * Built on the first showPicToVipDialog call and reused on every later call.
     */
    private Dialog tipDialog;
    private RelativeLayout mRlFloatAdvertising;
    private ImageView mImAdvertisingContent;
    private ImageView mImPrivateVideoCloseBt;
    /**
     * Built on the first tap of the input field and reused, so its send listener is attached only
     * once.
     */
    private InputTextMsgDialog inputTextMsgDialog;

    /**
     * Starts the screen with only the movie id, so initEventAndData falls back to start index 0.
     */
    public static void actionStart(Context context, int movie_id)
    {
        Intent intent = new Intent(context, PictureDetailActivity.class);
        intent.putExtra(StringHelper.decode(""), movie_id);
        context.startActivity(intent);
    }

    protected DetailContract.Presenter initPresenter() {
        return new DetailPresenter(this, this);
    }

    protected int getLayoutId()
    {
        return R.layout.private_activity_picture_detail;
    }

    /**
     * Order matters here. The loading view and the viewer must be looked up before the presenter
     * is asked for data, because showData and showView use them.
     */
    protected void initEventAndData(Bundle savedInstanceState)
    {
        // Turns on the base class's screenshot blocking for this screen.
        isBanScreenShots(true);
        mLoadingInit = ((LoadingView)findViewById(R.id.loading_init));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v)
        	{
        		// isTodayFirstBack also writes today's stamp. So the first back press of a
        		// qualifying day shows the goddess list instead of leaving, and the next press
        		// finishes.
        		if (PictureDetailActivity.this.isTodayFirstBack()) 
        		{
		            GoddessListDialog getOnVipDialog = new GoddessListDialog(PictureDetailActivity.this, PictureDetailActivity.this.imageInfoData.getGoddess_lists());
		            getOnVipDialog.show();
          		}
        		else 
        		{
        			PictureDetailActivity.this.finish();
        		}
        	}
        });
        findViewById(R.id.rl_bottom).setOnClickListener(new View.OnClickListener() 
        {
        	public void onClick(View v)
        	{
        		// Opens the full comment list with the comments already loaded and type 2. That is
        		// the same type value that sendComment posts with.
        		AllCommentActivity.startAllCommentActivity(PictureDetailActivity.this, PictureDetailActivity.this.movie_id, PictureDetailActivity.this.imageInfoData.getComment_lists(), 2);
        	}
        });
        findViewById(R.id.et_input_message).setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View v)
        	{
        		// The dialog is created once, on the first tap, and kept for later taps.
        		if (PictureDetailActivity.this.inputTextMsgDialog == null) 
        		{
        			PictureDetailActivity.this.inputTextMsgDialog = new InputTextMsgDialog(PictureDetailActivity.this, R.style.UikitAlertDialogStyle_FromBottom);
    		        PictureDetailActivity.this.inputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener()
    		        {
    		        	public void onTextSend(String msg)
    		            {
    		        		PictureDetailActivity.this.sendComment(PictureDetailActivity.this.movie_id, msg);
    		            }
    		        	
    		        	public void dismiss() {}
    		        });
                }
        		PictureDetailActivity.this.inputTextMsgDialog.show();
        	}
        });
        ll_top = findViewById(R.id.ll_top);
        rl_bottom = findViewById(R.id.rl_bottom);
        rootView = findViewById(android.R.id.content);
        tv_comment_num = ((TextView)findViewById(R.id.tv_comment_num));
        tv_nickname = ((TextView)findViewById(R.id.tv_nickname));
        iv_user_avatar = ((ImageView)findViewById(R.id.iv_user_avatar));
        tv_current_index = ((TextView)findViewById(R.id.tv_current_index));
        tv_image_num = ((TextView)findViewById(R.id.tv_image_num));
        // The content root gets a black background so the pictures sit on black.
        rootView.setBackgroundResource(R.color.black);
        imageViewer = ((MyImageViewer)findViewById(R.id.imageViewer));
        autoGv = ((AutoGridView)findViewById(R.id.autoGridView));
        autoGv.setRow(100);
        Intent intent = getIntent();
        // The movie id defaults to 1 and the start index to 0 when the Intent lacks the extras.
        movie_id = intent.getIntExtra(StringHelper.decode(""), 1);
        position = intent.getIntExtra(StringHelper.decode(""), 0);
        showInitLoadingView();
        // Requests the picture set. The reply comes back through showData, or showDataEmpty when
        // there is nothing to show.
        mPresenter.getImageDes(movie_id);
        EventReporter.reportWithContent(EventCategory.Page, EventName.sf_tpck, ContentType.Picture, String.valueOf(movie_id));
        mRlFloatAdvertising = ((RelativeLayout)findViewById(R.id.rl_float_advertising));
        mImAdvertisingContent = ((ImageView)findViewById(R.id.im_advertising_content));
        mImPrivateVideoCloseBt = ((ImageView)findViewById(R.id.im_private_video_close_bt));
        mImPrivateVideoCloseBt.setOnClickListener(new View.OnClickListener() 
        {
          // Closing the ad stores 0 as the saved time. showView returns before the ad step
          // whenever the saved value is 0, so the ad stays hidden after this.
          public void onClick(View v)
          {
            UserPreferences.setLong(mContext, 0L);
            // The value 8 is View.GONE, so the ad takes no space once closed.
            mRlFloatAdvertising.setVisibility(8);
          }
        });
    }

    /**
     * Returns true at most once per date stamp. The data must hold at least one goddess entry and
     * the user must be VIP. Then today's date, formatted with the decoded pattern, is compared
     * with the stored string. If they differ, the new stamp is saved and the method returns true.
     * Every other case returns false and writes nothing.
     */
    public boolean isTodayFirstBack()
    {
        if ((this.imageInfoData != null) && (this.imageInfoData.getGoddess_lists() != null) && (this.imageInfoData.getGoddess_lists().size() >= 1)) 
        {
            if (!UserInfoManager.getInstance(this).getUserInfo().getIsVip()) {
                return false;
            }
            String sinaTokenExpires = UserPreferences.getString(this.mContext);
            String format = new SimpleDateFormat(StringHelper.decode("")).format(new Date());
            if (!sinaTokenExpires.equals(format)) {
                UserPreferences.setString(mContext, format);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * The system back key follows the same rule as the on-screen back button: show the goddess
     * list once a day, otherwise leave normally.
     */
    public void onBackPressed()
    {
        if (isTodayFirstBack())
        {
            GoddessListDialog getOnVipDialog = new GoddessListDialog(this, this.imageInfoData.getGoddess_lists());
            getOnVipDialog.show();
        }
        else 
        {
            super.onBackPressed();
        }
    }
    
    /**
     * The loading view is hidden before binding. If showView then returns early on missing data or
     * images, the screen is left without content.
     */
    public void showData(ImageInfoData imageInfoData)
    {
        hideInitLoadingView();
        this.imageInfoData = imageInfoData;
        showView(imageInfoData);
    }
    
    /**
     * This screen shows pictures only, so the movie variant of the view contract does nothing.
     */
    public void showData(MovieInfoData movieInfoData) {}

    /**
     * Keeps the loading view visible but stops its animation and switches it to the empty state.
     */
    public void showDataEmpty()
    {
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.stopLoadingAnimation();
        mLoadingInit.showEmpty();
    }

    /**
     * Recommendations are not shown on this screen.
     */
    public void showRecommendation(List<AnchorRecommendationData.ListBean> pageList) {}

    public void showInitLoadingView()
    {
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.showLoading();
        mLoadingInit.startLoadingAnimation();
    }

    public void hideInitLoadingView()
    {
        mLoadingInit.setVisibility(View.GONE);
        mLoadingInit.stopLoadingAnimation();
    }

    /**
     * Binds every part of the screen from one ImageInfoData. It stops early, with nothing bound,
     * when the data is null or has no images. The listeners capture data, so they always act on
     * the set that was bound.
     */
    private void showView(ImageInfoData data)
    {
        if (data == null) {
            return;
        }
        List<String> images = data.getImages();
        if ((images == null) || (images.size() == 0)) {
            return;
        }
        this.avchat_video_ing_follow_yes = ((ImageView)findViewById(R.id.avchat_video_ing_follow_yes));
        // Follow status 1 shows the button as selected. Any other value shows it as unselected.
        if (data.getFollow_status() == 1) {
            this.avchat_video_ing_follow_yes.setSelected(true);
        } else {
            this.avchat_video_ing_follow_yes.setSelected(false);
        }
        this.avchat_video_ing_follow_yes.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Users flagged by isGoddess2, and the author viewing their own set, get a toast
                // and no request. The user id is compared as a string against the author id.
                if (UserInfoManager.getInstance(PictureDetailActivity.this).isGoddess2()){
                    PictureDetailActivity.this.toastMessage(StringHelper.decode(""));
                    return;
                }
                if (UserInfoManager.getInstance(PictureDetailActivity.this).getUserId().equals(data.getUser_id()+"")) {
                    PictureDetailActivity.this.toastMessage(StringHelper.decode(""));
                    return;
                }
                // A follow request is sent only when the status is 2. The local status and the
                // button state are not updated afterwards.
                if (data.getFollow_status() == 2) {
                    PictureDetailActivity.this.userFollow(data.getUser_id());
                }
            }
        });
        this.adapter = new SimpleAutoGridAdapter<>();
        this.adapter.setSource(data.getImages());
        // The grid gets the same URL list as the viewer, so grid position n opens viewer page n.
        this.adapter.setImageLoader(new SimpleAutoGridAdapter.ImageLoader()
        {
            public void onLoadImage(int position, Object imageUrl, ImageView imageView)
            {
                String sub = (String)imageUrl;
                ImageLoader.loadWithPlaceholder(PictureDetailActivity.this.mContext, sub, imageView);
            }
        });
        imageViewer.bindViewGroup(autoGv);
        autoGv.setOnItemClickListener(new AutoGridView.OnItemClickListener()
        {
            public void onItemClick(int position, View v)
            {
                // The viewer background is reset to fully opaque (alpha 255) before it opens at
                // the tapped thumbnail.
                PictureDetailActivity.this.imageViewer.getBackground().setAlpha(255);
                PictureDetailActivity.this.imageViewer.showImage(position);
            }
        });
        this.autoGv.setAdapter(this.adapter);
        this.tv_comment_num.setText(data.getComment_num() + "");
        this.tv_nickname.setText(data.getUser_nickname());
        this.tv_image_num.setText(data.getImage_num());
        String url = data.getUser_avatar();
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.uikit_ic_default_user_header_01).error(R.mipmap.uikit_ic_default_user_header_01);
        ImageLoader.loadWithOptions(mContext, url, iv_user_avatar, requestOptions);
        imageViewer.setOnPageScrolledListener(new MyImageViewer.OnPageScrolledListener()
        {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // Fires when page index 4, the fifth image, has settled with no pixel offset and
                // play_status is 2. It then shows the cached VIP tip dialog.
                if ((4 == position) && (positionOffsetPixels == 0) &&
                        (data.getPlay_status() == 2)) {
                    PictureDetailActivity.this.showPicToVipDialog(PictureDetailActivity.this,false, PictureDetailActivity.this.movie_id);
                }
            }
        });
        // The viewer runs without its own index, status bar overlay or enter animation. The page
        // counter is kept in tv_current_index instead.
        imageViewer.overlayStatusBar(false).showIndex(false)
        .playEnterAnim(false).imageData(data.getImages()).style(null)
        .imageLoader(new ViewerImageLoader()
        {
            public void displayImage(Object image, ImageView imageView, ViewerImageLoader.LoadCallback info)
            {
                String thumbUrl = (String)image;
                RequestOptions options = new RequestOptions().placeholder(R.drawable.private_loading_logo02).error(R.drawable.private_loading_logo02);
                ImageLoader.loadWithOptions(mContext, thumbUrl, imageView, options);
            }
        });
        imageViewer.setOnItemChangedListener(new OnItemChangedListener()
        {
            public void onItemChanged(int currentPosition, ImageDrawee drawee)
            {
                // On the first page change, the bottom bar is shown if the user has not hidden the
                // controls. isFirstScroll makes this happen only once.
                if ((!PictureDetailActivity.this.isHide) && (!PictureDetailActivity.this.isFirstScroll))
                {
                    PictureDetailActivity.this.isFirstScroll = true;
                    PictureDetailActivity.this.rl_bottom.setVisibility(View.VISIBLE);
                }
                // From index 4 on, a set with play_status 2 also shows VipTipDialog on every page
                // change. The counter is 1-based, so index 4 displays "5".
                if (currentPosition >= 4)
                {
                    if (data.getPlay_status() == 2) {
                        VipTipDialog.show(PictureDetailActivity.this, false, PictureDetailActivity.this.movie_id);
                    }
                    tv_current_index.setText(String.valueOf(currentPosition + 1));
                }
                else
                {

                    tv_current_index.setText(String.valueOf(currentPosition + 1));
                }
            }
        });
        imageViewer.setOnItemClickListener(new OnItemClickListener()
        {
            public boolean onItemClick(int currentItem, ImageView view)
            {
                // Each tap flips between hidden and shown controls. isHide starts false, so the
                // first tap hides both bars.
                if (PictureDetailActivity.this.isHide) {
                    PictureDetailActivity.this.showControlView();
                } else {
                    PictureDetailActivity.this.hintControlView();
                }
                PictureDetailActivity.this.isHide = (!PictureDetailActivity.this.isHide);
                return true;
            }
        });
        // Opens the viewer at the start index from the Intent, which is 0 unless the second
        // actionStart was used.
        imageViewer.showImage(this.position);
        // The ad step is skipped when there is no bottom ad or its showtime is -1.
        if ((data.getBottom_ad() == null) || (data.getBottom_ad() == null) || (data.getBottom_ad().getShowtime() == -1)) 
        {
            return;
        }
        // A stored time of 0, such as the one written by the close button, suppresses the ad.
        if (UserPreferences.getLong(this.mContext) == 0L) {
            return;
        }
        // showtime is in minutes; 0 shows the ad every time
        if ((data.getBottom_ad().getShowtime() == 0) || ((System.currentTimeMillis() - UserPreferences.getLong(this.mContext)) / 60000L >= data.getBottom_ad().getShowtime()))
        {
            mRlFloatAdvertising.setVisibility(View.VISIBLE);
            EventReporter.report(EventCategory.Page, EventName.st_tp_gg_show);
            ImageLoader.loadWithPlaceholder(this.mContext, data.getBottom_ad().getImages(), this.mImAdvertisingContent);
            this.mImAdvertisingContent.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    EventReporter.report(EventCategory.Action, EventName.st_tp_gg_click);
                    ImageInfoData.Bottom_adEntity jumpActivityData = data.getBottom_ad();
                    // Ads of type 2 are reported as clicked but open nothing.
                    if (jumpActivityData.getType() == 2) {
                        return;
                    }
                    RouteBuilder builder;
                    // The jump type picks the target. Type 1 opens the URL as a menu link. Types 2
                    // and 3 pass 4 and the movie id. Types 4 and 5 pass jump_id parsed as an int,
                    // so it must be a decimal string or parseInt throws. Types 6 and 7 pass a
                    // fixed string. Type 8 looks up the anchor. Any other value does nothing.
                    switch (jumpActivityData.getJump_type())
                    {
                        case 1: 
                            RouterUtil.clickMenuLink(PictureDetailActivity.this.mContext, jumpActivityData.getUrl());
                            break;
                        case 2: 
                        	builder = Router.getInstance().match(StringHelper.decode(""));
                            builder.withInt(StringHelper.decode(""), 4);
                            builder.withInt(StringHelper.decode(""), PictureDetailActivity.this.movie_id);
                            builder.navigate(PictureDetailActivity.this.mContext);
                            break;
                        case 3: 
                        	builder = Router.getInstance().match(StringHelper.decode(""));
                            builder.withInt(StringHelper.decode(""), 4);
                            builder.withInt(StringHelper.decode(""), PictureDetailActivity.this.movie_id);
                            builder.navigate(PictureDetailActivity.this.mContext);
                            break;
                        case 4: 
                        	builder = Router.getInstance().match(StringHelper.decode(""));
                            builder.withInt(StringHelper.decode(""), Integer.parseInt(jumpActivityData.getJump_id()));
                            builder.navigate(PictureDetailActivity.this.mContext);
                            break;
                        case 5: 
                        	builder = Router.getInstance().match(StringHelper.decode(""));
                            builder.withInt(StringHelper.decode(""), Integer.parseInt(jumpActivityData.getJump_id()));
                            builder.navigate(PictureDetailActivity.this.mContext);
                            break;
                        case 6: 
                        	builder = Router.getInstance().match(StringHelper.decode(""));
                            builder.withString(StringHelper.decode(""), StringHelper.decode(""));
                            builder.navigate(PictureDetailActivity.this.mContext);
                            break;
                        case 7: 
                        	builder = Router.getInstance().match(StringHelper.decode(""));
                            builder.withString(StringHelper.decode(""), StringHelper.decode(""));
                            builder.navigate(PictureDetailActivity.this.mContext);
                            break;
                        case 8: 
                            PictureDetailActivity.this.getAnchorRecommend(jumpActivityData.getJump_id());
                    }
                }
            });
        }
    }

	/**
	 * INVISIBLE keeps the bars' layout space, so the viewer does not shift when controls toggle.
	 */
	private void hintControlView() {
		this.ll_top.setVisibility(View.INVISIBLE);
		this.rl_bottom.setVisibility(View.INVISIBLE);
	}

	private void showControlView()
	{
		// The value 0 is View.VISIBLE.
		this.ll_top.setVisibility(0);
		this.rl_bottom.setVisibility(0);
	}
	
    /**
     * The viewer is assigned in initEventAndData and configured in showView.
     */
    private MyImageViewer imageViewer;
    /**
     * isHide tracks whether the user has hidden the bars. isFirstScroll records that the first
     * page change has already shown the bottom bar.
     */
    private boolean isHide, isFirstScroll;
    /**
     * The start page read from the Intent.
     */
    private int position;
    /**
     * Posts the comment with type 2. The work runs on the io scheduler and the result is handled
     * on the main thread, because toastMessage touches the UI. Code 200 shows a fixed success
     * toast. Any other code shows the server's message, and a failure prints the stack trace and
     * toasts.
     */
    private void sendComment(int movie_id, String comment) 
    {
        ContentRepository.sendComment2(movie_id, comment, 2)
        
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseNewRespBean>()
        {
            public void onError(@NotNull Throwable e)
            {
                e.printStackTrace();
                toastMessage(StringHelper.decode(""));
            }

            public void onNext(@NotNull BaseNewRespBean bean)
            {
                if (bean.getCode() == 200) {
                    toastMessage(StringHelper.decode(""));
                } else
                    toastMessage(bean.getMessage());
            }

            public void onComplete() {}

            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {}
        });
    }

    /**
     * No schedulers are set here, so threading is whatever the observable from followUser uses.
     * Only onNext acts, by toasting the server's message.
     */
    private void userFollow(int user_id)
    {
        ContentRepository.followUser(String.valueOf(user_id))
        .subscribe(new Observer<BaseRespBean>()
        {
            public void onNext(@NotNull BaseRespBean bean)
            {
                toastMessage(bean.getMessage());
            }

            public void onComplete() {}

            public void onError(@NotNull Throwable e) {}

            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {}
        });
    }

    /**
     * Like the other actionStart, but also passes the page to open. That page is read back as
     * position in initEventAndData.
     */
    public static void actionStart(Context activity, int movie_id, int position)
    {
        Intent intent = new Intent(activity, PictureDetailActivity.class);
        intent.putExtra(StringHelper.decode(""), movie_id);
        intent.putExtra(StringHelper.decode(""), position);
        activity.startActivity(intent);
    }

    /**
     * Both toast hooks return false, so the base subscriber stays silent. Any error or exception
     * routes with the raw uid. A successful result routes with the record id instead, adding the
     * clear-top flag.
     */
    public void getAnchorRecommend(final String uid)
    {
      ContentRepository.getAnchorRecommend2(uid)
      .map(RxUtil.handleResponseEx())
      .subscribeWith(new CommObservableSubscriber<GetAnchorStatusRespBean>(this)
      {
        public boolean isToastBusinessError()
        {
          return false;
        }
        
        public boolean isToastCommError()
        {
          return false;
        }
        
        public void handleException(Throwable e, String code, String message)
        {
            RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
            builder.withString(StringHelper.decode(""), uid);
            builder.navigate(PictureDetailActivity.this.mContext);
        }
        
        public void handleResult(GetAnchorStatusRespBean detailData)
        {
            RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
            builder.withString(StringHelper.decode(""), String.valueOf(detailData.getRecord_id()));
            // Intent.FLAG_ACTIVITY_CLEAR_TOP
            builder.addFlags(67108864);
            builder.navigate(PictureDetailActivity.this.mContext);
        }
      });
    }
    
    private LoadingView mLoadingInit;

    /**
     * Returns false regardless of content for this screen.
     */
    public boolean isAllowCallVideoChat(HashMap<String, String> content)
    {
        return false;
    }

    /**
     * Returns false regardless of content for this screen.
     */
    public boolean isAllowShowLiveInvite(HashMap<String, String> content)
    {
        return false;
    }
    
    /**
     * The dialog is built only on the first call, so its buttons keep the context and movie id of
     * that call. It cannot be cancelled by the back key or an outside touch, so only close_img or
     * be_vip dismisses it. It is centred, 285 dp wide and as tall as its content, on a transparent
     * window background.
     */
    public void showPicToVipDialog(final Context context, boolean is_gallery, final int movie_id)
    {
      if (tipDialog == null)
      {
        tipDialog = new Dialog(context);
        RelativeLayout picTipDialog = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.private_be_pic_siv_tip_dialog, null);
        picTipDialog.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View v)
          {
            tipDialog.dismiss();
          }
        });
        picTipDialog.findViewById(R.id.be_vip).setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View v)
          {
            tipDialog.dismiss();
            ActivityRouter.openPageWithArgs(context, 4, movie_id);
          }
        });
        tipDialog.setContentView(picTipDialog);
        Window dialogWindow = tipDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = DeviceUtils.dpToPx(context, 285.0F);
        dialogWindow.setAttributes(lp);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
      }
      tipDialog.show();
    }
}
