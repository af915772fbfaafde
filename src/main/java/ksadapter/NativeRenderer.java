package ksadapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.View;

import app.tools.feedback.BackgroundTask;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.kwad.sdk.api.KsDrawAd;

import java.lang.ref.WeakReference;

/**
 * Renders a KS draw ad: render() posts BackgroundTask kind 4, which makes `drawView` and reports
 * success with the slot's size to `mGMAd`, which the mediation SDK sets.
 */
public final class NativeRenderer extends MediationBaseAdBridge {
    public final KsDrawAd drawAd;
    public final WeakReference<Context> contextRef;
    public final Size adSize;
    public View drawView;

    public NativeRenderer(KsDrawAd drawAd, Context context, Size adSize) {
        this.drawAd = drawAd;
        this.contextRef = new WeakReference<>(context);
        this.adSize = adSize;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(new BackgroundTask(4, this));
    }
}
