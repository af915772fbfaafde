package model;

import android.text.TextUtils;

/**
 * One cid that a preview aid offers, with its name and the image mode of its creative.
 */
public final class SelectableItem {
    public final String cid;
    public final String name;
    public final String imageMode;

    public SelectableItem(String cid, String name, String imageMode) {
        this.cid = cid;
        this.name = name;
        this.imageMode = imageMode;
    }

    public String getName() {
        return name;
    }

    /** The name, or the cid when there is none. */
    public String getDisplayName() {
        return TextUtils.isEmpty(name) ? cid : name;
    }
}
