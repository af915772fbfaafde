/*
 * Provides a Capacitor plugin named UmengAnalytics that forwards JavaScript calls to the
 * MobclickAgent analytics SDK. Each method reads its arguments from the PluginCall and rejects an
 * empty or missing eventId before touching the SDK. It then calls onEvent, onEventObject or
 * onEventValue with the plugin context, converting caller-supplied objects through
 * convertJSObjectToMap. Calls resolve with no data on success and reject with a message when an
 * argument is missing or the SDK throws. No state is kept between calls, so timing is left to the
 * caller: trackTimerStart only sends an opening event, and trackTimerEnd sends the duration the
 * caller measured.
 */
package game.heita.kpxxz;

import android.content.Context;
import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 友盟统计插件
 * 支持事件统计、用户属性设置、计数事件、计时事件等功能
 */
@CapacitorPlugin(name = "UmengAnalytics")
public class UmengAnalyticsPlugin extends Plugin {

    private static final String TAG = "UmengAnalyticsPlugin";

    /**
     * 将JSObject转换为HashMap<String, Object>
     */
    private Map<String, Object> convertJSObjectToMap(JSObject jsObject) {
        // Strings and numbers are kept as they are, booleans and nested objects become strings,
        // and other non-null values become their string form. For example,
        // {"level":3,"vip":true,"meta":{"a":1}} maps to level=3, vip="true", meta="{\"a\":1}".
        Map<String, Object> map = new HashMap<>();
        try {
            Iterator<String> keys = jsObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsObject.get(key);
                if (value instanceof String || value instanceof Integer ||
                    value instanceof Long || value instanceof Short ||
                    value instanceof Float || value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof Boolean) {
                    map.put(key, value.toString());
                } else if (value instanceof JSONObject) {
                    map.put(key, value.toString());
                } else if (value != null) {
                    map.put(key, String.valueOf(value));
                }
            }
        } catch (Exception e) {
            // A failure stops the conversion, and the entries collected before it are still
            // returned.
            Log.e(TAG, "转换JSObject失败: " + e.getMessage(), e);
        }
        return map;
    }

    /**
     * 设置用户属性
     * @param call PluginCall对象，包含userId和properties参数
     */
    @PluginMethod
    public void setUserProfile(PluginCall call) {
        // Both arguments are optional. With neither present nothing is sent and the call still
        // resolves.
        String userId = call.getString("userId");
        JSObject properties = call.getObject("properties");

        try {
            // 设置用户ID
            if (userId != null && !userId.isEmpty()) {
                // Runs only for a non-empty userId and registers it with the SDK as the signed-in
                // profile.
                MobclickAgent.onProfileSignIn(userId);
                Log.i(TAG, "✅ 已设置用户ID: " + userId);
            }

            // 设置用户其他属性
            if (properties != null && properties.length() > 0) {
                Map<String, Object> propertiesMap = convertJSObjectToMap(properties);
                // 使用onEventObject发送用户属性事件
                Context context = getContext();
                // Properties go out as an ordinary event named "user_profile", carrying the
                // converted map as its attributes.
                MobclickAgent.onEventObject(context, "user_profile", propertiesMap);
                Log.i(TAG, "✅ 已设置用户属性: " + propertiesMap.toString());
            }

            call.resolve();

        } catch (Exception e) {
            Log.e(TAG, "❌ 设置用户属性失败: " + e.getMessage(), e);
            call.reject("设置用户属性失败: " + e.getMessage());
        }
    }

    /**
     * 发送计数事件
     * @param call PluginCall对象，包含eventId和count参数
     */
    @PluginMethod
    public void trackCount(PluginCall call) {
        String eventId = call.getString("eventId");
        // count defaults to 1 and is sent as a "count" attribute on one event, rather than as
        // repeated events.
        Integer count = call.getInt("count", 1);

        if (eventId == null || eventId.isEmpty()) {
            call.reject("事件ID不能为空");
            return;
        }

        try {
            Context context = getContext();
            // 使用onEventObject发送计数事件（设置count属性）
            Map<String, Object> params = new HashMap<>();
            params.put("count", count);
            MobclickAgent.onEventObject(context, eventId, params);

            Log.i(TAG, "✅ 计数事件已发送: " + eventId + ", 计数: " + count);
            call.resolve();

        } catch (Exception e) {
            Log.e(TAG, "❌ 发送计数事件失败: " + e.getMessage(), e);
            call.reject("发送计数事件失败: " + e.getMessage());
        }
    }

    /**
     * 发送自定义事件
     * @param call PluginCall对象，包含eventId和attributes参数
     */
    @PluginMethod
    public void trackEvent(PluginCall call) {
        String eventId = call.getString("eventId");

        if (eventId == null || eventId.isEmpty()) {
            call.reject("事件ID不能为空");
            return;
        }

        try {
            Context context = getContext();
            // 获取事件属性
            JSObject attributes = call.getObject("attributes");

            // A missing or empty attributes object falls through to the plain onEvent call.
            if (attributes != null && attributes.length() > 0) {
                // 有属性，使用 onEventObject 发送带属性的事件
                Map<String, Object> attributesMap = convertJSObjectToMap(attributes);
                MobclickAgent.onEventObject(context, eventId, attributesMap);
                Log.i(TAG, "✅ 自定义事件已发送: " + eventId + ", 属性: " + attributesMap.toString());
            } else {
                // 无属性，使用 onEvent 发送简单事件
                MobclickAgent.onEvent(context, eventId);
                Log.i(TAG, "✅ 自定义事件已发送: " + eventId + " (无参数)");
            }

            call.resolve();

        } catch (Exception e) {
            Log.e(TAG, "❌ 发送自定义事件失败: " + e.getMessage(), e);
            call.reject("发送自定义事件失败: " + e.getMessage());
        }
    }

    /**
     * 发送自定义事件（带标签）
     * @param call PluginCall对象，包含eventId、label和attributes参数
     */
    @PluginMethod
    public void trackEventWithLabel(PluginCall call) {
        String eventId = call.getString("eventId");
        String label = call.getString("label");

        if (eventId == null || eventId.isEmpty()) {
            call.reject("事件ID不能为空");
            return;
        }

        try {
            Context context = getContext();
            // 获取事件属性
            JSObject attributes = call.getObject("attributes");

            // Three cases: attributes, with any label merged in; label only, sent through
            // onEvent's label argument; or neither. For example, label "boss" with no attributes
            // becomes onEvent(context, eventId, "boss").
            if (attributes != null && attributes.length() > 0) {
                // 有属性，转换为Map
                Map<String, Object> attributesMap = convertJSObjectToMap(attributes);
                // 如果有label，将其添加到属性中
                if (label != null && !label.isEmpty()) {
                    // The label is stored under "_label" and overwrites any caller attribute with
                    // that key.
                    attributesMap.put("_label", label);
                }
                // 使用 onEventObject 发送带属性的事件
                MobclickAgent.onEventObject(context, eventId, attributesMap);
                Log.i(TAG, "✅ 自定义事件已发送: " + eventId + (label != null ? " (标签: " + label + ")" : "") + ", 属性: " + attributesMap.toString());
            } else if (label != null && !label.isEmpty()) {
                // 只有label，使用 onEvent 发送简单事件
                MobclickAgent.onEvent(context, eventId, label);
                Log.i(TAG, "✅ 自定义事件已发送: " + eventId + " (标签: " + label + ")");
            } else {
                // 都没有，使用 onEvent 发送简单事件
                MobclickAgent.onEvent(context, eventId);
                Log.i(TAG, "✅ 自定义事件已发送: " + eventId);
            }

            call.resolve();

        } catch (Exception e) {
            Log.e(TAG, "❌ 发送自定义事件失败: " + e.getMessage(), e);
            call.reject("发送自定义事件失败: " + e.getMessage());
        }
    }

    /**
     * 结束计时事件
     * @param call PluginCall对象，包含eventId和duration参数
     */
    @PluginMethod
    public void trackTimerEnd(PluginCall call) {
        String eventId = call.getString("eventId");
        // No default here, so a missing duration leaves null, which the check below rejects.
        Integer duration = call.getInt("duration");

        if (eventId == null || eventId.isEmpty()) {
            call.reject("事件ID不能为空");
            return;
        }

        if (duration == null) {
            call.reject("持续时间不能为空");
            return;
        }

        try {
            Context context = getContext();
            // 使用onEventObject记录时长
            Map<String, Object> params = new HashMap<>();
            // Sent as a "duration" attribute on the event named by eventId, the same ID passed to
            // trackTimerStart.
            params.put("duration", duration.intValue()); // 单位：毫秒
            MobclickAgent.onEventObject(context, eventId, params);

            Log.i(TAG, "✅ 计时事件结束: " + eventId + ", 耗时: " + duration + "ms");
            call.resolve();

        } catch (Exception e) {
            Log.e(TAG, "❌ 结束计时事件失败: " + e.getMessage(), e);
            call.reject("结束计时事件失败: " + e.getMessage());
        }
    }

    /**
     * 开始计时事件
     * 注意：此方法只发送开始事件，耗时由调用方在 trackTimerEnd 中传入
     * @param call PluginCall对象，包含eventId参数
     */
    @PluginMethod
    public void trackTimerStart(PluginCall call) {
        String eventId = call.getString("eventId");

        if (eventId == null || eventId.isEmpty()) {
            call.reject("事件ID不能为空");
            return;
        }

        try {
            // 通过 onEventValue 发送一个初始事件
            Context context = getContext();
            // Sends the event with no attribute map and a value of 0. Nothing is stored for
            // trackTimerEnd to read back.
            MobclickAgent.onEventValue(context, eventId, null, 0);

            Log.i(TAG, "✅ 计时事件开始: " + eventId);
            call.resolve();

        } catch (Exception e) {
            Log.e(TAG, "❌ 启动计时事件失败: " + e.getMessage(), e);
            call.reject("启动计时事件失败: " + e.getMessage());
        }
    }
}
