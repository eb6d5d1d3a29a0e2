/*
 * Shows the current user's level page: the avatar, nickname, grade badge, an experience bar and
 * two fixed grids, one of upgrade routes and one of privileges. newInstance stores a UserLevelInfo
 * in the fragment arguments, and initEventAndData reads it back, letting saved state override it.
 * It then fills the views from it and builds both adapters from hard-coded lists.
 * onSaveInstanceState writes the object out again so a recreated fragment keeps it. Tapping one of
 * the first five privileges fills the shared frameList with that privilege's FrameType tiers and
 * opens a PowerDetailDialog, cancelling any dialog opened before.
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

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;
import com.miroza.userinfo.R;
import com.miroza.userinfo.business.level.adapter.GradeAdapter;
import com.miroza.userinfo.business.level.adapter.PrivilegeAdapter;
import com.miroza.userinfo.business.level.bean.GradeBean;
import com.miroza.userinfo.business.level.bean.PrivilegeBean;
import com.miroza.userinfo.mine.UserLevelInfo;
import com.miroza.userinfo.entity.FrameType;

import java.util.ArrayList;
import java.util.List;

/**
 * 等级 fragment
 */
public class LevelFragment extends YRBaseFragment {

    // layout
    private CircleImageView  avatarView;
    private TextView         gradeText;
    private TextView         currentLevelText;
    private TextView         nextLevelText;
    private TextView         nameText;
    /**
     * Both grids get non-scrolling GridLayoutManagers in initEventAndData, so they show every item
     * at full height inside the page rather than scrolling on their own.
     */
    private RecyclerView     gradeRecycler;
    private RecyclerView     privilegeRecycler;
    private RelativeLayout   levelLayout;
    private TextView         nowExpText;
    /**
     * These two views share one LinearLayout row by weight, current experience against experience
     * still missing, so their widths mirror the progress bar.
     */
    private View             nowNumberView;
    private View             lessNumberView;
    private ProgressBar      expProgressBar;
    private GradeAdapter     gradeAdapter;
    private PrivilegeAdapter privilegeAdapter;

    /**
     * Each list is filled once per initEventAndData call and handed to its adapter through
     * addData.
     */
    private List<GradeBean> gradeList = new ArrayList<>();

    private List<PrivilegeBean> privilegeList = new ArrayList<>();

    /**
     * Reused for every privilege tap: it is cleared and refilled before each new dialog is built
     * from it.
     */
    private List<FrameType> frameList = new ArrayList<>();

    /**
     * Holds the last dialog opened so the next tap can cancel it before opening another.
     */
    private PowerDetailDialog frameDialog;

    // user
    private UserLevelInfo userLevelInfo;

    /**
     * Supplies the layout resource that the base fragment inflates into mContentView before the
     * find calls below run.
     */
    @Override protected int getLayoutId() {
        return R.layout.userinfo_fragment_user_level;
    }

    /**
     *  根据用户等级信息创建实例
     */
    public static LevelFragment newInstance(UserLevelInfo userLevelInfo) {

        // Callers should build the fragment here so the level info travels in the arguments
        // Bundle, which Android keeps when it recreates the fragment.
        LevelFragment fragment = new LevelFragment();

        Bundle arguments = new Bundle();

        arguments.putSerializable(StringHelper.decode(""), userLevelInfo);

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the current object under the key from StringHelper.decode so initEventAndData can
        // read it back after recreation.
        outState.putSerializable(StringHelper.decode(""), userLevelInfo);
    }

