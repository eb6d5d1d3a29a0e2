/*
 * Shows one post's comments in a list and lets the user reply to, like, unlike and delete them
 * through BaseBizApi. Either startAllCommentActivity overload puts the type and post id (and
 * optionally a ready list) into the intent; initEventAndData reads them and then either shows the
 * passed list or fetches page 0. The type field, shared by every method, picks the endpoints: 4
 * uses the small-comment calls, 1 and 2 turn off replies to rows, and other values send dynamic
 * comments. Each write request answers through an RxJava observer that toasts the server message
 * on a non-200 code.
 */
package com.mivatia.base.business.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.BaseBizApi;
import com.mivatia.base.R;
import com.mivatia.base.bean.CommentInfo;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.pop.InputTextMsgDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;

import java.io.Serializable;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class AllCommentActivity extends YRBaseActivity {

    private RecyclerView rcv_comments;
    /**
     * Current rows. Replaced wholesale by the intent or by loadData, then wrapped in a fresh
     * adapter by showData.
     */
    private List<CommentInfo> commentInfos;
    private View ll_content;
    private CommentAdapter commentAdapter;
    /**
     * Read from the intent with 0 as the default; it is also handed to the adapter so rows can
     * render per mode.
     */
    private int type;
    /**
     * Post being shown; 0 if the intent lacks it. Every send targets this id.
     */
    private int postId;

    @Override
    public void finish() {
        // Pairs with the fade-in that both start methods apply, so the screen fades out on every
        // close path, including the two tap-to-close views.
        super.finish();
        overridePendingTransition(0,R.anim.base_fade_out);
    }

    /**
     * The row's like state and count were already changed locally before this call, and failures
     * are only printed. A non-200 reply just shows the server message.
     */
    private void cancelPraise(int commentId) {
        BaseBizApi.cancelPraise(commentId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRespBean>() {
                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean yrBaseRespBean) {
                        if (yrBaseRespBean.getCode() != 200) {
                            toastMessage(yrBaseRespBean.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }
                });
    }

    /**
     * Unlike cancelPraise, no schedulers are set here, so these callbacks run on whichever thread
     * BaseBizApi.praise emits on. On a non-200 reply it shows getErrorMsg rather than getMessage.
     */
    private void praise(int commentId) {
        BaseBizApi.praise(commentId)
                .subscribe(new Observer<BaseRespBean>() {
                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean yrBaseRespBean) {
                        if (yrBaseRespBean.getCode() != 200) {
                            toastMessage(yrBaseRespBean.getErrorMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }
                });
    }

    /**
     * position is the adapter index captured when the delete icon was tapped. The row leaves the
     * list only after the server answers 200.
     */
    private void deleteComment(int commentId, int position) {
        BaseBizApi.deleteComment(commentId)
                .subscribe(new Observer<BaseRespBean>() {
                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean yrBaseRespBean) {
                        if (yrBaseRespBean.getCode() == 200) {
                            toastMessage(StringHelper.decode(""));
                            // Drops the row from the adapter's data and animates its removal.
                            // Nothing is reloaded from the server.
                            commentAdapter.remove(position);
                        } else {
                            toastMessage(yrBaseRespBean.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_all_comment;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        rcv_comments = findViewById(R.id.rcv_comments);
        ll_content = findViewById(R.id.ll_content);

        rcv_comments.setLayoutManager(new LinearLayoutManager(this));
        // Both extras default to 0. With the default type the screen loads through getComments and
        // sends dynamic comments.
        type = getIntent().getIntExtra(StringHelper.decode(""), 0);
        postId = getIntent().getIntExtra(StringHelper.decode(""), 0);
        // When the checked extra is present, the list comes from the intent and no request is
        // made. Type 1 additionally paints the content area white.
        if (getIntent().hasExtra(StringHelper.decode(""))) {
            if (type == 1) {
                ll_content.setBackgroundResource(R.color.white);
            }
            commentInfos = (List<CommentInfo>) getIntent().getSerializableExtra(StringHelper.decode(""));
            showData();
        }else {
            // No list was passed, so the first page is fetched. loadData builds the adapter once
            // the response arrives.
            loadData(0);
        }

        findViewById(R.id.v_null).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Bottom bar: writes a new top-level comment on the post, not a reply to a row.
        findViewById(R.id.rl_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(AllCommentActivity.this, R.style.UikitAlertDialogStyle_FromBottom);
                inputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        // Reply id 0 and reply uid 0 mark a top-level comment. The uid 0 means the
                        // own-comment check in sendComment compares the user id against "0".
                        sendComment(postId, msg, 0, 0);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                inputTextMsgDialog.show();
            }
        });
    }

    /**
     * Page 0 is the only page requested here. Type 4 reads from getSmallComments and every other
     * type from getComments. A failed request toasts and closes the screen, while a response
     * replaces commentInfos and rebuilds the adapter through showData.
     */
    private void loadData(int page) {
        (type == 4 ? BaseBizApi.getSmallComments(page,postId) : BaseBizApi.getComments(page, postId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNewRespBean<List<CommentInfo>>>() {
                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        // Without data there is nothing to show, so the screen closes right after
                        // the toast.
                        toastMessage(StringHelper.decode(""));
                        finish();
                    }

                    @Override
                    public void onNext(@NotNull BaseNewRespBean<List<CommentInfo>> respBean) {
                        commentInfos = respBean.getData();
                        showData();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }
                });
    }

    /**
     * Endpoint choice: types 1 and 2 call BaseBizApi.sendComment with the type and drop the reply
     * ids, type 4 calls sendSmallComment, and any other type calls sendDynamicComment. After a
     * successful send only a toast appears; the shown list is not reloaded.
     */
    private void sendComment(int postId, String msg, int replyedId, int replyedUid) {
        // replying to one's own comment is not allowed
        if (UserInfoManager.getInstance(this).getUserId().equals(replyedUid + "")) {
            toastMessage(StringHelper.decode(""));
            return;
        }
        (type == 1 || type == 2 ? BaseBizApi.sendComment(postId, msg, type) : type == 4 ? BaseBizApi.sendSmallComment(postId, msg, replyedId, replyedUid) : BaseBizApi.sendDynamicComment(postId, msg, replyedId, replyedUid))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNewRespBean>() {
                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(@NotNull BaseNewRespBean yrBaseRespBean) {
                        // Any code other than 200 shows the server's message; 200 shows a fixed
                        // success text.
                        if (yrBaseRespBean.getCode() != 200) {
                            toastMessage(yrBaseRespBean.getMessage());
                        } else {
                            toastMessage(StringHelper.decode(""));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }
                });
    }

    /**
     * Called once per data load. It creates a new adapter each time, so listeners and the type are
     * set again on every call.
     */
    private void showData() {
        commentAdapter = new CommentAdapter(commentInfos);
        commentAdapter.setType(type);
        // Fired from inside a row with an explicit commentId. The reply goes to that id and to the
        // clicked comment's author uid.
        commentAdapter.setOnCommentItemClickListener(new CommentAdapter.CommentItemClickListener() {
            @Override
            public void onItemClick(View view, CommentInfo commentInfo, int commentId) {
                // In modes 1 and 2 rows cannot be replied to, so the tap is ignored.
                if (type == 1 || type == 2) return;
                String hint = StringHelper.decode("") + commentInfo.nickname;
                InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(AllCommentActivity.this, R.style.UikitAlertDialogStyle_FromBottom, hint);
                inputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        sendComment(postId, msg, commentId, commentInfo.uid);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                inputTextMsgDialog.show();
            }
        });
        // Set before attaching the adapter, so an empty or null list shows the placeholder layout
        // instead of a blank list.
        commentAdapter.setEmptyView(R.layout.base_empty_item,rcv_comments);
        rcv_comments.setAdapter(commentAdapter);
        // Tapping a whole row replies to that top-level comment, using its own id and author uid.
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type==1||type==2){
                    return;
                }
                CommentInfo commentInfo = (CommentInfo) adapter.getItem(position);
                String hint = StringHelper.decode("") + commentInfo.nickname;
                InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(AllCommentActivity.this, R.style.UikitAlertDialogStyle_FromBottom, hint);
                inputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        sendComment(postId, msg, commentInfo.id, commentInfo.uid);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                inputTextMsgDialog.show();
            }
        });

        // Handles the two row icons: the delete icon deletes the comment, and the like icon
        // toggles its like state.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentInfo commentInfo = (CommentInfo) adapter.getItem(position);
                if (view.getId() == R.id.iv_delete) {
                    deleteComment(commentInfo.id, position);
                } else if (view.getId() == R.id.iv_follow) {
                    // Users cannot like their own comment. Ids compare as strings, the same way as
                    // in sendComment.
                    if (UserInfoManager.getInstance(AllCommentActivity.this).getUserId().equals(commentInfo.uid+"")){
                        toastMessage(StringHelper.decode(""));
                        return;
                    }
                    // -1 means the count could not be parsed, for example null or "abc"; the count
                    // text is then left untouched while the like state still toggles.
                    int praiseNum = -1;
                    try {
                        praiseNum = Integer.parseInt(commentInfo.praise_num);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Any is_praise other than 1 counts as not liked. Example: is_praise 1 with
                    // praise_num "5" becomes is_praise 2 and count 4, then cancelPraise is called;
                    // is_praise 2 with "5" becomes 1 and count 6, then praise is called.
                    if (commentInfo.is_praise==1) {
                        commentInfo.is_praise=2;
                        if (praiseNum!=-1){
                            praiseNum--;
                        }
                        cancelPraise(commentInfo.id);
                    } else {
                        commentInfo.is_praise=1;
                        if (praiseNum!=-1){
                            praiseNum++;
                        }
                        praise(commentInfo.id);
                    }
                    // Guards the 0 case: unliking with praise_num "0" yields -1, which is not
                    // written back, so the text stays "0".
                    if (praiseNum>=0){
                        commentInfo.praise_num=String.valueOf(praiseNum);
                    }
                    // Refreshes only this row and passes a payload to the adapter's bind step, so
                    // the like change is shown before the server answers.
                    commentAdapter.notifyItemChanged(position,StringHelper.decode(""));
                }
            }
        });
    }

    /**
     * Opens the screen with a ready list, so no request is made on open. The cast needs a
     * Serializable list implementation; CommentInfo and its nested replies are Serializable.
     */
    public static void startAllCommentActivity(Activity context,int type,List<CommentInfo> commentInfos,int postId){
        Intent intent = new Intent(context, AllCommentActivity.class);
        intent.putExtra(StringHelper.decode(""),(Serializable) commentInfos);
        intent.putExtra(StringHelper.decode(""),type);
        intent.putExtra(StringHelper.decode(""),postId);
        context.startActivity(intent);
        // Fade in with no exit animation for the caller; finish applies the matching fade-out.
        context.overridePendingTransition(R.anim.base_fade_in,0);
    }

    /**
     * Opens the screen without a list, so it fetches page 0 itself for the given type and post.
     */
    public static void startAllCommentActivity(Activity context,int type,int postId){
        Intent intent = new Intent(context, AllCommentActivity.class);
        intent.putExtra(StringHelper.decode(""),type);
        intent.putExtra(StringHelper.decode(""),postId);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.base_fade_in,0);
    }

}
