/*
 * RecyclerView adapter that lists delivery charge bands; each row shows a distance range, an order
 * amount range and the charge. A zero upper bound marks an open-ended band, shown as "Over" the
 * lower bound. The constructor looks up the current saved location's minimum order once. When
 * chargeMode is 1, that minimum is shown for bands with no amount bounds at all.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elrodex.R;
import com.elrodex.databinding.ItemDeliveryChargeInfoBinding;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.DeliveryChargeModel;
import com.elrodex.models.LocationModel;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;

public class DeliveryChargeAdapter extends RecyclerView.Adapter<DeliveryChargeAdapter.DeliveryChargeViewHolder> {

    private final Context context;
    private final int chargeMode;
    private float minOrderAmount;
    private ArrayList<DeliveryChargeModel> charges;

    public DeliveryChargeAdapter(Context context, ArrayList<DeliveryChargeModel> charges, int chargeMode) {
        this.context = context;
        this.charges = charges;
        this.chargeMode = chargeMode;
        // Read only here, so a later change to the saved location shows only after a new adapter
        // is built.
        minOrderAmount = loadMinOrderAmount();
    }

    /**
     * Copies the location list and returns the minorder of the first location whose id equals the
     * saved location id, read with default 0. Returns 0 when no location matches or the list is
     * empty.
     */
    private float loadMinOrderAmount() {
        ArrayList<LocationModel> locationModels = new ArrayList<LocationModel>();
        locationModels.addAll((java.util.Collection<LocationModel>) LocationModel.getLocationModel());
        if (!locationModels.isEmpty()) {
            for (LocationModel l : locationModels) {
                if (l.getLocationId() == PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0)) {
                    return l.getMinorder();
                }
            }
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        return charges.size();
    }

    @Override
    public DeliveryChargeViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return inflateViewHolder(parent, position);
    }

    @Override
    public void onBindViewHolder(DeliveryChargeViewHolder holder, int position) {
        bindCharge(holder, position);
    }

    //  HELPER
    public void bindCharge(DeliveryChargeViewHolder holder, int position) {

        DeliveryChargeModel chargeModel = charges.get(position);

        double frommiles = chargeModel.getFrommiles();
        double tomiles = chargeModel.getTomiles();
        float fromamount = chargeModel.getFromamount();
        float toamount = chargeModel.getToamount();

        // A to-distance of 0 means no upper limit. From 5 and to 0 gives "Over " followed by 5
        // formatted; from 2 and to 5 gives both values joined by " - ".
        if (tomiles == 0d) {
            holder.binding.txtMiles.setText("Over " + AppHelper.formatTwoDecimals((float) frommiles));
        } else {
            holder.binding.txtMiles.setText(
                    AppHelper.formatTwoDecimals((float) frommiles) + " - "
                            + AppHelper.formatTwoDecimals((float) tomiles));
        }

        if (toamount != 0) {
            holder.binding.txtMinOrder.setText(
                    AppHelper.formatTwoDecimals(fromamount) + " - "
                            + AppHelper.formatTwoDecimals(toamount));
        } else {
            // When there is no upper amount in mode 1, a zero lower amount falls back to the
            // location minimum: a minimum of 15 gives "Over " followed by 15 formatted, and a
            // minimum of 0 or less gives "--". Any other mode, or a nonzero lower amount, shows
            // "Over " followed by the lower amount, even when that amount is 0.
            if (chargeMode == 1) {
                if (fromamount == 0) {
                    if (minOrderAmount > 0) {
                        holder.binding.txtMinOrder.setText("Over " + AppHelper.formatTwoDecimals(minOrderAmount));
                    } else {
                        holder.binding.txtMinOrder.setText("--");
                    }
                } else {
                    holder.binding.txtMinOrder.setText("Over " + AppHelper.formatTwoDecimals(fromamount));
                }
            } else {
                holder.binding.txtMinOrder.setText("Over " + AppHelper.formatTwoDecimals(fromamount));
            }
        }

        holder.binding.txtCharges.setText(AppHelper.formatPrice(chargeModel.getCharges()));
    }

    public static class DeliveryChargeViewHolder extends RecyclerView.ViewHolder {

        ItemDeliveryChargeInfoBinding binding;

        public DeliveryChargeViewHolder(ItemDeliveryChargeInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    //  VIEW HOLDER
    public DeliveryChargeViewHolder inflateViewHolder(ViewGroup parent, int position) {
        ItemDeliveryChargeInfoBinding itemBinding = DataBindingUtil.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_delivery_charge_info, parent, false);
        return new DeliveryChargeViewHolder(itemBinding);
    }
}
