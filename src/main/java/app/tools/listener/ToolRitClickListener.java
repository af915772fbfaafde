/*
 * Handles clicks on the detail screen: mode 0 clears the radio selection by passing -1, resets
 * checkedId to 0, then refreshes, and any other mode only refreshes.
 */
package app.tools.listener;

import android.view.View;

import com.bytedance.tools.ui.ui.ToolRitDetailActivity;

/**
 * mode 0 重置选择后刷新，其他mode直接刷新
 */
public final class ToolRitClickListener implements View.OnClickListener
{
  public final int mode;

  public final ToolRitDetailActivity activity;
  
  public ToolRitClickListener(ToolRitDetailActivity paContext, int paKind) {
    super();
    this.mode = paKind;
    activity = paContext;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0 :
        ToolRitDetailActivity.onRadioChecked(activity,-1);
        activity.checkedId=0;
        ToolRitDetailActivity.refresh(activity);
        break;
      default :
        ToolRitDetailActivity.refresh(activity);
        break;
    }
    
  }
}
