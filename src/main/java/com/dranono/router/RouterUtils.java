/*
 * Static helpers for the router that read a JSON route table or a JSON string list from app assets
 * with Gson. They also show a centred toast, launch an intent built from a URL string, and check a
 * URI's host and path against a list stored in assets. Read and parse failures are printed and
 * turned into null or false results instead of being thrown.
 */
package com.dranono.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import com.pelvirix.StringHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dranono.router.RouteEntry;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class RouterUtils {

    /**
     * 获取路由表
     * @param context 应用环境上下文
     * @param filename 路由表文件名
     * @return 路由表
     */
    public static Map<String,
            List<RouteEntry>> loadRouteTable(Context context, String filename) {
        AssetManager assetManager = context.getAssets();
        try {
            // An IOException from open, such as a missing asset, yields null, which Router treats
            // as an empty table.
            InputStream inputStream = assetManager.open(filename);
            return parseRouteTable(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将json数据转而构造出路由表Map集合.
     * @param inputStream 包含json文本的输入流.
     * @return 路由表
     */
    public static Map<String,
            List<RouteEntry>> parseRouteTable(InputStream inputStream) {
        try {
            // The buffer is sized from available() and filled by a single read call.
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            inputStream.close();
            // Decoded with the platform default charset.
            String jsonText = new String(buffer);

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds lists of
            // RouteEntry instead of raw maps.
            Type type = new TypeToken<Map<String,
                    List<RouteEntry>>>(){}.getType();
            return gson.fromJson(jsonText, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    
    /**
     * Uses the same read-and-parse steps as parseRouteTable, but for a JSON array of strings;
     * returns null on any failure.
     */
    public static List<String> loadAssetList(Context context, String filename) {
        AssetManager assetManager = context.getAssets();
        try {
            InputStream inputStream = assetManager.open(filename);
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            inputStream.close();
            String jsonText = new String(buffer);
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>(){}.getType();
            return gson.fromJson(jsonText, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在屏幕中央显示一个提吐
     * @param context 应用环境上下文
     * @param info 显示的文本字符串
     */
    public static void showCenteredToast(Context context, String info) { // 显示小提示
        Toast toast = Toast.makeText(context, info, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void openAction(Context context, String actionString) {
        // The action and the category come from decoded strings; any failure while parsing or
        // starting, such as no matching activity, is printed and ignored.
        Intent intent = new Intent(StringHelper.decode(""));
        try {
            intent.setData(Uri.parse(actionString));
            intent.addCategory(StringHelper.decode(""));

            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares exact host and path only, ignoring scheme and query. A null host or path, or a
     * missing or empty list, gives false. The list is read again from assets on every call.
     */
    public static boolean isWhitelisted(Context context, Uri uri) {
        String host = uri.getHost();
        String path = uri.getPath();
        List<String> whitelist = loadAssetList(context, StringHelper.decode(""));
        if (whitelist == null || whitelist.isEmpty()) {
            return false;
        }
        for (String allowed : whitelist) {
            Uri allowedUri = Uri.parse(allowed);

            if (host != null && path != null
                    && host.equals(allowedUri.getHost())
                    && path.equals(allowedUri.getPath())) {
                return true;
            }
        }
        return false;
    }
}
