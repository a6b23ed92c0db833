/*
 * Lists the stored locations in a pager, flags the one whose id matches the saved location id as
 * current, and lets the user pick a different current location or open directions. Picking a
 * different location empties the saved cart, stores the new id and refreshes the header badge. The
 * directions button hands the tapped location to LocationDetailsFragment through its arguments.
 */
package com.elrodex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrodex.R;
import com.elrodex.adapters.LocationPagerAdapter;
import com.elrodex.databinding.FragLocationBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.LocationModel;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;

public class LocationListFragment extends BaseFragment {
    private View rootView;
    private FragLocationBinding binding;
    private LocationPagerAdapter adapter;
    private ArrayList<LocationModel> locations = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_location, container, false);
        rootView = binding.getRoot();

        updateCartBadge(binding.headerHome);
        setToolbarTitle(rootView, AppHelper.getLocalizedString(getActivity(),R.string.str_location));
        loadLocations();
        return rootView;
    }
    /**
     * Copies LocationModel's static list (the copy shares the same model objects) and sets each
     * item's current flag from the saved id, which defaults to 0. For example, saved id 5 and ids
     * 3, 5, 9 give the flags false, true, false.
     */
    private void loadLocations(){

        locations=new ArrayList<>();
        ArrayList<LocationModel>models=new ArrayList<>((java.util.Collection<LocationModel>) LocationModel.getLocationModel());
        locations.addAll(models);
        int locId = PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey,0);

        for (int i=0;i<locations.size();i++){
            LocationModel locationModel=locations.get(i);
            if (locId!=locationModel.getLocationId())
                locationModel.setCurrentLocation(false);
            else
                locationModel.setCurrentLocation(true);
            locations.set(i,locationModel);
        }
        // An empty list shows the localized not-found text instead of the pager.
        if (locations!=null&&locations.size()>0) {
            adapter = new LocationPagerAdapter(getActivity(), locations);
            binding.viewPagerLocation.setAdapter(adapter);
            binding.txtNoRecord.setVisibility(View.GONE);
            binding.viewPagerLocation.setVisibility(View.VISIBLE);

        }
        else{
            binding.txtNoRecord.setVisibility(View.VISIBLE);
            binding.viewPagerLocation.setVisibility(View.GONE);
            binding.txtNoRecord.setText(AppHelper.getLocalizedString(getActivity(),R.string.locations_record_not_found));
        }
    }
    /**
     * The button's tag must hold the item's position as decimal text. Choosing the location that
     * is already current changes nothing, so the cart is kept. Choosing another one, say position
     * 2 with id 9, empties the cart, leaves only that item flagged, saves 9 and gives the list to
     * the adapter.
     */
    private  void markCurrentLocation(View v){
        if (v.getTag()!=null){
            int position = Integer.parseInt(v.getTag().toString());
            LocationModel locationModel=locations.get(position);
            int locid=locationModel.getLocationId();
            if(locid!=PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey,0)) {

                PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, "");
                locationModel.setCurrentLocation(true);
                locations.set(position, locationModel);
                for(int i=0;i<locations.size();i++){
                    LocationModel location = locations.get(i);
                    if (i!=position) {
                        location.setCurrentLocation(false);
                        locations.set(i, location);
                    }
                }
                PreferenceHelper.getInstance().putInt(PreferenceHelper.locationIdKey, locid);
                adapter.setLocations(locations);
                // The header is refreshed after the change, since updateCartBadge runs again once the
                // location id is stored.
                updateCartBadge(binding.headerHome);

            }
        }
    }
    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btnOk:
                DialogManager.getInstance().dismiss();
                break;

            case R.id.layBack:
                activity.onBackPressed();
                break;
            case R.id.imgCart:
                activity.showFragment(new OrdersFragment(),true,true);

                break;
            case R.id.btnGetDirection:

                // Here the tag holds the LocationModel itself, not a position. The key
                // "LocationDetails ", trailing space included, must match the one
                // LocationDetailsFragment reads.
                if (v.getTag()!=null){
                    LocationModel loc = (LocationModel) v.getTag();
                    LocationDetailsFragment fragment=new LocationDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("LocationDetails ",loc);
                fragment.setArguments(bundle);
                activity.showFragment(fragment,true,true);}
                break;
            case R.id.btnCurrentLocation:
                markCurrentLocation(v);
                break;

        }
    }
}
