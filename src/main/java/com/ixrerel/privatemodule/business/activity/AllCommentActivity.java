/*
 * Shows every comment on one target (given by an id) in a RecyclerView and lets the user reply,
 * delete and praise. The list either comes in the launching Intent or is fetched once from
 * ContentRepository. The two static starters pack the id, the type and optionally the list into
 * the Intent. initEventAndData reads them back and then calls showData directly or through
 * loadData. showData builds a CommentAdapter whose click callbacks lead to sendComment,
 * deleteComment, praise or cancelPraise. The shared type field picks the repository endpoints and
 * turns off replying to existing comments for types 1 and 2.
 */
package com.ixrerel.privatemodule.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrerel.privatemodule.R;
import com.ixrerel.privatemodule.api.ContentRepository;
import com.ixrerel.privatemodule.bean.CommentInfo;
import com.mivatia.base.pop.InputTextMsgDialog;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;

import java.io.Serializable;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * Returns no presenter and talks to ContentRepository directly, so each network call subscribes
 * its own RxJava Observer inside this class.
 */
public class AllCommentActivity extends YRBaseActivity {

  /**
   * Set once, either from the Intent or from the first loaded page, before showData hands it to
   * the adapter.
   */
  private List<CommentInfo>     commentInfos;
  private RecyclerView          rcv_comments;
  private CommentAdapter        commentAdapter;
  /**
   * Read from the Intent with a default of 0. Types 1 and 2 block replies to existing comments, 4
   * selects the small-comment endpoints, and any other value selects the dynamic-comment
   * endpoints.
   */
  private int                   type;
  /**
   * Sent as the target of every new comment and used as the query id when loading.
   */
  private int                   targetId;
  private View                  ll_content;

  /**
   * Launches without a list, so the opened screen fetches comments itself through loadData(0).
   */
  public static void startAllCommentActivity(Activity context, int id, int type){
    Intent intent = new Intent(context, AllCommentActivity.class);
    intent.putExtra(StringHelper.decode(""), id);
    intent.putExtra(StringHelper.decode(""), type);
    context.startActivity(intent);
    context.overridePendingTransition(R.anim.private_fade_in, 0);
  }

  public static void startAllCommentActivity(Activity context, int id, List<CommentInfo> list, int type){
    Intent intent = new Intent(context, AllCommentActivity.class);
    // The list must be Serializable at runtime or this cast throws ClassCastException. Passing it
    // here makes the opened screen skip the network load.
    intent.putExtra(StringHelper.decode(""), (Serializable) list);
    intent.putExtra(StringHelper.decode(""), id);
    intent.putExtra(StringHelper.decode(""), type);
    context.startActivity(intent);
    context.overridePendingTransition(R.anim.private_fade_in, 0);
  }

