/*
 * Sends license-authentication requests over HTTPS to one of three regional servers and returns
 * the response through a callback. auth picks the request object and URL from node, serialises the
 * object with Gson, and queues it on a five-thread pool. post then opens a connection that trusts
 * only the certificate embedded in the code and accepts only the host constant that matches the
 * same node. Callbacks run on a pool thread, not the caller's. The singleton's pool is never
 * recreated once stopAll has shut it down.
 */
package com.calnorel.facebeauty.net;

import com.google.gson.Gson;
import com.calnorel.facebeauty.common.FBLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

public class FBNet {
    private static FBNet instance = new FBNet();
    private final String TAG = "HTNet";
    private final String HOST_NAME = "api-cn.example";
    private final String GLOBAL_SG_HOST_NAME = "api-sg.example";
    private final String SN_AUTH_HOST_NAME = "api-sn.example";

    /**
     * At most five requests run at once; further ones wait in the pool's queue.
     */
    private ExecutorService fixedThreadPool = Executors.newFixedThreadPool(5);

    private FBNet() {
    }

    public static synchronized FBNet getInstance() {
        return instance;
    }

    /**
     * Reads to the end of the stream in 1 KB chunks and decodes with the platform default charset.
     * A null stream throws NullPointerException here, which post catches and reports as failure.
     */
    private String getStringFromInputStream(InputStream is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
        is.close();
        String state = os.toString();
        os.close();
        return state;
    }

    private void post(final String postURL, String params, final String node, HTNetCallback mtNetCallback) {
        try {
            // Trust material is rebuilt on every call. The embedded PEM certificate becomes the
            // only entry of an in-memory KeyStore that initialises the TrustManagerFactory. A
            // server chain that does not lead to this certificate fails the handshake and lands in
            // the catch block.
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            // 固定信任的服务端证书
            InputStream inputStream = new ByteArrayInputStream("-----BEGIN CERTIFICATE-----\nMIIFDzCCAvegAwIBAgIJALzeEIosWcs4MA0GCSqGSIb3DQEBCwUAMBkxFzAVBgNV\nBAMMDioudGV4ZWxqb3kuY29tMB4XDTIyMDkyNDA4MTI0NFoXDTMyMDkyMTA4MTI0\nNFowSDELMAkGA1UEBhMCQ04xDjAMBgNVBAsMBXR1amllMQswCQYDVQQKDAJodDEc\nMBoGA1UEAwwTZWZmZWN0LnRleGVsam95LmNvbTCCAiIwDQYJKoZIhvcNAQEBBQAD\nggIPADCCAgoCggIBALU9SyKUYj6d1Jkf+QLtSpV2nafmQIgTx2r6wEQEUlAS1IdS\nk3V5Cq0YKLd4r3EKhmbppPhba5WNxbMNoMr2MbHfMtMS12Eop/yCEhUlohDZM2e2\nTBCXL6KRLYkdrVNofWNWp+68J+50+fGUAd0HJ629W0THzj8TUN+/VQ8pLGVUqejZ\nQZztGQtBqB83JxbmJ8yv3c7B1DIRSYaReOt1+AE444cDf3vKogTGDYPQLsjRr4Zu\nNQLzcN/O2cc6eBeH9OKO/hHO6LHTOtQEnLIbdAHAafofX09BnAznGtyjdJVA72s1\nKVqJBNoQeAy/ALQ0ht8zV7gdRR7zmPBOSGoUbuweAgDZvAxuX/7qPxmrBV1iDHUX\n0Gy/sVXZIACDoDt/PyviIutWI/iGuo/+Es0pMaA4eXIgAYYhA/Hwp5cLHn8K5Iga\n+0dVO5Ff5+hjH/qa3ZuPVWTHDRilDzGo/lAOzA9xTi7WLX0vwtRiMiWIHEX/HK26\ny9DXvMNdaW/8bfzBQVZa9iv94+LbMSfThe203tMSMXErDoAGdi19pl64XR7jqLsC\nRKjDJQUHhoKt3CU4jWyV2S27j8JePIVhataLd3R2FFn3YPKq2i6DH/wcseEu/Ik+\nah1QYVjaVrLJrvYi0B5GTZgPFbsVVvxkjw/6ajEVqK63vp3BFLwxCFwLTl9LAgMB\nAAGjKzApMCcGA1UdEQQgMB6CDHRleGVsam95LmNvbYIOKi50ZXhlbGpveS5jb20w\nDQYJKoZIhvcNAQELBQADggIBACHmjK21QWWOlSQygC/HMAD0cEqVzPJujAlZ8Hh0\nfHXTeTZWO/p3Y6bOD52NgePu982SBEvPq+tEwz12F1eGPPH5snRiYH+YRLbcpnWZ\nCfI4EWUhiXpd/nI+TMcgMdTFwvhpmx/+eDGzRVjzJTqj1R5dlldXFYBYSchoFeJc\n3bEQmeAb5ROACDowrUtyscfqz03cSEeUIJoOha8YjFrj/jOFOMyVV5sllAt8KAyg\n0Bqsjx5wwr1YaQJV+zqg3gQmbrHvcBqJonI6xoFNbHkWKs4YBZCUuwdKqZY8hEJX\ngF0E0/rVSWLXW8a1vL9bc7/9n1WrBGEy97F97eZKw68vkNs9IWUU4+CvINsBnio1\n/GELo9olnzFkA44p0mGcL0gwhHVNsqN2kD4gMRlgGOvHNn8tx3xjv7SvyRlHlwQs\nrfPCapaWQpg/zpZYdgIKoNAy/DP5wYx9K9Sf4RIF+VMts1d63dyfWaL3FlRWy1JR\n Ovtcw45MOc9o9z8v6kYXUBXlFdxjKcPVcaStvT9D7iG2eYxON8klwNMsxmI5LXjM\nPilZTzZdVvbnKTXB2i3aY5MeyPV6LEBQZlaO3ew2lUC2fleKVBQAY2lUVh6n4dXl\nu3OJETsp790HO7HJNfpIUaUBejagOdpQzpKG8ljguJGpTW1PnZpLkCCfWmW1UamS\nFH4p\n-----END CERTIFICATE-----\n".getBytes());
            Certificate ca = cf.generateCertificate(inputStream);
            inputStream.close();

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) creates an empty store; setCertificateEntry throws
            // KeyStoreException on a store that was never loaded.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);


            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);

