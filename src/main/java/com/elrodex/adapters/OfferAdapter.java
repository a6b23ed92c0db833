/*
 * ListView adapter with two display modes fixed at construction by viewType: 1 inflates a
 * selectable offer row with a title and tick, and any other value inflates a reward row with a
 * title, a points description and an add-to-order button. The item list holds plain Objects, and
 * getView styles each one by its runtime type, MenuItemListModel or OfferModelList. Since the mode
 * never changes, every recycled view has the same layout as the holder stored in its tag. Entries
 * of any other type leave a recycled view showing its previous content.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.R;
import com.elrodex.models.MenuItemListModel;
import com.elrodex.models.OfferModelList;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;

public class OfferAdapter extends BaseAdapter {
    
    private Context context;
    private ArrayList<Object> items;
    /**
     * 1 selects the offer layout; any other value selects the reward-points layout.
     */
    private int viewType;
    
    public OfferAdapter(Context context, ArrayList<Object> objects, int viewType) {
        this.context = context;
        this.items = objects;
        this.viewType = viewType;
    }
    
    public void setItems(ArrayList<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Object item = items.get(position);
        OfferViewHolder holder = null;
        // Only the fields of the chosen layout are looked up; the holder's other fields stay null.
        if (convertView == null) {
            holder = new OfferViewHolder();
            if (viewType == 1) {
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the row is not attached here; the ListView attaches
                // the returned view.
                convertView = mInflater.inflate(R.layout.item_offer, null);
                holder.title = (TextView) convertView.findViewById(R.id.txtMenuTitle);
                holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.lay_main);
                holder.tickImage = (AppCompatImageView) convertView.findViewById(R.id.imgTick);
            } else {
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.item_rewardpoints, null);
                holder.rewardTitle = (TextView) convertView.findViewById(R.id.txtRewardTitle);
                holder.rewardDescription = (TextView) convertView.findViewById(R.id.txtRewardDescription);
                holder.addToOrderButton = (Button) convertView.findViewById(R.id.btnAddToOrder);
                holder.addToOrderButton.setText(AppHelper.getLocalizedString(context, R.string.str_btn_add_to_order));
            }
            convertView.setTag(holder);
        } else {
            holder = (OfferViewHolder) convertView.getTag();
        }
        
        // Menu items use the offer layout's title, tick and background, with black text and
        // item_unselect when they are not selected.
        if (item instanceof MenuItemListModel) {
            MenuItemListModel offer = (MenuItemListModel) item;
            if (offer.getMenuItemName() != null && offer.getMenuItemName().length() > 0) {
                holder.title.setText(offer.getMenuItemName());
                holder.title.setVisibility(View.VISIBLE);
            } else {
                holder.title.setVisibility(View.GONE);
            }
            
            // Each branch sets tick visibility, text colour and background together, so a recycled
            // row never keeps the other state's look.
            if (offer.isSelected()) {
                holder.tickImage.setVisibility(View.VISIBLE);
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.colorwhite));
                holder.mainLayout.setBackgroundResource(R.drawable.item_select);
            } else {
                holder.tickImage.setVisibility(View.INVISIBLE);
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.colorblack));
                holder.mainLayout.setBackgroundResource(R.drawable.item_unselect);
            }
            
        } else if (item instanceof OfferModelList) {
            OfferModelList offer = (OfferModelList) item;
            // Offers in mode 1 have their own unselected look: item_unselect_blue with
            // color_naviga_item text.
            if (viewType == 1) {
                holder.title.setText(offer.getOffertitle());
                if (offer.isSelected()) {
                    holder.tickImage.setVisibility(View.VISIBLE);
                    holder.title.setTextColor(ContextCompat.getColor(context, R.color.colorwhite));
                    holder.mainLayout.setBackgroundResource(R.drawable.item_select);
                } else {
                    holder.tickImage.setVisibility(View.INVISIBLE);
                    holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_naviga_item));
                    holder.mainLayout.setBackgroundResource(R.drawable.item_unselect_blue);
                }
            } else {
                // The button's tag carries the offer so its click handler can tell which reward to
                // add.
                holder.addToOrderButton.setTag(offer);
                if (offer.getOffertitle() != null && offer.getOffertitle().length() > 0) {
                    holder.rewardTitle.setText(offer.getOffertitle());
                    holder.rewardTitle.setVisibility(View.VISIBLE);
                } else {
                    holder.rewardTitle.setVisibility(View.GONE);
                }
                
                // The description puts the point count between two localized strings; for example,
                // 50 points gives the for_offers text, " 50 ", then the reward-points text. A
                // count of 0 or below hides it.
                if (offer.getRedeempoint() > 0) {
                    holder.rewardDescription.setText(AppHelper.getLocalizedString(context, R.string.for_offers) + " " + String.valueOf(offer.getRedeempoint()) + " " + AppHelper.getLocalizedString(context, R.string.str_txt_reward_points));
                    holder.rewardDescription.setVisibility(View.VISIBLE);
                } else {
                    holder.rewardDescription.setVisibility(View.GONE);
                }
            }
        }
        
        return convertView;
    }
    
    /**
     * Holds the views of either layout; only the set matching viewType is filled.
     */
    public class OfferViewHolder {
        AppCompatImageView tickImage;
        TextView title;
        LinearLayout mainLayout;
        TextView rewardTitle, rewardDescription;
        Button addToOrderButton;
    }
}
