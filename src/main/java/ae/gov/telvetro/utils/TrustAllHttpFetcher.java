/*
 * Extends the image loader's downloader so that image URLs are opened with HttpURLConnection.
 * HTTPS URLs get a socket factory whose trust manager accepts every certificate chain, plus a
 * hostname check against the session's peer host. For each HTTPS request the factory is rebuilt
 * into a shared volatile field, applied to the connection, and the connection is connected
 * explicitly with c_2 calls around it. Both schemes get the configured timeouts, and the body
 * comes back wrapped in a buffered, flushed stream.
 */
package ae.gov.telvetro.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Image downloader that opens HTTPS streams while accepting any server certificate,
 * e.g. a self-signed one.
 */
public class TrustAllHttpFetcher extends com.nostra13.universalimageloader.core.download.BaseImageDownloader {

    public TrustAllHttpFetcher(Context context, int connectTimeout, int readTimeout) {
        super(context, connectTimeout, readTimeout);
    }

    /**
     * Written by trustAllCertificates and read on each HTTPS request. If the TLSv1.2 context
     * cannot be built the field keeps its previous value, and while it is null the connection
     * keeps its default factory.
     */
    private static volatile SSLSocketFactory trustAllSocketFactory;

    final static HostnameVerifier hostVerifier = new HostnameVerifier() {

        @SuppressLint("BadHostnameVerifier")
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Passes when the requested host equals the peer host recorded in the session,
            // ignoring case.
            return hostname.equalsIgnoreCase(session.getPeerHost());
        }
    };

    @SuppressLint("TrulyRandom")
    private static void trustAllCertificates() {
        // Create a trust manager that does not validate certificate chains
        final TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
            @Override
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                // An empty array means no issuers are listed as accepted.
                return new X509Certificate[0];
            }

            @Override
            @SuppressLint("TrustAllX509TrustManager")
            public void checkClientTrusted(X509Certificate[] certs, String authType) {
            }

            @Override
            @SuppressLint("TrustAllX509TrustManager")
            public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
            }

        }};

        // Keep a socket factory with the all-trusting trust manager for this fetcher's connections
        try {
            // Any failure here is swallowed by the catch below, so the field keeps its previous
            // value.
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            sc.init(null, trustAllCerts, new java.security.SecureRandom());
            trustAllSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        URL url;
        try {
            // A malformed URI makes the method return null instead of throwing.
            url = new URL(imageUri);
        } catch (MalformedURLException e) {
            e.getMessage();
            return null;
        }
        // Scheme.ofUri matches the URI prefix, and anything other than HTTPS, plain HTTP included,
        // takes the else branch.
        com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme scheme = com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme.ofUri(imageUri);
        HttpURLConnection conn;

        if (scheme == com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme.HTTPS) {
            // Rebuilt on every HTTPS request, so the field holds the most recently built factory.
            trustAllCertificates();
            conn = (HttpsURLConnection) url.openConnection();
            SSLSocketFactory socketFactory = trustAllSocketFactory;
            if (socketFactory != null) {
                ((HttpsURLConnection) conn).setSSLSocketFactory(socketFactory);
            }
            ((HttpsURLConnection) conn).setHostnameVerifier(hostVerifier);
            // Set before the explicit connect so that the connect step uses the configured limits.
            conn.setConnectTimeout(this.connectTimeout);
            conn.setReadTimeout(this.readTimeout);
            com.appdynamics.eumagent.runtime.c_2.t(conn);
            try {
                conn.connect();
                com.appdynamics.eumagent.runtime.c_2.v(conn);
            } catch (IOException hostsException) {
                com.appdynamics.eumagent.runtime.c_2.e(conn, hostsException);
                // Rethrown after the c_2 call, so the image loader still sees the failure.
                throw hostsException;
            }
        } else {
            // Plain connections are not connected explicitly in this method.
            conn = (HttpURLConnection) url.openConnection();
        }
        // Repeated for HTTPS with the same values; for plain connections this is the only place
        // the timeouts are set.
        conn.setConnectTimeout(this.connectTimeout);
        conn.setReadTimeout(this.readTimeout);
        return new com.nostra13.universalimageloader.core.assist.FlushedInputStream(
                new BufferedInputStream(
                        com.appdynamics.eumagent.runtime.c_2.c(conn)));
    }

}
