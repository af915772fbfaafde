/*
 * Wraps one banner request (plugin, Capacitor call and action code) as a Runnable, so it can be
 * handed to any executor or handler and later forwarded to the matching plugin method.
 */
package peldero;

import com.getcapacitor.PluginCall;

import game.heita.kpxxz.BannerAdPlugin;

public final class BannerActionTask implements Runnable {
    public final int action;
    public final BannerAdPlugin plugin;
    public final PluginCall call;

    public BannerActionTask(BannerAdPlugin bannerAdPlugin, PluginCall pluginCall, int i) {
        this.action = i;
        this.plugin = bannerAdPlugin;
        this.call = pluginCall;
    }

    @Override
    public final void run() {
        // Code 0 shows and 1 hides; any other value, including negatives, destroys the banner. For
        // example, action 2 reaches destroyBannerAction.
        switch (this.action) {
            case 0:
                this.plugin.showBannerAction(this.call);
                return;
            case 1:
                this.plugin.hideBannerAction(this.call);
                return;
            default:
                this.plugin.destroyBannerAction(this.call);
                return;
        }
    }
}
