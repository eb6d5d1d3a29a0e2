/*
 * Shows a user's profile as a list with a single row. The fragment reads a user id from its
 * arguments, sets up the row adapter and requests that user's top contributors. setUserInfo stores
 * the profile and refreshes the row, and the bind fills in tags, comment tags, city, age, height,
 * weight, profession and gender and wires taps to the comment and contribution pages. The
 * contributor response appends up to three avatar URLs to a list that each bind hands to a new
 * avatar adapter, so the avatars appear whether the response arrives before or after the row is
 * bound.
 */
package com.miroza.userinfo.personalinfo.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.network.CommSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.ContributionListRespBean;
import com.miroza.userinfo.business.personalcenter.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * @description
 * 个人信息 TAB
 */
public class PersonalInfoFragment extends YRBaseFragment {

    /**
     * Replaced on every bind of the info row; the contributor callback refreshes it only when a
     * bind has already happened.
     */
    private ContributionAvatarAdapter contributionAdapter;

    /**
     * Argument key under which the caller supplies the user id read in initEventAndData.
     */
    private static final String KEY_USER_ID = StringHelper.decode("");
    RecyclerView recyclerView;
    private String userId;
    /**
     * Set only through setUserInfo; while it is null the single row binds nothing.
     */
    private UserInfo userInfo;
    private PersonalInfoAdapter adapter;

    /**
     * Top contributor avatar URLs, filled by loadTopContributors and passed to each new
     * ContributionAvatarAdapter created in the bind.
     */
    List<String> avatarUrls = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_fragment_list_personal;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used; the network call is made directly in loadTopContributors.
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        recyclerView = mContentView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PersonalInfoAdapter();
        recyclerView.setAdapter(adapter);
        Bundle arguments = getArguments();
        // The fragment must be created with an arguments Bundle that carries the user id under
        // KEY_USER_ID.
        userId = arguments.getString(KEY_USER_ID);