    @Override protected void initEventAndData(Bundle savedInstanceState) {

        // 获取 userLevelInfo
        if (getArguments() != null) {

            userLevelInfo = (UserLevelInfo) getArguments().getSerializable(StringHelper.decode(""));

        }

        // Checked after the arguments, so a saved copy replaces the one from newInstance when both
        // exist.
        if (savedInstanceState != null) {

            userLevelInfo =
                (UserLevelInfo) savedInstanceState.getSerializable(StringHelper.decode(""));

        }

        avatarView = mContentView.findViewById(R.id.civ_head);

        // 头像
        avatarView = (CircleImageView) mContentView.findViewById(R.id.civ_head);

        // The avatar comes from the logged-in user held by UserInfoManager, not from
        // userLevelInfo.
        ImageLoader.loadWithPlaceholder(mActivity,
            UserInfoManager.getInstance(mActivity).getUserInfo().getAvatar(), avatarView);

        // 等级
        gradeText = (TextView) mContentView.findViewById(R.id.tv_user_grade);

        currentLevelText = (TextView) mContentView.findViewById(R.id.tv_current_level);

        nextLevelText = (TextView) mContentView.findViewById(R.id.tv_next_level);

        nameText = (TextView) mContentView.findViewById(R.id.tv_name);

        levelLayout = (RelativeLayout) mContentView.findViewById(R.id.rl_level);

        // 经验值
        nowExpText = (TextView) mContentView.findViewById(R.id.tv_now_exp);

        nowNumberView = mContentView.findViewById(R.id.view_now_number);

        lessNumberView = mContentView.findViewById(R.id.view_less_number);

        // From here on userLevelInfo is dereferenced with no null check, so it must have been set
        // by newInstance or by saved state.
        nameText.setText(userLevelInfo.getNickname());

        // Adding an empty string makes the int into text, so the CharSequence overload of setText
        // runs and not the one that takes a resource id.
        gradeText.setText(userLevelInfo.getUser_grade() + "");

        // 等级图片
        levelLayout.setBackgroundResource(BitmapUtils.getLevelIcon(userLevelInfo.getUser_grade(), false));

        // 距离下次升级
        int lessExp = userLevelInfo.getUser_level_exp() - userLevelInfo.getUser_current_exp();

        // 当前等级
        currentLevelText.setText(StringHelper.decode("") + userLevelInfo.getUser_grade());

        // 下一等级
        int nextGrade = userLevelInfo.getUser_grade() + 1;

        // The label joins decoded text with the next grade and the missing experience, for example
        // grade 4 with level experience 100 and current experience 30 gives next grade 5 and 70
        // still needed.
        nextLevelText.setText(StringHelper.decode("") + nextGrade + StringHelper.decode("") + lessExp + StringHelper.decode(""));

        // 经验条
        expProgressBar = (ProgressBar) mContentView.findViewById(R.id.progress_bar_exp);

        // The bar's maximum is the experience this level requires and its progress is the
        // experience already earned, so 30 of 100 fills 30 percent.
        expProgressBar.setMax(userLevelInfo.getUser_level_exp());

        expProgressBar.setProgress(userLevelInfo.getUser_current_exp());

        // Width 0 with a weight lets the row split its width by experience: with 30 earned and 70
        // missing the two views take 30 and 70 parts.
        LinearLayout.LayoutParams nowParams =
            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, userLevelInfo.getUser_current_exp());

        nowNumberView.setLayoutParams(nowParams);

