// Stand-in for the mediation SDK's base of a KS adapter ad: the mediation ad's callback
// (`mGMAd`), the price, and render success (this stand-in's code 1011, the size under 1012
// and 1013).
package com.bytedance.msdk.adapter.ks.base.proto;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

public abstract class MediationBaseAdBridge {
    public Function<SparseArray<Object>, Object> mGMAd;
    private double cpm;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public double getCpm() {
        return cpm;
    }

    public void notifyRenderSuccess(float width, float height) {
        if (mGMAd != null) {
            SparseArray<Object> sa = new SparseArray<>();
            sa.put(-99999987, 1011);
            sa.put(1012, width);
            sa.put(1013, height);
            mGMAd.apply(sa);
        }
    }
}
