// Stand-in for one GDT native ad: a title, and the event listener the SDK calls.
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {
    public final String title;
    public NativeADEventListener listener;

    public NativeUnifiedADData(String title) {
        this.title = title;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }
}
