/*
 * Asks a remote service whether this device can hardware-decode H.264 and H.265, stores the answer
 * and reports device details back. A lazily created singleton holds the shared state. Its inner
 * AsyncTask posts a request body on a background thread. onPostExecute then parses the reply on
 * the main thread, sets the support flags, saves them through HwDecodePrefs and moves
 * hwDecodeState from 10 to 12 on success or 13 on failure. After success, a device JSON that
 * includes the flags is sent on a handler thread.
 */
package com.netease.neliveplayer.hwdecode;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.netease.neliveplayer.PlayerSdk;
import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.neliveplayer.util.log.GatedLogger;
import com.netease.neliveplayer.util.log.Logger;
import com.netease.neliveplayer.util.thread.HandlerThreadManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HwDecodeChecker {
    private static HwDecodeChecker instance;
    private final String canHwDecodeUrl = "http://sdk.example:8989/api/CanHWDecode/2017-01-01";
    public Context context;
    /**
     * onPostExecute only ever sets these to true. Each one needs a successful reply that carries
     * non-empty info text for its codec.
     */
    public boolean hwH264Supported = false;
    public boolean hwH265Supported = false;
    // 10: no result yet, 12: server result applied, 13: check failed
    public int hwDecodeState = 10;
    /**
     * Raw codec strings from the reply, held so they can be written to preferences.
     */
    private String hwDec264Info;
    private String hwDec265Info;
    public HwDecodeRequestTask requestTask = null;

    private HwDecodeChecker() {
    }

    /**
     * The outer null test skips the class lock on most calls. The inner test stops two threads
     * that both saw null from each creating an instance.
     */
    public static HwDecodeChecker getInstance() {
        if (instance == null) {
            synchronized (HwDecodeChecker.class) {
                if (instance == null) {
                    instance = new HwDecodeChecker();
                }
            }
        }
        return instance;
    }

    /**
     * Collects model, OS release, the first AVC and HEVC codec entries, ROM info and two support
     * codes into one object. A JSONException stops the filling but still returns what was added so
     * far, so callers always get a non-null object.
     */
    public static JSONObject buildDeviceInfoJson(){
        JSONObject productInfo = new JSONObject();
        try {

            productInfo.put("model", android.os.Build.MODEL);
            productInfo.put("osversion",android.os.Build.VERSION.RELEASE);

            JSONArray avcCodec = DeviceInfoUtil.getAvcCodecInfo();
            // A null codec array stores an empty avcinfo instead of an entry's string form.
            if (avcCodec != null && avcCodec.get(0) != null) {
                productInfo.put("avcinfo",avcCodec.get(0).toString());
            } else {
                productInfo.put("avcinfo","");
            }
            JSONArray hevcCodec = DeviceInfoUtil.getHevcCodecInfo();
            if (hevcCodec != null && hevcCodec.get(0) != null) {
                productInfo.put("hevcinfo",hevcCodec.get(0).toString());
            } else {
                productInfo.put("hevcinfo","");
            }
            productInfo.put("rominfo",DeviceInfoUtil.getRomInfo());

            int is_supported_h264, is_supported_hevc;
            // Code 1 means supported and 0 means not supported, but only when the state is 12; any
            // other state gives 2. For example, state 10 before any reply, or 13 after a failure,
            // reports 2 for both codecs whatever the flags hold.
            is_supported_h264 = (HwDecodeChecker.getInstance().hwDecodeState == 12) ? (HwDecodeChecker.getInstance().hwH264Supported ? 1 : 0) : 2;
            productInfo.put("", is_supported_h264);

            is_supported_hevc = (HwDecodeChecker.getInstance().hwDecodeState == 12) ? (HwDecodeChecker.getInstance().hwH265Supported ?  1 : 0) : 2;
            productInfo.put("", is_supported_hevc);

        } catch (JSONException exception) {
            Logger.debug("NEMediaWhiteList", "build Hwdec Url info json object exception, e=" + exception.getMessage());
        }
        return productInfo;
    }

    /**
     * Non-static, so it reads and writes the singleton's context, flags and state directly. The
     * private constructor limits creation to HwDecodeChecker's own code.
     */
    public final class HwDecodeRequestTask extends AsyncTask<String, Void, String> {
        private HwDecodeRequestTask() {
        }

        @Override
        protected final String doInBackground(String... args) {
            // args[0] is the endpoint URL, so the caller must pass at least one argument.
            String url = args[0];
            StringBuilder result = null;
            BufferedReader reader = null;
            HttpURLConnection connection = null;
            String res = null;
            try {
                URL u = new URL(url);
                connection = (HttpURLConnection) u.openConnection();
                // The 3-second connect and read timeouts bound how long the background thread can
                // block. A timeout surfaces as an IOException and leaves res null.
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(3000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestProperty("Content-Type", "application/json");

                String data = DeviceInfoUtil.buildRequestBody(context);

                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(data.getBytes());
                outputStream.flush();
                int responseCode = connection.getResponseCode();
                // Any code other than 200 returns null, and codes of 400 and up also set state 13
                // here. onPostExecute sets 13 for every null or empty result anyway, so the other
                // codes end at 13 too.
                if (responseCode != 200) {
                    if (responseCode >= 400) {
                        hwDecodeState = 13;
                    }
                    return null;
                }
                result = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                // Lines are joined without separators. That is harmless for parsing, because line
                // breaks in JSON are only whitespace.
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    result.append(line);
                }
                res = result.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            } finally {
                // Runs on every exit path, including the early return for a code other than 200,
                // where the reader is still null.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e22) {
                        e22.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return res;
        }

        @Override
        protected final void onPostExecute(String result) {
            if (TextUtils.isEmpty(result)) {
                hwDecodeState = 13;
            }else {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = new JSONObject(jsonObject.getString("Data"));
                    int can_hwdecode = data.getInt("");
                    // A nonzero status sets state 13 and returns, skipping storage, reporting and
                    // the PlayerSdk call at the end.
                    if (can_hwdecode != 0) {
                        hwDecodeState = 13;
                        return;
                    }
                    hwDec264Info = data.getString("HwDec264");
                    hwDec265Info = data.getString("HwDec265");
                } catch (JSONException e) {
                    // A parse error returns with hwDecodeState unchanged (10 on a first run), and
                    // PlayerSdk is not updated.
                    e.printStackTrace();
                    return;
                }
                // For example, HwDec264 with text and HwDec265 empty sets only hwH264Supported and
                // saves only the H.264 string.
                if (!TextUtils.isEmpty(hwDec264Info)) {
                    hwH264Supported = true;
                    HwDecodePrefs.putString(context, "", hwDec264Info);
                }
                if (!TextUtils.isEmpty(hwDec265Info)) {
                    hwH265Supported = true;
                    HwDecodePrefs.putString(context, "", hwDec265Info);
                }
                HwDecodePrefs.putBoolean(context, "ksy_support_h264", hwH264Supported);
                HwDecodePrefs.putBoolean(context, "ksy_support_h265", hwH265Supported);
                HwDecodePrefs.putBoolean(context, "ksy_is_get_result", true);
                // The state becomes 12 before the report JSON is built, so buildDeviceInfoJson
                // reports the real 1 or 0 codes instead of 2.
                hwDecodeState = 12;

                // Android's org.json writes forward slashes as \/, and this replace turns them
                // back into plain slashes in the report text.
                final String deviceJson = buildDeviceInfoJson().toString().replace("\\/","/");
                // Reporting does network I/O, so it is posted to the Default handler thread
                // instead of running on the main thread.
                HandlerThreadManager.getInstance().getHandler("Default").post(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches send the same JSON to HW_WHITELIST_URL. One sends it here
                        // directly, the other goes through PlayerSdk's reporter.
                        if (PlayerSdk.isDirectReportEnabled()) {
                            reportHwWhitelist(deviceJson);
                        } else {
                            String url = NEPlayerConfig.HW_WHITELIST_URL;
                            PlayerSdk.postReport(url, deviceJson);
                        }
                    }
                });
            }
            // Reached after success and on the empty-result path. On the empty-result path the
            // flag keeps its earlier value, which is false unless an earlier run set it.
            PlayerSdk.setHevcHwDecodeSupported(hwH265Supported);
        }
    }

    /**
     * report device infos
     */
    public static void reportHwWhitelist(String data) {
        URL u;
        HttpURLConnection connection;
        int responseCode = 0;
        Logger.info("NEMediaWhiteList", "send HW White ");
        // Only logs the outcome: the response code is always logged, the payload is logged at
        // debug level on 200, and every exception is caught and logged, so callers never see a
        // failure.
        try {
            u = new URL(NEPlayerConfig.HW_WHITELIST_URL);
            connection = (HttpURLConnection) u.openConnection();

            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            connection.getOutputStream().write(data.getBytes());
            responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                GatedLogger.debug("NEMediaWhiteList", "send HW White finished,"+ "data:" + data);
            }
            Logger.info("NEMediaWhiteList", "send HW White , response: " +responseCode);
        } catch (IOException e) {
            Logger.error("NEMediaWhiteList", "send HW White , recv code is error: " + e.getMessage());
        } catch (Exception e) {
            Logger.error("NEMediaWhiteList", "send HW White , recv code is error2: " + e.getMessage());
        }
    }
}
