/*
 * Runs a quick-match screen. Opening it plays a looping searching animation, and two seconds later
 * a handler that holds the activity weakly asks the server for a match. A successful result is
 * stored in matchData and laid out by setData with slide-in avatar animations. After a further 1.5
 * seconds, showMatchSuccess reveals the profile, the action buttons and a second animation.
 * Failures are routed by response code either to an inline error state, with or without a retry
 * button, or to a toast, and both retry buttons restart the same cycle from doMatch.
 */
package com.minetro.makefriend.business.quickmatch;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.minetro.makefriend.NavigationHelper;
import com.minetro.makefriend.R;
import com.minetro.makefriend.api.MakeFriendApi;
import com.minetro.makefriend.bean.MatchDataRespBean;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.weakhandler.WeakHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 快速匹配
 */
public class QuickMatchActivity extends YRBaseActivity implements View.OnClickListener {

    private SVGAImageView svga_image;
    private ImageView user_woman_avator;
    private ImageView user_man_avator;
    private SVGAImageView svga_love_image;
    private LinearLayout ll_button_bg;

    private TextView tv_matching_tag;// 匹配中提示文字
    private ImageView svg_center_man_avator;//  中心位置显示自己的头像

    /**
     * Created in initHandler. doMatch and setData both post delayed messages to it, so it must
     * exist before either of them runs.
     */
    public WeakHandler mHandler;
    /**
     * The two message codes are 1 and 2 (1 << 1), which lets the handler switch tell the data
     * request apart from the success reveal.
     */
    private final static int QUICK_INIT_DATA = 1;
    private final static int QUICK_LOAD_SVGA_LOVE = 1 << 1;

    private ImageView im_btn_again2;//  错误情况下的重新匹配按钮
    private ImageView im_btn_again; // 匹配成功后的重新匹配按钮
    private LinearLayout rl_match_info_bg; //   匹配到的信息背景
    private LinearLayout ll_godness_info;

    //   匹配到的女神信息个人信息标签
    private TextView tv_godness_nickname;  //  女神昵称
    private TextView tx_match_godness_age;
    private TextView tx_match_godness_profession;
    private TextView tx_match_godness_city;
    private TextView tx_match_godness_tags1;
    private TextView tx_match_godness_tags2;
    private TextView tx_match_godness_tags3;

    /**
     * Stays null until the first successful response, so the message and call clicks do nothing
     * before any match. doMatch does not clear it, so after a retry it still holds the previous
     * match until a new result replaces it.
     */
    private MatchDataRespBean matchData;//  匹配到的信息在这~~~~~

