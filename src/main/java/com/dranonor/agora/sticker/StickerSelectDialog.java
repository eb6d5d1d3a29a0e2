/*
 * Shows a dialog with two avatars and a horizontal list of stickers, and sends the chosen sticker.
 * The JSON string given to getInstance is stored in the arguments and read back in
 * initEventAndData, or from saved state on recreation. It goes through the app's channel-string
 * conversion and is parsed into messageBean, which initView then uses to fill the avatars and the
 * list. Tapping a sticker moves the adapter's selection. The send button passes that sticker's id
 * and the loss record id to sendGift, whose result either closes the page or is handled according
 * to the error code.
 */
package com.dranonor.agora.sticker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.MvpStickerMessageBean;
import com.dranonor.agora.bean.MvpStickerMessageBeanForResp;
import com.dranonor.agora.bean.StickerSelectBean;
import com.pelvirix.StringHelper;
import com.mivatia.base.dict.NetworkErrorCodeMsgType;
import com.mivatia.base.mvp.ActivityManage;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.AppStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dallazo.messagecenter.api.MsgApi;
import com.dallazo.messagecenter.bean.resp.SendGiftResp;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.constant.OriginType;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.dialog.MessageDialog;
import com.quanevia.uikit.shapeview.YRCircleImageView;
import com.evdedex.tool.ImageLoader;

import io.reactivex.Observable;

public class StickerSelectDialog extends YRBaseDialogFragment implements View.OnClickListener {

    /**
     * Same key for the arguments and the saved instance state, so both reads in initEventAndData
     * find the value that was written.
     */
    private static final String JSON_ARG_KEY = StringHelper.decode("");

    private MvpStickerMessageBean messageBean;

    private YRCircleImageView winnerAvatar;
    private YRCircleImageView loserAvatar;
    private RecyclerView stickerList;
    private ImageView sendButton;

    private StickerSelectAdapter stickerAdapter;

    /**
     * Raw JSON is kept so onSaveInstanceState can store it and a recreated dialog can rebuild
     * messageBean from it.
     */
    private String jsonData;

    /**
     * Data travels in the arguments Bundle rather than a field, so the framework can hand it back
     * when it recreates the fragment.
     */
    public static StickerSelectDialog getInstance(String data) {
        Bundle args = new Bundle();
        args.putString(JSON_ARG_KEY, data);
        StickerSelectDialog myMessageOptionDialog = new StickerSelectDialog();
        myMessageOptionDialog.setArguments(args);
        return myMessageOptionDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_mvp_sticker_select;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            jsonData = bundle.getString(JSON_ARG_KEY);
        }

        // Read after the arguments, so a restored state value replaces the argument value.
        if (savedInstanceState != null) {
            jsonData = savedInstanceState.getString(JSON_ARG_KEY);
        }

        // A null jsonData or a root that is not a JSON object makes this line throw, so callers
        // must pass a JSON object string.
        JsonObject dataObj = (JsonObject) new JsonParser().parse(jsonData);
        Gson gson = new Gson();
        // The converted string is parsed into a tree first, then mapped to the response wrapper,
        // whose data part becomes messageBean.
        JsonObject converter1 = gson.fromJson(AppStringUtil.getInstance().changeChannelStr(dataObj.toString()), JsonObject.class);
        MvpStickerMessageBeanForResp messageBeanForResp = gson.fromJson(converter1, MvpStickerMessageBeanForResp.class);
        messageBean = messageBeanForResp.getData();

        // Created before initView because initView attaches it to the list and fills it.
        stickerAdapter = new StickerSelectAdapter();

