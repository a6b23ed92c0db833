/*
 * RecyclerView adapter that lists special offers as single-choice rows, reusing the address row
 * layout item_select_address. onCreateViewHolder inflates that layout through data binding, and
 * onBindViewHolder hands each row to bindItem. bindItem fills in the offer's title and description
 * and draws the tick ring according to selectedPosition. setSelectedPosition changes that index
 * and rebinds every row; the offer list itself is final and is never replaced.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrodex.R;
import com.elrodex.databinding.ItemSelectAddressBinding;
import com.elrodex.models.SpecialOfferDetail;

import java.util.ArrayList;

public class SpecialOfferAdapter extends RecyclerView.Adapter {

    private final ArrayList<SpecialOfferDetail> offers;
    private final Context context;
    /**
     * Index of the chosen offer. -1 means no offer is chosen, and every row is drawn unselected.
     */
    private int selectedPosition = 0;

    public SpecialOfferAdapter(Context context, ArrayList<SpecialOfferDetail> offers, int selectedPosition) {
        this.context = context;
        this.offers = offers;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SpecialOfferViewHolder pmvh = inflateViewHolder(parent, viewType);
        return pmvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpecialOfferViewHolder pvh = (SpecialOfferViewHolder) holder;
        bindItem(pvh, position);
    }

    @Override
    public int getItemCount() {
        return this.offers.size();
    }

    public void bindItem(final SpecialOfferViewHolder pvh, int position) {
        SpecialOfferDetail item = offers.get(position);

        // The layout's address text view holds the offer title. The description is made visible
        // and the delete image hidden on every bind, because this adapter uses only the tick part
        // of the shared layout.
        pvh.binding.addressText.setText(item.getTitle());
        pvh.binding.descriptionText.setText(item.getDescription());
        pvh.binding.descriptionText.setVisibility(View.VISIBLE);
        pvh.binding.deleteImage.setVisibility(View.GONE);

        // With -1, the outer check sends every row to the unselected style. Otherwise only the row
        // at selectedPosition gets the filled background and white tick; for example,
        // selectedPosition 2 highlights the third row.
        if(selectedPosition != -1){
            if(selectedPosition == position){
                pvh.binding.tickLayout.setBackgroundResource(R.drawable.lay_round);
                pvh.binding.tickImage.setColorFilter(ContextCompat.getColor(context,R.color.colorwhite));
            }else {
                pvh.binding.tickLayout.setBackgroundResource(R.drawable.lay_round_unselect);
                pvh.binding.tickImage.setColorFilter(ContextCompat.getColor(context,R.color.color_txt_name));
            }
        }else {
            pvh.binding.tickLayout.setBackgroundResource(R.drawable.lay_round_unselect);
            pvh.binding.tickImage.setColorFilter(ContextCompat.getColor(context,R.color.color_txt_name));
        }
    }

    public SpecialOfferViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ItemSelectAddressBinding binding = DataBindingUtil.inflate((LayoutInflater)context.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_select_address,
                parent, false);

        SpecialOfferViewHolder vh = new SpecialOfferViewHolder(binding.getRoot(),binding);
        return vh;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public static class SpecialOfferViewHolder extends RecyclerView.ViewHolder {
        ItemSelectAddressBinding binding;
        public SpecialOfferViewHolder(View v,ItemSelectAddressBinding binding) {
            super(v);
            this.binding = binding;
        }
    }
}
