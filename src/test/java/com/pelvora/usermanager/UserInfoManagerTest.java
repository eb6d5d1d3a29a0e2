/*
 * Checks UserInfoManager's login rule and persistence with one user: an id alone does not make a
 * session logged in, adding an authorization does, the saved fields read back once the in-memory
 * cache is dropped, and clearUserInfo ends the session.
 */
package com.pelvora.usermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvora.usermanager.model.UserInfo;
import com.pelvora.usermanager.type.Gender;
import com.pelvora.usermanager.type.PerfectInfoStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The cached user: what makes a session logged in, and how it survives and is cleared. */
// the base layer on its own: a plain Application, not the program's MiApplication
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserInfoManagerTest {

    @Test
    public void loggedInNeedsBothUserIdAndAuthorizationAndSurvivesInPreferences() throws Exception {
        UserInfoManager manager = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.setUserId("7");
        manager.saveUserInfo(user);
        // saveUserInfo has stored a user id but no authorization, so isLoggedIn must still be
        // false.
        assertFalse(manager.isLoggedIn());

        user.setAuthorization("auth");
        user.setLoginGender(Gender.getInstanceByType(2));
        user.setPerfectInfoStatus(PerfectInfoStatus.getInstanceByType(1));
        manager.saveUserInfo(user);
        assertTrue(manager.isLoggedIn());

        // Setting the private cachedUserInfo field to null through reflection makes the following
        // reads rebuild the user from what saveUserInfo stored, so these asserts test persistence
        // rather than the cache.
        java.lang.reflect.Field cache = UserInfoManager.class.getDeclaredField("cachedUserInfo");
        cache.setAccessible(true);
        cache.set(manager, null);
        assertEquals("7", manager.getUserId());
        assertTrue(manager.getUserInfo().checkIsWuMan());
        assertEquals(PerfectInfoStatus.HaveSelectSex, manager.getPerfectInfoStatus2());

        manager.clearUserInfo();
        assertFalse(manager.isLoggedIn());
    }
}
