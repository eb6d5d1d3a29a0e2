package com.ixrerel.privatemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrerel.privatemodule.business.activity.PictureDetailActivity;
import com.ixrerel.privatemodule.business.activity.VideoDetailActivity;

import com.mivatia.base.bean.AppInitEvent;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;

import apiserver.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import testsupport.Host;

/**
 * The private module's detail screens under the program's application: the movie page and the
 * album page of a logged-in user load their data from the API server and show it (comment count,
 * comments, related movies, author); each sends its request with the id it was opened with.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateDetailScreensTest {

    private static ApiServer server;

    @BeforeClass
    public static void startApiServer() throws IOException {
        File data = Files.createTempDirectory("private-api").toFile();
        server = new ApiServer(data, 0);
        server.answer("/v1/init/start", "{\"code\":200,\"message\":\"\",\"data\":{\"login\":{}}}");
        server.answer("/v1/movie/info", "{\"code\":200,\"message\":\"\",\"data\":{"
                + "\"title\":\"Night Train\",\"nickname\":\"Lily\",\"fans_number_text\":\"12\",\"star_rating\":3,"
                + "\"has_try\":1,\"play_status\":1,\"play_url\":\"http://127.0.0.1/none.mp4\",\"comment_num\":1,"
                + "\"user_id\":7,\"follow_status\":2,"
                + "\"comment_lists\":[{\"id\":3,\"uid\":9,\"nickname\":\"Tom\",\"content\":\"nice\",\"praise_num\":\"2\"}],"
                + "\"lists\":[{\"movie_id\":5,\"title\":\"Second\",\"user_nickname\":\"Ann\",\"view_num\":4}],"
                + "\"goddess_lists\":[]}}");
        server.answer("/v1/album/info", "{\"code\":200,\"message\":\"\",\"data\":{"
                + "\"user_nickname\":\"Lily\",\"image_num\":\"2\",\"comment_num\":4,\"user_id\":7,\"follow_status\":2,"
                + "\"images\":[\"http://127.0.0.1/a.jpg\",\"http://127.0.0.1/b.jpg\"],\"comment_lists\":[],\"goddess_lists\":[]}}");
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopApiServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        Host.install();
        // what the launch screen posts before the program's screens open: the SDKs get set up
        EventBus.getDefault().post(new AppInitEvent());
        UserInfo user = new UserInfo();
        user.setUserId("100");
        user.setAuthorization("auth");
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
    }

    @Test
    public void movieDetailShowsTheMovieItWasOpenedWith() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoDetailActivity.actionStart(caller, 42);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        Host.run(3000);

        assertTrue(server.requests().toString(), server.requests().toString().contains("/v1/movie/info"));
        assertTrue(server.requests().toString().contains("movie_id=42"));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_comment_num)).getText().toString());
        RecyclerView comments = activity.findViewById(R.id.rcy_comment);
        assertTrue(comments.getAdapter().getItemCount() >= 2); // header + one comment
        RecyclerView movies = activity.findViewById(R.id.rcy_video);
        assertTrue(movies.getAdapter().getItemCount() >= 1);
    }

    @Test
    public void albumDetailShowsItsAuthorAndCommentCount() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PictureDetailActivity.actionStart(caller, 8);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PictureDetailActivity activity = Robolectric.buildActivity(PictureDetailActivity.class, intent).setup().get();
        Host.run(3000);

        assertTrue(server.requests().toString(), server.requests().toString().contains("album_id=8"));
        assertEquals("Lily", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_comment_num)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_init).getVisibility());
    }
}
