/*
 * Builds a HomeTabFragment from a home tab item parsed with Gson, hosts it in
 * MainPopupsTest.Screen and checks the ViewPager it fills. The item lists three sub-tabs, one of
 * them an unknown type, with "discover" selected. The test expects two pages with the pager on
 * index 1, so the unknown type is dropped and the selection is found among the pages that remain.
 * The API server starts once per class, and a logged-in user is saved before each test.
 */
package com.pelvirix;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.mivatia.base.bean.AppInitEvent;
import com.mjaa.aajm.R;
import com.pelvirix.home.ui.tab.HomeTabFragment;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.AppTabItemBean;
import com.pelvora.usermanager.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;

import apiserver.ApiServer;
import testsupport.Host;

/** The home tab's sub-tabs, in a plain host with the arguments MainTabManager gives it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(Files.createTempDirectory("home-tab-api").toFile(), 0);
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        Host.install();
        EventBus.getDefault().post(new AppInitEvent());
        UserInfo user = new UserInfo();
        user.setUserId("7");
        user.setAuthorization("auth");
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
    }

    @Test
    public void homeShowsTheServersSubTabsAndOpensOnTheSelectedOne() {
        // The pages kept are makefriend at 0 and discover at 1; unknown is left out, which gives
        // the count and index asserted below.
        AppTabItemBean home = new Gson().fromJson("{\"type\":\"home\",\"select\":\"discover\",\"tab_list\":"
                + "[{\"type\":\"makefriend\"},{\"type\":\"unknown\"},{\"type\":\"discover\"}]}", AppTabItemBean.class);
        HomeTabFragment fragment = new HomeTabFragment();
        Bundle args = new Bundle();
        // The item goes in under the key the fragment reads its arguments from.
        args.putSerializable(HomeTabFragment.tabItemKey, home);
        fragment.setArguments(args);
        ActivityController<MainPopupsTest.Screen> controller = Robolectric.buildActivity(MainPopupsTest.Screen.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Gives the fragment time to fill the pager before it is read.
        Host.run(1000);

        ViewPager pager = controller.get().findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Ends the host, and the fragment with it.
        controller.pause().stop().destroy();
    }
}
