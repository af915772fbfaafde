package model;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A rit's preview config: an aid with the cid chosen under it. In the preview list from the
 * config file it is one aid with its name and the cids it offers.
 */
public final class RitConfig {
    public final String aid;
    public final String cid;
    public String name;
    public ArrayList cidList;

    public RitConfig(String aid, String cid) {
        this.aid = aid;
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    /** The name, or the aid when there is none. */
    public String getDisplayName() {
        return TextUtils.isEmpty(name) ? aid : name;
    }

    /** True when other holds the same aid; a null other never matches. */
    public boolean matches(RitConfig other) {
        return other != null && aid != null && aid.equals(other.aid);
    }

    public boolean sameAs(RitConfig other) {
        return matches(other);
    }
}