    @Override
    protected int getLayoutId() {
        return R.layout.makefriend_activity_quickmatch;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    /**
     * Binds every view and click listener first, then creates the handler, and only then starts
     * matching. The order matters because doMatch posts to mHandler, which would still be null if
     * initHandler came later.
     */
    private void initView() {
        svga_image = (SVGAImageView) findViewById(R.id.svga_image);
        user_woman_avator = (ImageView) findViewById(R.id.user_woman_avator);
        user_man_avator = (ImageView) findViewById(R.id.user_man_avator);
        svga_love_image = (SVGAImageView) findViewById(R.id.svga_love_image);
        tv_matching_tag = (TextView) findViewById(R.id.tv_matching_tag);
        svg_center_man_avator = (ImageView) findViewById(R.id.svg_center_man_avator);
        ll_button_bg = (LinearLayout) findViewById(R.id.ll_button_bg);

        im_btn_again2 = (ImageView) findViewById(R.id.im_btn_again_error);
        im_btn_again = (ImageView) findViewById(R.id.im_btn_again);

        rl_match_info_bg = (LinearLayout) findViewById(R.id.rl_match_info_bg);
        ll_godness_info = (LinearLayout) findViewById(R.id.ll_godness_info);
        tv_godness_nickname = (TextView) findViewById(R.id.tv_godness_nickname);
        tx_match_godness_age = (TextView) findViewById(R.id.tx_match_godness_age);
        tx_match_godness_profession = (TextView) findViewById(R.id.tx_match_godness_profession);
        tx_match_godness_city = (TextView) findViewById(R.id.tx_match_godness_city);
        tx_match_godness_tags1 = (TextView) findViewById(R.id.tx_match_godness_tags1);
        tx_match_godness_tags2 = (TextView) findViewById(R.id.tx_match_godness_tags2);
        tx_match_godness_tags3 = (TextView) findViewById(R.id.tx_match_godness_tags3);
        findViewById(R.id.bt_send_message).setOnClickListener(this);
        findViewById(R.id.bt_send_voide).setOnClickListener(this);
        im_btn_again.setOnClickListener(this);
        im_btn_again2.setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        initHandler();

        doMatch();
    }

    /**
     * 初始化消息处理：请求匹配数据、显示匹配成功
     */
    @SuppressLint("HandlerLeak")
    public void initHandler() {

        // Each case fetches the activity from mWeakReferenceObject and skips the work when it is
        // null, so a delayed message that arrives after the activity is gone does nothing.
        mHandler = new WeakHandler<QuickMatchActivity>(this) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case QUICK_INIT_DATA:
                        QuickMatchActivity activity = mWeakReferenceObject.get();
                        if (activity != null) {
                            activity.getData();
                        }
                        break;
                    case QUICK_LOAD_SVGA_LOVE:
                        QuickMatchActivity activity2 = mWeakReferenceObject.get();
                        if (activity2 != null) {
                            activity2.showMatchSuccess();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The success-state and error-state retry buttons share this branch, so both rerun the
        // full matching cycle.
        if (id == R.id.im_btn_again || id == R.id.im_btn_again_error) {
            doMatch();
        } else if (id == R.id.close) {
            finish();
        } else if (id == R.id.bt_send_voide) {
            // Without a stored match there is no id to pass, so the click is ignored.
            if (matchData == null) {
                return;
            }
            //  打开视频聊天界面
            RouteBuilder routeBuilder = Router.getInstance()
                    .match(StringHelper.decode(""));
            routeBuilder.withInt(StringHelper.decode(""), 1);
            routeBuilder.withString(StringHelper.decode(""), matchData.getId());
            routeBuilder.navigate(this.mContext);
        } else if (id == R.id.bt_send_message) {
            if (matchData == null) {
                return;
            }
            //  打开聊天窗口
            NavigationHelper.startP2PSession(this.mContext, matchData.getYunxin_accid());
        }
    }

    /**
     * 触发匹配逻辑
     */
    private void doMatch() {
        // Hides every result and error view and shows only the searching animation and tip. A
        // retry from either the success state or the error state therefore starts from the same
        // layout.
        rl_match_info_bg.setVisibility(View.GONE);
        ll_button_bg.setVisibility(View.GONE);
        im_btn_again2.setVisibility(View.GONE);
        im_btn_again.setVisibility(View.GONE);
        ll_godness_info.setVisibility(View.GONE);

        svga_love_image.setVisibility(View.GONE);
        svga_image.setVisibility(View.VISIBLE);
        tv_matching_tag.setVisibility(View.VISIBLE);
        svg_center_man_avator.setVisibility(View.GONE);
        tv_matching_tag.setText(StringHelper.decode(""));

        SVGAParser parser = new SVGAParser(mContext);
        // Parsing is asynchronous. onComplete checks that svga_image is not null, then starts from
        // frame 0 with 99 loops. A parse error leaves the view empty, but matching still
        // continues.
        parser.parse(StringHelper.decode(""), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                if (svga_image != null) {
                    svga_image.setVideoItem(videoItem);
                    svga_image.stepToFrame(0, true);
                    svga_image.setLoops(99);
                }

            }

            @Override
            public void onError() {

            }

        });

        // The request is posted 2000 ms later as QUICK_INIT_DATA, whether or not the animation has
        // finished parsing, so the searching state always shows for at least two seconds.
        mHandler.sendEmptyMessageDelayed(QUICK_INIT_DATA, 2000);
    }

