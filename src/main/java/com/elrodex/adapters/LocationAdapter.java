/*
 * BaseAdapter for a list of locations in which at most one row is highlighted. getView reuses a
 * recycled row when it is given one, keeping the row's data binding in the view's tag. It then
 * fills in the location name and styles the row by comparing its position with selectedPosition.
 * setSelectedPosition changes that index and calls notifyDataSetChanged, so the list redraws every
 * row.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elrodex.R;
import com.elrodex.databinding.ItemLocationSelectionBinding;
import com.elrodex.models.LocationModel;

import java.util.ArrayList;

public class LocationAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<LocationModel> locations;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public LocationAdapter(Context context, ArrayList<LocationModel> locations) {
        this.context = context;
        this.locations = locations;
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Object getItem(int position) {
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LocationViewHolder holder;
        // A new row inflates item_location_selection and stores its holder as the tag. A recycled
        // row gets its holder back from the tag, so it avoids inflating and binding views again.
        if (view == null) {
            holder = new LocationViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_location_selection,parent,false);
            view = holder.binding.getRoot();
            view.setTag(holder);
        }else{
            holder = (LocationViewHolder) view.getTag();
        }

        LocationModel item = locations.get(position);

        holder.binding.txtCatName.setText(item.getLocationName());

        // The selected row gets white text, the selected background and a visible arrow. Every
        // other row is reset to the unselected colour and background with the arrow hidden, which
        // clears styling left on a recycled view.
        if (selectedPosition == position) {
            holder.binding.txtCatName.setTextColor(ContextCompat.getColor(context,R.color.colorwhite));
            holder.binding.rootLayout.setBackgroundResource(R.drawable.item_select_location);
            holder.binding.nextImgArrow.setImageResource(R.mipmap.ic_next);
            holder.binding.nextImgArrow.setVisibility(View.VISIBLE);
        } else {
            holder.binding.txtCatName.setTextColor(ContextCompat.getColor(context,R.color.color_txt_select_location));
            holder.binding.rootLayout.setBackgroundResource(R.drawable.item_unselect_location);
            holder.binding.nextImgArrow.setVisibility(View.GONE);
        }
        return view;
    }

    public class LocationViewHolder{
        ItemLocationSelectionBinding binding;
    }
}
