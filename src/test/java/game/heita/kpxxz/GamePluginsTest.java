/*
 * Runs each plugin method through StartApp.WebSide, which calls the bridge as the web side would
 * and returns the answer as a JSObject typed resolve or reject. data() asserts resolve and unwraps
 * the payload. The tests cover rewarded and banner ads with their event order, and a login that
 * needs initialize first. They also cover SNTP time against a local SntpResponder and
 * signing-certificate hashes compared with digests computed here. Umeng analytics events are read
 * back from the SDK's own database. web.events() and web.messages hold what the plugins sent to
 * the web side, in order.
 */
package game.heita.kpxxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.getcapacitor.JSObject;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import sntp.SntpResponder;
import start.StartApp;

/** Each job of the six plugins, run from MainActivity through the bridge as the web side calls. */
@RunWith(RobolectricTestRunner.class)
public class GamePluginsTest {

    private static JSONObject data(JSObject answer) {
        // Putting the whole answer in the failure message shows a reject's reason when the
        // assertion fails.
        assertEquals(answer.toString(), "resolve", answer.optString("type"));
        return answer.optJSONObject("data");
    }

    @Test
    public void adRewardLoadsShowsRewardsAndCloses() throws Exception {
        StartApp.WebSide web = new StartApp.WebSide(false);
        // showAd before loadAd is rejected with a message, and loadAd without codeId is rejected
        // too.
        assertEquals("广告未加载或已过期，请先调用 loadAd", web.call("AdReward", "showAd", null).getString("message"));
        assertEquals("必须提供广告位 ID (codeId)", web.call("AdReward", "loadAd", null).getString("message"));
        data(web.call("AdReward", "loadAd", "{\"codeId\":\"102\"}"));
        data(web.call("AdReward", "showAd", null));
        // Tapping the close text ends the shown ad; the events are then show, reward and close, in
        // that order.
        StartApp.tap(web.activity, "关闭");
        assertEquals(List.of("onAdShow", "onRewardArrived", "onAdClose"), web.events());
        JSObject reward = web.messages.stream().filter(m -> "onRewardArrived".equals(m.optString("event"))).findFirst().get();
        assertEquals("{\"success\":true}", reward.getJSONObject("data").toString());
        // A shown ad is spent, so a second showAd is rejected.
        assertEquals("reject", web.call("AdReward", "showAd", null).getString("type"));
    }

    @Test
    public void bannerAdLoadsShowsAtItsEdgeHidesDestroysAndClosesOnDislike() throws Exception {
        StartApp.WebSide web = new StartApp.WebSide(false);
        // Without codeId, loadBanner rejects even when a position is given.
        assertEquals("reject", web.call("BannerAd", "loadBanner", "{\"position\":\"top\"}").getString("type"));
        assertTrue(data(web.call("BannerAd", "loadBanner", "{\"codeId\":\"901\",\"position\":\"top\"}")).getBoolean("success"));
        assertTrue(web.events().contains("onBannerLoaded"));
        assertTrue(data(web.call("BannerAd", "showBanner", null)).getBoolean("success"));
        ViewGroup content = web.activity.findViewById(android.R.id.content);
        // The banner container is the last child added to the content view; position top gives
        // top, horizontally centred gravity.
        View container = content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(1, ((ViewGroup) container).getChildCount());

        data(web.call("BannerAd", "hideBanner", null));
        // Hiding only sets the container GONE; destroying detaches it from its parent.
        assertEquals(View.GONE, container.getVisibility());
        data(web.call("BannerAd", "destroyBanner", null));
        assertEquals(null, container.getParent());

        web.call("BannerAd", "loadBanner", "{\"codeId\":\"901\"}");
        web.call("BannerAd", "showBanner", null);
        // The × tap opens the dislike choices, and choosing one closes the banner with
        // onBannerClose.
        StartApp.tap(web.activity, "×");
        StartApp.tap(web.activity, "不感兴趣");
        assertTrue(web.events().contains("onBannerClose"));
    }

