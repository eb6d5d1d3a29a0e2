/*
 * Shows one user post, fetched by id, as a full-screen image page with the author's details and
 * actions. On creation it makes the window draw under a transparent status bar, reads an image
 * position, a comment flag and the post id from the launching intent, and requests the post page.
 * When the first entry arrives, a single image goes to a zoomable photo view; other counts go to
 * an image viewer opened at the intent's position. showData then binds the author, counts, online
 * state and buttons. The loaded post lives in one field that every click handler reads and the
 * like handler changes in place; like and unlike requests post a like-change event on the default
 * EventBus when the server answers with code 200.
 */
package com.tordevik.discovermodule.discover.child;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.bumptech.glide.request.RequestOptions;
import com.tordevik.discovermodule.DiscoverRouter;
import com.tordevik.discovermodule.R;
import com.tordevik.discovermodule.api.DynamicApi;
import com.liyi.grid.adapter.SimpleAutoGridAdapter;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.VideoLikeChangeEvent;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.IconTextView;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.liyi.viewer.ImageViewer;
import com.quanevia.uikit.liyi.viewer.ViewerImageLoader;
import com.quanevia.uikit.liyi.viewer.listener.OnItemClickListener;
import com.quanevia.uikit.liyi.viewer.style.ViewerStyle;
import com.quanevia.uikit.liyi.viewer.scimgv.PhotoView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Runs without a presenter; setup starts in initEventAndData, which builds the views first and
 * then loads data.
 */
public class DynamicListImageShowActivity extends YRBaseActivity {
    private PhotoView photoView;
    private SimpleAutoGridAdapter<String> imageAdapter;
    private FrameLayout contentLayout;

    /**
     * Index of the image the multi-image viewer opens on, taken from the intent with a default of
     * 0.
     */
    private int position;
    /**
     * When 1, showData opens the comment route right after binding the page; any other value,
     * including the default 0, does nothing extra.
     */
    private int commentFlag;
    /**
     * Null until the page request returns a non-empty list; showData and the click handlers it
     * installs read it, and the like handler rewrites its praise flag and count.
     */
    private GetUserDynamicDataRespBean.UserDynamicData dynamicData;
    private ImageView likeIcon;
    private TextView likeNumText;
    private ImageView followIcon;

    /**
     * Returns true after showing a toast built from the given message when the current user is
     * flagged as goddess or is the post's author; callers return early on true, so the action
     * never starts.
     */
    private boolean is_show_tip(String message) {


        if (UserInfoManager.getInstance(DynamicListImageShowActivity.this).getUserInfo().isGoddess()) {

            toastMessage(String.format(StringHelper.decode(""), message));
            return true;
        }
        // The author id is an int, so appending "" turns it into a string to compare with the
        // stored user id; for example author 42 becomes "42".
        if (UserInfoManager.getInstance(DynamicListImageShowActivity.this).getUserId().equals(dynamicData.getUser_id() + "")) {
            toastMessage(String.format(StringHelper.decode(""), message));

            return true;
        }

        return false;

    }

    private ImageViewer imageViewer;
    private SVGAImageView svgaImage;

