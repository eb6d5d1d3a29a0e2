/*
 * Shows one club's page: a header loaded through the presenter and three tabs (members, join and
 * rank) held in a ViewPager. On start it reads the club id from the intent and closes at once if
 * the id is empty. Otherwise it registers on EventBus, builds the three fragments, opens the join
 * tab and asks the presenter to load the header, which comes back through showFansMainPage. The
 * tab indicators follow taps on the tab buttons, pager swipes and GuardDialogJumpEvent, all
 * through selectTab. Quitting goes from a confirm dialog to presenter.quitClub, which closes the
 * page when it succeeds.
 */
package com.dranonor.agora.guard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.bean.FansMainPageRespBean;
import com.dranonor.agora.dialog.QuitTeamDialog;
import com.dranonor.agora.guard.jointeam.JoinTeamFragment;
import com.dranonor.agora.guard.fragment.member.GuardMemberFragment;
import com.dranonor.agora.guard.fragment.rank.GuardRankFragment;
import com.dranonor.agora.utils.AppUtils;
import com.pelvirix.StringHelper;
import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.interfaces.IAllowShowNotification;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.widget.YRViewPagerAdapter;
import com.bumptech.glide.request.RequestOptions;
import com.pelvora.usermanager.event.GuardDialogJumpEvent;
import com.pelvora.usermanager.event.JoinLoveFansTeamEvent;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.shapeview.YRCircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuardGoddessActivity extends YRBaseActivity<GuardGoddessPresenter> implements GuardGoddessView,
        IAllowCallVideoChat, IAllowShowNotification, IAllowShowLiveInviteWindow,View.OnClickListener {
    /**
     * Intent and saved-state key for the club id; a missing or empty value makes initEventAndData
     * close the page.
     */
    public static final String EXTRA_CLUB_ID = StringHelper.decode("");
    /**
     * Intent key for a boolean that is passed on to JoinTeamFragment; it defaults to false when
     * absent.
     */
    public static final String EXTRA_NEED_REFRESH = StringHelper.decode("");

    private YRCircleImageView avatarView;
    private TextView tvTeamName;
    private TextView tvTeamFamiliarity;
    private TextView tvQuitClub;
    private TextView tvFansNum;
    private TextView tvFansRank;
    private TextView tvTeamShortName;
    private ImageView avatarFrameView;
    private ViewPager viewPager;

    private View guardMemberView;
    private View joinGuardView;
    private View guardRankView;
    private TextView tvGuardMemberTab;
    private TextView tvJoinGuardTab;
    private TextView tvGuardRankTab;

    private JoinTeamFragment joinGuardFragment;
    private GuardMemberFragment guardMemberFragment;
    private GuardRankFragment guardRankFragment;

    /**
     * The page order is fixed: 0 is members, 1 is join and 2 is rank. The indices in selectTab,
     * onClick and GuardDialogJumpEvent.page all rely on this order.
     */
    private List<YRBaseFragment> fragments = new ArrayList<>();

    private String clubId;
    private boolean needRefresh;

    private QuitTeamDialog quitClubDialog;
    /**
     * Latest header data. It stays null until the first fetch succeeds, and the rule button does
     * nothing until then.
     */
    private FansMainPageRespBean fansMainPage;

    private void openRoomWebview(String url) {
        AppNavigator.openLiveRoomWebview(mContext, url);
    }

    /**
     * Moves the pager first, then hides every indicator and resets every tab colour, so that only
     * the tab at index is highlighted. Any index outside 0..2 leaves all indicators hidden. When
     * the page actually changes, setCurrentItem fires onPageSelected, which calls this again with
     * the same index; that second call causes no further page change, so the recursion stops
     * there.
     */
    private void selectTab(int index) {
        viewPager.setCurrentItem(index);

        guardMemberView.setVisibility(View.GONE);
        joinGuardView.setVisibility(View.GONE);
        guardRankView.setVisibility(View.GONE);

        // All three tabs are reset before the switch so that a previously selected tab does not
        // stay highlighted.
        tvGuardMemberTab.setTextColor(Color.parseColor(StringHelper.decode("")));
        tvJoinGuardTab.setTextColor(Color.parseColor(StringHelper.decode("")));
        tvGuardRankTab.setTextColor(Color.parseColor(StringHelper.decode("")));

        switch (index) {
            case 0:
                guardMemberView.setVisibility(View.VISIBLE);
                tvGuardMemberTab.setTextColor(Color.parseColor(StringHelper.decode("")));
                break;
            case 1:
                joinGuardView.setVisibility(View.VISIBLE);
                tvJoinGuardTab.setTextColor(Color.parseColor(StringHelper.decode("")));
                break;
            case 2:
                guardRankView.setVisibility(View.VISIBLE);
                tvGuardRankTab.setTextColor(Color.parseColor(StringHelper.decode("")));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_guard_goddess;
    }

    /**
     * Makes the guardian-status broadcast in showFansMainPage happen only once for each activity
     * instance, even when the header is reloaded.
     */
    private Boolean firstLoad = true;    // 是否是首次加载

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        clubId = intent.getStringExtra(EXTRA_CLUB_ID);
        needRefresh = intent.getBooleanExtra(EXTRA_NEED_REFRESH, false);
        // Returns before registering on EventBus or creating any fragment, so no other field is
        // set when the page closes here.
        if (TextUtils.isEmpty(clubId)) {
            closeCurrPage();
            return;
        }

        EventBus.getDefault().register(this);

        viewPager = findViewById(R.id.view_pager);
        avatarView = findViewById(R.id.civ_guard_goddess_avatar);
        tvTeamName = findViewById(R.id.id_team_name);
        tvTeamFamiliarity = findViewById(R.id.tv_team_familiarity);
        tvQuitClub = findViewById(R.id.tv_quit_club);
        tvFansNum = findViewById(R.id.tv_fans_num);
        tvFansRank = findViewById(R.id.tv_fans_rank);

        guardMemberView = findViewById(R.id.view_guard_member);
        joinGuardView = findViewById(R.id.view_join_guard);
        guardRankView = findViewById(R.id.view_guard_rank);

        tvGuardMemberTab = findViewById(R.id.tv_guard_member_tab);
        tvJoinGuardTab = findViewById(R.id.tv_join_guard_tab);
        tvGuardRankTab = findViewById(R.id.tv_guard_rank_tab);

        tvTeamShortName = findViewById(R.id.id_team_short_name);
        avatarFrameView = findViewById(R.id.iv_avatar_frame);


        findViewById(R.id.ll_guard_member).setOnClickListener(this::onClick);
        findViewById(R.id.ll_join_guard).setOnClickListener(this::onClick);
        findViewById(R.id.ll_guard_rank).setOnClickListener(this::onClick);

        findViewById(R.id.tv_quit_club).setOnClickListener(this::onClick);
        findViewById(R.id.view_guard_goddess_back).setOnClickListener(this::onClick);
        findViewById(R.id.iv_rule_h5).setOnClickListener(this::onClick);

        // All three fragments get the same club id; only the join fragment also receives the
        // refresh flag.
        joinGuardFragment = JoinTeamFragment.newInstance(clubId, needRefresh);
        guardMemberFragment = GuardMemberFragment.getFragment(clubId);
        guardRankFragment = GuardRankFragment.getFragment(clubId);

        fragments.add(guardMemberFragment);
        fragments.add(joinGuardFragment);
        fragments.add(guardRankFragment);

        YRViewPagerAdapter adapter = new YRViewPagerAdapter(getSupportFragmentManager(), fragments);
        // With a limit equal to the page count (3), every page stays alive, so switching tabs does
        // not recreate any fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);

        // Opens on the join tab. The page listener is added only after this call, so this first
        // selection does not come back through onPageSelected.
        selectTab(1);

        // Swipes go through selectTab so that the tab colours and indicators match the visible
        // page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Starts the header fetch; the result arrives asynchronously in showFansMainPage.
        mPresenter.init(clubId);

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (R.id.ll_guard_member == vId) {
            selectTab(0);
        } else if (R.id.ll_join_guard == vId) {
            selectTab(1);
        } else if (R.id.ll_guard_rank == vId) {
            selectTab(2);
        } else if (R.id.tv_quit_club == vId) {
            // The dialog is created once and reused. Its listener is set again on each click and
            // quits whichever clubId is current at that moment.
            if (quitClubDialog == null) {
                quitClubDialog = new QuitTeamDialog(mContext);
            }
            quitClubDialog.setOnQuitListener(new QuitTeamDialog.OnQuitListener() {
                @Override
                public void onQuit() {
                    mPresenter.quitClub(clubId);
                }
            });
            quitClubDialog.show();

        } else if (R.id.view_guard_goddess_back == vId) {
            closeCurrPage();
        } else if(R.id.iv_rule_h5 == vId){
            // The rule page URL comes from the header data, so a tap before the first load is
            // ignored.
            if(fansMainPage == null){
                return;
            }
            openRoomWebview(fansMainPage.getH5_url());
        }
    }

    @Override
    protected GuardGoddessPresenter initPresenter() {
        return new GuardGoddessPresenterImpl(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGuardDialogJumpEvent(GuardDialogJumpEvent event) {
        selectTab(event.page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJoinLoveFansTeamEvent(JoinLoveFansTeamEvent event) {
        // Updates the quit button from the event's guardian value first. A header refetch follows
        // only when the event asks for one and a presenter exists.
        updateQuitVisibility(event.getType());
        if (event.isNeedRefresh()) {
            if(mPresenter!=null)
                mPresenter.init(clubId);
        }

    }

    @Override
    public void showFansMainPage(FansMainPageRespBean fansMainPage) {
        this.fansMainPage = fansMainPage;
        tvTeamName.setText(fansMainPage.getClub_name());
        tvTeamFamiliarity.setText(StringHelper.decode("") + AppUtils.formatCountWithUnit(fansMainPage.getFamiliarity(), 1));

        ImageLoader.loadWithPlaceholder(mContext, fansMainPage.getAvatar(), avatarView);
        // The avatar frame is loaded only when its URL is non-empty; otherwise the frame view is
        // left as it is.
        if (!TextUtils.isEmpty(fansMainPage.getAvatar_frame())) {
            ImageLoader.loadWithOptions(mContext, fansMainPage.getAvatar_frame(), avatarFrameView, new RequestOptions());
        }

        // Here a value of 0 hides the quit button and any other value shows it.
        // updateQuitVisibility shows it only for positive values.
        if (fansMainPage.getUser_guardian() == 0) {
            tvQuitClub.setVisibility(View.GONE);
        } else {
            tvQuitClub.setVisibility(View.VISIBLE);
        }


        // A fan count of zero shows fixed decoded text instead of a formatted count.
        if (fansMainPage.getFans_count() != 0) {
            tvFansNum.setText("" + AppUtils.formatCountWithUnit(fansMainPage.getFans_count(), 1));
        } else {
            tvFansNum.setText(StringHelper.decode(""));
        }

        // A rank of 0 shows fixed text. Otherwise the rank is appended to a decoded prefix; for
        // example, rank 5 gives that prefix followed by "5".
        if (fansMainPage.getClub_rank() == 0) {
            tvFansRank.setText(StringHelper.decode(""));
        } else {
            tvFansRank.setText(StringHelper.decode("") + fansMainPage.getClub_rank());
        }

        // The short name and its badge background are set only when the short name is non-empty.
        if(!TextUtils.isEmpty(fansMainPage.getShort_name())){
            tvTeamShortName.setText(fansMainPage.getShort_name());
            tvTeamShortName.setBackgroundResource(R.mipmap.agora_fans_icon_with_text);
        }
        // The first load broadcasts the guardian value with needRefresh false. This activity is
        // subscribed too, so it receives the event, updates the quit button again and does not
        // refetch, which prevents a reload loop.
        if(firstLoad){
            EventBus.getDefault().post(new JoinLoveFansTeamEvent(fansMainPage.getUser_guardian(),false));
            firstLoad = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the club id field is replaced. Later quit, refresh and saved-state calls use the
        // new id.
        clubId = intent.getStringExtra(EXTRA_CLUB_ID);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the club id under the same key used for the intent extra.
        outState.putString(EXTRA_CLUB_ID, clubId);
    }

    @Override
    public boolean isAllowCallVideoChat(HashMap<String, String> treeMap) {
        return false;
    }

    @Override
    public boolean isAllowShowMsgNotification(HashMap<String, String> treeMap) {
        return false;
    }

    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> treeMap) {
        return false;
    }

    private void updateQuitVisibility(int userGuardian) {
        // Only a positive value shows the quit button; zero or a negative value hides it.
        if (userGuardian > 0) {
            tvQuitClub.setVisibility(View.VISIBLE);
        } else {
            tvQuitClub.setVisibility(View.GONE);
        }
    }
}
