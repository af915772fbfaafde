// Stand-in for the GDT ad SDK's native loader: loadData answers its listener on the main looper
// with `count` ads.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    public final String posId;
    public final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        GDTAdSdk.answer(posId, listener::onNoAD, () -> {
            List<NativeUnifiedADData> list = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                list.add(new NativeUnifiedADData(posId + " #" + i));
            }
            listener.onADLoaded(list);
        });
    }
}
