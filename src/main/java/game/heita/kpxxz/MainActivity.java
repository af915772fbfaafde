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
        // 统计 SDK 须在事件之前初始化，事件才会被保留
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "default");
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "default", UMConfigure.DEVICE_TYPE_PHONE, null);

        registerPlugin(AdRewardPlugin.class);
        registerPlugin(BannerAdPlugin.class);
        registerPlugin(HykbLoginPlugin.class);
        registerPlugin(NtpTimePlugin.class);
        registerPlugin(SecurityCheckPlugin.class);
        registerPlugin(UmengAnalyticsPlugin.class);
        super.onCreate(savedInstanceState);
    }
}
