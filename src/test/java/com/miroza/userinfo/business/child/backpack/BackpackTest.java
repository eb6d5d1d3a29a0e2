/*
 * Checks the backpack screen, opened through NavigationHelper2.openBackpackPage. It answers the
 * screen's list requests, reads the rows each pager tab renders and clicks "use" on one item. Each
 * tab's fragment is taken from the pager's adapter so the test can reach that tab's RecyclerView.
 * Opening the screen loads the bag tab and the type=6 tab next to it. Moving to tab 2 loads
 * type=9, and using an item there posts its id and reloads that tab.
 */
package com.miroza.userinfo.business.child.backpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.UserInfoTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Host;

/**
 * Backpack (BackpackActivity, from the Mine tab's grid): bag gifts from GET /v1/gift/bag-list, the
 * other tabs from GET /v1/gift/other-list?type=; "use" posts the item to /v1/gift/other-use.
 */
@RunWith(RobolectricTestRunner.class)
public class BackpackTest extends UserInfoTestBase {

    @Test
    public void tabsLoadAndUseSendsTheItem() throws Exception {
        // The bag answer is an object holding user_bag_gift_lists, while other-list answers are a
        // bare array. Both are set before opening, since the first two tabs load at once.
        answer("/v1/gift/bag-list", "{\"user_bag_gift_lists\":[{\"gift_id\":1,\"name\":\"Rose\",\"gift_num\":3}]}");
        answer("/v1/gift/other-list", "[{\"id\":41,\"name\":\"Frame\",\"gift_num\":1,\"status\":0}]");
        BackpackActivity bag = open(BackpackActivity.class, started(NavigationHelper2::openBackpackPage));

        assertTrue(requests().toString(), sent("GET /v1/gift/bag-list").size() == 1);
        assertTrue(requests().toString(), sent("GET /v1/gift/other-list?type=6").size() == 1); // the next tab too
        ViewPager pager = bag.findViewById(R.id.view_pager);
        RecyclerView gifts = fragment(bag, 0).getView().findViewById(R.id.rv_list);
        assertEquals("Rose", ((TextView) row(gifts, 0).findViewById(R.id.gift_name)).getText().toString());
        assertEquals("3", ((TextView) row(gifts, 0).findViewById(R.id.tv_gift_num)).getText().toString());

        // Selecting tab 2 triggers its type=9 load, which is counted as one below.
        pager.setCurrentItem(2);
        Host.run(1500);
        assertEquals(1, sent("GET /v1/gift/other-list?type=9").size());
        RecyclerView props = fragment(bag, 2).getView().findViewById(R.id.rv_list);
        assertEquals("Frame", ((TextView) row(props, 0).findViewById(R.id.tv_name)).getText().toString());

        // The id 41 from the other-list answer is what the POST carries, as id=41.
        row(props, 0).findViewById(R.id.tv_using_now_button).performClick();
        Host.run(1500);
        assertEquals("POST /v1/gift/other-use id=41", sent("POST /v1/gift/other-use").get(0));
        assertEquals(2, sent("GET /v1/gift/other-list?type=9").size()); // and the tab loads again
    }

    /**
     * Asks the pager's adapter for the fragment at the given position so the test can read that
     * tab's views; the cast expects a fragment-based adapter.
     */
    private static Fragment fragment(BackpackActivity bag, int tab) {
        ViewPager pager = bag.findViewById(R.id.view_pager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, tab);
    }
}
