/*
 * Checks the settings rules against the rows that ToolsProvider seeds. SettingSpinner.isSelected
 * decides, by item kind, whether a row counts as selected. CustomController answers its isCanUse
 * switches and device values from the stored rows. selected wraps a kind and value in a
 * ConfigItem. store overwrites one row of setting_global_info by _id, with the value passed
 * through SettingStore.encode, the form the controller reads back. The provider is set up before
 * each test, so its context and tables exist.
 */
package rit.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.bytedance.tools.ToolsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.ConfigItem;
import storage.SettingStore;
import storage.SqlHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingRulesTest {

    @Before
    public void start() {
        Robolectric.setupContentProvider(ToolsProvider.class);
    }

    static boolean selected(int kind, String value) {
        ConfigItem item = new ConfigItem();
        item.kind = kind;
        item.value = value;
        return SettingSpinner.isSelected(item);
    }

    static void store(int id, String value) {
        ContentValues values = new ContentValues();
        values.put("value", SettingStore.encode(value));
        SqlHelper.update(ToolsProvider.appContext, "setting_global_info", values, "_id=?", new String[]{String.valueOf(id)});
    }

    @Test
    public void rowIsSelectedBySwitchOrAnyInputPart() {
        // Kind 0 is selected only by "1". Kind 1 is selected when any comma-separated part is
        // filled, with the literal "null" counting as empty. An empty or null value is never
        // selected, and kind 2 is not selected even with "1".
        assertTrue(selected(0, "1"));
        assertFalse(selected(0, "0"));
        assertTrue(selected(1, ",120"));
        assertFalse(selected(1, "null,null"));
        assertFalse(selected(1, ""));
        assertFalse(selected(1, null));
        assertFalse(selected(2, "1"));
    }

    @Test
    public void controllerAnswersFromTheSeededAndStoredRows() {
        CustomController controller = new CustomController(0);
        // seeded: switches on, inputs empty
        assertTrue(controller.isCanUsePhoneState() && controller.isCanUseWifiState() && controller.isCanUseAndroidId()
                && controller.isCanUseWriteExternal() && controller.alist());
        assertEquals("", controller.getDevOaid());
        assertNull(controller.getTTLocation());
        assertFalse(controller.isCanUsePermissionRecordAudio());

        // Storing "0" in row 9 turns isCanUsePhoneState off, and storing "true" in row 17 turns
        // alist off. Rows 13, 18 and 8 then supply the oaid, the MAC address and the location.
        store(9, "0");
        store(17, "true");
        store(13, "oaid-1");
        store(18, "02:00:00:00:00:00");
        store(8, ",120");
        assertFalse(controller.isCanUsePhoneState());
        assertFalse(controller.alist());
        assertEquals("oaid-1", controller.getDevOaid());
        assertEquals("02:00:00:00:00:00", controller.getMacAddress());
        // ",120" reads as latitude 0 and longitude 120, because the empty first part becomes zero.
        assertEquals(0, controller.getTTLocation().getLatitude(), 0);
        assertEquals(120, controller.getTTLocation().getLongitude(), 0);
        // A stored "null" makes getTTLocation return null again.
        store(8, "null");
        assertNull(controller.getTTLocation());
    }
}
