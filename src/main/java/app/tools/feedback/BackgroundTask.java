/*
 * Runs one of thirteen numbered jobs, or a default startup job, on whatever thread executes it:
 * kind picks the job and payload is the object that job works on. Kind 0 zips the tool log
 * directory, wraps the user's feedback text with device and SDK details, sends both as a multipart
 * HTTPS upload and reports the outcome to a FeedbackManager bound to the activity. Kind 1 records
 * network availability and then has AdCallbackDispatcher post its callbacks, and kind 2 posts a
 * crash report. Kinds 3 to 12 deactivate, render, release, clear listeners on, or send a win
 * notification for ad objects. Any other kind waits for storage to be ready and then starts tool
 * logging, using the shared ToolsHelper.logReady flag.
 */
package app.tools.feedback;

import bidding.BidNotifier;

import ad.callback.AdCallbackDispatcher;
import callback.AdCallbackHolder;

import connection.ConnectionChecker;
import monitor.util.ReflectCache;

import ksadapter.BannerLoader;
import ksadapter.DrawLoader;
import ksadapter.FullScreenVideoLoader;
import ksadapter.InterstitialAdLoader;
import ksadapter.NativeAdLoader;
import ksadapter.NativeRenderer;
import ksadapter.RewardVideoLoader;
import ksadapter.SplashLoader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Editable;
import android.util.Log;
import android.widget.EditText;

import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.bytedance.sdk.component.utils.pl;
import com.bytedance.tools.ToolsHelper;
import com.bytedance.tools.ToolsProvider;
import com.bytedance.tools.ui.FeedBackActivity;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HttpsURLConnection;

import monitor.core.MonitorHolder;

import mediation.MediationManager;

import org.json.JSONException;
import org.json.JSONObject;

import feedback.FeedbackManager;

import storage.SettingStore;
import storage.SqlHelper;

/**
 * Each case casts payload to its own type, so a kind paired with the wrong payload makes run()
 * throw ClassCastException.
 */
public final class BackgroundTask implements Runnable {
    // Selects which job run() performs on the payload.
    public final int kind;
    /**
     * Must be the type that kind's case casts to: a ClickHandler for 0, a Context for 1, a
     * JSONObject for 2, an ad holder or loader for 3 to 12, and a ToolsProvider for any other
     * value.
     */
    public Object payload;

    /**
     * Sets kind 1 and leaves payload null. The case-1 getSystemService call then throws inside its
     * inner catch, so connectivity is recorded as false and the callbacks are still posted.
     */
    public BackgroundTask() {
        this.kind = 1;
    }

