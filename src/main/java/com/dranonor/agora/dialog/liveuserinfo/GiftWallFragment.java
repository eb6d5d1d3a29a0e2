/*
 * Shows a user's gift wall as a bottom dialog. It fetches gift info for the user id given to
 * newInstance, then fills a header (avatar, nickname, level, and received versus total count) and
 * two horizontal medal rows, one for received medals and one for medals not yet received. The
 * order of steps is fixed: initEventAndData reads the ids, initView looks up views and wires
 * clicks, loadGiftInfo makes the request, and bindGiftInfo runs when the response arrives. The
 * giftInfo field is the state shared between the response and the click handlers. A failed
 * request, missing data or missing user info closes the dialog.
 */
package com.dranonor.agora.dialog.liveuserinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.GiftInfoResult;
import com.dranonor.agora.bean.LiveRoomUserInfo;
import com.dranonor.agora.bean.MedalInfo;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class GiftWallFragment extends YRBaseDialogFragment {

    /**
     * These keys are used by newInstance, initEventAndData and onSaveInstanceState, so all three
     * must keep using the same constants.
     */
    private static final String KEY_USER_ID = StringHelper.decode("");
    private static final String KEY_ROOM_ID = StringHelper.decode("");

    private String userId;
    private String roomId;
    private ImageView avatarView;
    private TextView nicknameText;
    private TextView giftNumText;
    private TextView levelText;
    private RelativeLayout levelLayout;
    private RecyclerView receivedList;
    private RecyclerView unreceivedList;
    /**
     * This stays null until onNext stores the response. Until then both medal buttons do nothing.
     */
    private GiftInfoResult giftInfo;

    private void initView() {
        avatarView = mRootView.findViewById(R.id.iv_avatar);
        nicknameText = mRootView.findViewById(R.id.tv_nickname);
        giftNumText = mRootView.findViewById(R.id.tv_gift_num);
        levelText = mRootView.findViewById(R.id.tv_level);
        levelLayout = mRootView.findViewById(R.id.rl_level);
        receivedList = mRootView.findViewById(R.id.rcv_receive);
        unreceivedList = mRootView.findViewById(R.id.rcv_un_receive);
        // Opens the full list only when the received list is non-empty. The false flag marks it as
        // a list of received medals.
        mRootView.findViewById(R.id.rl_btn_bright).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(giftInfo == null){
                    return;
                }
                List<MedalInfo> received = giftInfo.getReceived();
                if(received != null && received.size() != 0){
                    // The cast requires the host activity to be a FragmentActivity.
                    FragmentActivity activity = (FragmentActivity) mActivity;
                    MedalListFragment.newInstance(received, false, roomId).show(activity.getSupportFragmentManager(), MedalListFragment.class.getSimpleName());
                }
            }
        });
        // Same as the received button, but passes true to mark the list as medals not yet
        // received.
        mRootView.findViewById(R.id.rl_btn_nu_bright).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(giftInfo == null){
                    return;
                }
                List<MedalInfo> no_received = giftInfo.getNo_received();
                if(no_received != null && no_received.size() != 0){
                    FragmentActivity activity = (FragmentActivity) mActivity;
                    MedalListFragment.newInstance(no_received, true, roomId).show(activity.getSupportFragmentManager(), MedalListFragment.class.getSimpleName());
                }
            }
        });
        mRootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCurrPage();
            }
        });
        mRootView.findViewById(R.id.iv_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule dialog needs no data, so it can be opened before the response arrives.
                FragmentActivity activity = (FragmentActivity) mActivity;
                GiftRuleDialog.newInstance().show(activity.getSupportFragmentManager(), GiftRuleDialog.class.getSimpleName());
            }
        });
    }

    private void loadGiftInfo(){
        LiveRequests.getGiftInfo(userId)
                .subscribe(new Observer<BaseNewRespBean<GiftInfoResult>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BaseNewRespBean<GiftInfoResult> giftInfoResultBaseNewRespBean) {
                        // The response data replaces any previous value. If it is null,
                        // bindGiftInfo closes the page.
                        giftInfo = giftInfoResultBaseNewRespBean.getData();
                        bindGiftInfo();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        // On failure the dialog closes instead of showing an empty wall.
                        closeCurrPage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void bindGiftInfo(){
        // Both this check and the user-info check below close the page before any view is touched.
        if(giftInfo == null){
            closeCurrPage();
            return;
        }
        LiveRoomUserInfo liveRoomUserInfo = giftInfo.getUser_info();
        if(liveRoomUserInfo == null) {
            closeCurrPage();
            return;
        }
        // The same grade value picks the level background and is shown as text. Appending "" turns
        // the number into a string.
        levelLayout.setBackgroundResource(BitmapUtils.getLevelIcon(liveRoomUserInfo.getUser_grade(), true));
        levelText.setText(liveRoomUserInfo.getUser_grade() + "");
        String avatar = liveRoomUserInfo.getAvatar();
        // When there is no avatar, no load is started and the view keeps whatever the layout gave
        // it.
        if(avatar != null) {
            ImageLoader.loadWithPlaceholder(mActivity, avatar, avatarView);
        }
        nicknameText.setText(liveRoomUserInfo.getNickname());
        String text1 = StringHelper.decode("");
        String text2 = giftInfo.getReceived_num() + "";
        String text3 = StringHelper.decode("") + giftInfo.getAll_num();
        // The label is built as prefix, then received count, then a suffix that ends with the
        // total.
        String text = text1 + text2 + text3;
        SpannableString spannableString = new SpannableString(text);
        // Only the received count is coloured. The span starts at the prefix length and ends after
        // the count's digits. For example, a 5-character prefix and a count of 12 give a span from
        // 5 to 7.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringHelper.decode(""))), text1.length(), text1.length() + text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        giftNumText.setText(spannableString);
        // Each RecyclerView gets its own LayoutManager, because one manager instance cannot serve
        // two lists.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        receivedList.setLayoutManager(manager);
        // The adapter flag is false for the received row and true for the other row, matching the
        // flags passed to MedalListFragment.
        BaseQuickAdapter<MedalInfo, BaseViewHolder> adapter = new MedalAdapter(false);
        adapter.setNewData(giftInfo.getReceived());
        receivedList.setAdapter(adapter);
        LinearLayoutManager unManager = new LinearLayoutManager(mActivity);
        unManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        unreceivedList.setLayoutManager(unManager);
        BaseQuickAdapter<MedalInfo, BaseViewHolder> adapter2 = new MedalAdapter(true);
        adapter2.setNewData(giftInfo.getNo_received());
        unreceivedList.setAdapter(adapter2);

        // Each adapter gets its own empty view, which shows in place of a row that has no medals.
        TextView emptyView = new TextView(mActivity);
        // The 15dp top padding is converted to pixels for the device's screen density.
        emptyView.setPadding(0, DeviceUtils.dpToPx(mActivity, 15.0F), 0, 0);
        emptyView.setTextColor(Color.parseColor(StringHelper.decode("")));
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyView.setText(StringHelper.decode(""));
        adapter.setEmptyView(emptyView);

        TextView emptyView2 = new TextView(mActivity);
        emptyView2.setPadding(0, DeviceUtils.dpToPx(mActivity, 15.0F), 0, 0);
        emptyView2.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyView2.setTextColor(Color.parseColor(StringHelper.decode("")));
        emptyView2.setText(StringHelper.decode(""));
        adapter2.setEmptyView(emptyView2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_liveroom_gift;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Arguments are read first. When the fragment is recreated, saved state then overrides
        // them.
        Bundle arguments = getArguments();
        if(arguments != null) {
            userId = arguments.getString(KEY_USER_ID);
            roomId = arguments.getString(KEY_ROOM_ID);
        }
        if(savedInstanceState != null){
            userId = savedInstanceState.getString(KEY_USER_ID);
            roomId = savedInstanceState.getString(KEY_ROOM_ID);
        }
        // initView must run before loadGiftInfo so the view fields are assigned before
        // bindGiftInfo uses them.
        initView();
        loadGiftInfo();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving both ids lets initEventAndData restore them after recreation.
        outState.putString(KEY_USER_ID, userId);
        outState.putString(KEY_ROOM_ID, roomId);
    }

    /**
     * The ids go into the arguments Bundle so they outlive the instance that created them.
     */
    public static GiftWallFragment newInstance(String userId, String roomId) {
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        args.putString(KEY_ROOM_ID, roomId);

        GiftWallFragment fragment = new GiftWallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used; the request is made directly in loadGiftInfo.
        return null;
    }

    @Override
    protected float getDimAmount() {
        return 0;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected float getLayoutWidth() {
        return 1.0f;
    }

}
