package serverurl.config.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 服务器地址的本地设定：设定过的新业务服务器、打点服务器地址优先于环境配置里的地址。
 * 新业务服务器地址由 ApiDomainConfig 在刷新域名后写入。
 */
public class ServerUrlHelper {

    static final String PREFS_NAME = "server_url_config";
    static final String KEY_NEW_API_SERVER = "new_api_server";
    static final String KEY_STATISTICS_SERVER = "statistics_server";

    public static String getNewApiServer(Context context) {
        return prefs(context).getString(KEY_NEW_API_SERVER, null);
    }

    public static String getStatisticsServer(Context context) {
        return prefs(context).getString(KEY_STATISTICS_SERVER, null);
    }

    public static void setNewApiServer(Context context, String url) {
        prefs(context).edit().putString(KEY_NEW_API_SERVER, url).apply();
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
