// Stand-in for the KS ad SDK's draw ad: it keeps its listener.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class KsDrawAd extends KsBaseAd {
    public interface AdInteractionListener {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** A plain coloured view for the draw ad. */
    public View getDrawView(Context context) {
        TextView view = new TextView(context);
        view.setText("KS draw ad");
        view.setBackgroundColor(Color.rgb(165, 214, 167));
        view.setTextColor(Color.BLACK);
        return view;
    }
}
