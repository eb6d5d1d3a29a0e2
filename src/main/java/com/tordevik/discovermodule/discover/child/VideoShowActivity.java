/*
 * Shows one user's video post full screen. The post arrives as a serialized intent extra and is
 * looped in a VideoPlayerWrapper inside the parent frame. The same post fills in the author's
 * name, description, avatar, online badge, like and comment counts, and one call or live button.
 * Click handlers either route to other screens through Router or DiscoverRouter, or call
 * DynamicApi and toast the server's message. Every handler shares the dynamicData field, and the
 * like handler updates it in place so that repeated taps stay consistent. The activity lifecycle
 * pauses, resumes and releases the player.
 */
package com.tordevik.discovermodule.discover.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.bumptech.glide.request.RequestOptions;
import com.tordevik.discovermodule.DiscoverRouter;
import com.tordevik.discovermodule.R;
import com.tordevik.discovermodule.api.DynamicApi;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.galvidor.player.controller.VideoPlayerWrapper;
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

import java.util.HashMap;

import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 视频页面
 */
public class VideoShowActivity extends YRBaseActivity implements View.OnClickListener, IAllowShowLiveInviteWindow {
    private SVGAImageView svgaImage;
    private FrameLayout videoViewParent;
    private TextView likeNumView;

    /**
     * Read from the intent with a default of 0. A value of 1 makes initView open the comment
     * icon's route as soon as the screen is built.
     */
    private int          sourceType;
    private VideoPlayerWrapper videoPlayer;
    /**
     * The post on screen, or null when the intent has no such extra. The like handler rewrites its
     * is_praise and praise_num, so later taps start from the updated values.
     */
    private GetUserDynamicDataRespBean.UserDynamicData dynamicData;
    private ImageView likeView, followView;

