/*
 * Abstract base for one ad slot: subclasses supply its ids, attach it to a container and load it
 * through showWithConfig. showWhenReady is the gated entry point that calls showWithConfig only
 * once AdnChecker reports ready.
 */
package ads.nativeview;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import config.WaterfallSlotConfig;
import check.AdnChecker;

public abstract class AdSlotProvider {

 public abstract String getSlotId();

 public abstract String getSlotName();

 public abstract String getAdUnitId();

 /**
  * Default lets every slot show; subclasses override this to refuse.
  */
 public boolean canShow(){
  return true;
 }

 public abstract void bindContainer(AdSlotDetailActivity context, ViewGroup container);

 /**
  * 附加数据参数，默认为空
  */
 public Bundle getExtras(){
  return null;
 }

 public abstract void showWithConfig(AdSlotDetailActivity context, WaterfallSlotConfig mConfig, AdSlotDetailActivity bridge);


 /**
  * 配置就绪时加载广告，否则只记录日志
  */
 public void showWhenReady(AdSlotDetailActivity context, final WaterfallSlotConfig mConfig, int index, int delayWhenCache, AdSlotDetailActivity bridge) {
  // When not ready, nothing is loaded or scheduled here, so the caller must call again later.
  if (AdnChecker.isReady()) {
   showWithConfig(context, mConfig, bridge);
  } else {
   Log.d("TMe", "当前配置不存在，稍后加载");
  }

 }

 public abstract MediationAdEcpmInfo getEcpmInfo();

}
