/*
 * Builds a TLS socket factory whose trust store holds a single certificate read from an app asset.
 * The asset path, certificate type and protocol name are stored as Base64 text. Any failure yields
 * null, which ServiceFactory treats as keeping its default TLS setup.
 */
package com.network.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.pelvirix.StringHelper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {

    private static final String SSL_PROTOCOL = StringHelper.decode("");
    private static final String CERT_TYPE = StringHelper.decode("");
    private static final String CERT_PATH = StringHelper.decode("");

    /**
     * The certificate is stored under alias "0" in an otherwise empty keystore of the default
     * type, so the resulting trust managers trust only that certificate.
     */
    public static SSLSocketFactory createSocketFactory(Context context) {
        try {
            InputStream crtStream = context.getAssets().open(decodeBase64(CERT_PATH));
            CertificateFactory cf = CertificateFactory.getInstance(decodeBase64(CERT_TYPE));
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

            // load(null) initialises an empty keystore; setCertificateEntry throws without it.
            keyStore.load(null);
            int index = 0;
            String alias = Integer.toString(index);
            Certificate crt = cf.generateCertificate(crtStream);
            keyStore.setCertificateEntry(alias, crt);

            SSLContext sslContext = SSLContext.getInstance(decodeBase64(SSL_PROTOCOL));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes with Android's Base64 DEFAULT flags and reads the bytes as UTF-8; null, empty or
     * undecodable input gives null.
     */
    public static String decodeBase64(String data) {
        try {
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            byte[] bytes = Base64.decode(data.getBytes(), Base64.DEFAULT);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
