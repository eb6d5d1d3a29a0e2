/*
 * Working replacement of zhangyf's gift RewardLayout (com.zhangyf.gift), written from its caller:
 * a vertical column of at most max_gift gift rows. put(bean) either updates the row showing the
 * same gift (GiftAdapter.checkUnique → onUpdate, a combo) or adds a row (generateBean → onInit →
 * addAnim) or queues the gift until a row is free. A row leaves (outAnim) after the bean's stay
 * time without combo; then onKickEnd and onComboEnd run. Attributes: gift_item_layout (the row
 * layout), max_gift (rows, default 3).
 */
package com.zhangyf.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.dranonor.agora.bean.BaseGiftBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RewardLayout extends LinearLayout {

    public interface GiftAdapter<T> {
        View onInit(View view, T bean);

        View onUpdate(View view, T o, T t);

        void onKickEnd(T bean);

        void onComboEnd(T bean);

        void addAnim(View view);

        AnimationSet outAnim();

        boolean checkUnique(T o, T t);

        T generateBean(T bean);
    }

    private static final long DEFAULT_STAY = 3000L;

    private int itemLayout;
    private int maxGift = 3;
    private GiftAdapter adapter;
    private final List<Row> rows = new ArrayList<>();
    private final LinkedList<Object> waiting = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private static class Row {
        View view;
        Object bean;
        Runnable leave;
    }

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("gift_item_layout".equals(name)) {
                    itemLayout = attrs.getAttributeResourceValue(i, 0);
                } else if ("max_gift".equals(name)) {
                    maxGift = attrs.getAttributeIntValue(i, 3);
                }
            }
        }
    }

    public void setGiftAdapter(GiftAdapter adapter) {
        this.adapter = adapter;
    }

    public void setGiftItemRes(int layoutRes) {
        itemLayout = layoutRes;
    }

    public void setMaxGift(int max) {
        maxGift = max;
    }

    @SuppressWarnings("unchecked")
    public void put(Object bean) {
        if (adapter == null || bean == null) {
            return;
        }
        for (Row row : rows) {
            if (adapter.checkUnique(row.bean, bean)) {
                row.view = adapter.onUpdate(row.view, row.bean, bean);
                scheduleLeave(row);
                return;
            }
        }
        if (rows.size() >= maxGift || itemLayout == 0) {
            waiting.add(bean);
            return;
        }
        Row row = new Row();
        row.bean = adapter.generateBean(bean);
        if (row.bean == null) {
            row.bean = bean;
        }
        View view = LayoutInflater.from(getContext()).inflate(itemLayout, this, false);
        row.view = adapter.onInit(view, row.bean);
        addView(row.view);
        rows.add(row);
        adapter.addAnim(row.view);
        scheduleLeave(row);
    }

    private void scheduleLeave(final Row row) {
        if (row.leave != null) {
            handler.removeCallbacks(row.leave);
        }
        long stay = row.bean instanceof BaseGiftBean ? ((BaseGiftBean) row.bean).getTheGiftStay() : 0;
        row.leave = new Runnable() {
            @Override
            public void run() {
                leave(row);
            }
        };
        handler.postDelayed(row.leave, stay > 0 ? stay : DEFAULT_STAY);
    }

    @SuppressWarnings("unchecked")
    private void leave(final Row row) {
        AnimationSet out = adapter.outAnim();
        if (out == null) {
            remove(row);
            return;
        }
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        remove(row);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        row.view.startAnimation(out);
    }

    @SuppressWarnings("unchecked")
    private void remove(Row row) {
        if (!rows.remove(row)) {
            return;
        }
        removeView(row.view);
        adapter.onKickEnd(row.bean);
        adapter.onComboEnd(row.bean);
        if (!waiting.isEmpty()) {
            put(waiting.poll());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }
}