    @Test
    public void hykbLoginNeedsInitThenSignsInTheUser() throws Exception {
        StartApp.WebSide web = new StartApp.WebSide(false);
        // login before initialize resolves rather than rejects, carrying code -2.
        assertEquals(-2, data(web.call("HykbLogin", "login", null)).getInt("code"));
        assertTrue(data(web.call("HykbLogin", "initialize", null)).getBoolean("success"));
        assertTrue(data(web.call("HykbLogin", "isInitOk", null)).getBoolean("isInitOk"));
        JSONObject login = data(web.call("HykbLogin", "login", null));
        assertTrue(login.getBoolean("success"));
        // A successful login emits exactly one userChanged event, and getUser afterwards returns
        // the same user object.
        assertEquals(List.of("userChanged"), web.events());
        JSONObject user = data(web.call("HykbLogin", "getUser", null));
        assertTrue(user.getBoolean("isLoggedIn"));
        assertEquals(login.getJSONObject("user").toString(), user.getJSONObject("user").toString());
    }

    @Test
    public void ntpTimeGivesTheResponderClockAndRejectsSilentHosts() throws Exception {
        StartApp.WebSide web = new StartApp.WebSide(false);
        // The responder's clock runs 90 000 ms behind this one; try-with-resources closes it
        // before the silent-host check.
        try (SntpResponder responder = new SntpResponder(-90_000)) {
            long before = System.currentTimeMillis();
            JSONObject time = data(web.call("NtpTime", "getTime",
                    "{\"hosts\":[\"127.0.0.1\"],\"port\":" + responder.getPort() + "}"));
            long rtt = time.getLong("roundTripMs");
            assertTrue(rtt >= 0 && rtt < 1000);
            // The offset is allowed to be off by rtt plus 2 ms, because it is taken at the
            // round-trip midpoint; e.g. rtt 3 allows -90 005 to -89 995.
            assertEquals(-90_000, time.getLong("offsetMs"), rtt + 2);
            assertEquals(before - 90_000, time.getLong("serverTimeMs"), 1000);
        }
        long start = System.currentTimeMillis();
        // Port 9 on loopback gives no reply, so the call waits out the 300 ms timeoutMs before
        // rejecting, and the elapsed time is checked to be at least that.
        JSObject answer = web.call("NtpTime", "getTime", "{\"hosts\":[\"127.0.0.1\"],\"port\":9,\"timeoutMs\":300}");
        assertEquals("reject", answer.getString("type"));
        assertTrue(System.currentTimeMillis() - start >= 300);
    }

    private static String hex(String algorithm, byte[] bytes) throws Exception {
        byte[] digest = MessageDigest.getInstance(algorithm).digest(bytes);
        // Formatting the digest as an unsigned BigInteger, padded to twice the byte count, keeps
        // leading zeros; a 32-byte SHA-256 gives 64 uppercase hex digits.
        return String.format("%0" + digest.length * 2 + "X", new BigInteger(1, digest));
    }

    @Test
    public void securityCheckHashesTheSigningCertificate() throws Exception {
        StartApp.WebSide web = new StartApp.WebSide(false);
        byte[] cert;
        // The expected certificate is read from a DER test resource.
        try (InputStream in = getClass().getResourceAsStream("/start/signing-cert.der")) {
            cert = in.readAllBytes();
        }
        JSONObject signature = data(web.call("SecurityCheck", "getSignature", null));
        String sha256 = hex("SHA-256", cert);
        assertEquals(sha256, signature.getString("sha256"));
        assertEquals(hex("SHA-1", cert), signature.getString("sha1"));
        assertEquals(hex("MD5", cert), signature.getString("md5"));

        JSONObject valid = data(web.call("SecurityCheck", "verifySignature",
                "{\"expectedSignature\":\"" + sha256.toLowerCase() + "\"}"));
        assertTrue(valid.getBoolean("valid"));
        assertFalse(valid.getBoolean("skipped"));
        JSONObject other = data(web.call("SecurityCheck", "verifySignature", "{\"expectedSignature\":\"AB12\"}"));
        assertEquals("Signature mismatch", other.getString("reason"));
        // Without expectedSignature the check reports skipped rather than failing.
        assertTrue(data(web.call("SecurityCheck", "verifySignature", null)).getBoolean("skipped"));

        assertTrue(data(web.call("SecurityCheck", "getApkIntegrity", null)).has("apkPath"));
        assertFalse(data(web.call("SecurityCheck", "verifyIntegrity", "{\"expectedDexHash\":\"AB12\"}")).getBoolean("valid"));
        assertTrue(data(web.call("SecurityCheck", "detectDebugger", null)).getBoolean("safe"));
        // The full check joins failing reasons, each ending in "; ", and here only the signature
        // reason appears.
        JSONObject full = data(web.call("SecurityCheck", "fullSecurityCheck", "{\"expectedSignature\":\"AB12\"}"));
        assertFalse(full.getBoolean("allPassed"));
        assertEquals("Signature mismatch; ", full.getString("failReasons"));
    }