        LinearLayout.LayoutParams lessParams =
            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, lessExp);

        lessNumberView.setLayoutParams(lessParams);

        // 当前经验
        nowExpText.setText(userLevelInfo.getUser_current_exp() + "");

        gradeRecycler = (RecyclerView) mContentView.findViewById(R.id.rv_upgrade);

        privilegeRecycler = (RecyclerView) mContentView.findViewById(R.id.rv_privilege);

        // 升级
        gradeList.add(new GradeBean(R.mipmap.userinfo_userlv_up_no1, StringHelper.decode("")));

        gradeList.add(new GradeBean(R.mipmap.userinfo_userlv_up_no2, StringHelper.decode("")));

        gradeList.add(new GradeBean(R.mipmap.userinfo_userlv_up_no3, StringHelper.decode("")));

        gradeList.add(new GradeBean(R.mipmap.userinfo_userlv_up_no4, StringHelper.decode("")));

        // 特权
        privilegeList.add(new PrivilegeBean(R.mipmap.userinfo_userlv_tq_entry, StringHelper.decode(""), StringHelper.decode("")));

        privilegeList.add(new PrivilegeBean(R.mipmap.userinfo_userlv_tq_card, StringHelper.decode(""), StringHelper.decode("")));

        privilegeList.add(new PrivilegeBean(R.mipmap.userinfo_userlv_tq_set, StringHelper.decode(""), StringHelper.decode("")));

        privilegeList.add(new PrivilegeBean(R.mipmap.userinfo_userlv_tq_head, StringHelper.decode(""), StringHelper.decode("")));

        privilegeList.add(new PrivilegeBean(R.mipmap.userinfo_userlv_tq_chat, StringHelper.decode(""), StringHelper.decode("")));

        privilegeList.add(new PrivilegeBean(R.mipmap.userinfo_userlv_tq_more, StringHelper.decode(""), StringHelper.decode("")));

        gradeAdapter = new GradeAdapter();

        gradeAdapter.addData(gradeList);

        // Two columns hold the four upgrade items in two rows; turning off vertical scrolling
        // leaves scrolling to the enclosing page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gradeRecycler.setLayoutManager(gridLayoutManager);

        gradeRecycler.setAdapter(gradeAdapter);

        privilegeAdapter = new PrivilegeAdapter();

        privilegeAdapter.addData(privilegeList);

        // position is the adapter index into privilegeList, so cases 0 to 4 match the entry, card,
        // set, head and chat items in the order they were added.
        privilegeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (frameDialog != null) {
                    // Cancelling first keeps only one detail dialog open, even on a quick second
                    // tap.
                    frameDialog.cancel();
                }

                // Cleared on every tap, including positions with no case, so stale tiers never
                // carry into the next dialog.
                frameList.clear();

                switch (position) {

                    case 0:

                        frameList.add(FrameType.ENTER_1_5);

                        frameList.add(FrameType.ENTER_6_10);

                        frameList.add(FrameType.ENTER_11_15);

                        frameList.add(FrameType.ENTER_16_20);

                        frameList.add(FrameType.ENTER_21_25);

                        frameList.add(FrameType.ENTER_26_30);

                        frameList.add(FrameType.ENTER_31_35);

                        frameDialog = new PowerDetailDialog(mActivity, frameList, R.mipmap.userinfo_userlv_tq_entry, StringHelper.decode(""), StringHelper.decode(""), StringHelper.decode(""));

                        frameDialog.show();

                        break;

                    case 1:

                        frameList.add(FrameType.LEVEL_1_5);

                        frameList.add(FrameType.LEVEL_6_10);

                        frameList.add(FrameType.LEVEL_11_15);

                        frameList.add(FrameType.LEVEL_16_20);

                        frameList.add(FrameType.LEVEL_21_25);

                        frameList.add(FrameType.LEVEL_26_30);

                        frameList.add(FrameType.LEVEL_31_35);

                        frameDialog = new PowerDetailDialog(mActivity, frameList, R.mipmap.userinfo_userlv_tq_card, StringHelper.decode(""), StringHelper.decode(""), StringHelper.decode(""));

                        frameDialog.show();

                        break;

                    // This privilege lists six tiers, up to 26_30, where cases 0, 1 and 3 list
                    // seven, up to 31_35.
                    case 2:

                        frameList.add(FrameType.MOUNT_1_5);

                        frameList.add(FrameType.MOUNT_6_10);

                        frameList.add(FrameType.MOUNT_11_15);

                        frameList.add(FrameType.MOUNT_16_20);

                        frameList.add(FrameType.MOUNT_21_25);

                        frameList.add(FrameType.MOUNT_26_30);

                        frameDialog = new PowerDetailDialog(mActivity, frameList, R.mipmap.userinfo_userlv_tq_set, StringHelper.decode(""), StringHelper.decode(""), StringHelper.decode(""));

                        frameDialog.show();

                        break;

                    case 3:

                        frameList.add(FrameType.HEAD_FRAME_1_5);

                        frameList.add(FrameType.HEAD_FRAME_6_10);

                        frameList.add(FrameType.HEAD_FRAME_11_15);

                        frameList.add(FrameType.HEAD_FRAME_16_20);

                        frameList.add(FrameType.HEAD_FRAME_21_25);

                        frameList.add(FrameType.HEAD_FRAME_26_30);

                        frameList.add(FrameType.HEAD_FRAME_31_35);

                        frameDialog = new PowerDetailDialog(mActivity, frameList, R.mipmap.userinfo_userlv_tq_head, StringHelper.decode(""), StringHelper.decode(""), StringHelper.decode(""));

                        frameDialog.show();

                        break;

                    // Chat frames start at the 11_15 tier, so this dialog gets five entries.
                    case 4:

                        frameList.add(FrameType.CHAT_FRAME_11_15);

                        frameList.add(FrameType.CHAT_FRAME_16_20);

                        frameList.add(FrameType.CHAT_FRAME_21_25);

                        frameList.add(FrameType.CHAT_FRAME_26_30);

                        frameList.add(FrameType.CHAT_FRAME_31_35);

                        frameDialog = new PowerDetailDialog(mActivity, frameList, R.mipmap.userinfo_userlv_tq_chat, StringHelper.decode(""), StringHelper.decode(""), StringHelper.decode(""));

                        frameDialog.show();

                        // Position 5, the last privilege item, has no case, so tapping it only
                        // cancels any open dialog and empties frameList.
                        break;
                }
            }
        });

        // Three columns lay the six privilege items out in two rows of three.
        privilegeRecycler.setLayoutManager(new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        privilegeRecycler.setAdapter(privilegeAdapter);
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is created, so this fragment does all of its work in initEventAndData.
        return null;
    }

    @Override public String getTitle() {
        // The title text comes from StringHelper.decode.
        return StringHelper.decode("");
    }
}