    /**
     * 匹配异常逻辑
     */
    private void doMatchError(String msg, boolean showButtonAgain) {
        if (showButtonAgain) {
            im_btn_again2.setVisibility(View.VISIBLE);
        } else {
            im_btn_again2.setVisibility(View.GONE);
        }

        tv_matching_tag.setText(msg);
        svg_center_man_avator.setVisibility(View.VISIBLE);
        ImageLoader.loadWithPlaceholder(mContext, UserInfoManager.getInstance(mContext).getUserInfo().getAvatar(), svg_center_man_avator);

        SVGAParser parser = new SVGAParser(this.mContext);
        // Parses and restarts the animation on svga_image with the same frame-0, 99-loop settings
        // that doMatch uses.
        parser.parse(StringHelper.decode(""), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                if (svga_image != null) {
                    svga_image.setVideoItem(videoItem);
                    svga_image.stepToFrame(0, true);
                    svga_image.setLoops(99);
                }
            }

            @Override
            public void onError() {

            }

        });
    }

    //  获取数据
    private void getData() {

        // handleResponseEx maps the response either to a MatchDataRespBean or to an exception
        // carrying a code and a message. Both toast flags return false, so this subscriber alone
        // decides what the user sees.
        MakeFriendApi.doMatchGoddess().map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<MatchDataRespBean>(this) {
                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public void handleResult(MatchDataRespBean result) {
                        // The field is assigned before setData runs, because setData reads
                        // matchData and returns early when it is null.
                        matchData = result;
                        setData();
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {

                        // Two specific codes lead to the error state, the first without a retry
                        // button and the second with one. Any other code only toasts the message
                        // and leaves the searching animation and tip as they were.
                        if (StringHelper.decode("").equals(code)) {
                            doMatchError(msg, false);
                        } else if (StringHelper.decode("").equals(code)) {
                            doMatchError(msg, true);
                        } else {
                            toastMessage(msg);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置数据
     */
    public void setData() {
        // A null result changes nothing and posts no success message, so the screen stays in its
        // searching state.
        if (matchData == null) {
            return;
        }

        // The response can arrive after the user has closed the screen, so no views are touched
        // once the activity is finishing.
        if (this.mContext == null || this.mContext.isFinishing()) {
            return;
        }
        svga_image.setVisibility(View.GONE);
        tv_matching_tag.setVisibility(View.GONE);
        im_btn_again2.setVisibility(View.GONE);
        // Only the avatar block becomes visible here; ll_godness_info stays hidden until
        // showMatchSuccess runs.
        rl_match_info_bg.setVisibility(View.VISIBLE);
        // Clearing any earlier animation makes a repeated match restart the slide-in from the
        // beginning.
        if (user_woman_avator.getAnimation() != null) {
            user_woman_avator.clearAnimation();
        }
        if (user_man_avator.getAnimation() != null) {
            user_man_avator.clearAnimation();
        }
        // The matched avatar enters with the right-side animation and the user's own avatar with
        // the left-side one.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.makefriend_head_right_goin_animation);
        user_woman_avator.startAnimation(animation);

        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.makefriend_head_left_goin_animation);
        user_man_avator.startAnimation(animation2);

        ImageLoader.loadWithPlaceholder(this.mContext, UserInfoManager.getInstance(mContext).getUserInfo().getAvatar(), user_man_avator);
        ImageLoader.loadWithPlaceholder(this.mContext, matchData.getAvatar(), user_woman_avator);

        // The listener reads the matchData field when tapped, so it opens the profile of whichever
        // match is current at that moment. Appending "" turns the id into a String.
        user_woman_avator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteBuilder routeBuilder = Router.getInstance()
                        .match(StringHelper.decode(""));
                routeBuilder.withString(StringHelper.decode(""), matchData.getId() + "");
                routeBuilder.navigate(QuickMatchActivity.this.mContext);
            }
        });

        // Age, nickname, profession and city all follow one rule: a non-empty value is set and
        // shown, and an empty or null value hides its label, so no blank label is left.
        String age = matchData.getAge();
        if (!TextUtils.isEmpty(age)) {
            tx_match_godness_age.setText(age);
            tx_match_godness_age.setVisibility(View.VISIBLE);
        } else {
            tx_match_godness_age.setVisibility(View.GONE);
        }

        String nickname = matchData.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            tv_godness_nickname.setText(nickname);
            tv_godness_nickname.setVisibility(View.VISIBLE);
        } else {
            tv_godness_nickname.setVisibility(View.GONE);
        }

        String profession_tags = matchData.getProfession_tags();
        if (!TextUtils.isEmpty(profession_tags)) {
            tx_match_godness_profession.setText(profession_tags);
            tx_match_godness_profession.setVisibility(View.VISIBLE);
        } else {
            tx_match_godness_profession.setVisibility(View.GONE);
        }

        String city = matchData.getCity();
        if (!TextUtils.isEmpty(city)) {
            tx_match_godness_city.setText(city);
            tx_match_godness_city.setVisibility(View.VISIBLE);
        } else {
            tx_match_godness_city.setVisibility(View.GONE);
        }
        // Up to three tags are shown, one per label. For example, a list of two tags fills labels
        // 1 and 2 and hides label 3, and an empty string at any index hides that label. A null
        // list leaves all three labels as an earlier match left them.
        List<String> tags = matchData.getTags();
        if (tags != null) {
            if (tags.size() > 0 && !TextUtils.isEmpty(tags.get(0))) {
                tx_match_godness_tags1.setText(tags.get(0));
                tx_match_godness_tags1.setVisibility(View.VISIBLE);
            } else {
                tx_match_godness_tags1.setVisibility(View.GONE);
            }

            if (tags.size() > 1 && !TextUtils.isEmpty(tags.get(1))) {
                tx_match_godness_tags2.setText(tags.get(1));
                tx_match_godness_tags2.setVisibility(View.VISIBLE);
            } else {
                tx_match_godness_tags2.setVisibility(View.GONE);
            }

            if (tags.size() > 2 && !TextUtils.isEmpty(tags.get(2))) {
                tx_match_godness_tags3.setText(tags.get(2));
                tx_match_godness_tags3.setVisibility(View.VISIBLE);
            } else {
                tx_match_godness_tags3.setVisibility(View.GONE);
            }

        }

        // Posts QUICK_LOAD_SVGA_LOVE 1500 ms after the avatars start sliding in, which delays the
        // profile details and buttons until then.
        mHandler.sendEmptyMessageDelayed(QUICK_LOAD_SVGA_LOVE, 1500);

    }

    /**
     * 匹配成功显示提示
     */
    public void showMatchSuccess() {
        // Reveals the profile block, the success retry button and the button row that doMatch hid.
        // It then plays the second looping animation in svga_love_image, using the same null check
        // and 99 loops as the searching animation.
        ll_godness_info.setVisibility(View.VISIBLE);
        im_btn_again.setVisibility(View.VISIBLE);
        ll_button_bg.setVisibility(View.VISIBLE);
        svga_love_image.setVisibility(View.VISIBLE);
        SVGAParser parser = new SVGAParser(this.mContext);
        parser.parse(StringHelper.decode(""), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                if (svga_love_image != null) {
                    svga_love_image.setVideoItem(videoItem);
                    svga_love_image.stepToFrame(0, true);
                    svga_love_image.setLoops(99);
                }
            }

            @Override
            public void onError() {

            }

        });
    }

}
