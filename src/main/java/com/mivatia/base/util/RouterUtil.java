/*
 * Turns a menu link string into navigation. Empty or null links are ignored, links with the first
 * decoded prefix open a fixed route with the whole link passed as a string extra, and links with
 * the second prefix are matched directly as routes. Any other link does nothing, and the first
 * check wins when both prefixes match.
 */
package com.mivatia.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelvirix.StringHelper;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;

public class RouterUtil {

    /**
     * 点击菜单跳转
     */
    public static void clickMenuLink(Context context, String linkStr) {
        if (TextUtils.isEmpty(linkStr)) {
            return;
        }
        // 普通页面跳转
        if (linkStr.startsWith(StringHelper.decode(""))) {
            RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
            builder.withString(StringHelper.decode(""), linkStr);
            builder.navigate(context);
        } else if (linkStr.startsWith(StringHelper.decode(""))) {
            Router.getInstance().match(linkStr).navigate(context);
        }
    }
}