    /** The event ids in the SDK's store, under the app context that the SDK keeps (the first one). */
    private static List<String> keptUmengEvents() throws Exception {
        // Reflection reads the context the SDK kept, which may differ from web.activity; the
        // database path is resolved under it.
        Context context = (Context) Class.forName("com.umeng.commonsdk.service.UMGlobalContext")
                .getMethod("getAppContext").invoke(null);
        List<String> kept = new ArrayList<>();
        // Before the SDK has written anything there is no file, and an empty list lets the caller
        // poll again.
        if (!context.getDatabasePath("ua.db").exists()) {
            return kept;
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("ua.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY); Cursor c = db.rawQuery("SELECT __e FROM __et", null)) {
            while (c.moveToNext()) {
                kept.add(c.getString(0));
            }
        }
        return kept;
    }

    @Test
    public void umengAnalyticsSendsEachKindOfEvent() throws Exception {
        StartApp.WebSide web = new StartApp.WebSide(false);
        data(web.call("UmengAnalytics", "setUserProfile", "{\"userId\":\"u1\",\"properties\":{\"level\":3}}"));
        data(web.call("UmengAnalytics", "trackEvent", "{\"eventId\":\"stage_clear\",\"attributes\":{\"stage\":2}}"));
        data(web.call("UmengAnalytics", "trackEvent", "{\"eventId\":\"open\"}"));
        data(web.call("UmengAnalytics", "trackEventWithLabel", "{\"eventId\":\"shop\",\"label\":\"gem\"}"));
        data(web.call("UmengAnalytics", "trackCount", "{\"eventId\":\"coin\",\"count\":5}"));
        data(web.call("UmengAnalytics", "trackTimerStart", "{\"eventId\":\"level\"}"));
        data(web.call("UmengAnalytics", "trackTimerEnd", "{\"eventId\":\"level\",\"duration\":1234}"));
        // An empty eventId, and trackTimerEnd without a duration, are rejected with their
        // messages.
        assertEquals("事件ID不能为空", web.call("UmengAnalytics", "trackEvent", "{\"eventId\":\"\"}").getString("message"));
        assertEquals("持续时间不能为空", web.call("UmengAnalytics", "trackTimerEnd", "{\"eventId\":\"level\"}").getString("message"));
        // The real SDK keeps the events once pre-initialised; it writes them out when the process ends.
        Class.forName("com.umeng.analytics.MobclickAgent").getMethod("onKillProcess", Context.class).invoke(null, web.activity);
        // setUserProfile is looked for as user_profile, and the timer pair by its event id level.
        List<String> sent = List.of("user_profile", "stage_clear", "open", "shop", "coin", "level");
        List<String> kept = new ArrayList<>();
        // The write happens off the test thread, so the loop polls up to 100 times, 50 ms apart
        // (about 5 s), idling the main looper each time until every sent id is present.
        for (int i = 0; i < 100 && !kept.containsAll(sent); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            kept = keptUmengEvents();
        }
        assertTrue(kept.toString(), kept.containsAll(sent));
    }
}
