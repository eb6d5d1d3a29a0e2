/*
 * Shows the anchor-level progress held in a UserLevelInfo. That info is read from the fragment
 * arguments, or from saved state when present, using the same decoded key both times. The view
 * setup fills in the nickname, the grade and its level background, and an experience bar. Two
 * weighted views split the row between current and remaining experience. Then come two fixed grids
 * that do not scroll: four upgrade ways through GradeAdapter and three privileges through
 * PrivilegeAdapter. The avatar comes from the logged-in user in UserInfoManager, not from the
 * passed info.
 */
package com.miroza.userinfo.business.level;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.tool.ImageLoader;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.pelvora.usermanager.UserInfoManager;
import com.quanevia.uikit.bitmap.BitmapUtils;
import com.miroza.userinfo.R;
import com.miroza.userinfo.business.level.adapter.GradeAdapter;
import com.miroza.userinfo.business.level.adapter.PrivilegeAdapter;
import com.miroza.userinfo.business.level.bean.GradeBean;
import com.miroza.userinfo.business.level.bean.PrivilegeBean;
import com.miroza.userinfo.mine.UserLevelInfo;

import java.util.ArrayList;
import java.util.List;

public class UserLevelFragment extends YRBaseFragment {

    private CircleImageView avatar;
    private TextView userGradeText;
    private TextView currentLevelText;
    private TextView nextLevelText;
    private TextView nameText;
    private RelativeLayout levelLayout;
    private TextView nowExpText;
    private View nowNumberView;
    private View lessNumberView;
    private ProgressBar expProgress;
    private TextView upgradeTipText;
    private RecyclerView upgradeRecycler;
    private RecyclerView privilegeRecycler;

    private UserLevelInfo userInfo;
    private List<GradeBean> grades = new ArrayList<>();
    private List<PrivilegeBean> privileges = new ArrayList<>();

    private GradeAdapter gradeAdapter;
    private PrivilegeAdapter privilegeAdapter;

    /**
     * The key must match the one read back in initEventAndData.
     */
    public static UserLevelFragment newInstance(UserLevelInfo userInfo) {
        UserLevelFragment fragment = new UserLevelFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringHelper.decode(""), userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_fragment_user_level;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Storing the info here lets a recreated fragment restore it even though its arguments are
        // read first.
        outState.putSerializable(StringHelper.decode(""), userInfo);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            userInfo = (UserLevelInfo) getArguments().getSerializable(StringHelper.decode(""));
        }
        // The saved value takes priority over the arguments.
        if (savedInstanceState != null) {
            userInfo = (UserLevelInfo) savedInstanceState.getSerializable(StringHelper.decode(""));
        }
        avatar = (CircleImageView) mContentView.findViewById(R.id.civ_head);
        // The avatar is the current logged-in user's, not taken from userInfo.
        ImageLoader.loadWithPlaceholder(mActivity, UserInfoManager.getInstance(mActivity).getUserInfo().getAvatar(), avatar);
        userGradeText = (TextView) mContentView.findViewById(R.id.tv_user_grade);
        currentLevelText = (TextView) mContentView.findViewById(R.id.tv_current_level);
        nextLevelText = (TextView) mContentView.findViewById(R.id.tv_next_level);
        nameText = (TextView) mContentView.findViewById(R.id.tv_name);
        levelLayout = mContentView.findViewById(R.id.rl_level);
        nowExpText = mContentView.findViewById(R.id.tv_now_exp);
        nowNumberView = mContentView.findViewById(R.id.view_now_number);
        lessNumberView = mContentView.findViewById(R.id.view_less_number);
        upgradeTipText = mContentView.findViewById(R.id.tv_upgrade_tip);

        // Must run after the name, grade and level views above are found, since nameName writes to
        // them.
        nameName();
        // Experience still needed for the next level; for example, a level total of 1000 with
        // current experience 350 gives diff = 650.
        int diff = userInfo.getAnchor_level_exp() - userInfo.getAnchor_current_exp();
        currentLevelText.setText(StringHelper.decode("") + userInfo.getAnchor_grade());
        // The next grade is the current grade plus one (grade 4 shows 5), followed by the
        // remaining experience diff.
        nextLevelText.setText(StringHelper.decode("") + (userInfo.getAnchor_grade() + 1) + StringHelper.decode("") + diff + StringHelper.decode(""));

        expProgress = mContentView.findViewById(R.id.progress_bar_exp);
        // The bar's maximum is the level total, so 350 of 1000 fills it to 35%.
        expProgress.setMax(userInfo.getAnchor_level_exp());
        expProgress.setProgress(userInfo.getAnchor_current_exp());

        upgradeTipText.setText("");

        // Both widths are 0, so in a LinearLayout parent the row is split by these weights;
        // current 350 and diff 650 give 35% and 65%.
        LinearLayout.LayoutParams layoutParamsNow = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) userInfo.getAnchor_current_exp());
        nowNumberView.setLayoutParams(layoutParamsNow);

        LinearLayout.LayoutParams layoutParamsLess = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) diff);
        lessNumberView.setLayoutParams(layoutParamsLess);
        // Appending "" turns the int into text; setText(int) would treat the number as a string
        // resource id.
        nowExpText.setText(userInfo.getAnchor_current_exp() + "");
        upgradeRecycler = mContentView.findViewById(R.id.rv_upgrade);
        privilegeRecycler = mContentView.findViewById(R.id.rv_privilege);
        // Each upgrade entry pairs a mipmap icon with a decoded caption; the four entries fill two
        // rows of the two-column grid.
        grades.add(new GradeBean(R.mipmap.userinfo_userlv_up_no1, StringHelper.decode("")));
        grades.add(new GradeBean(R.mipmap.userinfo_userlv_up_no2, StringHelper.decode("")));
        grades.add(new GradeBean(R.mipmap.userinfo_anchor_up_no3, StringHelper.decode("")));
        grades.add(new GradeBean(R.mipmap.userinfo_anchor_up_no4, StringHelper.decode("")));

        // Each privilege holds an icon and two decoded strings; three entries fill one row of the
        // three-column grid.
        privileges.add(new PrivilegeBean(R.mipmap.userinfo_anchorlv_tq_paixu, StringHelper.decode(""), StringHelper.decode("")));
        privileges.add(new PrivilegeBean(R.mipmap.userinfo_anchor_tq_card, StringHelper.decode(""), StringHelper.decode("")));
        privileges.add(new PrivilegeBean(R.mipmap.userinfo_userlv_tq_more, StringHelper.decode(""), StringHelper.decode("")));

        gradeAdapter = new GradeAdapter();
        gradeAdapter.addData(grades);
        // Vertical scrolling is switched off, so the grid never scrolls by itself.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mActivity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        upgradeRecycler.setLayoutManager(linearLayoutManager);
        upgradeRecycler.setAdapter(gradeAdapter);

        privilegeAdapter = new PrivilegeAdapter();
        privilegeAdapter.addData(privileges);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        privilegeRecycler.setLayoutManager(layoutManager);
        privilegeRecycler.setAdapter(privilegeAdapter);
    }

    /**
     * Fills the nickname and grade number, then sets the background that BitmapUtils.getLevelIcon
     * picks for the grade.
     */
    private void nameName() {
        nameText.setText(userInfo.getNickname());
        userGradeText.setText(userInfo.getAnchor_grade() + "");
        levelLayout.setBackgroundResource(BitmapUtils.getLevelIcon(userInfo.getAnchor_grade(),true));
    }

    @Override
    public String getTitle() {
        return StringHelper.decode("");
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }
}
