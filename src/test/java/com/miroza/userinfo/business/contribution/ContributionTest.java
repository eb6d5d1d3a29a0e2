/*
 * Opens the contribution ranking for anchor 88 through NavigationHelper2.openContributionListPage
 * and checks how one rank-list answer is split. The first three entries fill the podium fields,
 * the rest fill the list numbered from 4, and user_rank fills the viewer's own row.
 */
package com.miroza.userinfo.business.contribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.UserInfoTestBase;
import com.miroza.userinfo.business.contribution.view.ContributionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Contribution ranking (ContributionListActivity, opened by NavigationHelper2.openContributionListPage
 * from the homepage): GET v1/live/rank-list; the top three on the podium, rank 4 on in the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone's screen: the header rows leave the list no room in the default 470dp
public class ContributionTest extends UserInfoTestBase {

    @Test
    public void podiumListAndOwnRankShowTheRanking() throws Exception {
        answer("/v1/live/rank-list", "{\"rank_list\":[{\"nickname\":\"A\",\"coin\":\"900\"},{\"nickname\":\"B\",\"coin\":\"800\"},"
                + "{\"nickname\":\"C\",\"coin\":\"700\"},{\"nickname\":\"D\",\"coin\":\"600\"},{\"nickname\":\"E\",\"coin\":\"500\"}],"
                + "\"user_rank\":{\"nickname\":\"Me\",\"coin\":5,\"rank\":12}}");
        // The exact query, including its empty type=, must match for this file to serve page 2 and
        // end the list.
        answer("/v1/live/rank-list?page=2&anchor_id=88&type=", "{\"rank_list\":[]}");
        ContributionListActivity ranking = open(ContributionListActivity.class,
                started(a -> NavigationHelper2.openContributionListPage(a, "88")));

        // The anchor id passed to the helper appears in the query, and type is sent empty.
        assertTrue(requests().toString(), requests().contains("GET /v1/live/rank-list?page=1&anchor_id=88&type="));
        assertEquals(View.GONE, ranking.findViewById(R.id.loading_init).getVisibility());
        assertEquals("A", text(ranking, R.id.tv_first_nickname));
        assertEquals("800", text(ranking, R.id.tv_second_coin));
        assertEquals("C", text(ranking, R.id.tv_third_nickname));
        RecyclerView list = ranking.findViewById(R.id.rv_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("D", ((TextView) row(list, 0).findViewById(R.id.tv_nickname)).getText().toString());
        // D is the list's first row but ranks 4, because the three podium places come first.
        assertEquals("4", ((TextView) row(list, 0).findViewById(R.id.tv_index)).getText().toString());
        assertEquals("E", ((TextView) row(list, 1).findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("Me", text(ranking, R.id.tv_name));
        // The viewer's rank comes from user_rank, not from a position in rank_list.
        assertEquals("12", text(ranking, R.id.tv_user_no));
    }
}