        initView();
    }

    @Override
    protected float getDimAmount() {
        return 0.0F;
    }

    @Override
    protected float getLayoutWidth() {
        return 1.0f;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used; the network call is made directly in sendGift.
        return null;
    }

    private void initView() {
        stickerList = (RecyclerView) mRootView.findViewById(R.id.rv_sticker_list);
        winnerAvatar = mRootView.findViewById(R.id.civ_winner_avatar);
        loserAvatar = mRootView.findViewById(R.id.civ_loser_avatar);
        stickerList = mRootView.findViewById(R.id.rv_sticker_list);
        sendButton = mRootView.findViewById(R.id.iv_send_button);

        // Closing asks for confirmation first: only the right button closes this page, and the
        // left button just dismisses the prompt.
        mRootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.MessageDialogBuilder builder2 = new MessageDialog.MessageDialogBuilder(ActivityManage.getLastActivity());
                builder2.setTitle(StringHelper.decode(""));
                builder2.setMessage(StringHelper.decode(""));
                builder2.setHideLeftButton(false);
                builder2.setLeftText(StringHelper.decode(""));
                builder2.setRightText(StringHelper.decode(""));
                builder2.setListener(new MessageDialog.SideClickListener() {
                    @Override
                    public void OnRightClickListener() {
                        closeCurrPage();
                    }

                    @Override
                    public void OnLeftClickListener() {
                    }
                });
                builder2.create().show();
            }
        });

        ImageLoader.loadWithPlaceholder(mActivity, messageBean.getWin_avatar(), winnerAvatar);
        ImageLoader.loadWithPlaceholder(mActivity, messageBean.getLoss_avatar(), loserAvatar);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stickerList.setLayoutManager(layoutManager);
        stickerList.setAdapter(stickerAdapter);
        // The adapter holds the same list object the send button later indexes. With two or more
        // stickers, the second one starts highlighted and is sent if the user taps nothing.
        stickerAdapter.setNewData(messageBean.getSticker_bad_list());
        stickerAdapter.setSelectedPosition(1);

        // Fires for the background view that convert registers, so tapping anywhere on a sticker's
        // background selects it.
        stickerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                stickerAdapter.setSelectedPosition(position);
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected adapter position is used directly as an index into the list passed
                // to setNewData.
                StickerSelectBean stickerBean = messageBean.getSticker_bad_list().get(stickerAdapter.getSelectedPosition());
                sendGift(stickerBean.getId(), messageBean.getLoss_record_id());
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(JSON_ARG_KEY, jsonData);
    }

    public void sendGift(int giftId, String recordId) {
        // The result passes through RxUtil.handleResponseEx before reaching the subscriber, so
        // failures arrive in handleException as a code and message.
        Observable networkObservable =
                MsgApi.postSendGift(0,
                        giftId,
                        recordId,
                        StringHelper.decode(""),
                        true).map(RxUtil.handleResponseEx());

        CommObservableSubscriber<SendGiftResp> subscriber = new CommObservableSubscriber<SendGiftResp>(null) {
            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public boolean isToastCommError() {
                return super.isToastCommError();
            }

            @Override
            public void handleException(Throwable e, String code, String msg) {
                // Balance not enough: a recharge prompt appears only when the server sent a
                // message, but the page closes in either case.
                if (NetworkErrorCodeMsgType.NETWORK_ERROR_BALANCE_NOT_ENOUGH.getType().equals(code)) {
                    if (!TextUtils.isEmpty(msg)) {

                        final CommonAlertDialog.AlertDialogBuilder builder2 = new CommonAlertDialog.AlertDialogBuilder(mActivity);
                        builder2.setTitle(StringHelper.decode(""));
                        builder2.setMessage(StringHelper.decode("") + AppStringUtil.getInstance().getAppUserUnit() + StringHelper.decode(""));
                        builder2.setGravity(Gravity.CENTER);
                        builder2.setPositiveText(StringHelper.decode(""));
                        builder2.setNegativeText(StringHelper.decode(""));
                        builder2.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onPosClick() {
                                // The positive button routes onward with the live-list origin type
                                // and a 0 extra; the negative button does nothing beyond closing
                                // the prompt.
                                RouteBuilder bulider = Router.
                                        getInstance().match(StringHelper.decode(""));
                                bulider.putExtra(StringHelper.decode(""),
                                        OriginType.ORIGIN_BY_LiveList.getType());
                                bulider.putExtra(StringHelper.decode(""), 0);
                                bulider.navigate(mActivity);
                            }

                            @Override
                            public void onNegClick() {
                            }
                        });
                        builder2.create().show();
                    }
                    closeCurrPage();
                } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_FIRST_RECHARGE.getType().equals(code)) {
                    // First-recharge code opens a routed page and leaves this dialog open.
                    Router.getInstance().match(StringHelper.decode("")).navigate(mActivity);
                } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_REFUSED.getType().equals(code)) {
                } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_SHOW_MSG.getType().equals(code)) {
                    // Show-message code toasts the server text and keeps the dialog open so the
                    // user can pick again.
                    toastMessage(msg);
                } else {
                    // Any other code closes the page without a message.
                    closeCurrPage();
                }
            }

            @Override
            public void handleResult(SendGiftResp data) {
                // On success the page closes before the confirmation toast is shown.
                closeCurrPage();
                toastMessage(StringHelper.decode(""));
            }
        };
        // Subscribing starts the request. The returned subscriber is not stored, so nothing
        // cancels it when the dialog closes.
        networkObservable.subscribeWith(subscriber);
    }
}
