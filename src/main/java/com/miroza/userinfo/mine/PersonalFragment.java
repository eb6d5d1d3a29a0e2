/*
 * Shows the signed-in user's own profile page and sends the user to other pages from it.
 * initEventAndData reads the goddess flag, binds every view in initView and then starts the
 * presenter, which later calls back showUserInfo, showLevelInfo, showFunctionList and the
 * loading-state methods. Those callbacks keep the latest user data and level data in fields, and
 * click handlers read those fields later, so until a callback arrives they are still null.
 * showUserInfo also copies many fields into the UserInfo held by UserInfoManager and saves it. The
 * presenter is asked to refresh in onResume and whenever the fragment is shown again after being
 * hidden.
 */
package com.miroza.userinfo.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.tracker.core.EventTracker;
import analytics.tracker.core.type.EventType;
import analytics.tracker.core.type.PageName;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.util.AppStringUtil;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.constant.OriginType;
import com.pelvora.usermanager.model.UserInfo;
import com.pelvora.usermanager.model.UserInfoIndexData;
import com.evdedex.tool.FastClickUtils;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.ToastUtils;
import com.quanevia.uikit.bitmap.BitmapUtils;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.popup.SelectPopup;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.business.child.checkfriend.AttentionListActivity;
import com.miroza.userinfo.model.FunctionItem;

import java.util.List;

/**
 * Serves as the presenter's view and as the single click listener for the fixed header, wallet and
 * counter views; function-grid taps go through a separate adapter listener instead.
 */
