/*
 * Builds a three-page ViewPager whose pages are plain ListViews, each over a ConfigItemAdapter in
 * its own mode (2 rits, 1 settings, 0 info). Tab views switch pages through TabClickListener.
 * PageChangeListener receives this activity, whose selectTab marks the tab and records the page in
 * the static shownPage. The settings and info lists are built once in onCreate, while the rit list
 * starts empty and is reloaded from RitInfo.load on every onResume.
 */
package com.bytedance.tools.ui;

import android.app.Activity;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.tools.R;
import com.bytedance.tools.ToolsHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.tools.feedback.PageChangeListener;
import app.tools.feedback.TabClickListener;
import app.tools.preview.ConfigItemAdapter;
import config.ConfigItem;
import model.RitInfo;
import storage.SettingStore;
import storage.SqlHelper;

/**
 * The test tools' main screen: three pages in a ViewPager, the rits (tap one to set its preview),
 * the privacy settings in foldable groups, and the basic facts of the app.
 */
public class ToolsActivity extends Activity {
    // the page shown last
    public static int shownPage;
    public View[] tabs;
    public ViewPager pager;
    public ConfigItemAdapter ritAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttt_activity_tools);
        pager = findViewById(R.id.pager);
        tabs = new View[]{findViewById(R.id.tab_rits), findViewById(R.id.tab_settings), findViewById(R.id.tab_info)};
        // Starts empty because onResume always follows onCreate and fills it, so the rits are not
        // read twice on first show.
        ritAdapter = adapter(2, new ArrayList());
        // Page index i must match tabs[i] and the index given to its TabClickListener, so the two
        // arrays stay in the same order.
        final View[] pages = {list(ritAdapter), list(adapter(1, loadSettings())), list(adapter(0, loadInfo()))};
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // A page is its own key, because instantiateItem returns the view itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same three View objects are reused across calls. destroyItem removes a page
                // before it can be added again, since a View can have only one parent.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setOnClickListener(new TabClickListener(pager, i));
        }
        pager.addOnPageChangeListener(new PageChangeListener(this));
        // The pager opens on page 0 without a page-change event, so tab 0 is marked by hand here.
        selectTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loaded here, as a rit's preview may have changed in ToolRitDetailActivity
        ritAdapter.items = RitInfo.load(this);
        // The adapter's list is replaced rather than edited in place, so the ListView has to be
        // told to redraw.
        ritAdapter.notifyDataSetChanged();
    }

    /** Marks the tab of the page shown. */
    public final void selectTab(int position) {
        // Static, so the value outlives this activity instance.
        shownPage = position;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    ConfigItemAdapter adapter(int mode, ArrayList items) {
        ConfigItemAdapter adapter = new ConfigItemAdapter(mode);
        adapter.context = this;
        adapter.items = items;
        return adapter;
    }

    ListView list(ConfigItemAdapter adapter) {
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        return listView;
    }

    /** The setting rows of the tools' database, grouped. */
    ArrayList<ConfigItem> loadSettings() {
        // A LinkedHashMap keeps groups in the order their first row appears. For example, rows 1
        // in A, 2 in B and 3 in A give group A holding rows 1 and 3, then group B holding row 2.
        LinkedHashMap<String, ConfigItem> groups = new LinkedHashMap<>();
        // Both resources close when the block ends, the cursor first, then the helper.
        try (SqlHelper helper = new SqlHelper(this);
             Cursor cursor = helper.getReadableDatabase().rawQuery(
                     "SELECT _id, group_name, title, kind, value FROM setting_global_info ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                ConfigItem group = groups.get(cursor.getString(1));
                if (group == null) {
                    group = new ConfigItem();
                    group.viewType = 1;
                    group.title = cursor.getString(1);
                    group.items = new ArrayList();
                    groups.put(group.title, group);
                }
                ConfigItem item = new ConfigItem();
                item.id = cursor.getInt(0);
                item.title = cursor.getString(2);
                item.kind = cursor.getInt(3);
                // The column holds the stored form of the value, so it goes through
                // SettingStore.decode before display.
                item.value = SettingStore.decode(cursor.getString(4));
                // Only setting rows are clickable. The group headers and the info rows keep the
                // default false.
                item.clickable = true;
                group.items.add(item);
            }
        }
        // An empty table gives an empty list and an empty settings page.
        return new ArrayList<>(groups.values());
    }

    ArrayList<ConfigItem> loadInfo() {
        ArrayList<ConfigItem> items = new ArrayList<>();
        // These rows are read once, so values that change while the screen is open show only after
        // it is recreated.
        String[][] rows = {{"应用包名", getPackageName()}, {"App ID", ToolsHelper.deviceInfo(2)}, {"设备", ToolsHelper.deviceInfo(3)},
                {"系统版本", Build.VERSION.RELEASE}, {"设备ID", SettingStore.deviceId(this, 16)}};
        for (String[] row : rows) {
            ConfigItem item = new ConfigItem();
            item.title = row[0];
            item.value = row[1];
            items.add(item);
        }
        return items;
    }
}
