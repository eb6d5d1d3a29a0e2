/*
 * Reads and writes server addresses in a private SharedPreferences file. Getters for the
 * new-business and statistics servers return null when nothing is stored, so the environment
 * config wins. getAppConfig wraps the business server address in the same JSON layout as the
 * environment config file.
 */
package serverurl.config.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 服务器地址的本地设定：设定过的新业务服务器、打点服务器地址优先于环境配置里的地址。
 * 新业务服务器地址由 ApiDomainConfig 在刷新域名后写入。
 * 读不到环境配置文件时，业务服务器地址取自设定：本地设定 api_server，否则系统属性 app.api.server，
 * 否则本机 8080 端口。
 */
public class ServerUrlHelper {

    static final String PREFS_NAME = "server_url_config";
    static final String KEY_NEW_API_SERVER = "new_api_server";
    static final String KEY_STATISTICS_SERVER = "statistics_server";
    static final String KEY_API_SERVER = "api_server";
    static final String PROPERTY_API_SERVER = "app.api.server";
    static final String DEFAULT_API_SERVER = "http://127.0.0.1:8080/";

    public static String getNewApiServer(Context context) {
        return prefs(context).getString(KEY_NEW_API_SERVER, null);
    }

    public static String getStatisticsServer(Context context) {
        return prefs(context).getString(KEY_STATISTICS_SERVER, null);
    }

    /**
     * Fallback order: stored value, then the system property, then the built-in default, so the
     * result is never null.
     */
    public static String getApiServer(Context context) {
        String url = prefs(context).getString(KEY_API_SERVER, null);
        if (url == null) {
            url = System.getProperty(PROPERTY_API_SERVER, DEFAULT_API_SERVER);
        }
        return url;
    }

    /**
     * 环境配置（与配置文件同一格式）：调试与正式环境都是设定的业务服务器。
     */
    public static String getAppConfig(Context context) {
        // Produces {"server_debug":[env],"server_release":[env]}, the same array under both keys;
        // env sets moduleName to "local" and the same URL for the api, new api, statistics and H5
        // servers.
        JsonObject environment = new JsonObject();
        String url = getApiServer(context);
        environment.addProperty("moduleName", "local");
        environment.addProperty("serverApi", url);
        environment.addProperty("serverNewApi", url);
        environment.addProperty("serverStatistics", url);
        environment.addProperty("serverH5", url);
        JsonArray servers = new JsonArray();
        servers.add(environment);
        JsonObject config = new JsonObject();
        config.add("server_debug", servers);
        config.add("server_release", servers);
        return config.toString();
    }

    public static void setNewApiServer(Context context, String url) {
        // apply writes asynchronously, but a later read through the same SharedPreferences
        // instance sees the new value at once.
        prefs(context).edit().putString(KEY_NEW_API_SERVER, url).apply();
    }

    static SharedPreferences prefs(Context context) {
        // The application context gives every caller the same preferences file and keeps no
        // reference to an activity.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
