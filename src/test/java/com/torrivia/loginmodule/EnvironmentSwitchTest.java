/*
 * Opens EnvironmentSwitchActivity with the intent LoginNavigator.openServerSwitch starts, lays out
 * its list by hand, and checks the single row's name, selection mark and four address lines
 * against the ApiServer's base URL. Tapping the row must store "local" as the selected module and
 * show the restart toast without sending any request to the server. The server is started so that
 * app.api.server holds a URL the rows can be compared with.
 */
package com.torrivia.loginmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivatia.base.environment.EnvironmentSwitchHelper;
import com.mivatia.base.bean.AppInitEvent;
import com.mjaa.aajm.R;
import com.torrivia.loginmodule.business.environmentswitch.view.EnvironmentSwitchActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * The server switch screen (LoginNavigator.openServerSwitch): it lists the environments the
 * application was set up with (here the one "local" environment ServerUrlHelper builds from
 * app.api.server) with their four addresses; tapping one saves it and asks for a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentSwitchTest {

    private static ApiServer server;

    @BeforeClass
    public static void startApiServer() throws IOException {
        server = new ApiServer(Files.createTempDirectory("environment-api").toFile(), 0);
        // Set once for the class, before any screen opens, so every address row can be compared
        // with server.baseUrl().
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopApiServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        Host.install();
        // as on a device, a screen the manifest does not declare can't be started
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // what the launch screen posts before any login screen opens: the SDKs get set up
        EventBus.getDefault().post(new AppInitEvent());
    }

    private static EnvironmentSwitchActivity openSwitch() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LoginNavigator.openServerSwitch(from);
        // openServerSwitch only starts an activity from the given one; the started intent is taken
        // back and used to build the real screen, so the screen gets exactly the intent the
        // navigator built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(EnvironmentSwitchActivity.class, intent).setup().get();
    }

    private static RecyclerView laidOutList(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Measuring at 480 wide and at most 1600 tall and then laying out makes the RecyclerView
        // create its rows; without this pass the list has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static List<String> urlRows(View row) {
        ViewGroup urls = row.findViewById(R.id.ll_urlTypeList);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < urls.getChildCount(); i++) {
            View line = urls.getChildAt(i);
            // Each line joins the type label and the URL with nothing between them, for example
            // the API address label followed directly by the base URL.
            lines.add(((TextView) line.findViewById(R.id.tv_urlType)).getText() + ""
                    + ((TextView) line.findViewById(R.id.tv_url)).getText());
        }
        return lines;
    }

    @Test
    public void listsTheEnvironmentAndSavesTheTappedOne() {
        EnvironmentSwitchActivity screen = openSwitch();
        RecyclerView list = laidOutList(screen);

        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("local", ((TextView) row.findViewById(R.id.tv_environment_type_name)).getText().toString());
        // The row already shows its selection mark before any tap.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_mark).getVisibility());
        String url = server.baseUrl();
        assertEquals(List.of(
                screen.getString(R.string.login_api_address) + url,
                screen.getString(R.string.login_statistics_address) + url,
                screen.getString(R.string.login_api_new_address) + url,
                screen.getString(R.string.login_h5_address) + url), urlRows(row));

        // Tapping the row is what saves it as the selected environment and shows the restart
        // toast.
        row.performClick();

        assertEquals("local", EnvironmentSwitchHelper.getSelectModuleName(screen));
        assertEquals(screen.getString(R.string.login_change_url_need_reboot_app), ShadowToast.getTextOfLatestToast());
        // Saving the choice stays on the device: no request reaches the server.
        assertTrue(server.requests().isEmpty());
    }
}
