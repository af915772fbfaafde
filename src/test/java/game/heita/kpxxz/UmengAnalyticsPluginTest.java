/*
 * Checks how the plugin converts a call's JSON attributes before handing them to MobclickAgent. A
 * Robolectric shadow records each onEventObject and onEvent call as text in place of the SDK's
 * own. Each entry lists the attributes sorted by key, with the Java type of every value. The
 * expected list shows that strings and numbers keep their types, while booleans, objects, arrays
 * and null become strings.
 */
package game.heita.kpxxz;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import start.StartApp;

/** What the plugin hands the Umeng SDK: attributes converted from the call's JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UmengAnalyticsPluginTest.ShadowMobclickAgent.class)
public class UmengAnalyticsPluginTest {

    /** Records the events that reach MobclickAgent. */
    @Implements(className = "com.umeng.analytics.MobclickAgent")
    public static class ShadowMobclickAgent {
        /**
         * Static and shared by every call, so the test clears it before making its calls.
         */
        static final List<String> sent = new ArrayList<>();

        @Implementation
        protected static void onEventObject(Context context, String eventId, Map<String, Object> map) {
            StringBuilder types = new StringBuilder();
            // TreeMap sorts by key so the text does not depend on map order; v.getClass() throws
            // on a null value, so null must arrive already converted.
            new TreeMap<>(map).forEach((k, v) -> types.append(k).append('=').append(v).append(':')
                    .append(v.getClass().getSimpleName()).append(' '));
            sent.add(eventId + " " + types.toString().trim());
        }

        @Implementation
        protected static void onEvent(Context context, String eventId, String label) {
            sent.add(eventId + " label " + label);
        }
    }

    @Test
    public void attributesKeepStringsAndNumbersAndTurnTheRestIntoText() throws Exception {
        StartApp.WebSide web = new StartApp.WebSide(false);
        ShadowMobclickAgent.sent.clear();
        web.call("UmengAnalytics", "trackEvent", "{\"eventId\":\"e\",\"attributes\":{\"s\":\"x\",\"i\":2,"
                + "\"l\":12345678901,\"d\":1.5,\"b\":true,\"o\":{\"a\":1},\"arr\":[1,2],\"n\":null}}");
        web.call("UmengAnalytics", "trackEventWithLabel", "{\"eventId\":\"w\",\"label\":\"gem\",\"attributes\":{\"_label\":\"old\",\"k\":1}}");
        web.call("UmengAnalytics", "trackEventWithLabel", "{\"eventId\":\"w\",\"label\":\"gem\"}");
        web.call("UmengAnalytics", "trackCount", "{\"eventId\":\"c\"}");
        web.call("UmengAnalytics", "setUserProfile", "{\"properties\":{\"vip\":false}}");
        // A given label overrides an _label attribute, and without attributes the label goes
        // through onEvent. trackCount without a count sends 1, and setUserProfile is sent as the
        // event user_profile.
        assertEquals(List.of(
                "e arr=[1,2]:String b=true:String d=1.5:Double i=2:Integer l=12345678901:Long n=null:String o={\"a\":1}:String s=x:String",
                "w _label=gem:String k=1:Integer",
                "w label gem",
                "c count=1:Integer",
                "user_profile vip=false:String"), ShadowMobclickAgent.sent);
    }
}
