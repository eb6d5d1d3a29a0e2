/*
 * Resolves URL strings against a route table that is loaded from an asset when the Router is
 * constructed. It then turns a resolved RouteBuilder into an Activity launch or a Fragment
 * instance. init must run before getInstance, which otherwise returns null. match keys the table
 * by the URL's first path segment and compares host and full path with each entry in that group.
 * navigate and createFragment consult the optional interceptor first, then load the entry's class
 * by name, reporting failures through the callback's onLost.
 */
package com.dranono.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvirix.StringHelper;
import com.dranono.router.RouteBuilder;
import com.dranono.router.RouteEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Router {
    /**
     * Set only by init; each init call replaces it with a new Router and reloads the table.
     */
    private static Router instance;
    /**
     * Keyed by first path segment; null when the asset could not be read or parsed, in which case
     * match finds no routes.
     */
    private Map<String, List<RouteEntry>> routeMap;
    private Context context;
    private RouterInterceptor interceptor;


    
    public Router(Context context) {
        // Keeps the application context so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();

        initRoutes();

    }

    
    private void initRoutes() {
        routeMap = RouterUtils.loadRouteTable(context, StringHelper.decode(""));
    }

    
    public static void init(Context context) {
        instance = new Router(context);
    }

    
    public static Router getInstance() {
        return instance;
    }


    /**
     * Keeps only query parameters whose names start with the decoded prefix, stored under the name
     * minus its first character, so a 5-character name is stored under its last 4 characters.
     * Returns null when there is no query, and an empty map when no name matches.
     */
    private Map<String, String> extractPrefixedParams(@NonNull Uri uri) {
        if (TextUtils.isEmpty(uri.getQuery())) {
            return null;
        }
        Map<String, String> result = null;
        Set<String> names = uri.getQueryParameterNames();
        if (names != null && names.size() > 0) {
            result = new HashMap<>();
            for (String name : names) {
                String value = uri.getQueryParameter(name);
                if (name.startsWith(StringHelper.decode(""))) {
                    result.put(name.substring(1), value);
                }
            }
        }
        return result;
    }


    
    public RouteBuilder match(String url) {
        // URLs with the decoded prefix skip the table lookup and get a builder with no entry;
        // navigate checks the same prefix and hands them to RouterUtils.openAction.
        if (url.startsWith(StringHelper.decode(""))) {
            Uri uri = Uri.parse(url);
            return new RouteBuilder(uri, null);
        }

        // 对url结构进行初步校验
        Uri uri = Uri.parse(url);
        List<String> pathList = uri.getPathSegments();
        String host = uri.getHost();
        String pathAlias = null;
        if (pathList != null && pathList.size() > 0) {
            pathAlias = pathList.get(0);
        }
        // A URL without a host or a first segment cannot be keyed, so it yields the not-found
        // builder rather than null.
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(pathAlias)) {
            return RouteBuilder.notFound();
        }

        // 获取路由分组
        List<RouteEntry> group = null;
        if (routeMap != null) {
            group = routeMap.get(pathAlias);
        }
        if (group == null || group.isEmpty()) {
            return RouteBuilder.notFound();
        }

        // 查询所有可能匹配的路由
        for (RouteEntry entry : group) {
            Uri routeUri = Uri.parse(entry.url);
            String routeHost = routeUri.getHost();
            String routePath = routeUri.getPath();
            if (host.equals(routeHost) && uri.getPath().equals(routePath)) {
                return new RouteBuilder(uri, entry);
            }
        }
        return RouteBuilder.notFound();
    }


    private void openNotFoundPage(@NonNull Context context) {
        Intent intent = new Intent(this.context, PageNotFoundActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    public void navigate(@Nullable Context context, RouteBuilder builder) {
        // A request code of -1 means no result is wanted, so the launch uses startActivity.
        navigate(context, builder, -1, null);
    }


    
    public void navigate(@Nullable Context context, RouteBuilder builder,
                         int requestCode, @Nullable RouterCallback callback) {
        // 路由拦截
        if (interceptor != null && interceptor.shouldIntercept(builder)) {
            return;
        }

        // A null context falls back to the application context, which later forces
        // FLAG_ACTIVITY_NEW_TASK.
        if (context == null) {
            context = this.context;
        }

        // 校验路由
        if (builder == null || builder.getUri() == null) {
            if (callback != null) {
                callback.onLost(builder);
            }
            openNotFoundPage(context);
            return;
        }

        // 运行动作
        Uri uri = builder.getUri();
        String url = uri.toString();
        // Prefixed URLs from match carry no entry, so they must branch off here before getEntry is
        // read below.
        if (url.startsWith(StringHelper.decode(""))) {
            RouterUtils.openAction(context, url);
        } else {
            // 获取类名并定位启动的Activity
            Class<?> clazz = null;
            String className = builder.getEntry().className;
            try {
                clazz = Class.forName(className);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onLost(builder);
                }
                openNotFoundPage(context);
                return;
            }
            // A flag value of -1 counts as no caller flags. For non-Activity contexts it is
            // replaced by FLAG_ACTIVITY_NEW_TASK; otherwise setFlags is skipped.
            int callerFlag = builder.getFlags();
            Intent intent = new Intent(context, clazz);
            if (!(context instanceof Activity)) {
                if (callerFlag != -1) {
                    callerFlag |= Intent.FLAG_ACTIVITY_NEW_TASK;
                } else {
                    callerFlag = Intent.FLAG_ACTIVITY_NEW_TASK;
                }
            }
            if (callerFlag != -1) {
                intent.setFlags(callerFlag);
            }
            Bundle extrasToPass = builder.getExtras();
            intent.putExtras(extrasToPass);

            // 获取note所代表的路由中的前缀参数集合
            Map<String, String> noteParams = getQueryParams(builder.getUri());
            // The entry's own url names required parameters through prefixed query names. Each one
            // must appear non-empty, either in the request query or as a String extra. Otherwise
            // navigation stops with a toast and onLost, without opening the not-found page; for
            // example, a prefixed name that maps to key id needs id in the query or an id extra.
            Map<String, String> fixNoteParams = extractPrefixedParams(Uri.parse(builder.getEntry().url));
            if (fixNoteParams != null && fixNoteParams.size() > 0) {
                for (Map.Entry<String, String> entry : fixNoteParams.entrySet()) {

                    if ((noteParams != null && !TextUtils.isEmpty(noteParams.get(entry.getKey()))) ||
                            !TextUtils.isEmpty(builder.getExtras().getString(entry.getKey()))) {
                        continue;
                    }
                    RouterUtils.showCenteredToast(context, context.getString(R.string.router_lack_params));
                    if (callback != null) {
                        callback.onLost(builder);
                    }
                    return;
                }
            }

            // Query values are added after putExtras, so a query value replaces an extra with the
            // same key.
            if (noteParams != null && noteParams.size() > 0) {
                for(Map.Entry<String, String> entry : noteParams.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
            // 作为Activity启动或者作为结果启动
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // A negative request code launches without expecting a result.
                if (requestCode >= 0) {
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    activity.startActivity(intent);
                }
                // 切换动画
                if (builder.getEnterAnim() > 0 && builder.getExitAnim() > 0) {
                    activity.overridePendingTransition(builder.getEnterAnim(), builder.getExitAnim());
                }
            } else {
                context.startActivity(intent);
            }
        }
        // onFound fires after the launch or action attempt; openAction catches its own exceptions,
        // so this is also reached when that start failed.
        if (callback != null) {
            callback.onFound(builder);
        }
    }


    /**
     * Never returns null. Interception or a missing URI gives a plain Fragment with no arguments.
     * A class that cannot be loaded or instantiated gives a plain Fragment that still receives the
     * extras.
     */
    public Fragment createFragment(RouteBuilder builder) {
        // 路由拦截
        if (interceptor != null && interceptor.shouldIntercept(builder)) {
            return new Fragment();
        }

        if (builder == null || builder.getUri() == null) {
            return new Fragment();
        }
        Fragment fragment;

        // 获取类名并定位启动的Fragment
        String className = builder.getEntry().className;
        try {
            Class<?> clazz = Class.forName(className);
            // newInstance needs an accessible no-argument constructor, and the cast fails if the
            // class is not an androidx Fragment; both failures are caught below.
            fragment = (Fragment) clazz.newInstance();
        } catch (Exception e) { // 捕获任何异常，避免. 譬如可能的包名错误, ClassCast等
            e.printStackTrace();
            fragment = new Fragment();
        }

        // 设置传递参数, 通过bundle传输.
        Bundle extrasToPass = builder.getExtras();
        fragment.setArguments(extrasToPass);
        return fragment;
    }


    /**
     * Unlike extractPrefixedParams, this keeps every name unchanged; for repeated names,
     * getQueryParameter gives the first value.
     */
    private Map<String, String> getQueryParams(@NonNull Uri uri) {
        if (TextUtils.isEmpty(uri.getQuery())) {
            return null;
        }
        Map<String, String> result = null;
        Set<String> names = uri.getQueryParameterNames();
        if (names != null && names.size() > 0) {
            result = new HashMap<>();
            for (String name : names) {
                result.put(name, uri.getQueryParameter(name));
            }
        }
        return result;
    }


}
