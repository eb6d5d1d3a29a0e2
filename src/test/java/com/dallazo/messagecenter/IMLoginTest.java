/*
 * Posts LoginSuccessEvent and LoginOutEvent on the default EventBus and checks what the app's
 * subscribers do: fetch and store an IM token, ask the server nothing, or empty the cache
 * directory. imUser saves a user with IM account yx42 and a given token, so each test starts from
 * a known stored user.
 */
package com.dallazo.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.LoginOutEvent;
import com.pelvora.usermanager.event.LoginSuccessEvent;
import com.pelvora.usermanager.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import testsupport.Host;

/**
 * The IM side of logging in and out (MessageCenterAppLike on the app's EventBus): a user without
 * an IM token gets one from the server before the NIM login (which the stand-in refuses, 415); on
 * logout the cache is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class IMLoginTest extends MsgTestBase {

    /**
     * login saves the user first; the IM account and token are then set and saved again so
     * UserInfoManager returns them.
     */
    private static UserInfo imUser(String token) {
        UserInfo user = login(false, false, 0);
        user.setYunxinAccid("yx42");
        user.setYunxinToken(token);
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        return user;
    }

    @Test
    public void loginWithoutAnIMTokenFetchesAndStoresOne() throws Exception {
        imUser(null);
        // The data of the refresh-token answer is a bare JSON string, which is stored as the new
        // IM token.
        server.answer("/user/refresh-token", ok("\"im-token\""));

        EventBus.getDefault().post(new LoginSuccessEvent());
        runUntil(() -> requests().contains("GET /user/refresh-token"));
        // The wait after the request lets the answer be handled before the stored user is read.
        Host.run(500);

        assertEquals("im-token", UserInfoManager.getInstance(RuntimeEnvironment.getApplication())
                .getUserInfo().getYunxinToken());
    }

    @Test
    public void loginWithATokenOrWithoutAnIMAccountAsksTheServerNothing() {
        // The first login already has a token ("kept"); the second login replaces the stored user
        // with one that has no IM account. After both, a full second passes without any
        // refresh-token request.
        imUser("kept");
        EventBus.getDefault().post(new LoginSuccessEvent());
        login(false, false, 0);
        EventBus.getDefault().post(new LoginSuccessEvent());
        Host.run(1000);
        assertFalse(requests().contains("GET /user/refresh-token"));
    }

    @Test
    public void logoutClearsTheCache() throws Exception {
        // A file nested one folder down in the cache directory; after logout both the file and its
        // folder must be gone.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());

        EventBus.getDefault().post(new LoginOutEvent());
        Host.run(200);

        assertFalse(cached.exists());
        assertFalse(cached.getParentFile().exists());
    }
}
