package config;

import ads.nativeview.LoadError;

/**
 * One callback row of the slot test: the callback's name, whether it was called, the load error it
 * carried, and whether its info panel is open.
 */
public final class AdSlotConfig {
    public final String name;
    public boolean called;
    public boolean expanded;
    public LoadError loadError;

    public AdSlotConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isCalled() {
        return called;
    }

    public void setCalled(boolean called) {
        this.called = called;
    }

    public void setLoadError(LoadError loadError) {
        this.loadError = loadError;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** A called callback with details (a load error) opens its info panel. */
    public void update() {
        expanded = called && loadError != null;
    }
}