        // The request starts right away, independent of setUserInfo, so its result can fill
        // avatarUrls before any row has been bound.
        loadTopContributors(userId);
    }

    /**
     * Only the first argument is read. A null profile returns early and leaves the stored profile
     * and the display unchanged.
     */
    public void setUserInfo(UserInfo userinfo, boolean arg2, boolean arg3) {
        if (userinfo == null) {
            return;
        }
        userInfo = userinfo;
        // The adapter is null before initEventAndData runs; the stored profile is then shown by
        // the first bind.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Inner adapter with exactly one row that renders the whole profile, reading the outer
     * fragment's userInfo and avatarUrls on each bind.
     */
    public class PersonalInfoAdapter extends RecyclerView.Adapter<PersonalInfoAdapter.InfoViewHolder> {

        @Override
        public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userinfo_fragment_personal_info, parent, false);
            return new InfoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final InfoViewHolder holder, int position) {

            // Without a profile the row keeps the state it was inflated with.
            if (userInfo == null) return;
            final List<String> my_tags = userInfo.getMy_tags();

            //我的标签
            if (my_tags != null && !my_tags.isEmpty()) {
                // Own tags are laid out four per row; a null or empty list hides the grid and
                // shows the no-tags tip instead.
                holder.myTagsRecycler.setVisibility(View.VISIBLE);
                holder.myTagsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                MyTagAdapter adapter = new MyTagAdapter(my_tags);
                holder.myTagsRecycler.setAdapter(adapter);
            } else {
                holder.noTagsTip.setVisibility(View.VISIBLE);
                holder.myTagsRecycler.setVisibility(View.GONE);
            }

            //评价标签
            final List<UserInfo.TagInfo> tagInfoList = userInfo.getComment_tag_list();
            if (tagInfoList != null && !tagInfoList.isEmpty()) {
                // Comment tags are laid out three per row; a null or empty list hides the grid and
                // shows the no-comment-tags tip.
                holder.commentTagsRecycler.setVisibility(View.VISIBLE);
                holder.commentTagsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                CommentTagAdapter commentTagAdapter = new CommentTagAdapter(tagInfoList);
                holder.commentTagsRecycler.setAdapter(commentTagAdapter);
                // Touches on the tag grid are also dispatched to allCommitLayout, so tapping a tag
                // acts like tapping the all-comments area; returning false still lets the grid
                // handle the event.
                holder.commentTagsRecycler.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        holder.allCommitLayout.dispatchTouchEvent(event);
                        return false;
                    }
                });
                holder.noCommentTagsTip.setVisibility(View.GONE);
            } else {
                holder.noCommentTagsTip.setVisibility(View.VISIBLE);
                holder.commentTagsRecycler.setVisibility(View.GONE);
            }

            //居住地
            holder.cityView.setText(userInfo.getCity());
            // A null or empty city shows a fixed decoded string in its place.
            if (!TextUtils.isEmpty(userInfo.getCity())) {
                holder.cityView.setText(userInfo.getCity());
            } else {
                holder.cityView.setText(StringHelper.decode(""));
            }

            //年龄
            if (userInfo.getAge() > 0) {
                // Only a positive age is printed; 0 or a negative value shows the fixed string
                // below.
                holder.ageView.setText("" + userInfo.getAge() );
            } else {
                holder.ageView.setText(StringHelper.decode(""));
            }

            //身高
            if (!TextUtils.isEmpty(userInfo.getHeight())) {
                // A non-empty height gets a decoded suffix appended; TextUtils.isEmpty treats null
                // as empty, so a missing height shows a fixed string.
                holder.heightView.setText(userInfo.getHeight() + StringHelper.decode(""));
            } else {
                holder.heightView.setText(StringHelper.decode(""));
            }

            //体重
            if (!TextUtils.isEmpty(userInfo.getWeight())) {
                // Same rule as height: the suffix is appended only when a weight is present.
                holder.weightView.setText(userInfo.getWeight() + StringHelper.decode(""));
            } else {
                holder.weightView.setText(StringHelper.decode(""));
            }

            //职业
            if (!TextUtils.isEmpty(userInfo.getProfession_tags())) {
                // A null or empty profession shows a fixed decoded string.
                holder.professionView.setText(userInfo.getProfession_tags());
            } else {
                holder.professionView.setText(StringHelper.decode(""));
            }

            //性别
            holder.sexView.setText(StringHelper.decode(userInfo.getGender() == 1 ? "" : ""));

            //用户角色
            if (userInfo.getUser_roles() != 3) {
                // Any role other than 3 hides the height, weight, profession, flag and comment
                // sections.
                holder.heightLayout.setVisibility(View.GONE);
                holder.weightLayout.setVisibility(View.GONE);
                holder.professionLayout.setVisibility(View.GONE);
                holder.flagLayout.setVisibility(View.GONE);
                holder.commitLayout.setVisibility(View.GONE);
            }

            // The user id is read from userInfo when the click happens, so it follows the latest
            // profile set.
            holder.allCommitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationHelper2.openCommitListPage(mActivity, String.valueOf(userInfo.getUser_id()));
                }
            });

            // Contributor avatars scroll in a single horizontal line.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.headerRecycler.setLayoutManager(linearLayoutManager);

            // A fresh adapter over avatarUrls is created on every bind and stored in the field, so
            // later contributor results refresh the adapter that is currently attached.
            contributionAdapter = new ContributionAvatarAdapter(avatarUrls);
            holder.headerRecycler.setAdapter(contributionAdapter);

            holder.contributionListLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationHelper2.openContributionListPage(mActivity, String.valueOf(userInfo.getUser_id()));
                }
            });
            // A touch down on the avatar strip opens the same contribution list as a click on its
            // container; returning false leaves the event to the strip.
            holder.headerRecycler.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        NavigationHelper2.openContributionListPage(mActivity, String.valueOf(userInfo.getUser_id()));
                    }
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always one row, because the whole profile is a single item.
            return 1;
        }

        /**
         * Holds references to the views the bind updates, looked up once when the row is inflated.
         */
        public class InfoViewHolder extends BaseViewHolder {

            public TextView sexView;
            public TextView heightView;
            public TextView cityView;
            public TextView weightView;
            public TextView ageView;
            public TextView professionView;
            public RecyclerView myTagsRecycler;
            public TextView noTagsTip;
            public LinearLayout heightLayout;
            public LinearLayout weightLayout;
            public LinearLayout professionLayout;
            public LinearLayout flagLayout;
            public LinearLayout commitLayout;

            public RecyclerView commentTagsRecycler;
            public TextView noCommentTagsTip;
            public RelativeLayout allCommitLayout;

            public RelativeLayout contributionListLayout;
            public RecyclerView headerRecycler;

            public InfoViewHolder(View itemView) {
                super(itemView);
                sexView = itemView.findViewById(R.id.tv_sex);
                heightView = itemView.findViewById(R.id.tv_height);
                cityView = itemView.findViewById(R.id.tv_city);
                weightView = itemView.findViewById(R.id.tv_weight);
                ageView = itemView.findViewById(R.id.tv_age);
                TextView allCommitsView = itemView.findViewById(R.id.tv_all_commits);
                professionView = itemView.findViewById(R.id.tv_occupation);
                myTagsRecycler = itemView.findViewById(R.id.rcv_tags);
                noTagsTip = itemView.findViewById(R.id.tip_no_tags);
                heightLayout = itemView.findViewById(R.id.ll_height);
                weightLayout = itemView.findViewById(R.id.ll_weight);
                professionLayout = itemView.findViewById(R.id.ll_occupation);
                flagLayout = itemView.findViewById(R.id.ll_flag);
                commitLayout = itemView.findViewById(R.id.ll_commit);

                commentTagsRecycler = itemView.findViewById(R.id.rcv_commit_tags);
                noCommentTagsTip = itemView.findViewById(R.id.tip_no_commit_tags);
                allCommitLayout = itemView.findViewById(R.id.rl_all_commit);

                contributionListLayout = itemView.findViewById(R.id.rl_contribution_list);
                headerRecycler = itemView.findViewById(R.id.rv_header);
            }
        }
    }


    // 加载贡献榜前三名的头像
    private void loadTopContributors(String userId) {
        // Requests page 1 of the contribution list for userId, with a fixed decoded string as the
        // third argument; the response passes through RxUtil.handleResponseEx before the
        // subscriber receives it.
        Flowable flowable = UserInfoApi.requestContributionList(
                1, userId, StringHelper.decode("")
        ).map(RxUtil.handleResponseEx());
        CommSubscriber subscriber = new CommSubscriber<ContributionListRespBean>(this) {
            @Override
            public void handleResult(ContributionListRespBean result) {
                // At most the first three entries are taken: a rank list of 5 gives end = 3, a
                // list of 2 gives end = 2, and an empty list adds nothing.
                int max = 3;
                int end = result.getRank_list().size() <= max ? result.getRank_list().size() : max;

                for (int i = 0; i < end; i += 1) {
                    // URLs are appended to the shared list rather than replacing it.
                    avatarUrls.add(result.getRank_list().get(i).getIAvatarUrl());
                }
                // The field is null until the first row bind; that bind then builds its adapter
                // over the already-filled list.
                if (contributionAdapter != null) {
                    contributionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void handleException(Throwable e, String code, String message) {

            }
        };
        // Subscribing starts the request, and results arrive through handleResult above.
        flowable.subscribe(subscriber);
        Disposable disposable = (Disposable) subscriber;
    }
}