public class PersonalFragment extends YRBaseFragment<UserInfoPresenterContract>
        implements UserInfoView, View.OnClickListener {
    private TextView balanceText;
    private TextView incomeText;
    private TextView visitNumberText;
    private TextView fansNumberText;
    private TextView followNumberText;
    private TextView footNumberText;
    private TextView messageText;
    private ImageView openVipButton;
    private ImageView vipIcon;
    private ImageView mizuVipFlag;
    private ImageView avatarImage;
    private LoadingView loadingView;
    private TextView nicknameText;
    private TextView userIdText;
    private RecyclerView functionList;
    private FunctionAdapter functionAdapter;
    /**
     * Latest payload passed to showUserInfo; null until the first callback, which is why the
     * personal-page, copy-id and ANCHOR paths check it before use.
     */
    private UserInfoIndexData userInfoData;
    /**
     * Set only by showLevelInfo and handed to the level page from the LEVEL grid item, so it is
     * still null if that item is tapped before level data arrives.
     */
    private UserLevelInfo personalData;
    /**
     * Read once in initEventAndData before initView runs; later changes made to the stored
     * UserInfo in showUserInfo do not update it. It chooses anchor or user grade in showLevelInfo
     * and the MYCALL destination.
     */
    Boolean isGoddess = false;
    private RelativeLayout levelLayout;
    private TextView levelText;
    private ImageView avatarFrameImage;

    /**
     * Needs mContentView to be inflated already, and must finish before mPresenter.init(), because
     * the presenter callbacks write into the views found here.
     */
    private void initView() {
        // The floating entry is only shown to users who have not recharged yet
        if (!UserInfoManager.getInstance(mActivity).isGoddess2() && !UserInfoManager.getInstance(mActivity).getUserInfo().getIsRecharge()) {
            // Only this branch makes the view visible; hintWindow looks it up again and hides it.
            View chatImg = mContentView.findViewById(R.id.iv_floating_window);
            chatImg.setVisibility(View.VISIBLE);
            chatImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The route gets two int extras, both set to 0, before it navigates from the
                    // host activity.
                    RouteBuilder matchKey = Router.getInstance().match(StringHelper.decode(""));
                    matchKey.withInt(StringHelper.decode(""), 0);
                    matchKey.withInt(StringHelper.decode(""), 0);
                    matchKey.navigate(mActivity);
                }
            });
        }
        openVipButton = (ImageView) mContentView.findViewById(R.id.iv_open_mz_vip_to_pay);
        messageText = mContentView.findViewById(R.id.tv_msg);
        vipIcon = mContentView.findViewById(R.id.vip_icon);
        avatarImage = mContentView.findViewById(R.id.iv_avatar);
        mizuVipFlag = mContentView.findViewById(R.id.im_mizuvip_flg);
        nicknameText = mContentView.findViewById(R.id.user_nickname);
        userIdText = mContentView.findViewById(R.id.user_id);
        followNumberText = mContentView.findViewById(R.id.tv_follow_number);
        fansNumberText = mContentView.findViewById(R.id.tv_fans_number);
        visitNumberText = mContentView.findViewById(R.id.tv_visit_number);
        footNumberText = mContentView.findViewById(R.id.tv_foot_number);
        balanceText = mContentView.findViewById(R.id.balance);
        incomeText = mContentView.findViewById(R.id.balance2);
        loadingView = mContentView.findViewById(R.id.loading_init);
        functionList = mContentView.findViewById(R.id.rv_function);
        levelLayout = (RelativeLayout) mContentView.findViewById(R.id.rl_level);
        levelText = (TextView) mContentView.findViewById(R.id.tv_level);
        avatarFrameImage = (ImageView) mContentView.findViewById(R.id.iv_head_frame);

        // Each of these ids is handled in this fragment's onClick(View), which dispatches on the
        // id.
        mContentView.findViewById(R.id.iv_goto_user_personal).setOnClickListener(this);
        mContentView.findViewById(R.id.ll_ucenter_head).setOnClickListener(this);
        mContentView.findViewById(R.id.iv_avatar).setOnClickListener(this);
        mContentView.findViewById(R.id.u_wallet).setOnClickListener(this);
        mContentView.findViewById(R.id.u_mylike_container).setOnClickListener(this);
        mContentView.findViewById(R.id.u_my_fans_container).setOnClickListener(this);
        mContentView.findViewById(R.id.u_eye_container).setOnClickListener(this);
        mContentView.findViewById(R.id.u_tracks_container).setOnClickListener(this);
        mContentView.findViewById(R.id.iv_open_mz_vip_to_pay).setOnClickListener(this);
        mContentView.findViewById(R.id.rl_to_recharge).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_recharge).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_consume).setOnClickListener(this);
        mContentView.findViewById(R.id.iv_copy).setOnClickListener(this);

        functionAdapter = new FunctionAdapter();
        // Function entries are laid out four per row.
        functionList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        functionList.setAdapter(functionAdapter);
        // Only a child with id ll_function reacts; the item's type, not its position, decides
        // where the tap goes.
        functionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_function) {
                    FunctionItem item = (FunctionItem) functionAdapter.getItem(position);
                    switch (item.getItem()) {
                        case VIP:
                            NavigationHelper2.routeWithUserTypeCode(mActivity, OriginType.ORIGIN_BY_USERINFO, 0);
                            break;
                        case WELFARE:
                            Router.getInstance().match(StringHelper.decode("")).navigate(mActivity);
                            break;
                        case LEVEL:
                            NavigationHelper2.openMyLevelPage(mActivity, personalData);
                            break;
                        case OPENLIVE:
                            RouteBuilder routeBuilder1 = Router.getInstance().match(StringHelper.decode(""));
                            routeBuilder1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            routeBuilder1.navigate(mActivity);
                            break;
                        case PRIVILEGE:
                            NavigationHelper2.openHideSettingPage(mActivity);
                            break;
                        case ANCHOR:
                            // Defaults to an empty string when user data has not loaded yet, so
                            // the auth page still opens.
                            String mobile = "";
                            if (userInfoData != null) {
                                mobile = userInfoData.getMobile();
                            }
                            NavigationHelper2.openAuthSelectTypePage(mActivity, mobile);
                            break;
                        case MYCALL:
                            // Goddess users open their own call page; everyone else opens the call
                            // record list.
                            if (isGoddess) {
                                NavigationHelper2.openMyCallPage(mActivity);
                            } else {
                                NavigationHelper2.openCallListsRecordPage(mActivity);
                            }
                            break;
                        case SERVICE:
                            NavigationHelper2.openChatWithCustomerPage(mActivity);
                            break;
                        case FEEDBACK:
                            NavigationHelper2.openFeedbackPage(mActivity);
                            break;
                        case BAG:
                            NavigationHelper2.openBackpackPage(mActivity);
                            break;
                        case SYSTEM:
                            NavigationHelper2.openSettingPage(mActivity);
                            break;
                        case BEAUTY:
                            // A repeated tap within the FastClickUtils window returns early, so
                            // the route is not opened twice.
                            if (FastClickUtils.isFastClick(view.findViewById(R.id.ll_function))) return;
                            Router.getInstance().match(StringHelper.decode("")).navigate(getContext());
                            break;
                        case NODISTURB:
                            View popViewDisturb = ((LayoutInflater) mActivity
                                    .getSystemService(StringHelper.decode(""))).inflate(com.quanevia.uikit.R.layout.uikit_selet_popwin, null);
                            // Kept in a field so the open and close listeners below can dismiss it
                            // after a successful request.
                            selectPopup = new SelectPopup(popViewDisturb, mActivity);
                            View open = popViewDisturb.findViewById(R.id.tv_open);
                            open.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A disturb value of 3 blocks any change and only shows a
                                    // toast. Otherwise the presenter is asked to update the
                                    // setting, and the result returns through onSettingUpdated.
                                    if (userInfoData.getIs_disturb() == 3) {
                                        ToastUtils.showToast(getActivity(), StringHelper.decode(""));
                                    } else {
                                        mPresenter.updateSetting(true);
                                        selectPopup.dismiss();
                                    }
                                }
                            });
                            View close = popViewDisturb.findViewById(R.id.tv_close);
                            close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Same rule as the open button, but this one asks the
                                    // presenter to turn the setting off.
                                    if (userInfoData.getIs_disturb() == 3) {
                                        ToastUtils.showToast(getActivity(), StringHelper.decode(""));
                                    } else {
                                        mPresenter.updateSetting(false);
                                        selectPopup.dismiss();
                                    }
                                }
                            });
                            selectPopup.showAt(view);
                            break;
                        case WEBVIEWTEST:
                            RouteBuilder routeBuilder2 = Router.getInstance().match(StringHelper.decode(""));
                            routeBuilder2.withString(StringHelper.decode(""), StringHelper.decode(""));
                            routeBuilder2.navigate(mActivity);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * The do-not-disturb popup currently open; it is replaced each time the NODISTURB item is
     * tapped.
     */
    private SelectPopup selectPopup;

    @Override
    protected UserInfoPresenterContract initPresenter() {
        // The presenter gets the host activity and this fragment as its view, so every callback
        // below comes from it.
        return new UserInfoPresenter(mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_fragment_personal;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // A page event is logged every time the fragment initializes, before any data is loaded.
        EventTracker.track(EventType.Page, PageName.wd_ym);
        // Read before initView so that the grid listener and showLevelInfo see the flag from the
        // start.
        isGoddess = UserInfoManager.getInstance(getActivity()).getUserInfo().isGoddess();
        initView();
        // Starts the first data load; if it fails, showInitFailedView offers a retry that calls
        // init again.
        mPresenter.init();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_to_recharge) {
            NavigationHelper2.routeWithUserTypeAndIndex(mActivity, OriginType.ORIGIN_BY_USERINFO, 0);
        } else if (id == R.id.iv_open_mz_vip_to_pay) {
            NavigationHelper2.routeWithUserTypeIndex(mActivity, OriginType.ORIGIN_BY_USERINFO, 0);
        } else if (id == R.id.tv_recharge) {
            // The same coupon page opens with index 1 from the recharge text and index 2 from the
            // consume text.
            NavigationHelper2.openCouponPage(mActivity, 1);
        } else if (id == R.id.tv_consume) {
            NavigationHelper2.openCouponPage(mActivity, 2);
        } else if (id == R.id.iv_goto_user_personal && userInfoData != null) {
            NavigationHelper2.openPersonalPage(mActivity, userInfoData.getUser_id() + "");
        } else if (id == R.id.ll_ucenter_head || id == R.id.iv_avatar) {
            NavigationHelper2.openEditMyDataPage(mActivity);
        } else if (id == R.id.u_mylike_container) {
            Intent mylike = new Intent(mActivity, AttentionListActivity.class);
            startActivity(mylike);
        } else if (id == R.id.u_my_fans_container) {
            // The fans, eye and tracks containers open the same page with indexes 2, 3 and 4.
            NavigationHelper2.openTrackOrCheckFriendPage(mActivity, 2);
        } else if (id == R.id.u_eye_container) {
            NavigationHelper2.openTrackOrCheckFriendPage(mActivity, 3);
        } else if (id == R.id.u_tracks_container) {
            NavigationHelper2.openTrackOrCheckFriendPage(mActivity, 4);
        } else if (id == R.id.u_wallet) {
            NavigationHelper2.openMyPacketPage(mActivity);
        } else if (id == R.id.iv_copy && userInfoData != null) {
            ClipboardManager copy = (ClipboardManager) mActivity.getSystemService(StringHelper.decode(""));
            // The numeric user id is turned into text by concatenation and copied as a plain-text
            // clip with no label.
            ClipData copyId = ClipData.newPlainText(null, "" + userInfoData.getUser_id());
            copy.setPrimaryClip(copyId);
            toastMessage(StringHelper.decode(""));
        }
    }

    /**
     * Starts true and is updated only in onHiddenChanged, so a fragment hidden through show or
     * hide skips the refresh in onResume.
     */
    private boolean isVisibleToUser = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisibleToUser = !hidden;
        if (isVisibleToUser) {
            // Showing the fragment again reloads its data, because onResume is not called for show
            // or hide changes.
            mPresenter.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped while hidden, so a fragment kept in the background does not ask for a refresh
        // when the activity resumes.
        if (isVisibleToUser) {
            mPresenter.onResume();
        }
    }

    @Override
    public void showFunctionList(List<FunctionItem> data) {
        // Replaces the whole grid content with the presenter's list.
        functionAdapter.setNewData(data);
    }

    @Override
    public void showLevelInfo(UserLevelInfo userLevelInfo) {
        this.personalData = userLevelInfo;
        int level;
        // Example: with isGoddess true and anchor_grade 5, the background comes from
        // getLevelIcon(5, true) and the text reads "5"; user_grade is ignored.
        if (isGoddess) {
            level = userLevelInfo.getAnchor_grade();
        } else {
            level = userLevelInfo.getUser_grade();
        }
        levelLayout.setBackgroundResource(BitmapUtils.getLevelIcon(level, isGoddess));
        levelText.setText("" + level);
    }

    @Override
    public void showUserInfo(UserInfoIndexData data) {
        // Stored first because onClick, the grid listener and onSettingUpdated all read this field
        // later.
        this.userInfoData = data;
        nicknameText.setText(userInfoData.getNickname());
        userIdText.setText(String.format(StringHelper.decode(""), userInfoData.getUser_id()));
        balanceText.setText(String.valueOf(userInfoData.getBalance()));
        incomeText.setText(String.valueOf(userInfoData.getIncome()));
        // Copies the fresh values into the shared UserInfo and saves it, so other code reading
        // UserInfoManager sees the same state as this page.
        UserInfo userInfo = UserInfoManager.getInstance(getActivity()).getUserInfo();
        userInfo.setBalance(userInfoData.getBalance());
        // Flags are derived from codes: user_roles 3 means goddess, live_status 1 means live
        // goddess, rice_level not 0 means MiZu VIP, and vip_level 2 means VIP.
        userInfo.setGoddess(data.getUser_roles() == 3);
        userInfo.setLiveGoddess(data.getLive_status() == 1);
        userInfo.setIsshowspeaker(StringHelper.decode("").equals(data.getSpeaker_status()));
        userInfo.setMiZuVip(userInfoData.getRice_level() == 0 ? false : true);
        userInfo.setMz_level(userInfoData.getMz_level());
        userInfo.setIsVip(userInfoData.getVip_level() == 2);
        userInfo.setIsFistCalls(userInfoData.getIsFistCalls());
        userInfo.setUser_grade(userInfoData.getUser_grade());
        userInfo.setNickname(userInfoData.getNickname());
        userInfo.setAnchor_grade(userInfoData.getAnchor_grade());
        userInfo.setVideo_status(userInfoData.getVideo_status());
        userInfo.setAudio_status(userInfoData.getAudio_status());
        UserInfoManager.getInstance(getActivity()).saveUserInfo(userInfo);

        // A nonzero rice_level shows the flag, a message built from the app clan and the end-time
        // text, and the renew image. A rice_level of 0 hides the flag and shows the open-privilege
        // string and image.
        if (userInfoData.getRice_level() != 0) {
            mizuVipFlag.setVisibility(View.VISIBLE);
            String clan = AppStringUtil.getInstance().getAppClan();
            messageText.setText(StringHelper.decode("") + clan + StringHelper.decode("") + userInfoData.getRice_end_time_text());
            ImageLoader.loadResource(mActivity, R.mipmap.userinfo_ic_mz_vip_xufei_to_pay, openVipButton);
        } else {
            mizuVipFlag.setVisibility(View.GONE);
            String openVip = mActivity.getString(R.string.usermodule_open_clan_user_privilege);
            messageText.setText(openVip);
            ImageLoader.loadResource(mActivity, R.mipmap.userinfo_ic_mz_vip_open_to_pay, openVipButton);
        }
        // The default header image is used both while the avatar loads and when it fails.
        ImageLoader.loadWithPlaceholderAndError(getContext(), userInfoData.getAvatar(), avatarImage, R.mipmap.uikit_ic_default_user_header_01, R.mipmap.uikit_ic_default_user_header_01);
        ImageLoader.loadWithOptions(getContext(), userInfoData.getAvatar_frame(), avatarFrameImage, new RequestOptions());
        // Each counter is written only when its text is non-empty, so an empty value keeps
        // whatever the view showed before.
        if (!TextUtils.isEmpty(userInfoData.getFans_number_text())) {
            fansNumberText.setText(userInfoData.getFans_number_text());
        }
        if (!TextUtils.isEmpty(userInfoData.getFollow_number_text())) {
            followNumberText.setText(userInfoData.getFollow_number_text());
        }
        if (!TextUtils.isEmpty(userInfoData.getVisit_number_text())) {
            visitNumberText.setText(userInfoData.getVisit_number_text());
        }
        if (!TextUtils.isEmpty(userInfoData.getFoot_number_text())) {
            footNumberText.setText(userInfoData.getFoot_number_text());
        }

        // Only a vip_level of 1 hides the icon; any other value, including 0 and 2, shows it.
        if (userInfoData.getVip_level() == 1) {
            vipIcon.setVisibility(View.GONE);
        } else {
            vipIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInitLoadingView() {
        // Made visible before the animation starts, because hideInitLoadingView sets it to GONE.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        loadingView.startLoadingAnimation();
    }

    @Override
    public void hideInitLoadingView() {
        // Hides the view and stops its animation, so it does not keep running after the first load
        // ends.
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }

    @Override
    public void hintWindow() {
        // Hides the floating entry that initView may have shown; if initView never showed it, the
        // view is already hidden.
        View chatImg = mContentView.findViewById(R.id.iv_floating_window);
        chatImg.setVisibility(View.GONE);
    }

    @Override
    public void onSettingUpdated(boolean isDisturb) {
        // Stores 2 when the setting was turned on and 1 when it was turned off, then asks the
        // presenter for fresh data.
        userInfoData.setIs_disturb(isDisturb ? 2 : 1);
        mPresenter.refreshData();
    }

    @Override
    public void showInitFailedView(String str) {
        // The retry click repeats the full initial load instead of a lighter refresh.
        loadingView.showFail(str, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init();
            }
        });
    }
}
