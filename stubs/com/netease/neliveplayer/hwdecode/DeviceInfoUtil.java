package com.netease.neliveplayer.hwdecode;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the NetEase live-player SDK's DeviceInfoUtil, written from its caller
 * (HwDecodeChecker): device facts for the hardware-decode whitelist, read from Build and
 * MediaCodecList.
 */
public final class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    /** Names of the device's H.264 decoders, or null when there is none. */
    public static JSONArray getAvcCodecInfo() {
        return decoderNames("video/avc");
    }

    /** Names of the device's H.265 decoders, or null when there is none. */
    public static JSONArray getHevcCodecInfo() {
        return decoderNames("video/hevc");
    }

    public static String getRomInfo() {
        return Build.DISPLAY;
    }

    /** JSON body of the whitelist query: model, OS version, ROM and the first decoder names. */
    public static String buildRequestBody(Context context) {
        JSONObject body = new JSONObject();
        try {
            body.put("model", Build.MODEL);
            body.put("osversion", Build.VERSION.RELEASE);
            body.put("rominfo", getRomInfo());
            JSONArray avc = getAvcCodecInfo();
            body.put("avcinfo", avc != null ? avc.optString(0) : "");
            JSONArray hevc = getHevcCodecInfo();
            body.put("hevcinfo", hevc != null ? hevc.optString(0) : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body.toString();
    }

    private static JSONArray decoderNames(String mimeType) {
        JSONArray names = new JSONArray();
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mimeType)) {
                        names.put(info.getName());
                        break;
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return names.length() > 0 ? names : null;
    }
}
