/*
 * Routes a RadioGroup's checked-change events by mode: mode 0 drives a detail activity's confirm
 * button and hands it the chosen id, while mode 1 and every other mode write a number into an
 * OrientationDialog's orientation field, picked by which radio id was checked.
 */
package app.tools.listener;

import android.widget.RadioGroup;

import com.bytedance.tools.R;
import com.bytedance.tools.ui.ui.ToolRitDetailActivity;

import app.orientation.OrientationDialog;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener
{
  /**
   * Fixed at construction; mode 0 expects target to be a ToolRitDetailActivity and any other mode
   * an OrientationDialog, or the cast throws on the first change.
   */
  public final int mode;

  public final Object target;
  
  public RadioCheckListener(int kind, Object arg) {
    super();
    this.mode = kind;
    this.target = arg;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    switch (mode) {
			case 0: {
				ToolRitDetailActivity activity = (ToolRitDetailActivity) target;
				// RadioGroup reports -1 when its check is cleared, so confirming is disabled.
				if(checkedId==-1){
					activity.confirmButton.setEnabled(false);
				}else{
					activity.confirmButton.setEnabled(true);
					activity.checkedId=checkedId;
					ToolRitDetailActivity.onRadioChecked(activity,checkedId);
				}
				break;
			}
      case 1 : {
				OrientationDialog d = (OrientationDialog) target;
				if (checkedId == R.id.radio_vertical) {
					d.orientation = 1;
				} else if (checkedId == R.id.radio_horizontal) {
					d.orientation = 2;
				}
        break;
      }
      default : {
				OrientationDialog d = (OrientationDialog) target;
				if (checkedId == R.id.radio_native) {
					d.orientation = 2;
				} else if (checkedId == R.id.radio_express1) {
					d.orientation = 1;
				} else if (checkedId == R.id.radio_express2) {
					d.orientation = 3;
				}
        break;
      }
    }
    
  }
}
