/*
 * Builds an AppConfigBean by parsing a JSON asset with Gson, and when reading or parsing throws,
 * parses the string from ServerUrlHelper.getAppConfig instead. A separate helper turns Base64 text
 * into a UTF-8 string, or null on empty or undecodable input.
 */
package com.pelvirix.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Base64;

import com.pelvirix.main.bean.AppConfigBean;
import com.google.gson.Gson;

import serverurl.config.helper.ServerUrlHelper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AppConfigLoader {
    public static AppConfigBean loadAppConfig(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(fileName);
            // The buffer is sized from available() and filled by a single read, and the bytes
            // become a string in the platform default charset.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String json = new String(buffer);
            return new Gson().fromJson(json, AppConfigBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so a missing asset and malformed JSON both fall through
        // to this second parse.
        return new Gson().fromJson(ServerUrlHelper.getAppConfig(context), AppConfigBean.class);
    }

    public static String decodeBase64(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            // Malformed Base64 throws IllegalArgumentException, which the catch below turns into a
            // null result; for example "aGk=" decodes to "hi".
            byte[] bt = Base64.decode(str.getBytes(), Base64.DEFAULT);
            return new String(bt, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
