/*
 * Keeps one user profile as a Gson JSON string in a private SharedPreferences file and mirrors it
 * in an in-memory UserInfo. getUserInfo loads and caches the object, and saveUserInfo and
 * clearUserInfo write with commit and update the cache. The other getters and isLoggedIn all read
 * through getUserInfo, so when nothing is stored they see a fresh empty UserInfo.
 */
package com.pelvora.usermanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelvirix.StringHelper;
import com.google.gson.Gson;
import com.pelvora.usermanager.type.PerfectInfoStatus;
import com.pelvora.usermanager.model.UserInfo;

/**
 * 用户信息管理类（缓存用户信息在SharedPreferences中）
 */
public class UserInfoManager {

    private Context appContext;
    private SharedPreferences prefs;
    private UserInfo cachedUserInfo;
    private static final String userInfoKey;

    static {
        StringHelper.decode("");
        userInfoKey = StringHelper.decode("");
    }

    private UserInfoManager(Context context) {
        // The application context is kept instead of the caller's, so this long-lived singleton
        // does not hold on to an Activity.
        this.appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(StringHelper.decode(""),Context.MODE_PRIVATE);
    }

    private static UserInfoManager instance;

    /**
     * The first call creates the instance; later calls ignore their context argument and return
     * that same object.
     */
    public static UserInfoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Reloads from preferences whenever the cache is null or has an empty user id. Missing, empty
     * or unparsable JSON returns a new empty UserInfo that is not cached, so the next call reads
     * storage again.
     */
    public UserInfo getUserInfo() {
        if (cachedUserInfo == null || TextUtils.isEmpty(cachedUserInfo.getUserId())) {
            String userInfoString = prefs.getString(userInfoKey, null);

            if (TextUtils.isEmpty(userInfoString)) {
                return new UserInfo();
            }

            try {
                cachedUserInfo = new Gson().fromJson(userInfoString, UserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
                return new UserInfo();
            }
        }

        return cachedUserInfo;
    }

    /**
     * Passing null stores an empty string, drops the cache and returns true without checking
     * commit. Otherwise the cache takes this same object only when commit succeeds, so later
     * changes to that object show in memory but not in storage until it is saved again.
     */
    public boolean saveUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            prefs.edit().putString(userInfoKey, "").commit();
            cachedUserInfo = null;
            return true;
        }
        String userInfoString = new Gson().toJson(userInfo);
        boolean ret = prefs.edit().putString(userInfoKey, userInfoString).commit();
        if (ret) {
            cachedUserInfo = userInfo;
        }
        return ret;
    }


    /**
     * Removes every entry in this preferences file, not just the user key.
     */
    public boolean clearUserInfo() {
        cachedUserInfo = null;
        return prefs.edit().clear().commit();
    }

    public String getUserId() {
        return getUserInfo() != null ? getUserInfo().getUserId() : "";
    }

    public String getPhoneNumber2() {
        return getUserInfo().getPhoneNumber();
    }

    public int getLoginGenderType() {
        return getUserInfo().getLoginGender().getType();
    }

    public PerfectInfoStatus getPerfectInfoStatus2() {
        return getUserInfo().getPerfectInfoStatus();
    }

    public boolean isLoggedIn() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null &&
                !TextUtils.isEmpty(userInfo.getUserId()) &&
                !TextUtils.isEmpty(userInfo.getAuthorization());
    }

    public String getAuthorization2() {
        return getUserInfo().getAuthorization();
    }

    public boolean isGoddess2() {
        return getUserInfo().isGoddess();
    }

    public String getAccessToken2() {
        return getUserInfo().getAccessToken();
    }

    /**
     * 当前身份不能使用该功能时的提示（如主页上的音视频通话）
     */
    public void showRoleLimitTip() {
        // Toast needs a thread with a Looper, normally the main thread, so call this from there.
        android.widget.Toast.makeText(appContext, "当前身份无法使用此功能", android.widget.Toast.LENGTH_SHORT).show();
    }
}
