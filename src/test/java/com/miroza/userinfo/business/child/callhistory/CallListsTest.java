/*
 * Drives the call-history list two ways. First it opens the screen through the navigation helper
 * and checks the page-1 request and the first row's fields. Then it uses CallListsPresenterImpl
 * directly with a recording view, checking which callbacks failed answers trigger and which page
 * the next load-more asks for. Answers come from the test server, where a path's JSON serves every
 * query of that path unless the exact query has its own file. Host.run waits between steps so each
 * answer can reach the presenter.
 */
package com.miroza.userinfo.business.child.callhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.UserInfoTestBase;
import com.miroza.userinfo.bean.GetCallListsItemResp;
import com.miroza.userinfo.business.child.callhistory.usercalllist.CallListsPresenterImpl;
import com.miroza.userinfo.business.child.callhistory.usercalllist.CallListsRecordActivity;
import com.miroza.userinfo.business.child.callhistory.usercalllist.CallListsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testsupport.Host;
import testsupport.RecordingView;

/** My calls for a non-goddess (CallListsRecordActivity, from the Mine tab's grid): GET /v1/chat/list. */
@RunWith(RobolectricTestRunner.class)
public class CallListsTest extends UserInfoTestBase {

    @Test
    public void listsTheCalls() throws Exception {
        // The exact-query answer wins over the path's answer, so a load-more for page 2 gets an
        // empty list. Page 1 falls through to the path's answer on the next line.
        answer("/v1/chat/list?page=2", "[]");
        answer("/v1/chat/list", "[{\"user_id\":11,\"nickname\":\"Ann\",\"call_date\":\"12-01 20:00\",\"duration\":\"03:10\",\"type\":1}]");
        CallListsRecordActivity calls = open(CallListsRecordActivity.class, started(NavigationHelper2::openCallListsRecordPage));

        // No file exists for page=1, so this request is served by the plain /v1/chat/list answer.
        assertTrue(requests().toString(), requests().contains("GET /v1/chat/list?page=1"));
        assertEquals(View.GONE, calls.findViewById(R.id.loading_init).getVisibility());
        View row = row((RecyclerView) calls.findViewById(R.id.rv_video_list), 0);
        assertEquals("Ann", ((TextView) row.findViewById(R.id.f_like_id)).getText().toString());
        assertEquals("12-01 20:00", ((TextView) row.findViewById(R.id.time)).getText().toString());
        assertEquals("03:10", ((TextView) row.findViewById(R.id.call_ime)).getText().toString());
    }

    /**
     * The presenter through failed answers: a failed first page, refresh or load-more leaves no
     * spinner, a failed refresh keeps the page the rows came to, and a failed page is asked again.
     */
    @Test
    public void failedLoadsStopTheirSpinnersAndKeepThePage() throws Exception {
        List<String> shown = new ArrayList<>();
        CallListsPresenterImpl presenter = new CallListsPresenterImpl(RuntimeEnvironment.getApplication(), new Shown(shown));
        String calls = "[{\"user_id\":11,\"nickname\":\"Ann\"}]";
        // server.answer writes this body unchanged, so the presenter receives code 500 with null
        // data.
        String busy = "{\"code\":500,\"message\":\"busy\",\"data\":null}";

        server.answer("/v1/chat/list", busy);
        presenter.init();
        Host.run(500);
        // A failed first page must still hide the first-load spinner.
        assertTrue(shown.toString(), shown.contains("hideInitLoadingView"));

        answer("/v1/chat/list", calls);
        presenter.init();
        Host.run(500);
        presenter.getMoreData();
        // Page 1 and then page 2 succeed, so the rows have reached page 2 before the refresh
        // fails.
        Host.run(500);
        server.answer("/v1/chat/list", busy);
        // Cleared so that the check below sees only what the failed refresh reported.
        shown.clear();
        presenter.refreshData();
        Host.run(500);
        assertTrue(shown.toString(), shown.contains("finishRefresh"));
        answer("/v1/chat/list", calls);
        presenter.getMoreData();
        Host.run(500);
        // Page 3 shows that the failed refresh left the page counter at 2 instead of resetting it
        // to 1.
        assertEquals("GET /v1/chat/list?page=3", last());

        server.answer("/v1/chat/list", busy);
        shown.clear();
        presenter.getMoreData();
        Host.run(500);
        // The failed page 4 must end the load-more spinner.
        assertTrue(shown.toString(), shown.contains("showLoadMoreComplete"));
        answer("/v1/chat/list", calls);
        presenter.getMoreData();
        Host.run(500);
        // Page 4 is asked for again, because the failed attempt did not advance the counter.
        assertEquals("GET /v1/chat/list?page=4", last());
    }

    private String last() {
        return requests().get(requests().size() - 1);
    }

    /** The screen's side of the presenter: notes what it is asked to show. */
    private static final class Shown extends RecordingView implements CallListsView {
        /**
         * Owned by the test, which reads and clears it between steps.
         */
        private final List<String> shown;

        Shown(List<String> shown) {
            this.shown = shown;
        }

        @Override public void finishRefresh() { shown.add("finishRefresh"); }
        @Override public void hideInitLoadingView() { shown.add("hideInitLoadingView"); }
        /**
         * Only the three callbacks recorded above matter to the test; the list and empty callbacks
         * are ignored.
         */
        @Override public void showByAddMoreList(List<GetCallListsItemResp.CallListsItem> list) { }
        @Override public void showDataEmpty() { }
        @Override public void showInitLoadingView() { }
        @Override public void showList(List<GetCallListsItemResp.CallListsItem> list) { }
        @Override public void showLoadMoreComplete() { shown.add("showLoadMoreComplete"); }
        @Override public void showLoadMoreEnd() { }
    }
}
