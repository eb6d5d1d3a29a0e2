/*
 * Sends a POST request with caller headers and an optional body, then puts the status code,
 * Last-Modified time and response text into a small result holder. The private setup method
 * applies timeouts, TLS settings and headers and writes the body, so the request is already sent
 * when the status is read. Any failure is printed and yields a null result, and the connection is
 * disconnected either way.
 */
package com.netease.yunxin.report.a;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public final class b {
    private static String a = "If-Modified-Since";
    private static String b = "If-None-Match";
    private static String c = "ETag";
    private static String d_3 = "Content-Encoding";

    /**
     * Result holder: a is the HTTP status code, c the response text, and b the Last-Modified value
     * in milliseconds, or 0 when that header is absent.
     */
    public static final class a {
        public int a;
        public String c;
        public long b;

        public final String toString() {
            return "code:" + this.a + ", res:" + this.c;
        }
    }

    /**
     * Returns null instead of throwing on any error. This includes a bad URL, a timeout, or a
     * status of 400 or above, where getInputStream throws before the result is built.
     */
    public static a a(String url, Map<String, String> headers, byte[] data) {
        HttpURLConnection conn = null;
        a result = null;

        try {
            conn = a(new URL(url), "POST", headers, data);
            int code = conn.getResponseCode();
            long lastModified = conn.getLastModified();
            String body = a(conn.getInputStream());
            result = new a();
            result.a = code;
            result.c = body;
            result.b = lastModified;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }

        }

        return result;
    }

    /**
     * Reads to end of stream in 1024-byte chunks and decodes with the platform default charset; a
     * null stream gives an empty string.
     */
    private static String a(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return "";
        } else {
            BufferedInputStream in = null;

            String content;
            try {
                in = new BufferedInputStream(inputStream);
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                byte[] buff = new byte[1024];

                int len;
                while ((len = in.read(buff)) >= 0) {
                    os.write(buff, 0, len);
                }

                String result = os.toString();
                content = result;
            } finally {
                d.a(in);
            }

            return content;
        }
    }

    /**
     * getOutputStream opens the connection, so the timeouts (10 seconds each), TLS settings and
     * headers must all be set before the body is written.
     */
    private static HttpURLConnection a(URL url, String method, Map<String, String> headers, byte[] data) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        conn.setRequestMethod(method);
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setUseCaches(false);
        conn.setDoInput(true);
        // HTTPS connections get a TLS context with default keys, trust and randomness; if that
        // setup throws, the connection keeps its existing factory.
        if (conn instanceof HttpsURLConnection) {
            HttpsURLConnection sslConnection = (HttpsURLConnection) conn;

            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, null, null);
                SSLSocketFactory sf = sslContext.getSocketFactory();
                sslConnection.setSSLSocketFactory(sf);
                sslConnection.setHostnameVerifier((hostname, session) -> {
                    return a(hostname, session);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (headers != null) {
            for (Map.Entry<String, String> it : headers.entrySet()) {
                conn.setRequestProperty(it.getKey(), it.getValue());
            }
        }

        // Null or zero-length data writes nothing, so the POST goes out with no body.
        boolean isDataNull = data == null || data.length == 0;
        if (!isDataNull) {
            conn.setDoOutput(true);
            OutputStream stream = conn.getOutputStream();
            // Exact, case-sensitive key lookup: only a "Content-Encoding" header equal to "gzip"
            // compresses the body, and that header is still sent as given.
            if (headers != null && "gzip".equals(headers.get(d_3))) {
                stream = new GZIPOutputStream(new BufferedOutputStream(stream));
            }

            stream.write(data);
            stream.flush();
            d.a(stream);
        }

        return conn;
    }

    /**
     * Delegates to the platform default hostname verifier.
     */
    private static boolean a(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
