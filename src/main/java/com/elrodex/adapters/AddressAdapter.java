/*
 * RecyclerView adapter that shows saved addresses, each as one multi-line text, in either select
 * or delete mode. onCreateViewHolder inflates item_select_address through data binding, and
 * onBindViewHolder hands each row to bindItem, which builds the text and styles the row. The list,
 * the mode and the selected index are shared state that every bind reads. setAddresses,
 * setSelectedPosition and setMode change that state and call notifyDataSetChanged, so every
 * visible row is rebound with the new values.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.databinding.ItemSelectAddressBinding;
import com.elrodex.models.AddressListModel;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter {

    private ArrayList<AddressListModel> addresses;
    private Context context;
    /**
     * selectedPosition is the row index drawn as chosen in select mode. The constructor's
     * arguments replace both initial values.
     */
    private int mode = 0, selectedPosition = 0;

    public AddressAdapter(Context context, ArrayList<AddressListModel> addresses, int mode, int selectedPosition) {
        this.context = context;
        this.addresses = addresses;
        this.mode = mode;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddressViewHolder pmvh = inflateViewHolder(parent, viewType);
        return pmvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder pvh = (AddressViewHolder) holder;
        bindItem(pvh, position);
    }

    @Override
    public int getItemCount() {
        return this.addresses.size();
    }

    /**
     * Row views are recycled, so each bind sets the text and both the tick and delete styling
     * afresh. Otherwise a row could keep another row's look.
     */
    public void bindItem(final AddressViewHolder pvh, int position) {
        AddressListModel item = addresses.get(position);
        // The root view carries the row index and the delete image carries the model itself. Code
        // that receives only the tapped view can then read back which row or address it belongs
        // to.
        pvh.binding.rootLayout.setTag(position);

        pvh.binding.deleteImage.setTag(item);

        // Parts that are non-null and non-empty are appended in this order: address1, address2,
        // landmark, city, state, zipcode. The first one found starts the string, and each later
        // one is preceded by Constants.NEWLINE. Example: address1 "A", address2 null, landmark "L"
        // and city "C" give "A" + "," + NEWLINE + "L" + NEWLINE + "C". If every part is null or
        // empty, the row shows an empty string.
        String addres = "";
        if(item.getAddress1() !=null && !item.getAddress1().isEmpty()){
            if(addres.isEmpty()){
                addres = item.getAddress1();
            }else {
                addres += Constants.NEWLINE+item.getAddress1();
            }
        }

        if(item.getAddress2() !=null && !item.getAddress2().isEmpty()){
            if(addres.isEmpty()){
                addres = item.getAddress2();
            }else {
                addres += Constants.NEWLINE+item.getAddress2();
            }
        }

        // Only the landmark gets a comma before its line break when earlier text exists. As the
        // first part it has none.
        if(item.getLandmark() !=null && !item.getLandmark().isEmpty()){
            if(addres.isEmpty()){
                addres = item.getLandmark();
            }else {
                addres += ","+Constants.NEWLINE+item.getLandmark();
            }
        }

        if(item.getCity() !=null && !item.getCity().isEmpty()){
            if(addres.isEmpty()){
                addres = item.getCity();
            }else {
                addres += Constants.NEWLINE+item.getCity();
            }
        }

        if(item.getState() !=null && !item.getState().isEmpty()){
            if(addres.isEmpty()){
                addres = item.getState();
            }else {
                addres += Constants.NEWLINE+item.getState();
            }
        }

        if(item.getZipcode() !=null && !item.getZipcode().isEmpty()){
            if(addres.isEmpty()){
                addres = item.getZipcode();
            }else {
                addres += Constants.NEWLINE+item.getZipcode();
            }
        }
        pvh.binding.addressText.setText(addres);

        /*0 for select mode, anything else for delete mode*/
        if(mode == 0){
            pvh.binding.tickLayout.setVisibility(View.VISIBLE);
            pvh.binding.deleteImage.setVisibility(View.GONE);

            // Only the row whose index equals selectedPosition gets the filled round background
            // and white tick. Every other row is reset to the unselected background and tint.
            if(selectedPosition == position){
                pvh.binding.tickLayout.setBackgroundResource(R.drawable.lay_round);
                pvh.binding.tickImage.setColorFilter(ContextCompat.getColor(context,R.color.colorwhite));
            }else {
                pvh.binding.tickLayout.setBackgroundResource(R.drawable.lay_round_unselect);
                pvh.binding.tickImage.setColorFilter(ContextCompat.getColor(context,R.color.color_lay_order_type));
            }
        }else {
            pvh.binding.tickLayout.setVisibility(View.GONE);
            pvh.binding.deleteImage.setVisibility(View.VISIBLE);
            pvh.binding.deleteImage.setImageResource(R.mipmap.ic_close_black);
        }
    }

    /**
     * The list and the selection are replaced together, so the highlighted index refers to the new
     * list when the full rebind runs.
     */
    public void setAddresses(ArrayList<AddressListModel> addresses, int selectedPosition){
        this.selectedPosition = selectedPosition;
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public AddressViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context and attachToParent false, because
        // RecyclerView adds the returned view to the parent itself.
        ItemSelectAddressBinding binding = DataBindingUtil.inflate((LayoutInflater)context.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_select_address,
                parent, false);

        AddressViewHolder vh = new AddressViewHolder(binding.getRoot(),binding);
        return vh;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setMode(int mode){
        this.mode = mode;
        notifyDataSetChanged();
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        ItemSelectAddressBinding binding;
        public AddressViewHolder(View v,ItemSelectAddressBinding binding) {
            super(v);
            this.binding = binding;
        }
    }
}
