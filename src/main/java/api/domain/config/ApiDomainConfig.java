package api.domain.config;

import android.content.Context;

import serverurl.config.helper.ServerUrlHelper;

/**
 * 保存刷新得到的业务域名，下次启动时 ServerUrlHelper 读出作新业务服务器地址
 */
public class ApiDomainConfig {

    /**
     * Passes the URL through as given, with no check for null or empty.
     */
    public static void init(Context context, String apiUrl) {
        ServerUrlHelper.setNewApiServer(context, apiUrl);
    }
}
