/*
 * Checks whether a media source (an FLV file or an HLS playlist, reached over HTTP(S) or as a
 * local path) carries encryption metadata that matches a given key, and fetches and unwraps such a
 * key from a remote key service. initDecryption picks loadHttpFile or loadLocalFile by URI scheme;
 * each reads the first bytes, detects FLV or HLS, and hands off to checkFlv or checkHls, which
 * compare the lowercase hex SHA-1 of the key with the stored private data. fetchDecryptKey runs
 * separately: it posts thirdToken, decrypts the returned key with ntsKeySeed and rotates it by
 * ntsShiftSeed. It caches the result in keyBytes and records responseCode and keyTimedOut. Results
 * are plain int codes, such as 4 for unusable input and 6 for many I/O failures.
 */
package com.netease.neliveplayer.proxy.decryption;

import android.net.Uri;
import android.util.Base64;

import com.netease.neliveplayer.NEMediaPlayerEngine;
import com.netease.neliveplayer.misc.HLSInfo;
import com.netease.neliveplayer.proxy.crypto.ByteTransform;
import com.netease.neliveplayer.proxy.crypto.KeyDerivation;
import com.netease.neliveplayer.util.log.Logger;
import com.netease.neliveplayer.util.naming.FileNames;
import com.netease.neliveplayer.util.storage.StorageManager;
import com.netease.neliveplayer.util.storage.StoragePaths;
import com.netease.neliveplayer.util.storage.StorageType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaDecryption {
    /**
     * Set to true by fetchDecryptKey whenever any IOException ends the request, including the
     * 2-second connect timeout; it is never reset here.
     */
    public boolean keyTimedOut;
    /**
     * Sent as the transferToken in the key request body and searched by getQueryValue.
     */
    public String thirdToken;
    /**
     * Parsed as a long by fetchDecryptKey to rotate the decrypted key; it must be numeric, or the
     * key fetch fails and yields null.
     */
    public String ntsShiftSeed;
    public String appKey;
    public String accid;
    public String token;
    /**
     * Its platform-default bytes feed KeyDerivation to build the AES key; it must be set before
     * fetchDecryptKey is called.
     */
    public String ntsKeySeed;
    /**
     * The "code" field of the last key-service response; 0 if the field is absent.
     */
    public int responseCode;
    /**
     * The last key produced by fetchDecryptKey; code 711 returns it unchanged, so a previous key
     * can be handed back.
     */
    private byte[] keyBytes;
    private String transferKey;
    public String ntsSecret;

    /**
     * Returns 8 when info, its version or its private data is missing, or when the version is
     * nonzero. A version that fails to parse stays 0 and is accepted. It returns 10 when the key's
     * SHA-1 hex equals the private data, otherwise 3.
     */
    private static int checkHls(HLSInfo hlsInfo,
                                byte[] hlsKey) {
        if ((hlsInfo == null) || (hlsInfo.getVersion() == null) || (hlsInfo.getPrivateData() == null)) {
            Logger.info("NEMediaDecryption", " check checkHLS error");
            return 8;
        }
        int version = 0;
        try {
            version = Integer.parseInt(hlsInfo.getVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((version > 0) || (version != 0)) {
            return 8;
        }
        Logger.info("NEMediaDecryption", " checkHLS getSHA1Key(hlsKey).equals(privateData)");
        String getsha1 = sha1Hex(hlsKey);
        if (getsha1.equals(hlsInfo.getPrivateData())) {
            return 10;
        } else {
            return 3;
        }
    }

    /**
     * Walks the fixed FLV layout: 9-byte header, 4-byte previous tag size, then a script tag whose
     * AMF0 body must be the string "onMetaData" followed by an ECMA array. The first two array
     * entries are inspected for ntsversion and ntsprivatedata. It returns 1 on a key match, 3 on a
     * mismatch, 8 on a nonzero version, 7 on layout errors, 4 without the FLV signature, and 0
     * when flag bit 0x02 is clear. Requiring more than 150 bytes keeps every fixed offset read
     * before the loop in bounds.
     */
    private static int checkFlv(byte[] metaData,
                                byte[] flvKey) {
        if (metaData.length <= 150) {
            return 7;
        }
        try {
            int frame = 0;
            //验证header头
            if ((metaData[frame++] != 'F') || (metaData[frame++] != 'L') || (metaData[frame++] != 'V')) {
                Logger.error("NEMediaDecryption", "只有点播flv文件才能调用该接口");
                return 4;
            }

            //跳过版本号
            frame++;
            // Index 4 is the header flags byte after the three signature bytes and the version
            // byte.
            if ((metaData[frame] & 0x02) != 2) {
                return 0;
            }
            //跳过header的剩余字节和previous tag size
            frame += 9;
            // Frame is now 13: 4 + 1 flags + 4 data offset + 4 previous tag size. The low 5 bits
            // of the tag byte give the type, and 18 marks a script data tag.
            byte tag_byte0 = metaData[frame++];

            if ((tag_byte0 & 0x1F) != 18) {
                return 7;
            }

            //检查帧大小 是否过小
            int dataSize = ((metaData[frame++]) & 0x0FF);
            dataSize <<= 8;
            dataSize |= (((metaData[frame++]) & 0x0FF));
            dataSize <<= 8;
            dataSize |= (((metaData[frame++]) & 0x0FF));

            if (dataSize < 100) {
                return 7;
            }
            // Skips the 3-byte timestamp, the extended timestamp byte and the 3-byte stream id,
            // leaving frame at 24.
            frame += 7;   //跳过tag剩余字节
            //检测keyType
            final short keyType = metaData[frame++];
            // AMF0 type 2 is a string with a 2-byte length; the metadata name must be exactly the
            // 10 bytes of onMetaData.
            if (2 == keyType) {
                Logger.info("NEMediaDecryption", "check keyType == 2");
                int valueSize = (((metaData[frame++]) & 0x0FF));
                valueSize <<= 8;
                valueSize |= (((metaData[frame++]) & 0x0FF));

                if ((valueSize != 10) || (metaData[frame] != 'o') || (metaData[frame + 1] != 'n') || (metaData[frame + 2] != 'M') || (metaData[frame + 3] != 'e') || (metaData[frame + 4] != 't') || (metaData[frame + 5] != 'a') || (metaData[frame + 6] != 'D') || (metaData[frame + 7] != 'a') || (metaData[frame + 8] != 't') || (metaData[frame + 9] != 'a')) {
                    return 7;
                }

                frame += valueSize;

                // AMF0 type 8 is an ECMA array, followed by a 4-byte big-endian entry count.
                if ((metaData[frame++] & 0x0FF) != 8) {
                    return 7;
                }
                //验证 "number of data"+ arrayLen + 属性
                int arrayLen = (metaData[frame++] & 0x0FF);
                arrayLen <<= 8;
                arrayLen |= (metaData[frame++] & 0x0FF);
                arrayLen <<= 8;
                arrayLen |= (metaData[frame++] & 0x0FF);
                arrayLen <<= 8;
                arrayLen |= (metaData[frame++] & 0x0FF);

                if (arrayLen < 2) {
                    return 7;
                }

                int idx = 0;
                String version = null;
                String privateData = null;
                // Exactly two entries are read. A name other than the two expected ones has only
                // its name consumed, not its value, so both fields must be the first two entries
                // for the check to pass.
                while (idx < 2) {
                    Logger.info("NEMediaDecryption", "check idx " + idx);
                    //获取长度和字段名字
                    if (frame + 2 > metaData.length) {
                        return 7;
                    }
                    // Each entry name has a 2-byte big-endian length. The bounds checks below
                    // return 7 instead of reading past the buffer.
                    int item_len = (((metaData[frame]) & 0x0FF) << 8 | (metaData[frame + 1] & 0x0FF));
                    frame += 2;
                    if (item_len > metaData.length - frame) {
                        return 7;
                    }
                    byte[] item_name = new byte[item_len]; // name
                    System.arraycopy(metaData, frame, item_name, 0, item_len);
                    frame += item_len;
                    String name = new String(item_name, "UTF-8"); // name end
                    if (name.equals("ntsversion")) {
                        Logger.info("NEMediaDecryption", "check ntsversion start");
                        if (frame + 3 > metaData.length) {
                            return 7;
                        }
                        if (metaData[frame] != (byte) 2) {
                            return 7;
                        }

                        int valueLen = ((metaData[frame + 1] & 0x0FF) << 8 | (metaData[frame + 2] & 0x0FF));
                        frame += 3;
                        // Besides the buffer bound, the version value must end before byte 100 of
                        // the header data.
                        if ((frame + valueLen) > 100 || valueLen > metaData.length - frame) {
                            return 7;
                        }

                        byte[] valueBytes = new byte[valueLen];
                        System.arraycopy(metaData, frame, valueBytes, 0, valueLen);
                        frame += valueLen;
                        version = new String(valueBytes, "UTF-8");
                        Logger.info("NEMediaDecryption", "check ntsversion end");
                    } else if (name.equals("ntsprivatedata")) {
                        Logger.info("NEMediaDecryption", "check ntsprivatedata start");
                        if (frame + 3 > metaData.length) {
                            return 7;
                        }
                        if (metaData[frame] != (byte) 2) {
                            Logger.info("NEMediaDecryption", "check meta[start + offset] != 2 ENCRYPTION_META_CHECK_ERROR");
                            return 7;
                        }
                        int valueLen = ((metaData[frame + 1] & 0x0FF) << 8 | (metaData[frame + 2] & 0x0FF));
                        frame += 3;
                        if (valueLen > metaData.length - frame) {
                            return 7;
                        }
                        byte[] valueBytes = new byte[valueLen];
                        System.arraycopy(metaData, frame, valueBytes, 0, valueLen);
                        frame += valueLen;
                        try {
                            privateData = new String(valueBytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            Logger.info("NEMediaDecryption", "check " + e.toString());
                        }

                        Logger.info("NEMediaDecryption", "check ntsprivatedata end");
                    }
                    idx++;
                }
                // A missing ntsversion leaves ver at 0, so only the private-data comparison
                // decides the result.
                int ver = 0;
                if (version != null) {
                    ver = Integer.parseInt(version);
                    Logger.info("NEMediaDecryption", "check version = " + ver);
                }
                //如果版本号不对 就返回版本号过低
                if ((ver > 0) || (ver != 0)) {
                    return 8;
                } else {
                    //验证key的sha1 和原timetoken获取的sha1是否匹配
                    Logger.info("NEMediaDecryption", " check getSHA1Key(flvKey).equals(privateData)");
                    String getsha1 = sha1Hex(flvKey);
                    // If privateData was never found, equals(null) is false and the result is 3.
                    if (getsha1.equals(privateData)) {
                        return 1;
                    } else {
                        return 3;
                    }
                }
            } else {
                return 7;
            }
        } catch (IOException e) {
            // Only an encoding failure from the UTF-8 string conversions can land here.
            return 6;
        }
    }

    /**
     * Decodes the bytes as UTF-8 and requires a leading #EXTM3U plus a master or media playlist
     * tag. Over HTTP the whole 200-byte buffer is passed, including bytes past what was read.
     */
    private static boolean isHlsContent(byte[] header) {
        String headerStr = null;
        try {
            headerStr = new String(header, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (headerStr != null && headerStr.startsWith("#EXTM3U")
            && (headerStr.contains("#EXT-X-STREAM-INF:")
                || headerStr.contains("#EXT-X-TARGETDURATION:")
                || headerStr.contains("#EXT-X-MEDIA-SEQUENCE:"))) {
            return true;
        }
        return false;
    }

    /**
     * Produces 40 lowercase hex digits. Adding 0x100 before formatting and dropping the first
     * digit zero-pads each byte; for example 0x0a becomes "10a" and then "0a". A null key returns
     * null.
     */
    private static String sha1Hex(byte[] key) {
        if (key == null) {
            return null;
        }
        String hex = "";
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(key);
            byte[] s = sha1.digest();
            for (int i = 0; i < s.length; ++i) {
                hex += Integer.toString((s[i] & 0xFF) + 0x100, 16).substring(1);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return hex;
    }

    /**
     * Takes the text after the first occurrence of param in thirdToken, up to the next '&'. For
     * "a=1&b=2", param "a=" scans to the '&' at index 3, so i ends at 4 and substring(2, 3) gives
     * "1". Param "b=" has no later '&', so the rest, "2", is returned. The match can fall anywhere
     * in the string, not only at a parameter start, and null is returned when param is absent.
     */
    public final String getQueryValue(String param) {
        String value = null;
        int index = thirdToken.indexOf(param);
        if (index != -1) {
            String key = thirdToken.substring(index);
            Character c = key.charAt(0);
            if (key.indexOf('&') == -1) {
                value = key.substring(param.length());
            } else {
                int i = 0;
                while (c != '&') {
                    c = key.charAt(i++);
                }
                value = key.substring(param.length(), i - 1);
            }
        }
        return value;
    }

    /**
     * The accid, token and appKey arguments go into request headers, not the fields of the same
     * names. Every outcome is also written to keyBytes before it is returned.
     */
    public final byte[] fetchDecryptKey(String accid, String token, String appKey) {

        try {

            URL url = new URL("https://vcloud.163.com//app/vod/encrypt/getKey");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            //set http request attribute
            urlConnection.setConnectTimeout(2 * 1000);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            //set message headers
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            urlConnection.setRequestProperty("accid", accid);
            urlConnection.setRequestProperty("Token", token);
            urlConnection.setRequestProperty("AppKey", appKey);
            //write message body
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("transferToken", thirdToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // JSONObject escapes '/' as "\/", so this restores plain slashes in the token before
            // sending.
            String onlinePushContentString = jsonBody.toString().replace("\\/", "/");
            OutputStream out = urlConnection.getOutputStream();
            out.write(onlinePushContentString.getBytes());
            //http response
            InputStream in = urlConnection.getInputStream();
            // The \A delimiter makes the Scanner return the whole response body as one token, or
            // "" when it is empty.
            Scanner scanner = new Scanner(in).useDelimiter("\\A");
            String responseString = scanner.hasNext() ? scanner.next() : "";
            if (responseString == null) {
                Logger.error("NEMediaDecryption", "get key response is null");
                return keyBytes = null;
            }

            JSONObject responseJson = new JSONObject(responseString);
            responseCode = responseJson.optInt("code");
            Logger.info("NEMediaDecryption", "code = " + responseCode);
            if (responseCode != 200) {
                Logger.info("NEMediaDecryption", "msg: " + responseJson.optString("msg"));
            }
            // Each listed error code logs its message and returns null. 711 instead clears
            // transferKey and returns the previously cached keyBytes. Any other non-200 code nulls
            // keyBytes and continues to close the stream.
            if (responseCode == 400) {
                Logger.error("NEMediaDecryption", "请求报文格式错误，报文构造不正确或者没有完整发送");
                return keyBytes = null;
            } else if (responseCode == 700) {
                Logger.error("NEMediaDecryption", "服务器内部出现错误，请稍后重试或者将完整错误信息发送给客服人员帮忙解决");
                return keyBytes = null;
            } else if (responseCode == 710) {
                Logger.error("NEMediaDecryption", "权限认证失败，请参考文档中的接口鉴权部分");
                return keyBytes = null;
            } else if (responseCode == 711) {
                Logger.error("NEMediaDecryption", "请求参数非法");
                transferKey = null;
                return keyBytes;
            } else if (responseCode == 720) {
                Logger.error("NEMediaDecryption", "访问失败，余额不足");
                return keyBytes = null;
            } else if (responseCode == 721) {
                Logger.error("NEMediaDecryption", "服务未开通，请前往开通页面申请服务开通");
                return keyBytes = null;
            } else if (responseCode == 722) {
                Logger.error("NEMediaDecryption", "服务开通审核中，请联系客服人员开通服务");
                return keyBytes = null;
            } else if (responseCode == 723) {
                Logger.error("NEMediaDecryption", "请求的次数超过了配额限制");
                return keyBytes = null;
            } else if (responseCode == 724) {
                Logger.error("NEMediaDecryption", "transferToken无效");
                return keyBytes = null;
            } else if (responseCode == 727) {
                Logger.error("NEMediaDecryption", "accid参数或token参数错误");
                return keyBytes = null;
            } else if (responseCode != 200) {
                keyBytes = null;
            } else {
                // ret holds a nested JSON string whose transferKey is the Base64 AES ciphertext of
                // the media key.
                String ret = responseJson.optString("ret");
                if (ret == null) {
                    return keyBytes;
                }
                String retValue = new JSONObject(ret).optString("transferKey");
                transferKey = retValue;

                //shift mode
                new DecryptionHelper();
                new ByteTransform();
                byte[] seedBytes = ntsKeySeed.getBytes();
                long shift = Long.parseLong(ntsShiftSeed);
                byte[] encrypted = Base64.decode(transferKey, Base64.DEFAULT);
                // AES key derived from the key seed
                byte[] aesKey = KeyDerivation.derive(seedBytes);
                String transformation = "AES/ECB/PKCS5Padding".toUpperCase();
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                SecretKeySpec keySpec = new SecretKeySpec(aesKey, "AES");
                if (!transformation.contains("ECB")) {
                    throw new Exception("AES/ECB/PKCS5Padding" + " requires iv");
                }
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                byte[] decodeKey = cipher.doFinal(encrypted);
                ByteTransform.applyKey(decodeKey, aesKey);
                Logger.info("NEEncrypt", "shift-srcLen = " + decodeKey.length);
                // The key is rotated right by shift modulo its length. For a 16-byte key and shift
                // 20, offset is 4 and split is 12. Reversing [0..11], then [12..15], then the
                // whole array moves the last 4 bytes to the front.
                if (decodeKey.length != 0 && shift > 0L) {
                    int offset = (int) (shift % decodeKey.length);
                    int split = decodeKey.length - offset;
                    if (split != 0) {
                        // rotate the key by the shift seed using three reversals
                        ByteTransform.reverse(decodeKey, 0, split - 1);
                        ByteTransform.reverse(decodeKey, split, decodeKey.length - 1);
                        ByteTransform.reverse(decodeKey, 0, decodeKey.length - 1);
                    }
                }
                keyBytes = decodeKey;
            }

            in.close();
            urlConnection.disconnect();
        } catch (IOException ex) {
            Logger.error("NEMediaDecryption", "get key timeout");
            keyTimedOut = true;
            keyBytes = null;
        } catch (Exception e) {
            keyBytes = null;
        }
        return keyBytes;

    }

    /**
     * Leaves engine null, so initDecryption on such an instance always returns 4.
     */
    public MediaDecryption() {
    }

    private NEMediaPlayerEngine engine;

    public MediaDecryption(NEMediaPlayerEngine engine) {
        this.engine = engine;
    }

    /**
     * Validation runs in this order: engine present, not a live-host URL, key present, URL
     * non-empty. A URI with a scheme other than http or https, including file, returns 2. A string
     * without a scheme is treated as a local path and returns 4 if that file does not exist.
     */
    public final int initDecryption(String mrl,
                                    byte[] key) {
        Logger.info("NEMediaDecryption", "initEncryption mrl: " + mrl);
        if (engine == null) {
            Logger.error("NEMediaDecryption", "initEncryption engine is null!");
            return 4;
        }
        if (mrl != null && mrl.contains(".live.126.net")) {
            Logger.error("NEMediaDecryption", "直播视频不支持解密接口，请勿调用!");
            return 4;
        }
        if (key == null) {
            Logger.error("NEMediaDecryption", "key is null!");
            return 4;
        }
        if (mrl == null || mrl.isEmpty()) {
            Logger.error("NEMediaDecryption", "the input url is null!");
            return 4;
        }
        Uri uri = Uri.parse(mrl);
        if (uri.getScheme() != null) {
            if (!uri.getScheme().equalsIgnoreCase("http")
                && !uri.getScheme().equalsIgnoreCase("https")) {
                Logger.error("NEMediaDecryption", "the protocal " + uri.getScheme() + " unsupport");
                return 2;
            } else {
                return loadHttpFile(mrl, key);
            }
        }
        File f = new File(mrl);
        if (mrl != null && (f.exists())) {
            return loadLocalFile(mrl, key);
        } else {
            return 4;
        }
    }

    /**
     * Only responses with status 200 are read. An FLV body is sampled to just over 200 bytes for
     * checkFlv. An HLS playlist is saved whole under the storage directory with a name derived
     * from the URL plus ".idx", and the engine parses that copy.
     */
    private int loadHttpFile(String mrl,
                             byte[] flvKey) {
        Logger.info("NEMediaDecryption", "initHTTPFile mrl: " + mrl);
        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(mrl).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() == 200) {
                in = connection.getInputStream();
                byte[] buffer = new byte[200];
                int result = 0;
                result = in.read(buffer);
                // result may be -1 for an empty body, which write() below would not accept; the
                // signature test reads the zero-filled buffer in that case.
                if ((buffer[0] == 'F') && (buffer[1] == 'L') && (buffer[2] == 'V')) {
                    out = new ByteArrayOutputStream();
                    out.write(buffer, 0, result);
                    // Each read adds at most 200 bytes, so the sample stays under 400 bytes.
                    while (result < 200) {
                        int resultRead = in.read(buffer);
                        Logger.info("NEMediaDecryption", "initHTTPFile in.read result: " + resultRead + ",sum:" + result);
                        if (resultRead <= 0) {
                            break;
                        } else {
                            out.write(buffer, 0, resultRead);
                            result += resultRead;
                            if (result > 200) {
                                break;
                            }
                        }
                    }
                    //验证meta数据字段
                    byte[] metaData = out.toByteArray();
                    result = checkFlv(metaData, flvKey);
                    return result;
                } else if (isHlsContent(buffer)) {
                    //is hls stream
                    StorageManager.getInstance().prepare();
                    String hlsIndexFile = StoragePaths.getDirectoryPath(StorageType.TYPE_FILE) + FileNames.fromUrl(mrl) + ".idx";
                    File f = new File(hlsIndexFile);
                    FileOutputStream fos = new FileOutputStream(f);
                    fos.write(buffer, 0, result);
                    byte[] indexbuffer = new byte[1024];
                    int length = 0;
                    while ((length = in.read(indexbuffer)) != -1) {
                        fos.write(indexbuffer, 0, length);
                    }
                    fos.flush();
                    fos.close();
                    connection.disconnect();

                    HLSInfo hlsInfo = engine.hlsParseKey(f.getAbsolutePath());
                    result = checkHls(hlsInfo, flvKey);
                    return result;
                } else {
                    return 4;
                }
            }
        } catch (MalformedURLException e) {
            return 4;
        } catch (IOException e) {
            return 6;
        } finally {
            // A return inside finally overrides the try and catch results. With in still null (a
            // non-200 status or a connection failure), the method returns 4, even where the catch
            // chose 6.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    return 6;
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    return 6;
                }
            } else {
                Logger.error("NEMediaDecryption", "the url cannot connected");
                return 4;
            }

        }
        return 4;
    }

    /**
     * Collects just over 200 bytes from the start of the file, then dispatches like the HTTP path.
     * For HLS, the engine parses the original path directly. Content that is neither FLV nor HLS,
     * or a read failure, falls through to 4.
     */
    private int loadLocalFile(String mrl,
                              byte[] flvKey) {
        File inputFile = new File(mrl);
        InputStream input = null;
        ByteArrayOutputStream swapStream = null;
        try {
            input = new FileInputStream(inputFile);
            swapStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[200];
            int result = 0;
            while (swapStream.size() < 200) {
                result = input.read(buffer);
                Logger.info("NEMediaDecryption", "initLocalFile in.read result: " + result + ",sum:" + swapStream.size());
                if (result <= 0) {
                    break;
                } else {
                    swapStream.write(buffer, 0, result);
                    if (swapStream.size() > 200) {
                        break;
                    }
                }
            }
            //验证meta数据字段
            byte[] metaData = swapStream.toByteArray();
            // The length guard avoids indexing past a file shorter than 3 bytes; checkFlv then
            // still requires more than 150 bytes.
            if ((metaData.length >= 3) && (metaData[0] == 'F') && (metaData[1] == 'L') && (metaData[2] == 'V')) {
                result = checkFlv(metaData, flvKey);
                return result;
            } else if (isHlsContent(metaData)) {
                HLSInfo hlsInfo = engine.hlsParseKey(mrl);
                result = checkHls(hlsInfo, flvKey);

                return result;
            }
        } catch (FileNotFoundException e1) {
            return 4;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // swapStream is null only when opening the file failed, and then this branch returns
            // 4. A close failure returns 6 and replaces any earlier result.
            if (swapStream != null) {
                try {
                    swapStream.close();
                } catch (IOException e) {
                    return 6;
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        return 6;
                    }

                }
            } else {
                Logger.error("NEMediaDecryption", "the url cannot connected");
                return 4;
            }
        }
        return 4;
    }
}
