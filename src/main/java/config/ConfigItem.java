package config;

import java.util.ArrayList;

/**
 * One row of the tools' config lists: a setting row (id, kind 0 switch / 1 input, value), a
 * foldable group of setting rows (viewType 1, items), or a title/value text row.
 */
public final class ConfigItem {
    public int id;
    public int kind;
    public String title;
    public String value;
    public int viewType;
    public boolean isFold;
    public boolean expanded;
    public boolean clickable;
    public ArrayList items;
}
