/*
 * Opens the Mine tab's list screens against the test server and checks what each one requests and
 * shows. Follows are opened directly; fans, visitors and footprints are opened through
 * NavigationHelper2.openTrackOrCheckFriendPage with types 2, 3 and 4. Beyond listing, the tests
 * drive the follow-all panel shown when nothing is followed, and the footprint rows' follow,
 * delete and clear-all controls. They check each POST body sent and the list afterwards. In the
 * footprint list, the clear-all header is row 0.
 */
package com.miroza.userinfo.business.child.checkfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.UserInfoTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Host;

/**
 * The Mine tab's counters: follows (AttentionListActivity, GET /v1/user/follow-list), fans and
 * visitors (CheckFriendActivity types 2 and 3), footprints (TrackActivity, GET /v1/user/foot-list).
 */
@RunWith(RobolectricTestRunner.class)
public class FriendListsTest extends UserInfoTestBase {

    /**
     * Ann is not followed and Bea is, which decides whether a row's follow button shows.
     */
    private static final String TWO_USERS = "{\"user_lists\":[{\"user_id\":11,\"nickname\":\"Ann\",\"is_follow\":0},"
            + "{\"user_id\":12,\"nickname\":\"Bea\",\"is_follow\":1}]}";

    private static String name(RecyclerView list, int row) {
        return ((TextView) row(list, row).findViewById(R.id.tv_dynamic_name)).getText().toString();
    }

    @Test
    public void followsListTheFollowedUsers() throws Exception {
        answer("/v1/user/follow-list", TWO_USERS);
        AttentionListActivity follows = open(AttentionListActivity.class);

        // startsWith leaves room for more query parameters or a form body after page=1.
        assertTrue(requests().toString(), requests().get(0).startsWith("GET /v1/user/follow-list?page=1"));
        assertEquals(View.GONE, follows.findViewById(R.id.rl_recommend).getVisibility());
        RecyclerView list = follows.findViewById(R.id.rcv_items);
        assertEquals("Ann", name(list, 0));
        assertEquals("Bea", name(list, 1));
    }

    @Test
    public void withNoFollowsFollowAllFollowsTheRecommendations() throws Exception {
        // An empty user list with two recommendations brings up the follow-all panel.
        answer("/v1/user/follow-list", "{\"user_lists\":[],\"recommend_lists\":[{\"user_id\":\"21\"},{\"user_id\":\"22\"}]}");
        AttentionListActivity follows = open(AttentionListActivity.class);
        assertEquals(View.VISIBLE, follows.findViewById(R.id.rl_recommend).getVisibility());
        assertEquals(2, ((RecyclerView) follows.findViewById(R.id.rcv_recommend)).getAdapter().getItemCount());

        // Switched before the tap, so the reload after following shows users and the empty page 2
        // ends the list.
        answer("/v1/user/follow-list", TWO_USERS);
        answer("/v1/user/follow-list?page=2", "{\"user_lists\":[]}");
        follows.findViewById(R.id.iv_follow).performClick();
        Host.run(1500);

        String post = sent("POST /v1/home-page/follow").get(0);
        // Both ids go in one request as a form array: to_user_id[], with the brackets URL-encoded
        // as %5B%5D.
        assertTrue(post, post.contains("to_user_id%5B%5D=21&to_user_id%5B%5D=22"));
        assertEquals(2, sent("GET /v1/user/follow-list?page=1").size()); // the list loads again
        assertEquals(View.GONE, follows.findViewById(R.id.rl_recommend).getVisibility());
    }

    @Test
    public void fansAndVisitorsListTheirUsersOrTheEmptyTip() throws Exception {
        answer("/v1/user/fans-list", TWO_USERS);
        // An empty page 2 stops loading more after the two users.
        answer("/v1/user/fans-list?page=2", "{\"user_lists\":[]}");
        CheckFriendActivity fans = open(CheckFriendActivity.class, started(a -> NavigationHelper2.openTrackOrCheckFriendPage(a, 2)));
        assertTrue(requests().toString(), requests().contains("GET /v1/user/fans-list?page=1"));
        assertEquals(View.GONE, fans.findViewById(R.id.empty_tip).getVisibility());
        assertEquals("Bea", name(fans.findViewById(R.id.friend_fans_recycle_list), 1));

        answer("/v1/user/visit-list", "{\"user_lists\":[]}");
        CheckFriendActivity visitors = open(CheckFriendActivity.class, started(a -> NavigationHelper2.openTrackOrCheckFriendPage(a, 3)));
        // Checked on the last request because the fans screen's requests are still in the log.
        assertTrue(requests().toString(), requests().get(requests().size() - 1).startsWith("GET /v1/user/visit-list?page=1"));
        // An empty visitor list swaps the list for the empty tip.
        assertEquals(View.VISIBLE, visitors.findViewById(R.id.empty_tip).getVisibility());
        assertEquals(View.GONE, visitors.findViewById(R.id.friend_fans_recycle_list).getVisibility());
    }

    @Test
    public void footprintsFollowDeleteAndClearAll() throws Exception {
        answer("/v1/user/foot-list", TWO_USERS);
        answer("/v1/user/foot-list?page=2", "{\"user_lists\":[]}");
        TrackActivity track = open(TrackActivity.class, started(a -> NavigationHelper2.openTrackOrCheckFriendPage(a, 4)));
        assertTrue(requests().toString(), requests().contains("GET /v1/user/foot-list?page=1"));
        RecyclerView list = track.findViewById(R.id.friend_fans_recycle_list);
        assertEquals("Bea", name(list, 2)); // after the clear-all header
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.iv_follow).getVisibility()); // Bea is followed

        server.answer("/v1/home-page/follow", "{\"code\":200,\"message\":\"followed\",\"data\":null}");
        // Row 1 is Ann's, whose follow button shows because she is not followed. A single follow
        // posts to_user_id=11 without the array form.
        row(list, 1).findViewById(R.id.iv_follow).performClick();
        Host.run(1500);
        assertTrue(sent("POST /v1/home-page/follow").get(0).contains("to_user_id=11"));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_follow).getVisibility());

        row(list, 2).findViewById(R.id.tv_delete).performClick();
        Host.run(1500);
        // A footprint delete names the user by uid; Bea's uid is 12.
        assertTrue(sent("POST /v1/user/delete-foot").get(0).contains("uid=12"));
        // The data drops from 2 to 1, so the header is not part of the adapter's data.
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals("Ann", name(list, 1));

        // Deleting from the header opens a dialog, and its right button goes on to clear every
        // footprint.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right_btn).performClick();
        Host.run(1500);
        // The clear-all post is the second delete-foot request and carries fid=0. The emptied list
        // then gives way to the empty tip.
        assertTrue(sent("POST /v1/user/delete-foot").get(1).contains("fid=0"));
        assertEquals(View.VISIBLE, track.findViewById(R.id.empty_tip).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