  /**
   * Pairs the fade-out exit with the fade-in used by both starters.
   */
  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(0, R.anim.private_fade_out);
  }

  @Override
  protected YRBaseContract.BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.private_activity_all_comment;
  }

  @Override
  protected void initEventAndData(Bundle savedInstanceState) {
    rcv_comments = this.findViewById(R.id.rcv_comments);
    ll_content = this.findViewById(R.id.ll_content);
    rcv_comments.setLayoutManager(new LinearLayoutManager(this));
    type = getIntent().getIntExtra(StringHelper.decode(""), 0);
    targetId = getIntent().getIntExtra(StringHelper.decode(""), 0);
    // Whether the list extra is present decides between showing the passed list and loading from
    // the server. The white background is only applied on the passed-list path and only when type
    // is 1.
    if (getIntent().hasExtra(StringHelper.decode(""))) {
      if (type == 1) {
        ll_content.setBackgroundResource(R.color.white);
      }
      // Unchecked cast back from the Serializable written by the second starter.
      commentInfos = (List<CommentInfo>) getIntent().getSerializableExtra(StringHelper.decode(""));
      showData();
    } else {
      loadData(0);
    }

    // v_null and iv_close both only close the screen.
    this.findViewById(R.id.v_null).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    this.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    this.findViewById(R.id.rl_comment).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        InputTextMsgDialog dialog = new InputTextMsgDialog(AllCommentActivity.this, R.style.UikitAlertDialogStyle_FromBottom);
        dialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
          @Override
          public void onTextSend(String content) {
            // A new top-level comment, so the parent id and parent user id are both 0.
            sendComment(targetId, content, 0, 0);
          }

          @Override
          public void dismiss() {

          }
        });
        dialog.show();
      }
    });
  }

  /**
   * Must run only after commentInfos is set. It is called once per screen, from either the Intent
   * path or loadData's onNext.
   */
  private void showData() {
    commentAdapter = new CommentAdapter(commentInfos);
    commentAdapter.setType(type);
    commentAdapter.setOnCommentItemClickListener(new CommentAdapter.CommentItemClickListener() {
      @Override
      public void onItemClick(View view, final CommentInfo commentInfo, final int postID) {
        // Returns early for types 1 and 2, so only the bottom rl_comment entry can post there.
        if (type == 1 || type == 2) return;
        String content = StringHelper.decode("");
        content += commentInfo.nickname;
        InputTextMsgDialog dialog = new InputTextMsgDialog(AllCommentActivity.this, R.style.UikitAlertDialogStyle_FromBottom, content);
        dialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
          @Override
          public void onTextSend(String content) {
            // postID is the id of the top-level comment that holds this sub-comment, forwarded by
            // CommentAdapter. The reply's parent user is the sub-comment's author.
            sendComment(targetId, content, postID, commentInfo.uid);
          }

          @Override
          public void dismiss() {

          }
        });
        dialog.show();
      }
    });
    // The empty view is shown when commentInfos holds no items.
    commentAdapter.setEmptyView(R.layout.private_empty_item, rcv_comments);
    rcv_comments.setAdapter(commentAdapter);
    commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (type == 1 || type == 2) return;
        final CommentInfo commentInfo = (CommentInfo) adapter.getItem(position);
        String content = StringHelper.decode("");
        content += commentInfo.nickname;
        InputTextMsgDialog dialog = new InputTextMsgDialog(AllCommentActivity.this, R.style.UikitAlertDialogStyle_FromBottom, content);
        dialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
          @Override
          public void onTextSend(String content) {
            // Replying to a top-level comment uses that comment's own id as the parent id.
            sendComment(targetId, content, commentInfo.id, commentInfo.uid);
          }

          @Override
          public void dismiss() {

          }
        });
        dialog.show();
      }
    });
    commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only iv_delete and iv_follow are registered for child clicks by the adapter. iv_delete
        // is registered only on rows owned by the current user.
        CommentInfo commentInfo = (CommentInfo) adapter.getItem(position);
        if (view.getId() == R.id.iv_delete) {
          // Passes the position so a successful delete can remove that row.
          deleteComment(commentInfo.id, position);
          return;
        }

        if (view.getId() == R.id.iv_follow) {
          // The user id string is compared against uid turned into a string. Users cannot praise
          // their own comments.
          if (UserInfoManager.getInstance(AllCommentActivity.this).getUserId().equals("" + commentInfo.uid)) {
            toastMessage(StringHelper.decode(""));
            return;
          }

          // -1 marks a praise count that could not be parsed
          int num = -1;
          try {
            num = Integer.parseInt(commentInfo.praise_num);
          } catch (Exception e) {
            e.printStackTrace();
          }
          // is_praise 1 means praised and any other value is treated as not praised. The row is
          // updated before the server answers.
          if (commentInfo.is_praise == 1) {
            commentInfo.is_praise = 2;
            if(num != -1) num--;
            cancelPraise(commentInfo.id);
          } else {
            commentInfo.is_praise = 1;
            if(num != -1) num++;
            praise(commentInfo.id);
          }
          // Example: "5" praised becomes "4" and "5" unpraised becomes "6". "0" cancelled gives
          // -1, which is not written, and an unparsable count stays -1, so the text is left as it
          // was.
          if(num >= 0) commentInfo.praise_num = String.valueOf(num);
          // Refreshes just this row so the new praise state and count are bound.
          commentAdapter.notifyItemChanged(position, StringHelper.decode(""));
        }
      }
    });
  }

  /**
   * Called here only with page 0. Type 4 reads the small-comment list; every other type reads the
   * regular list.
   */
  private void loadData(int page) {
    (type == 4 ? ContentRepository.getSmallComments2(page, targetId) : ContentRepository.getComments2(page, targetId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseNewRespBean<List<CommentInfo>>>() {
              @Override
              public void onError(@NotNull Throwable e) {
                e.printStackTrace();
                // A failed load shows a message and closes the screen, because there is nothing to
                // display.
                toastMessage(StringHelper.decode(""));
                finish();
              }

              @Override
              public void onNext(@NotNull BaseNewRespBean<List<CommentInfo>> baseNewRespBean) {
                commentInfos = baseNewRespBean.getData();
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
   * Routes the new comment by type. Types 1 and 2 send the type and drop the parent fields, while
   * the other endpoints take the parent id and parent user id.
   */
  private void sendComment(int target, String content, int pid, int pidUid) {
    // Replies to the current user's own comments are not sent
    if(UserInfoManager.getInstance(this).getUserId().equals("" + pidUid)){
      toastMessage(StringHelper.decode(""));
      return;
    }
    Observable<BaseNewRespBean> observable;

    switch (type) {
      case 1:
      case 2:
        observable = ContentRepository.sendComment2(target, content, type);
        break;
      case 4:
        observable = ContentRepository.sendSmallComment2(target, content, pid, pidUid);
        break;
      default:
        observable = ContentRepository.sendDynamicComment2(target, content, pid, pidUid);
    }

    observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseNewRespBean>() {
              @Override
              public void onError(@NotNull Throwable e) {
                e.printStackTrace();
              }

              @Override
              public void onNext(@NotNull BaseNewRespBean baseRespBean) {
                // A response code of 200 counts as success. Any other code shows the server's
                // message.
                if (baseRespBean.getCode() != 200) {
                  toastMessage(baseRespBean.getMessage());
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
   * The server result decides whether the row goes. The adapter only removes position after a 200
   * code.
   */
  private void deleteComment(int id, int position) {
    ContentRepository.deleteComment2(id)
            .subscribe(new Observer<BaseRespBean>() {
              @Override
              public void onError(@NotNull Throwable e) {
                e.printStackTrace();
              }

              @Override
              public void onNext(@NotNull BaseRespBean baseRespBean) {
                if (baseRespBean.getCode() == 200) {
                  toastMessage(StringHelper.decode(""));
                  commentAdapter.remove(position);
                } else {
                  toastMessage(baseRespBean.getMessage());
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
   * On a non-200 code this shows getErrorMsg, while cancelPraise shows getMessage.
   */
  private void praise(int id) {
    ContentRepository.praise2(id)
            .subscribe(new Observer<BaseRespBean>() {
              @Override
              public void onError(@NotNull Throwable e) {
                e.printStackTrace();
              }

              @Override
              public void onNext(@NotNull BaseRespBean baseRespBean) {
                if (baseRespBean.getCode() != 200) {
                  toastMessage(baseRespBean.getErrorMsg());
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
   * Undoes a praise. The row was already updated locally before this call.
   */
  private void cancelPraise(int id) {
    ContentRepository.cancelPraise2(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseRespBean>() {
              @Override
              public void onError(@NotNull Throwable e) {
                e.printStackTrace();
              }

              @Override
              public void onNext(@NotNull BaseRespBean baseRespBean) {
                if (baseRespBean.getCode() != 200) {
                  toastMessage(baseRespBean.getMessage());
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
}
