package game.heita.kpxxz;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;
import com.umeng.commonsdk.UMConfigure;

/**
 * The game's host: registers the six native plugins before the bridge starts them.
 */
public class MainActivity extends BridgeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pre-initialised, the statistics SDK has its app key and saves its events when the app
        // leaves the screen.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "default");

        registerPlugin(AdRewardPlugin.class);
        registerPlugin(BannerAdPlugin.class);
        registerPlugin(HykbLoginPlugin.class);
        registerPlugin(NtpTimePlugin.class);
        registerPlugin(SecurityCheckPlugin.class);
        registerPlugin(UmengAnalyticsPlugin.class);
        super.onCreate(savedInstanceState);
    }
}
