/*
 * Lists the choices of a preview picker, showing RitConfig names in mode 0 and SelectableItem
 * names otherwise, and ticks the row whose position equals selected. ItemClickListener modes 1 and
 * 2 later read items at selected, so that field marks the current pick and has to stay within the
 * list's range.
 */
package app.tools.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.tools.R;

import model.RitConfig;
import model.SelectableItem;

import java.util.ArrayList;

/**
 * mode 0 显示RitConfig列表，其他mode显示SelectableItem列表
 */
public final class PreviewInputAdapter extends BaseAdapter
{
  public Context context;
  public ArrayList items;
  /**
   * Position of the ticked row; a value matching no position shows no tick.
   */
  public int selected;
  public final int mode;

  public PreviewInputAdapter(int p) {
    super();
    this.mode = p;
  }

  @Override
  public final int getCount() {
    switch (this.mode) {
      case 0 :
        return items.size();
      default :
        return items.size();
    }
    
  }
  
  @Override
  public final Object getItem(int p) {
    switch (this.mode) {
      case 0 :
        return items.get(p);
      default :
        return items.get(p);
    }
    
  }
  
  @Override
  public final long getItemId(int p) {
    switch (this.mode) {
      case 0 :
        return p;
      default :
        return p;
    }
    
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    switch (this.mode) {
      case 0 : {
        // convertView is never reused, so a tick from an earlier row cannot carry over.
        View itemView=LayoutInflater.from(this.context).inflate(R.layout.view_preview_input_item,parent,false);
        ((TextView)itemView.findViewById(R.id.preview_input_title)).setText(((RitConfig)items.get(position)).getName());
        if(position==this.selected){
          itemView.findViewById(R.id.icon_ok).setVisibility(View.VISIBLE);
        }
        return itemView;
      }
      default : {
        // Same layout and tick logic as mode 0; only the element cast differs, so items must hold
        // SelectableItem here.
        View itemView=LayoutInflater.from(this.context).inflate(R.layout.view_preview_input_item,parent,false);
        ((TextView)itemView.findViewById(R.id.preview_input_title)).setText(((SelectableItem)items.get(position)).getName());
        if(position==this.selected){
          itemView.findViewById(R.id.icon_ok).setVisibility(View.VISIBLE);
        }
        return itemView;
      }
    }
    
  }
}