    public BackgroundTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case ends in its own return; none falls through to the next.
        switch (kind) {
            case 0:
                FeedBackActivity activity = (FeedBackActivity) ((ClickHandler) payload).target;
                // One id names the zip file, goes into the JSON as recordId, and is kept by the
                // FeedbackManager as issueId.
                String recordId = UUID.randomUUID().toString();
                FeedbackManager feedbackManager = new FeedbackManager();
                feedbackManager.activity = activity;
                feedbackManager.issueId = recordId;
                String message;
                EditText editText = activity.feedbackText;
                Editable text;
                // A missing field or null text gives an empty message rather than an exception.
                if (editText != null && (text = editText.getText()) != null) {
                    message = text.toString();
                } else {
                    message = "";
                }
                String zipName = recordId + ".zip";
                File file = null;
                ZipOutputStream zipOutputStream = null;
                try {
                    File logDir = new File(ToolsHelper.logDir);
                    // The zip sits beside the log directory, not inside it, so listFiles below
                    // never picks up the archive being written.
                    file = new File(logDir.getParentFile(), zipName);
                    if (logDir.exists() && logDir.isDirectory()) {
                        zipOutputStream = new ZipOutputStream(new FileOutputStream(file));
                        // Entries are named by file name only, so the archive is flat.
                        for (File logFile : logDir.listFiles()) {
                            zipOutputStream.putNextEntry(new ZipEntry(logFile.getName()));
                            SettingStore.writeFile(zipOutputStream, logFile);
                            zipOutputStream.closeEntry();
                        }
                        zipOutputStream.flush();
                    }
                    // The stream is closed before the upload so the zip is finished; until then
                    // the archive is incomplete.
                    SettingStore.closeQuietly(zipOutputStream);
                } catch (IOException e) {
                    Log.w("TT_TOOLS", e);
                    SettingStore.closeQuietly(zipOutputStream);
                    // Only an IOException clears file, so this is the only path to the "zip file
                    // failed!" report. A missing log directory leaves file set, and the upload
                    // still runs.
                    file = null;
                } catch (Throwable th) {
                    SettingStore.closeQuietly(zipOutputStream);
                    throw th;
                }
                if (file == null) {
                    feedbackManager.onFeedbackFailed(-1, "zip file failed!");
                } else {
                    try {
                        // Device and SDK details travel with the user's text in msg, so the upload
                        // needs no separate device lookup.
                        JSONObject info = new JSONObject();
                        info.putOpt("app_name", ToolsProvider.appContext.getPackageName());
                        info.putOpt("app_id", ToolsHelper.deviceInfo(2));
                        info.putOpt("device", ToolsHelper.deviceInfo(3));
                        info.putOpt("os_api", Build.VERSION.SDK_INT);
                        info.putOpt("os_version", Build.VERSION.RELEASE);
                        info.putOpt("manufacturer", Build.MANUFACTURER);
                        info.putOpt("imei", ToolsHelper.deviceInfo(6));
                        info.putOpt("oaid", ToolsHelper.deviceInfo(7));
                        info.putOpt("android_id", ToolsHelper.deviceInfo(9));
                        info.putOpt("did", SettingStore.deviceId(ToolsProvider.appContext, 16));
                        info.putOpt("sdk_version", SqlHelper.packageVersion("com.byted.pangle"));
                        info.putOpt("sdk_api_version", SqlHelper.packageVersion("com.byted.pangle"));
                        info.putOpt("live_sdk_version", SqlHelper.packageVersion("com.byted.live.lite"));
                        info.putOpt("live_sdk_api_version", SqlHelper.liveApiVersion());
                        info.putOpt("msg", message);
                        info.putOpt("recordId", recordId);
                        // On success, message is replaced by the encoded JSON. If a put throws,
                        // message keeps the raw user text and the upload still goes ahead.
                        message = SettingStore.encode(info).toString();
                    } catch (JSONException e) {
                        Log.w("TT_TOOLS", e);
                    }
                    HttpsURLConnection httpsURLConnection = null;
                    DataOutputStream dataOutputStream = null;
                    try {
                        httpsURLConnection = (HttpsURLConnection) new URL("https://cloudapi.bytedance.net/faas/services/tty8am/invoke/user_alog_upload").openConnection();
                        httpsURLConnection.setRequestMethod("POST");
                        httpsURLConnection.setReadTimeout(20000);
                        httpsURLConnection.setConnectTimeout(10000);
                        httpsURLConnection.setDoOutput(true);
                        httpsURLConnection.setDoInput(true);
                        httpsURLConnection.setUseCaches(false);
                        // The multipart boundary is its own random UUID, separate from recordId.
                        String uuid = UUID.randomUUID().toString();
                        httpsURLConnection.setRequestProperty("Connection", "Keep-Alive");
                        httpsURLConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + uuid);
                        httpsURLConnection.setSSLSocketFactory(MediationManager.socketFactory(MediationManager.trustSource()));
                        httpsURLConnection.connect();
                        dataOutputStream = new DataOutputStream(httpsURLConnection.getOutputStream());
                        // Multipart body: the zipped logs, then the form fields, then the closing boundary.
                        StringBuilder header = new StringBuilder("--");
                        header.append(uuid);
                        header.append("\r\nContent-Disposition: form-data; name=\"logFile\"; filename=\"");
                        header.append(file.getName());
                        // Content-Length is the zip size in bytes, read before the bytes are
                        // streamed, and the blank line ends the part headers.
                        header.append("\"\r\n" + "Content-Type: multipart/form-data\r\n" + "Content-Length: " + file.length() + "\r\n\r\n");
                        dataOutputStream.writeBytes(header.toString());
                        dataOutputStream.flush();
                        SettingStore.writeFile(dataOutputStream, file);
                        dataOutputStream.writeBytes("\r\n");
                        // formFields receives the same boundary as the file part. The final
                        // "--boundary--" line closes the multipart body.
                        dataOutputStream.writeBytes(MediationManager.formFields(message, uuid).toString());
                        dataOutputStream.writeBytes("--" + uuid + "--\r\n");
                        dataOutputStream.flush();
                        // Closing the output ends the request body; getResponseCode then blocks
                        // until the server's status arrives.
                        dataOutputStream.close();
                        int responseCode = httpsURLConnection.getResponseCode();
                        // For status codes of 400 and up, HttpURLConnection throws here. Those
                        // reach the catch and are reported as -1 with the exception message, not
                        // through the else branch.
                        InputStream inputStream = httpsURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder response = new StringBuilder();
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            response.append(line);
                        }
                        // Only a 200 deletes the zip and the whole log directory; any other
                        // outcome leaves both on disk.
                        if (responseCode == 200) {
                            feedbackManager.onFeedbackSuccess(response.toString());
                            file.delete();
                            SettingStore.deleteAll(new File(ToolsHelper.logDir));
                        } else {
                            feedbackManager.onFeedbackFailed(responseCode, response.toString());
                        }
                    } catch (Exception e) {
                        Log.w("TT_TOOLS", e);
                        feedbackManager.onFeedbackFailed(-1, e.getMessage());
                    } finally {
                        if (httpsURLConnection != null) {
                            httpsURLConnection.disconnect();
                        }
                        SettingStore.closeQuietly(dataOutputStream);
                    }
                }
                return;
            case 1:
                Context context = (Context) this.payload;
                boolean connected = false;
                try {
                    ConnectionChecker connectionChecker = new ConnectionChecker();
                    connectionChecker.context = context;
                    try {
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        // getActiveNetworkInfo is null when no network is active, and isAvailable
                        // must also hold before connected becomes true.
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                                connected = true;
                            }
                        }
                    } catch (Exception ignoredException) {
                    }
                    connectionChecker.setConnected(connected);
                } catch (Throwable throwable) {
                } finally {
                    // postAll runs whether or not the connectivity check threw, because it sits in
                    // finally.
                    AdCallbackDispatcher.createWithHandler(ReflectCache.getHandler()).postAll();
                }
                return;
            case 2:
                JSONObject crashReport = (JSONObject) this.payload;
                MonitorHolder.config.buildVersionInfo();
                try {
                    // A failed put is only logged, and the report is then sent without
                    // upload_scene.
                    crashReport.put("upload_scene", "direct");
                } catch (JSONException e) {
                    pl.xj(e);
                }
                MediationManager.post("https://apmplus.volces.com/apm/collect/crash", crashReport.toString(), true);
                return;
            case 3:
                ((AdCallbackHolder) this.payload).active = false;
                return;
            case 4:
                NativeRenderer renderer = (NativeRenderer) this.payload;
                // Without a draw ad, or once contextRef yields null, the case returns with no
                // render callback at all.
                if (renderer.drawAd != null) {
                    Context rendererContext = renderer.contextRef.get();
                    if (rendererContext != null) {
                        renderer.drawView = renderer.drawAd.getDrawView(rendererContext);
                        // Success is reported with the width and height from adSize, not from the
                        // measured view.
                        renderer.notifyRenderSuccess(renderer.adSize.getWidth(), renderer.adSize.getHeight());
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ((BannerLoader) this.payload).release();
                return;
            case 6:
                ((SplashLoader) this.payload).release();
                return;
            case 7:
                NativeAdLoader nativeAdLoader = (NativeAdLoader) this.payload;
                KsNativeAd ksNativeAd = nativeAdLoader.nativeAd;
                // The listener is cleared first, then the reference is nulled, so a second run
                // finds null and does nothing.
                if (ksNativeAd != null) {
                    ksNativeAd.setVideoPlayListener(null);
                    nativeAdLoader.nativeAd = null;
                    return;
                }
                return;
            case 8:
                FullScreenVideoLoader fullScreenVideoLoader = (FullScreenVideoLoader) this.payload;
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = fullScreenVideoLoader.fullScreenVideoAd;
                // Same clear-then-null pattern as kind 7, here for the interaction listener.
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    fullScreenVideoLoader.fullScreenVideoAd = null;
                    return;
                }
                return;
            case 9:
                ((DrawLoader) this.payload).release();
                return;
            case 10:
                InterstitialAdLoader interstitialAdLoader = (InterstitialAdLoader) this.payload;
                KsInterstitialAd ksInterstitialAd = interstitialAdLoader.interstitialAd;
                // Same clear-then-null pattern, so a repeated release is a no-op.
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null);
                    interstitialAdLoader.interstitialAd = null;
                    return;
                }
                return;
            case 11:
                RewardVideoLoader rewardVideoLoader = (RewardVideoLoader) this.payload;
                KsRewardVideoAd ksRewardVideoAd = rewardVideoLoader.rewardVideoAd;
                // Same clear-then-null pattern for the reward listener.
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null);
                    rewardVideoLoader.rewardVideoAd = null;
                    return;
                }
                return;
            case 12:
                BidNotifier bidNotifier = (BidNotifier) this.payload;
                // The cpm value is narrowed with an int cast before the win notification is sent.
                bidNotifier.ksAd.sendWinNotification((int) bidNotifier.getCpm());
                return;
            // Any kind outside 0 to 12 lands here, and payload must be a ToolsProvider.
            default:
                try {
                    // A fixed one-minute wait (60000 ms) comes before the first readiness check.
                    // An interrupt is only logged, and polling still follows.
                    Thread.sleep(60000);
                } catch (InterruptedException e) {
                    Log.w("TT_TOOLS", e);
                }
                // Polls every 5000 ms until SqlHelper reports the provider context ready, then
                // tries log init once and ends. The loop has no other exit.
                while (true) {
                    ToolsProvider toolsProvider = (ToolsProvider) this.payload;
                    if (SqlHelper.isReady(toolsProvider.getContext())) {
                        Context providerContext = toolsProvider.getContext();
                        try {
                            // Init is attempted only while ToolsHelper.logReady is false, and an
                            // exception sets it back to false.
                            if (!ToolsHelper.logReady) {
                                ToolsHelper.logReady = ToolsHelper.createLogDir(providerContext);
                            }
                            if (!ToolsHelper.logReady) {
                                Log.w("TT_TOOLS", "init clog failed");
                            } else {
                                ToolsHelper.startLog();
                                ToolsHelper.logReady = true;
                                Log.w("TT_TOOLS", "init tool log success!");
                            }
                        } catch (Exception e) {
                            ToolsHelper.logReady = false;
                            Log.w("TT_TOOLS", e);
                        }
                        // Logged after success and after failure alike; the task then ends without
                        // retrying.
                        Log.d("TT_TOOLS", "init tool finished!");
                        return;
                    }
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        Log.w("TT_TOOLS", e);
                    }
                }
        }
    }
}