            URL url = new URL(postURL);
            HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
            con.setSSLSocketFactory(sslContext.getSocketFactory());
            // Must mirror the node rules in auth. "sg" and "sn" map to their own hosts, and any
            // other node, including null, falls back to HOST_NAME, the host of the default URL. A
            // mismatch makes the connection throw.
            con.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    if ("sg".equals(node)) {
                        return s.equals(GLOBAL_SG_HOST_NAME);
                    }
                    if ("sn".equals(node)) {
                        return s.equals(SN_AUTH_HOST_NAME);
                    }
                    return s.equals(HOST_NAME);
                }
            });

            // Only the connect phase is bounded, at 3000 ms; the read timeout stays at the
            // connection's default.
            con.setConnectTimeout(3000);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("charset", "UTF-8");
            con.setRequestProperty("Accept", "application/json");

            OutputStream outputStream = con.getOutputStream();
            outputStream.write(params.getBytes("UTF-8"));
            outputStream.flush();
            outputStream.close();

            int responseCode = con.getResponseCode();
            InputStream responseStream;
            // 200, 201 and 202 are read from the normal stream; any other status is read from the
            // error stream. The error stream can be null when the server sends no body, and then
            // the callback gets failure instead of success.
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED || responseCode == HttpURLConnection.HTTP_ACCEPTED) {
                responseStream = con.getInputStream();
            } else {
                responseStream = con.getErrorStream();
            }
            String reposed = getStringFromInputStream(responseStream);
            // success is called for any status that yields a body, including 4xx and 5xx, so the
            // callback must check code. If success itself throws, the catch below also calls
            // failure, and disconnect is skipped.
            mtNetCallback.success(responseCode, reposed);
            con.disconnect();
        } catch (Exception e) {
            FBLog.e(TAG, e.getMessage());
            FBLog.e(TAG, "网络请求错误");
            mtNetCallback.failure();
        }
    }

    public void auth(String params, final String node, final HTNetCallback htNetCallback) {
        String sgUrl = "https://api-sg.example/sdk/phb/auth";
        String snUrl = "https://api-sn.example/sdk/phb/auth";
        String cnUrl = "https://api-cn.example/sdk/phb/auth";
        String url = "";
        String requestBody = "";
        // "sn" uses SNQ, and every other node value uses Q; "sg" and the default differ only in
        // URL.
        if ("sg".equals(node)) {
            Q authRequest = new Q(params);
            requestBody = new Gson().toJson(authRequest);
            url = sgUrl;
        } else if ("sn".equals(node)) {
            SNQ authRequest = new SNQ(params);
            requestBody = new Gson().toJson(authRequest);
            url = snUrl;
        } else {
            Q authRequest = new Q(params);
            requestBody = new Gson().toJson(authRequest);
            url = cnUrl;
        }

        // Returns at once; the result arrives later on a pool thread.
        postAsync(url, requestBody, node, htNetCallback);
    }

    /**
     * postAsync异步请求
     *
     * @param postURL        postURL
     * @param params         params
     * @param node           node
     * @param mtNetCallback  mtNetCallback
     */
    public void postAsync(final String postURL, final String params, final String node, final HTNetCallback mtNetCallback) {
        // execute throws RejectedExecutionException once stopAll has shut the pool down.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                post(postURL, params, node, mtNetCallback);
            }
        });
    }

    /** * 停止所有请求 */
    public void stopAll() {
        // Discards queued requests and interrupts running ones. The pool is not rebuilt, so every
        // later auth or postAsync call is rejected.
        fixedThreadPool.shutdownNow();
    }

    /**
     * success receives the HTTP status and the raw body text; failure carries no details, and its
     * cause is only logged.
     */
    public interface HTNetCallback {
        void success(int code, String responseMsg);

        void failure();
    }
}
