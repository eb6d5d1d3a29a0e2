/*
 * Lists the donors passed in as a serialized List<UserDonateBean> extra. For each one the user can
 * chat, follow or unfollow, or open the profile, and a button sends one stored thank-you text. Row
 * taps arrive through the adapter's child click listener and branch by view id. Follow changes go
 * through LiveRequests, and on code 200 they flip is_follow locally and rebind. Quick send reads
 * the default index and the article list from AppSettingsStore at click time, and the top bar text
 * menu opens ThankArticleListActivity to edit them.
 */
package com.dranonor.agora.business.live.liveroom.thankuser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.UserDonateBean;
import com.dranonor.agora.utils.AppSettingsStore;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.quanevia.uikit.TopBarView;

import java.util.List;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

public class ThankUserListActivity extends YRBaseActivity {

    private TextView quickSendButton;

    private List<UserDonateBean> donateUsers;
    private ThankUserAdapter userAdapter;
    private RecyclerView recyclerView;
    private TopBarView topBar;
 
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_thank_user_list;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // This list is shared with the adapter, so changes to its items appear once setNewData is
        // called.
        donateUsers = (List<UserDonateBean>) getIntent().getSerializableExtra(StringHelper.decode(""));
        quickSendButton = findViewById(R.id.tv_quick_send_message);
        topBar = findViewById(R.id.title);
        recyclerView = findViewById(R.id.rl_user_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        userAdapter = new ThankUserAdapter(donateUsers);
        recyclerView.setAdapter(userAdapter);
        // 列表点击监听
        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.tv_chat_message) {
                    // The current user's own row gets a toast instead of a chat.
                    if (UserInfoManager.getInstance(mContext).getUserId().equals(donateUsers.get(position).getUid())) {
                        toastMessage(StringHelper.decode(""));
                    } else if (donateUsers.get(position).getIs_user() == 1) {
                        AppNavigator.openRouteWithValueE(mContext, donateUsers.get(position).getYunxin_accid());
                    } else {
                        toastMessage(StringHelper.decode(""));
                    }
                } else if (view.getId() == R.id.tv_follow) {
                    if (UserInfoManager.getInstance(mContext).getUserId().equals(donateUsers.get(position).getUid())) {
                        toastMessage(StringHelper.decode(""));
                        // The return stops a user from following themselves.
                        return;
                    }
                    toggleFollow(position);
                } else if (view.getId() == R.id.user_avatar) {
                    AppNavigator.openRouteWithValueC(mContext, donateUsers.get(position).getUid());
                }
            }
        });
        quickSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is -1 when no default article has been chosen.
                int articleIndex = AppSettingsStore.getCounter(mContext);
                List<String> articles = AppSettingsStore.getStringList(mContext);
                // All three checks guard the index. For example, a counter of 2 with only 2 stored
                // articles fails size > 2 and shows a toast instead.
                if (articleIndex != -1 && articles != null && articles.size() > articleIndex) {
                    sendMessage(articles.get(articleIndex));
                } else {
                    toastMessage(StringHelper.decode(""));
                }
            }
        });

        topBar.setOnMenuClickListener(new TopBarView.OnMenuClickListener() {
            @Override
            public void onClickTextMenu() {
                // Opened with a plain startActivity, so no result comes back here; edits take
                // effect through AppSettingsStore.
                Intent intent = new Intent(mContext, ThankArticleListActivity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void onClickImageMenu() {

            }
        });
    }

    public void unfollowUser(int position){
        // The uid is kept as a string and parsed to an int for the request.
        LiveRequests.unfollow(Integer.parseInt(donateUsers.get(position).getUid()))
                .subscribe(new Observer<BaseRespBean>() {
                    @Override
                    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
      
                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean baseRespBean) {
                        // The server message is toasted whatever the code; only 200 clears the
                        // local flag and rebinds, so the button changes only after success.
                        toastMessage(baseRespBean.getMessage());
                        if (baseRespBean.getCode() == 200) {
                            donateUsers.get(position).setIs_follow(0);
                            userAdapter.setNewData(donateUsers);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
      
                    }

                    @Override
                    public void onComplete() {
      
                    }
                });
    }

    public void followUser(int position) {
        LiveRequests.follow(Integer.parseInt(donateUsers.get(position).getUid()))
                .subscribe(new Observer<BaseRespBean>() {
                    @Override
                    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
      
                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean baseRespBean) {
                        toastMessage(baseRespBean.getMessage());
                        if (baseRespBean.getCode() == 200) {
                            // Mirrors unfollowUser: on code 200 the flag becomes 1 and the row
                            // redraws in the followed style.
                            donateUsers.get(position).setIs_follow(1);
                            userAdapter.setNewData(donateUsers);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
      
                    }

                    @Override
                    public void onComplete() {
      
                    }
                });
    }

    /**
     * The response goes through RxUtil.handleResponseMessage before the subscriber; success and
     * failure both end in a toast.
     */
    private void sendMessage(String text) {
        LiveRequests.sendQuickMessage(text)
                .map(RxUtil.handleResponseMessage())
                .subscribeWith(new CommObservableSubscriber<BaseNewRespBean>(null) {
                    @Override
                    public void handleResult(BaseNewRespBean response) {
                        toastMessage(response.getMessage());
                    }

                    @Override
                    public void handleException(Throwable t, String code, String msg) {
                        toastMessage(msg);
                    }
                });
    }

    /**
     * Picks the request from the current flag: 1 unfollows, any other value follows.
     */
    public void toggleFollow(int position) {
        if (donateUsers.get(position).getIs_follow() == 1) {
            unfollowUser(position);
        } else {
            followUser(position);
        }
    }
}