    /**
     * Requires dynamicData to be loaded and the views from initView to be found; binds the text,
     * icons and state label, and installs every action handler on the page.
     */
    private void showData() {


        View ll_talk = findViewById(R.id.ll_talk);
        View ll_delete = findViewById(R.id.ll_delete);
        // The author sees a delete button in place of the talk button; other viewers see talk and
        // no delete.
        if (UserInfoManager.getInstance(this).getUserId().equals(dynamicData.getUser_id() + "")) {
            ll_talk.setVisibility(View.GONE);
            ll_delete.setVisibility(View.VISIBLE);
            ll_delete.setOnClickListener(view -> {
                CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(DynamicListImageShowActivity.this);
                builder.setMessage(StringHelper.decode(""));
                builder.setGravity(Gravity.CENTER);
                builder.setPositiveText(StringHelper.decode(""));
                builder.setNegativeText(StringHelper.decode(""));
                builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPosClick() {


                        // The server's message is toasted for any reply, but the page closes only
                        // on code 200; a failed request is only printed.
                        DynamicApi.deleteDynamic(String.valueOf(dynamicData.getDynamic_id())).subscribe(new Observer<BaseRespBean>() {
                            @Override
                            public void onNext(@NotNull BaseRespBean baseRespBean) {

                                toastMessage(baseRespBean.getMessage());
                                if (baseRespBean.getCode() == 200) {
                                    finish();
                                }

                            }

                            @Override
                            public void onError(@NotNull Throwable throwable) {
                                throwable.printStackTrace();

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

                            }
                        });
                    }

                    @Override
                    public void onNegClick() {

                    }
                });
                builder.create().show();
            });

        } else {
            ll_talk.setVisibility(View.VISIBLE);
            ll_delete.setVisibility(View.GONE);
        }

        TextView self_dec = findViewById(R.id.self_dec);
        TextView name = findViewById(R.id.name);
        self_dec.setText(dynamicData.getDescribe());
        name.setText(dynamicData.getNickname());


        likeIcon = (ImageView) findViewById(R.id.iv_like);

        // Praise flag 1 means the current user already liked the post; the selected state drives
        // the icon's look.
        if (dynamicData.getIs_praise() == 1) {
            likeIcon.setSelected(true);
        } else {
            likeIcon.setSelected(false);
        }

        likeNumText = (TextView) findViewById(R.id.tv_like_num);

        TextView commentIcon = findViewById(R.id.tv_comment_num);

        TextView state = findViewById(R.id.text_state);



        // The praise count arrives as a string; the like handler below parses it to change it.
        likeNumText.setText(dynamicData.getPraise_num());


        commentIcon.setText(dynamicData.getComment_num());

        ImageView headView = findViewById(R.id.avatar);

        headView.setOnClickListener(view -> {

            // Tapping the avatar opens a route with the author's id as a string.
            DiscoverRouter.openRouteWithString(mContext, dynamicData.getUser_id() + "");
        });


        // Status 1 and 4 also pulse the avatar and show the SVGA overlay with an animation parsed
        // in the background; 2 and 3 only set the label text and background; other values leave
        // the label as laid out.
        if (dynamicData.getOnline_status() == 1) {
            state.setText(StringHelper.decode(""));
            state.setBackgroundResource(R.drawable.discover_godness_state_bg);
            headView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dismodule_animation_head_online));
            svgaImage.setVisibility(View.VISIBLE);
            SVGAParser svgaParser = new SVGAParser(this);
            svgaParser.parse(StringHelper.decode(""), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    // Parsing completes asynchronously, so the view field is checked before use.
                    if (svgaImage != null) {
                        svgaImage.setVideoItem(videoItem);
                        // Jumps to the first frame and starts playback.
                        svgaImage.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {

                }
            });
        } else if (dynamicData.getOnline_status() == 4) {
            state.setText(StringHelper.decode(""));
            state.setBackgroundResource(R.drawable.discover_bg_live_state);
            headView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dismodule_animation_head_online));
            svgaImage.setVisibility(View.VISIBLE);
            SVGAParser svgaParser = new SVGAParser(this);
            svgaParser.parse(StringHelper.decode(""), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    if (svgaImage != null) {
                        svgaImage.setVideoItem(videoItem);
                        svgaImage.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {

                }
            });


        } else if (dynamicData.getOnline_status() == 2) {

            state.setText(StringHelper.decode(""));
            state.setBackgroundResource(R.drawable.discover_bg_off_line_state);

        } else if (dynamicData.getOnline_status() == 3) {
            state.setText(StringHelper.decode(""));
            state.setBackgroundResource(R.drawable.discover_bg_buzy_state);

        } else if (dynamicData.getOnline_status() == 4) {
            state.setText(StringHelper.decode(""));
            state.setBackgroundResource(R.drawable.discover_bg_live_state);
        }


        // Hidden when audio, video and live status are all 2, whatever the online branch above
        // set.
        if (dynamicData.getAudio_status() == 2 && dynamicData.getVideo_status() == 2 && dynamicData.getLive_status() == 2) {
            state.setVisibility(View.GONE);
        }

        followIcon = findViewById(R.id.avchat_video_ing_follow_yes);

        // Follow status 1 shows the icon as selected; any other value as unselected.
        if (dynamicData.getFollow_status() == 1) {
            followIcon.setSelected(true);
        } else {
            followIcon.setSelected(false);
        }
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.uikit_ic_default_user_header_01);

        ImageLoader.loadWithOptions(mContext, dynamicData.getAvatar(), headView, options);

        // Opens the comment route with extra value 3 and the post id, the same route the comment
        // flag triggers below.
        findViewById(R.id.iv_comment).setOnClickListener(view -> {
            RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
            builder.putExtra(StringHelper.decode(""), 3);
            builder.putExtra(StringHelper.decode(""), dynamicData.getDynamic_id());
            builder.start(mContext);
        });


        findViewById(R.id.talk).setOnClickListener(view -> {

            // Authors and goddess users get a toast and stay here; others open a chat keyed by the
            // author's yunxin accid.
            if (is_show_tip(StringHelper.decode(""))) return;


            DiscoverRouter.openRouteByName(this, dynamicData.getYunxin_accid());
        });
        followIcon.setOnClickListener(v -> {
            if (is_show_tip(StringHelper.decode(""))) return;
            // A request is sent only when follow status is 2; userFollow toasts the server's
            // reply.
            if (dynamicData.getFollow_status() == 2) {
                userFollow(dynamicData.getUser_id());
            }
        });

        // One call button is chosen by priority: live (online status 4) first, then video status
        // 1, then audio status 1, else the button is hidden. For example, status 4 with video
        // status 1 shows the live button.
        if (dynamicData.getOnline_status() == 4) {

            IconTextView textView = findViewById(R.id.itv_live);
            textView.setTextMsg(StringHelper.decode(""));
            textView.setIconResId(R.mipmap.uikit_ic_wave_wihte);
            textView.setBackgroundResource(R.mipmap.uikit_btn_live_bg);
            // The live button skips is_show_tip and opens the live record with
            // FLAG_ACTIVITY_CLEAR_TOP.
            textView.setOnClickListener(view -> {


                RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                builder.putExtra(StringHelper.decode(""), dynamicData.getLive_record_id());
                builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                builder.start(mContext);
            });
        } else if (dynamicData.getVideo_status() == 1) {
            IconTextView textView = findViewById(R.id.itv_live);
            textView.setTextMsg(StringHelper.decode(""));
            textView.setIconResId(R.mipmap.uikit_icon_video);
            textView.setBackgroundResource(R.mipmap.uikit_btn_video_04);

            textView.setOnClickListener(view -> {
                // Video and audio calls pass extra 1 or 2 with the author's id after the same tip
                // check as talk.
                if (is_show_tip(StringHelper.decode(""))) return;


                RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                builder.putExtra(StringHelper.decode(""), 1);
                builder.putExtra(StringHelper.decode(""), dynamicData.getUser_id());
                builder.start(this);
            });

        } else if (dynamicData.getAudio_status() == 1) {

            IconTextView textView = findViewById(R.id.itv_live);
            textView.setTextMsg(StringHelper.decode(""));
            textView.setIconResId(R.mipmap.uikit_icon_voice);
            textView.setBackgroundResource(R.mipmap.uikit_btn_voice_05);

            textView.setOnClickListener(view -> {
                if (is_show_tip(StringHelper.decode(""))) return;


                RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                builder.putExtra(StringHelper.decode(""), 2);
                builder.putExtra(StringHelper.decode(""), dynamicData.getUser_id());
                builder.start(this);

            });


        } else {
            findViewById(R.id.itv_live).setVisibility(View.GONE);
        }


        // Toggles the like at once, before the server answers. count starts at -1 as a marker for
        // an unreadable praise count. For example, count "5" with praise 0 becomes 6, flag 1 and
        // label "6", then a praise request. Count "0" with praise 1 drops to -1, so the flag and
        // icon change but the label stays.
        findViewById(R.id.iv_like).setOnClickListener(view -> {
            int count = -1;
            try {
                // The author cannot like their own post; the return leaves the handler before any
                // state changes.
                if (UserInfoManager.getInstance(this).getUserId().equals("" + dynamicData.getUser_id())) {
                    toastMessage(String.format(StringHelper.decode("")));
                    return;
                }
                // A non-numeric count throws here, is printed, and leaves count at -1, so the icon
                // still toggles but the number is not touched.
                count = Integer.parseInt(dynamicData.getPraise_num());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (dynamicData.getIs_praise() == 1) {
                if (count != -1) {
                    count--;
                }
                dynamicData.setIs_praise(0);
                likeIcon.setSelected(false);
                cancelPraise(dynamicData.getDynamic_id());
            } else {
                if (count != -1) {
                    count++;
                }
                dynamicData.setIs_praise(1);
                likeIcon.setSelected(true);
                praise(dynamicData.getDynamic_id());
            }
            if (count >= 0) {
                dynamicData.setPraise_num(count + "");
                String countStr = count + "";
                likeNumText.setText(countStr);
            }
        });


        // Runs after all binding, so the page under the comment screen is already filled.
        if (commentFlag == 1) {
            RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
            builder.putExtra(StringHelper.decode(""), 3);
            builder.putExtra(StringHelper.decode(""), dynamicData.getDynamic_id());
            builder.start(mContext);
        }
    }

    /**
     * Sends the follow request for the given user and toasts the server's message; errors and
     * completion are ignored.
     */
    private void userFollow(int userId) {

        DynamicApi.getVideoInfo(String.valueOf(userId)).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onNext(@NotNull BaseRespBean baseRespBean) {
                toastMessage(baseRespBean.getMessage());

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(@NotNull Throwable throwable) {

            }

            @Override
            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

            }
        });
    }

    /**
     * 取消点赞动态
     */
    public void cancelPraise(int dynamicId) {

        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, where the toast is shown.
        DynamicApi.cancelPraiseDynamic2(dynamicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNewRespBean>() {
            @Override
            public void onNext(@NotNull BaseNewRespBean baseRespBean) {

                // On code 200, posts a like-change event with false and the post id so listeners
                // elsewhere can update; the message is toasted whatever the code.
                if (baseRespBean.getCode() == 200) {
                    EventBus.getDefault().post(new VideoLikeChangeEvent(false, dynamicData.getDynamic_id()));
                }
                toastMessage(baseRespBean.getMessage());
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                throwable.printStackTrace();

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the photo view, image viewer, SVGA view and all controls looked up by id
        // below.
        return R.layout.discover_activity_dynamiclist_imageshow;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used; all requests go straight through DynamicApi.
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // initView must run before initData because the response handler uses photoView,
        // contentLayout and imageViewer set there.
        isBanScreenShots(true);

        initView();
        initData();
    }

    public void initData() {
        // All three extras default to 0 when missing, so a launch without an id requests post 0.
        position = getIntent().getIntExtra(StringHelper.decode(""), 0);
        commentFlag = getIntent().getIntExtra(StringHelper.decode(""), 0);
        dynamicId = getIntent().getIntExtra(StringHelper.decode(""), 0);
        // The loading view is hidden on any non-200 code, on error, and on 200 before the list is
        // checked, so no path leaves it showing.
        showLoadingView();

        DynamicApi.getUserDynamicPage(dynamicId).subscribe(new Observer<GetUserDynamicDataRespBean>() {
            @Override
            public void onNext(@NotNull GetUserDynamicDataRespBean getMyDynamicDataRespBean) {


                if (getMyDynamicDataRespBean.getCode() == 200) {
                    hideLoadingView();

                    List<GetUserDynamicDataRespBean.UserDynamicData> lists;
                    lists = getMyDynamicDataRespBean.getLists();
                    // A null or empty list shows a toast and leaves the page unbound, with
                    // dynamicData still null.
                    if (lists == null || lists.size() < 1) {
                        Toast.makeText(mContext, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dynamicData = lists.get(0);

                    if (dynamicData == null) return;


                    // Exactly one image uses the zoomable photo view; any other count, zero
                    // included, hides it and goes through loadImages.
                    if (dynamicData.getImages_all().size() == 1) {
                        contentLayout.setVisibility(View.GONE);

                        photoView.setVisibility(View.VISIBLE);
                        ImageLoader.loadWithPlaceholder(mContext, dynamicData.getImages_all().get(0), photoView);


                    } else {
                        contentLayout.setVisibility(View.VISIBLE);

                        photoView.setVisibility(View.GONE);
                        loadImages(dynamicData.getImages_all());
                    }
                    // Binding runs only after the images are set up, and only for a loaded post.
                    showData();

                } else {
                    hideLoadingView();
                }

            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                hideLoadingView();

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

            }
        });
    }

    /**
     * Post id from the intent, sent to the page request.
     */
    private int dynamicId;

    public void initView() {


        // On Lollipop and later the status bar is transparent and content lays out beneath it; the
        // second setSystemUiVisibility replaces the first, leaving LAYOUT_FULLSCREEN with
        // LIGHT_STATUS_BAR. KitKat only gets a translucent status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        photoView = (PhotoView) findViewById(R.id.show_image);

        imageViewer = findViewById(R.id.imageViewer);
        contentLayout = findViewById(R.id.fl_content);
        svgaImage = findViewById(R.id.svga_image);

        // Kept hidden until a single-image post is loaded.
        photoView.setVisibility(View.GONE);
        // The header's left icon closes the page.
        findViewById(R.id.head_left_icon).setOnClickListener(view -> finish());


    }

    /**
     * 点赞动态
     */
    public void praise(int dynamicId) {

        DynamicApi.praiseDynamic2(dynamicId).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onNext(@NotNull BaseRespBean baseRespBean) {

                toastMessage(baseRespBean.getMessage());
                if (baseRespBean.getCode() == 200) {
                    EventBus.getDefault().post(new VideoLikeChangeEvent(true, dynamicData.getDynamic_id()));
                }

            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                throwable.printStackTrace();

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

            }
        });
    }

    /**
     * A null list returns at once; an empty list still configures the viewer.
     */
    private void loadImages(ArrayList<String> images) {
        if (images == null) {
            return;
        }

        // Each grid cell's data is a URL string loaded with the shared placeholder loader.
        imageAdapter = new SimpleAutoGridAdapter<>();

        imageAdapter.setSource(images);
        imageAdapter.setImageLoader(new SimpleAutoGridAdapter.ImageLoader() {
            @Override
            public void onLoadImage(int position, Object data, ImageView imageView) {
                String url = (String) data;
                ImageLoader.loadWithPlaceholder(mContext, url, imageView);

            }
        });


        // The viewer runs without enter or exit animations and without an index label, does not
        // draw over the status bar, and uses a null style; each item is cast to a String URL for
        // loading.
        imageViewer.playEnterAnim(false).showIndex(false).playExitAnim(false).imageData(images).overlayStatusBar(false).style((ViewerStyle) null).imageLoader(new ViewerImageLoader() {
            @Override
            public void displayImage(Object o, ImageView imageView, ViewerImageLoader.LoadCallback displayCallback) {
                String url = (String) o;
                ImageLoader.loadWithPlaceholder(mContext, url, imageView);
            }
        });
        // Returning true marks the click as handled by this listener.
        imageViewer.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public boolean onItemClick(int position, ImageView imageView) {
                return true;
            }
        });
        // Opens on the index passed in the intent; for example position 2 of four images shows the
        // third.
        imageViewer.showImage(position);

        imageViewer.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public boolean onItemClick(int position, ImageView imageView) {

                return true;
            }
        });
    }
}
