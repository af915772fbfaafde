// Stand-in for the mediation SDK's base of a GDT adapter ad: the mediation ad's callback
// (`mGMAd`), the price, and the show (1008) and click (1009) events.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

public abstract class MediationBaseAdBridge {
    public Function<SparseArray<Object>, Object> mGMAd;
    public double cpm;
    public String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String level) {
        cpmLevel = level;
    }

    public void notifyOnShowAd() {
        send(1008);
    }

    public void notifyOnClickAd() {
        send(1009);
    }

    private void send(int code) {
        if (mGMAd != null) {
            SparseArray<Object> sa = new SparseArray<>();
            sa.put(-99999987, code);
            mGMAd.apply(sa);
        }
    }
}
