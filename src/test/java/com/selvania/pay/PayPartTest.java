package com.selvania.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.opensource.svgaplayer.SVGAImageView;
import com.quanevia.uikit.PagerSlidingTabStripUser;
import com.quanevia.uikit.TopBarView;
import com.quanevia.uikit.WarpLinearLayout;
import com.quanevia.uikit.banner.GalleryRecyclerView;
import com.pay.paytypelibrary.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The pay part's pieces on their own: the billing stand-ins answer unpaid, and every layout of the
 * part inflates with the view classes its code looks up.
 */
// a plain Application, not the program's MiApplication
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayPartTest {

    @Test
    public void alipayAnswersCancelledAndTheCashierHandsBackNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> result = new PayTask(activity).payV2("order", true);
        assertEquals("6001", result.get("resultStatus"));
        OrderInfo info = new OrderInfo();
        assertEquals(null, info.getTokenId());
        assertEquals(null, info.getTradeUrl());
    }

    @Test
    public void everyLayoutOfThePartInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(activity);
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (!name.startsWith("pay_") && !name.startsWith("update_app_")) {
                continue;
            }
            View root = inflater.inflate(field.getInt(null), null);
            assertNotNull(name, root);
            count++;
        }
        assertEquals(38, count);

        View recharge = inflater.inflate(R.layout.pay_activity_recharge, null);
        assertTrue(recharge.findViewById(R.id.title) instanceof TopBarView);
        assertTrue(recharge.findViewById(R.id.recharge_recycle) instanceof RecyclerView);
        View mizu = inflater.inflate(R.layout.pay_activity_mizu_vip, null);
        assertTrue(mizu.findViewById(R.id.tab_view) instanceof PagerSlidingTabStripUser);
        assertTrue(mizu.findViewById(R.id.viewpager) instanceof ViewPager);
        assertTrue(mizu.findViewById(R.id.submit) instanceof SVGAImageView);
        View gift = inflater.inflate(R.layout.pay_activity_show_sign_in_gift, null);
        assertTrue(gift.findViewById(R.id.wll_gift) instanceof WarpLinearLayout);
        assertTrue(gift.findViewById(R.id.progress_bar_week) instanceof ProgressBar);
        View level = inflater.inflate(R.layout.pay_fragment_level_welfare_info, null);
        assertTrue(level.findViewById(R.id.rv_list) instanceof GalleryRecyclerView);
        View update = inflater.inflate(com.belrora.update.R.layout.update_app_activity_force_update, null);
        assertTrue(update.findViewById(com.belrora.update.R.id.tv_new_version) instanceof TextView);
    }
}
