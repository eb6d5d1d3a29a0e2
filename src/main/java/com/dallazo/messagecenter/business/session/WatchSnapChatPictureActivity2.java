/*
 * Shows a view-once picture from a chat message: a blurred copy covers the image, and pressing on
 * it hides that cover. start() puts the message in the intent, initView() wires the touch
 * handling, and initData() reads the message's file attachment and loads both the blurred and the
 * clear image. The first press starts a single ten-second timer; when it fires, both image views
 * are hidden and the destroyed layout is shown. onDestroy() cancels that timer.
 */
package com.dallazo.messagecenter.business.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.bumptech.glide.request.RequestOptions;
import com.dallazo.messagecenter.R;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.evdedex.tool.ImageLoader;

import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class WatchSnapChatPictureActivity2 extends YRBaseActivity {
    private FrameLayout show_mh_photo_layout;//蒙层布局
    private ImageView show_mh_photo;//展示的蒙层图
    private ImageView show_photo;//显示长按的图片
    private LinearLayout photo_destroy;//显示图片销毁的布局
    /**
     * Created only by the first press; a non-null value means the countdown is already running,
     * and onDestroy() cancels it.
     */
    private Timer timer = null;
    private IMMessage message;
    private static final String INTENT_EXTRA_IMAGE = StringHelper.decode("");

    @Override
    protected int getLayoutId() {
        return R.layout.msgcenter_glx_watch_snapchat_activity;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
        initData();
    }

    /**
     * The message is stored as a Serializable extra, and initData() casts it back to IMMessage
     * under the same key.
     */
    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent();
        intent.putExtra(INTENT_EXTRA_IMAGE, message);
        intent.setClass(context, WatchSnapChatPictureActivity2.class);
        context.startActivity(intent);
    }

    public void initData() {
        message = (IMMessage) getIntent().getSerializableExtra(INTENT_EXTRA_IMAGE);
        // The attachment is cast to FileAttachment, so the message must carry a file attachment or
        // this cast fails.
        FileAttachment downloadAttachment = (FileAttachment) message.getAttachment();
        String thumbUrl;
        // The blur source falls back from the local thumbnail path to the local file path to the
        // remote URL, using the first one that is not empty.
        if (!TextUtils.isEmpty(downloadAttachment.getThumbPath())) {
            thumbUrl = downloadAttachment.getThumbPath();
        } else if (!TextUtils.isEmpty(downloadAttachment.getPath())) {
            thumbUrl = downloadAttachment.getPath();
        } else {
            thumbUrl = downloadAttachment.getUrl();
        }
        //蒙层图的加载选项
        RequestOptions options = new RequestOptions()
                .transform(new BlurTransformation(30))
                .placeholder(R.drawable.nim_image_default)
                .error(R.drawable.nim_image_default);
        ImageLoader.loadWithOptions(WatchSnapChatPictureActivity2.this, thumbUrl, show_mh_photo, options);
        // The clear picture is always loaded from the remote URL, even when a local copy exists.
        String url = downloadAttachment.getUrl();
        ImageLoader.loadWithPlaceholder(mContext, url, show_photo);
    }

    /**
     * 首次按下时启动计时，10秒后隐藏图片并显示销毁布局
     */
    private void time_free_tostop() {
        // This guard keeps the first countdown instead of restarting it, e.g. a press at 0 s and
        // another at 7 s still destroy the picture at 10 s.
        if (timer != null) {
            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so the view changes are posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show_mh_photo_layout.setVisibility(View.GONE);
                        show_photo.setVisibility(View.GONE);
                        photo_destroy.setVisibility(View.VISIBLE);
                    }
                });

            }
        }, 10000);
    }

    public void initView() {
        show_photo = findViewById(R.id.show_photo);
        show_mh_photo = findViewById(R.id.show_mh_photo);
        photo_destroy = findViewById(R.id.photo_destroy);
        show_mh_photo_layout = findViewById(R.id.show_mh_photo_layout);
        //手指触摸事件触发 显示图片还是显示蒙层图片
        show_mh_photo_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下
                        show_mh_photo_layout.setVisibility(View.GONE);
                        //启动定时器
                        time_free_tostop();
                        break;
                    // Releasing the finger shows the blurred overlay again; any other action, such
                    // as a move, leaves visibility unchanged.
                    case MotionEvent.ACTION_UP://抬起
                        show_mh_photo_layout.setVisibility(View.VISIBLE);
                        break;
                }
                // Returning true consumes ACTION_DOWN, which Android requires before it delivers
                // the later ACTION_UP of the same gesture to this listener.
                return true;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling drops a pending countdown, so it cannot change views after the activity is
        // destroyed, and clearing the field matches the null check in time_free_tostop().
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