    /**
     * Builds the whole screen from the intent in one pass. The player is created and the extras
     * are read before the null check, so the lifecycle callbacks find a player even when no post
     * was passed.
     */
    private void initView() {
        videoViewParent = (FrameLayout) findViewById(R.id.video_view_parent);
        findViewById(R.id.head_left_icon).setOnClickListener(this);
        svgaImage = (SVGAImageView) findViewById(R.id.svga_image);

        videoPlayer = new VideoPlayerWrapper(this);
        // Looping keeps the video replaying until the activity pauses or is destroyed.
        videoPlayer.getVodPlayer().setLoop(true);
        videoPlayer.setRenderMode(1);
        sourceType = getIntent().getIntExtra(StringHelper.decode(""), 0);
        dynamicData = (GetUserDynamicDataRespBean.UserDynamicData) getIntent().getSerializableExtra(StringHelper.decode(""));
        // Without a post nothing below can run. The screen keeps its layout defaults, and only the
        // back button has a click listener.
        if (dynamicData == null) {
            return;
        }
        videoPlayer.attachAndPlay(videoViewParent, dynamicData.getVideo());

        View talk = findViewById(R.id.ll_talk);
        View delete = findViewById(R.id.ll_delete);
        // The int user_id is concatenated onto a string so it can be compared with the stored id.
        // The post's owner sees the delete control instead of the talk control.
        if (UserInfoManager.getInstance(this).getUserId().equals("" + dynamicData.getUser_id())) {
            talk.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonAlertDialog.AlertDialogBuilder dialog = new CommonAlertDialog.AlertDialogBuilder(VideoShowActivity.this);
                    dialog.setMessage(StringHelper.decode(""));
                    dialog.setGravity(Gravity.CENTER);
                    dialog.setPositiveText(StringHelper.decode(""));
                    dialog.setNegativeText(StringHelper.decode(""));
                    dialog.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onPosClick() {
                            // The post is deleted only after the positive button is tapped. A code
                            // of 200 closes the screen, the server message is toasted whatever the
                            // code, and errors are only printed.
                            DynamicApi.deleteDynamic(String.valueOf(dynamicData.getDynamic_id())).subscribe(new Observer<BaseRespBean>() {
                                @Override
                                public void onError(@NotNull Throwable e) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

                                }

                                @Override
                                public void onNext(@NotNull BaseRespBean baseRespBean) {
                                    if (baseRespBean.getCode() == 200) {
                                        finish();
                                    }
                                    toastMessage(baseRespBean.getMessage());
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }

                        @Override
                        public void onNegClick() {

                        }
                    });
                    dialog.create().show();
                }
            });
        } else {
            talk.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
        }

        TextView selfDecView = (TextView) findViewById(R.id.self_dec);
        TextView nameView = (TextView) findViewById(R.id.name);
        selfDecView.setText(dynamicData.getDescribe());
        nameView.setText(dynamicData.getNickname());

        likeView = (ImageView) findViewById(R.id.iv_like);
        if (dynamicData.getIs_praise() == 1) {
            likeView.setSelected(true);
        } else {
            likeView.setSelected(false);
        }
        likeNumView = (TextView) findViewById(R.id.tv_like_num);
        TextView commentNumView = (TextView) findViewById(R.id.tv_comment_num);
        TextView stateView = (TextView) findViewById(R.id.text_state);
        // The like and comment counts arrive as strings and are shown unchanged.
        likeNumView.setText(dynamicData.getPraise_num());
        commentNumView.setText(dynamicData.getComment_num());
        final ImageView avatarView = (ImageView) findViewById(R.id.avatar);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscoverRouter.openRouteWithString(mContext, "" + dynamicData.getUser_id());
            }
        });
        // The online status picks the badge. Statuses 1 and 4 also animate the avatar and start an
        // SVGA animation; 2 and 3 change only the text and background; any other value leaves the
        // layout default.
        if (dynamicData.getOnline_status() == 1) {
            stateView.setText(StringHelper.decode(""));
            stateView.setBackgroundResource(R.drawable.discover_godness_state_bg);
            avatarView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dismodule_animation_head_online));
            svgaImage.setVisibility(View.VISIBLE);

            SVGAParser parser = new SVGAParser(this);
            parser.parse(StringHelper.decode(""), new SVGAParser.ParseCompletion() {

                @Override
                public void onError() {
                }

                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    // Parsing finishes asynchronously, so the view is checked before the parsed
                    // item is set. stepToFrame(0, true) starts the animation from the first frame
                    // and plays it.
                    if (svgaImage != null) {
                        svgaImage.setVideoItem(svgaVideoEntity);
                        svgaImage.stepToFrame(0, true);
                    }
                }
            });
        } else if (dynamicData.getOnline_status() == 4) {
            stateView.setText(StringHelper.decode(""));
            stateView.setBackgroundResource(R.drawable.discover_bg_live_state);
            avatarView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dismodule_animation_head_online));
            svgaImage.setVisibility(View.VISIBLE);

            SVGAParser parser = new SVGAParser(this);
            parser.parse(StringHelper.decode(""), new SVGAParser.ParseCompletion() {

                @Override
                public void onError() {
                }

                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    if (svgaImage != null) {
                        svgaImage.setVideoItem(svgaVideoEntity);
                        svgaImage.stepToFrame(0, true);
                    }
                }
            });
        } else if (dynamicData.getOnline_status() == 2) {
            stateView.setText(StringHelper.decode(""));
            stateView.setBackgroundResource(R.drawable.discover_bg_off_line_state);
        } else if (dynamicData.getOnline_status() == 3) {
            stateView.setText(StringHelper.decode(""));
            stateView.setBackgroundResource(R.drawable.discover_bg_buzy_state);
        } else if (dynamicData.getOnline_status() == 4) {
            stateView.setText(StringHelper.decode(""));
            stateView.setBackgroundResource(R.drawable.discover_bg_live_state);
        }
        // When audio, video and live status are all 2, the badge is hidden, overriding whichever
        // branch above set it.
        if (dynamicData.getAudio_status() == 2 && dynamicData.getVideo_status() == 2 && dynamicData.getLive_status() == 2) {
            stateView.setVisibility(View.GONE);
        }

        followView = (ImageView) findViewById(R.id.avchat_video_ing_follow_yes);
        // The follow icon is selected only for follow_status 1.
        if (dynamicData.getFollow_status() == 1) {
            followView.setSelected(true);
        } else {
            followView.setSelected(false);
        }

        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.uikit_ic_default_user_header_01);
        ImageLoader.loadWithOptions(mContext, dynamicData.getAvatar(),
                avatarView, requestOptions);

        findViewById(R.id.iv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a routed screen with 3 and the post's dynamic id as extras. The sourceType
                // 1 path at the end of initView repeats this navigation.
                RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                builder.putExtra(StringHelper.decode(""), 3);
                builder.putExtra(StringHelper.decode(""), dynamicData.getDynamic_id());
                builder.navigate(mContext);
            }
        });

        findViewById(R.id.talk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_show_tip blocks the action with a toast for the post's owner and for viewers
                // whose isGoddess2 is true.
                if (is_show_tip(StringHelper.decode(""))) {
                    return;
                }
                DiscoverRouter.openRouteByName(VideoShowActivity.this, dynamicData.getYunxin_accid());
            }
        });

        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_show_tip(StringHelper.decode(""))) {
                    return;
                }
                // Only follow_status 2 sends a request; any other value makes the tap do nothing
                // after the tip check.
                if (dynamicData.getFollow_status() == 2) {
                    userFollow(dynamicData.getUser_id());
                }
            }
        });

        // The action button takes one mode by priority: live (online_status 4) first, then video
        // (video_status 1), then voice (audio_status 1), otherwise it is hidden. For example, a
        // post with online_status 4 and video_status 1 shows the live button.
        if (dynamicData.getOnline_status() == 4) {
            IconTextView itv_live = (IconTextView) findViewById(R.id.itv_live);
            itv_live.setTextMsg(StringHelper.decode(""));
            itv_live.setIconResId(R.mipmap.uikit_ic_wave_wihte);
            itv_live.setBackgroundResource(R.mipmap.uikit_btn_live_bg);
            itv_live.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                    builder.putExtra(StringHelper.decode(""), dynamicData.getLive_record_id());
                    // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task,
                    // the activities above it are cleared instead of a new copy being stacked.
                    builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    builder.navigate(mContext);
                }
            });
        } else if (dynamicData.getVideo_status() == 1) {
            IconTextView itv_live = (IconTextView) findViewById(R.id.itv_live);
            itv_live.setTextMsg(StringHelper.decode(""));
            itv_live.setIconResId(R.mipmap.uikit_icon_video);
            itv_live.setBackgroundResource(R.mipmap.uikit_btn_video_04);
            itv_live.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (is_show_tip(StringHelper.decode(""))) {
                        return;
                    }
                    RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                    // The video branch passes 1 here, and the voice branch below passes 2, each
                    // together with the author's user id.
                    builder.putExtra(StringHelper.decode(""), 1);
                    builder.putExtra(StringHelper.decode(""), dynamicData.getUser_id());
                    builder.navigate(VideoShowActivity.this);
                }
            });
        } else if (dynamicData.getAudio_status() == 1) {
            IconTextView itv_live = (IconTextView) findViewById(R.id.itv_live);
            itv_live.setTextMsg(StringHelper.decode(""));
            itv_live.setIconResId(R.mipmap.uikit_icon_voice);
            itv_live.setBackgroundResource(R.mipmap.uikit_btn_voice_05);
            itv_live.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (is_show_tip(StringHelper.decode(""))) {
                        return;
                    }
                    RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                    builder.putExtra(StringHelper.decode(""), 2);
                    builder.putExtra(StringHelper.decode(""), dynamicData.getUser_id());
                    builder.navigate(VideoShowActivity.this);
                }
            });
        } else {
            findViewById(R.id.itv_live).setVisibility(View.GONE);
        }

        // The heart, the count and dynamicData change before the server answers, and nothing rolls
        // them back if the request fails. If praise_num doesn't parse, num stays -1: the heart
        // still toggles and the request is still sent, but the count text is left alone.
        findViewById(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = -1;
                try {
                    // Owners can't like their own post; they get a toast, and nothing changes.
                    if (UserInfoManager.getInstance(VideoShowActivity.this).getUserId().equals("" + dynamicData.getUser_id())) {
                        toastMessage(String.format(StringHelper.decode("")));
                        return;
                    }
                    num = Integer.parseInt(dynamicData.getPraise_num());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // For example, with praise_num "7" and is_praise 0, num becomes 8, the heart is
                // selected and praise() is sent. Tapping again brings it back to 7 and sends
                // cancelPraise().
                if (dynamicData.getIs_praise() == 1) {
                    if (num != -1) {
                        num--;
                    }
                    likeView.setSelected(false);
                    dynamicData.setIs_praise(0);
                    cancelPraise(dynamicData.getDynamic_id());
                } else {
                    if (num != -1) {
                        num++;
                    }
                    likeView.setSelected(true);
                    dynamicData.setIs_praise(1);
                    praise(dynamicData.getDynamic_id());
                }

                // A count of 0 with is_praise 1 would drop to -1 and fail this check, so a
                // negative count is never written to the data or the view.
                if (num >= 0) {
                    dynamicData.setPraise_num("" + num);
                    likeNumView.setText("" + num);
                }
            }
        });

        // With sourceType 1, the comment route opens right away with the same extras as the
        // comment icon. This runs only after all the views above have been set up.
        if (sourceType == 1) {
            RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
            builder.putExtra(StringHelper.decode(""), 3);
            builder.putExtra(StringHelper.decode(""), dynamicData.getDynamic_id());
            builder.navigate(this.mContext);
        }
    }

    /**
     * Returns true after toasting a message formatted with intro, either when isGoddess2 is true
     * or when the viewer owns the post; callers stop on true. It reads dynamicData, so it is only
     * reachable after the null check in initView.
     */
    private boolean is_show_tip(String intro) {
        if (UserInfoManager.getInstance(this).isGoddess2()) {
            toastMessage(String.format(StringHelper.decode(""), intro));
            return true;
        }

        if (UserInfoManager.getInstance(this).getUserId().equals("" + dynamicData.getUser_id())) {
            toastMessage(String.format(StringHelper.decode(""), intro));
            return true;
        }

        return false;
    }

    private void userFollow(int id) {
        // Sends the author's id through DynamicApi.getVideoInfo and toasts the reply's message.
        // Errors are ignored, and no local follow state is changed.
        DynamicApi.getVideoInfo(String.valueOf(id)).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onError(@NotNull Throwable e) {

            }

            @Override
            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(@NotNull BaseRespBean baseRespBean) {
                toastMessage(baseRespBean.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Runs the request on the io scheduler and delivers results on the main thread. On code 200 it
     * posts VideoLikeChangeEvent(false, id) on the default EventBus so other subscribers can drop
     * the like for this post; the message is toasted either way.
     */
    public void cancelPraise(int id) {
        DynamicApi.cancelPraiseDynamic2(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<BaseNewRespBean>() {
            @Override
            public void onError(@NotNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseNewRespBean baseRespBean) {
                if (baseRespBean.getCode() == 200) {
                    EventBus.getDefault().post(new VideoLikeChangeEvent(false, dynamicData.getDynamic_id()));
                }
                toastMessage(baseRespBean.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout id is returned to the base class.
        return R.layout.discover_activity_video_show;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Screenshots are disabled through the base class before the views are built.
        isBanScreenShots(true);
        initView();
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used; requests go straight through DynamicApi.
        return null;
    }

    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> map) {
        // Returns false for every map, whatever it holds.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.head_left_icon) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has created the player.
        // release frees the player once the screen is gone.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops while the activity is in the background and picks up again in onResume.
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.resume();
        }
    }


    /**
     * Counterpart of cancelPraise. It toasts the server message and, on code 200, posts
     * VideoLikeChangeEvent(true, id) to the default EventBus so listeners can mark the post as
     * liked.
     */
    public void praise(int id) {
        DynamicApi.praiseDynamic2(id).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onError(@NotNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean baseRespBean) {
                toastMessage(baseRespBean.getMessage());
                if (baseRespBean.getCode() == 200) {
                    EventBus.getDefault().post(new VideoLikeChangeEvent(true, dynamicData.getDynamic_id()));
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
