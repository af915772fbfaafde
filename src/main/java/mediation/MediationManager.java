package mediation;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;

import status.ResultCode;

/**
 * The tools' bridge to the mediation ad SDK, and the HTTPS posts of the monitor and the feedback.
 */
public final class MediationManager {

    /** Hands the ad SDK a new privacy controller; the tools' settings dialog calls it by name. */
    public static void updateMediationPrivacyConfig(TTCustomController controller) {
        TTAdSdk.updatePrivacyConfig(controller);
    }

    /** The adapters' callback log (AdCallbackDispatcher). */
    public static void log(String message) {
        Log.i("TMe", message);
    }

    /** Writes the JSON to dir/name and returns the file's path, or null when it can't be written. */
    public static String saveJson(File dir, String name, JSONObject json) {
        File file = new File(dir, name);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    public static ResultCode post(String url, String body, boolean gzip) {
        return postJson(url, body, gzip);
    }

    public static ResultCode postJson(String url, String json, boolean gzip) {
        return postBytes(url, json.getBytes(StandardCharsets.UTF_8), gzip);
    }

    /** Posts the body (gzipped when asked); the code is 0 on HTTP 200, else the status or 207 on an error. */
    public static ResultCode postBytes(String url, byte[] body, boolean gzip) {
        HttpsURLConnection connection = null;
        try {
            if (gzip) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
                    out.write(body);
                }
                body = bytes.toByteArray();
            }
            connection = (HttpsURLConnection) new URL(url).openConnection();
            connection.setSSLSocketFactory(socketFactory(trustSource()));
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (gzip) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            return new ResultCode(status == 200 ? 0 : status);
        } catch (Throwable th) {
            return new ResultCode(th);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The certificates to trust: only the one named by -Dmediation.trustCert, else null for the normal trust. */
    public static KeyStore trustSource() throws Exception {
        String path = System.getProperty("mediation.trustCert");
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        try (InputStream in = new FileInputStream(path)) {
            store.setCertificateEntry("trusted", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        return store;
    }

    public static SSLSocketFactory socketFactory(KeyStore trust) throws Exception {
        if (trust == null) {
            return HttpsURLConnection.getDefaultSSLSocketFactory();
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(trust);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, factory.getTrustManagers(), null);
        return context.getSocketFactory();
    }

    /** The form field that carries the feedback message, in the multipart body of the given boundary. */
    public static StringBuilder formFields(String message, String boundary) {
        return new StringBuilder("--").append(boundary)
                .append("\r\nContent-Disposition: form-data; name=\"content\"\r\n\r\n").append(message).append("\r\n");
    }
}
