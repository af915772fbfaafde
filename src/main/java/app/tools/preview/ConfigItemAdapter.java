/*
 * Feeds a list view in one of three layouts picked by mode: mode 0 shows title and value text
 * rows, mode 1 shows global config rows that are either a tick-icon toggle (view type 0) or a
 * foldable SettingSpinner (view type 1), and any other mode shows ad-slot ids whose rows open a
 * detail screen through ItemClickListener mode 0. Each row keeps its child views in a holder
 * stored as the view tag, so a recycled row is rebound instead of inflated again. context and
 * items must be assigned before the list asks for views.
 */
package app.tools.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.tools.R;

import config.ConfigItem;
import model.RitInfo;
import rit.select.SettingSpinner;

import java.util.ArrayList;

/**
 * 配置Item的Adapter类，mode 0为文本项，mode 1为全局配置项，其他为广告位列表
 */
public final class ConfigItemAdapter extends BaseAdapter {
  public Context context;
  /**
   * Element type must match mode: ConfigItem for modes 0 and 1, RitInfo otherwise, or the casts in
   * getView throw.
   */
  public ArrayList items;
  public final int mode;

  public ConfigItemAdapter(int p) {
    super();
    this.mode = p;
  }

  @Override
  public int getItemViewType(int position) {
    switch(mode){
      case 1 :
        return ((ConfigItem)items.get(position)).viewType;
      default :
        return super.getItemViewType(position);
    }
    
  }

  @Override
  public int getViewTypeCount() {
    switch(mode){
      case 1 :
        return 2;
      default :
        return super.getViewTypeCount();
    }
    
  }

  @Override
  public final int getCount() {
    // Every mode returns items.size(), so items must not be null once the list is attached.
    switch(mode){
      case 0 :
        return items.size();
      case 1 :
        return items.size();
      default :
        return items.size();
    }
    
  }
  
  @Override
  public final Object getItem(int p) {
    switch(mode){
      case 0 :
        return items.get(p);
      case 1 :
        return items.get(p);
      default :
        return items.get(p);
    }
    
  }
  
  @Override
  public final long getItemId(int p) {
    switch(mode){
      case 0 :
        return p;
      case 1 :
        return p;
      default :
        return p;
    }
    
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    switch(mode){
      case 0 : {
        ConfigItem item = (ConfigItem) items.get(position);
        // A new row gets its holder and text together; a recycled row below only rebinds through
        // the stored holder.
        if(convertView==null){
          convertView=LayoutInflater.from(context).inflate(R.layout.layout_text_item,parent, false);
          TitleContentHolder titleContentHolder = new TitleContentHolder();
          titleContentHolder.titleView = convertView.findViewById(R.id.item_title);
          titleContentHolder.contentView = convertView.findViewById(R.id.item_content);
          titleContentHolder.titleView.setText(item.title);
          titleContentHolder.contentView.setText(item.value);
          convertView.setTag(titleContentHolder);
        }else{
          TitleContentHolder titleContentHolder = (TitleContentHolder)convertView.getTag();
          titleContentHolder.titleView.setText(item.title);
          titleContentHolder.contentView.setText(item.value);
        }
        return convertView;
      }
      case 1 : {
        int type = getItemViewType(position);
        ConfigItem item = (ConfigItem) items.get(position);
        Context itemContext = context;
        if(convertView==null){
          if(type!=0){
            if(type == 1){
              //可折叠的高级功能item
              SettingSpinner spinner = new SettingSpinner(itemContext);
              convertView = spinner;
              spinner.titleText = item.title;
              spinner.isFold = item.isFold;
              // titleText and isFold are assigned before initTitle, and setting and context before
              // refreshItems.
              spinner.initTitle();
              spinner.setting = item;
              spinner.context = itemContext;
              spinner.refreshItems();
              FoldHolder foldHolder = new FoldHolder();
              foldHolder.foldView = spinner;
              convertView.setTag(foldHolder);
            }
          }else{
            //有select条件的item
            convertView=LayoutInflater.from(itemContext).inflate(R.layout.layout_text_item_global,parent,false);
            SelectHolder selectHolder = new SelectHolder();
            TextView titleTextView = convertView.findViewById(R.id.item_title);
            ImageView iconView = convertView.findViewById(R.id.tt_item_select_img);
            selectHolder.iconView = iconView;
            selectHolder.titleView = titleTextView;
            titleTextView.setText(item.title);
            // The toggle shows as on only when value is exactly "1"; any other value, null
            // included, shows the unselected icon.
            if("1".equals(item.value)){
              iconView.setImageResource(R.drawable.item_select);
            } else {
              iconView.setImageResource(R.drawable.item_unselect);
            }
            convertView.setTag(selectHolder);
          }
        }else if(type!=0){
          if(type == 1){
            //可折叠的高级功能item
            SettingSpinner spinner = ((FoldHolder)convertView.getTag()).foldView;
            spinner.setting = item;
            spinner.setIsFold(item.isFold);
            spinner.setTitleText(item.title);
            // 只保留标题，移除其余子View后重新创建
            for(int index = spinner.getChildCount() - 1; index >= 1; index --){
              spinner.removeView(spinner.getChildAt(index));
            }
            spinner.refreshItems();
          }
        }else{
          //有select条件的item
          SelectHolder selectHolder = (SelectHolder)(convertView.getTag());
          selectHolder.titleView.setText(item.title);
          if("1".equals(item.value)){
            selectHolder.iconView.setImageDrawable(itemContext.getResources().getDrawable(R.drawable.item_select));
          } else {
            selectHolder.iconView.setImageDrawable(itemContext.getResources().getDrawable(R.drawable.item_unselect));
          }
        }
        return convertView;
      }
      default : {
        RitInfo info = (RitInfo) items.get(position);
        RitItemHolder holder;
        // Unlike modes 0 and 1, the holder is fetched or created first and the binding below runs
        // for both cases.
        if(convertView!=null){
          holder=(RitItemHolder)convertView.getTag();
        }else{
          convertView=LayoutInflater.from(context).inflate(R.layout.layout_rit_item,parent,false);
          holder=new RitItemHolder();
          holder.rootView=convertView.findViewById(R.id.item_rit_root);
          holder.idView=convertView.findViewById(R.id.item_rit_id);
          convertView.setTag(holder);
        }
        holder.idView.setText(info.ritId);
        // A new ItemClickListener is attached on every bind, so a recycled row opens the RitInfo
        // it now shows, not the one it was built for.
        holder.rootView.setOnClickListener(new ItemClickListener(0, this, info));
        return convertView;
      }
    }
    
  }
}
