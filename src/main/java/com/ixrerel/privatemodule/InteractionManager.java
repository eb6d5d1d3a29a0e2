/*
 * Sends ContentRepository requests keyed by post or comment id and reports failures as toasts. One
 * shared instance, reached through getInstance, holds the application Context that showToast uses.
 * Each request method subscribes an anonymous Observer whose onNext checks the response code: 200
 * counts as success, and any other code shows the server's message. Errors in the request itself
 * only print a stack trace, so the user sees nothing in that case.
 */
package com.ixrerel.privatemodule;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.ixrerel.privatemodule.api.ContentRepository;
import com.pelvora.usermanager.model.BaseRespBean;
import com.evdedex.tool.ToastUtils;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

public class InteractionManager {
    private Context context;
    private static InteractionManager instance;

    public InteractionManager(Context context) {
        // Only the application Context is kept, so the instance does not hold on to the Activity
        // that was passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the same instance and ignore their
     * argument.
     */
    public static InteractionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (InteractionManager.class) {
                if (instance == null) {
                    instance = new InteractionManager(context);
                }
            }
        }
        return instance;
    }

    public void cancelFollow(int postId) {
        // No subscribeOn or observeOn is applied here, unlike in follow, so the callbacks run on
        // whatever thread praise2's Observable emits on.
        ContentRepository.praise2(postId).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

            }
            @Override
            public void onNext(@NotNull BaseRespBean baseRespBean) {
                if (baseRespBean.getCode() != 200) {
                    // This non-200 branch reads getErrorMsg, while follow and removeItem read
                    // getMessage.
                    showToast(baseRespBean.getErrorMsg());
                }
            }
            @Override
            public void onError(@NotNull Throwable t) {
                t.printStackTrace();
            }
            @Override
            public void onComplete() {
            }
        });
    }

    public void showToast(CharSequence msg) {
        ToastUtils.showToast(context, msg);
    }

    public void follow(int postId) {
        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // so showToast runs on the UI thread.
        ContentRepository.cancelPraise2(postId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRespBean>() {
                    @Override
                    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean baseRespBean) {
                        if (baseRespBean.getCode() != 200) {
                            showToast(baseRespBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //删除评论
    public void removeItem(int commentId,int position,com.chad.library.adapter.base.BaseQuickAdapter adapter) {
        // position is used only when the response arrives, so it must still point at the deleted
        // comment's row in adapter at that time. The row is removed only on code 200.
        ContentRepository.deleteComment2(commentId).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean baseRespBean) {
                if (baseRespBean.getCode() == 200) {
                    showToast(StringHelper.decode(""));
                    adapter.remove(position);
                } else {
                    showToast(baseRespBean.getMessage());
                }
            }

            @Override
            public void onError(@NotNull Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
