/*
 * Builds the pages of a ViewPager, one per LocationModel, each showing a location's name, a
 * multi-line address, an optional phone number and email, opening-time rows and a
 * location-selection button. instantiateItem inflates a data-binding layout, fills it, attaches
 * its root to the container and returns that root as the page key, which isViewFromObject and
 * destroyItem rely on. populateTimes adds one inflated row per LocationTimeModel, and
 * setupPhoneLink makes the phone number open an app chooser for a tel: link. Because
 * getItemPosition always reports POSITION_NONE, each setLocations call makes the pager discard and
 * rebuild all pages from the new list.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.databinding.ItemLocationBinding;
import com.elrodex.models.LocationModel;
import com.elrodex.models.LocationTimeModel;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class LocationPagerAdapter extends PagerAdapter {
    
    /**
     * Backing list, read directly by getCount and instantiateItem and replaced as a whole by
     * setLocations.
     */
    private List<LocationModel> locations;
    private Context context;
    
    public LocationPagerAdapter(Context context, List<LocationModel> items) {
        this.context = context;
        this.locations = items;
    }
    
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that no existing page is still valid, so after
        // notifyDataSetChanged it destroys every page and calls instantiateItem again; without it,
        // pages built from the old list would stay on screen.
        return POSITION_NONE;
    }
    
    @Override
    public int getCount() {
        return locations.size();
    }
    
    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // The key returned by instantiateItem is the page's root view itself, so an identity
        // comparison is enough.
        return v == obj;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the root is added to the container explicitly at the end
        // of this method.
        ItemLocationBinding itemLocationBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_location, container, false);
        
        LocationModel location = locations.get(position);
        
        // The selection button's tag carries the page index and the directions button's tag
        // carries the model, so a click handler that reads getTag can tell which location was
        // tapped.
        itemLocationBinding.btnCurrentLocation.setTag(position);
        itemLocationBinding.btnGetDirection.setTag(location);
        
        itemLocationBinding.txtLocationName.setText(location.getLocationName());
        itemLocationBinding.txtMobileNo.setTextColor(ContextCompat.getColor(context, R.color.color_txt_location_mobile_no));
        itemLocationBinding.txtEmailId.setTextColor(ContextCompat.getColor(context, R.color.color_txt_location_mobile_no));
        
        itemLocationBinding.btnGetDirection.setText(AppHelper.getLocalizedString(context, R.string.get_direction));
        
        // The address starts with address1; city, zipcode and country are each appended after
        // Constants.NEWLINE only when non-empty. For example, address1 "1 High St", city "Leeds",
        // an empty zipcode and country "UK" give three parts: "1 High St", "Leeds" and "UK".
        String str_address = "";
        if (str_address.isEmpty()) {
            str_address = location.getAddress1();
        }
        if (!location.getCityName().isEmpty()) {
            str_address += Constants.NEWLINE + location.getCityName();
        }
        if (!location.getZipcode().isEmpty()) {
            str_address += Constants.NEWLINE + location.getZipcode();
        }
        if (!location.getCountryName().isEmpty()) {
            str_address += Constants.NEWLINE + location.getCountryName();
        }
        
        itemLocationBinding.txtAddress.setText(str_address);
        itemLocationBinding.txtAddress.setVisibility(View.VISIBLE);
        
        // A null or empty phone number hides the field; otherwise setupPhoneLink turns it into a
        // tappable link.
        if (location.getPhone() != null && location.getPhone().length() > 0) {
            setupPhoneLink(itemLocationBinding.txtMobileNo, location.getPhone());
            itemLocationBinding.txtMobileNo.setVisibility(View.VISIBLE);
        } else {
            itemLocationBinding.txtMobileNo.setVisibility(View.GONE);
        }
        
        if (location.getEmail() != null && location.getEmail().length() > 0) {
            itemLocationBinding.txtEmailId.setText(location.getEmail());
            itemLocationBinding.txtEmailId.setVisibility(View.VISIBLE);
        } else {
            itemLocationBinding.txtEmailId.setVisibility(View.GONE);
        }
        
        populateTimes(location.getLocationTimeList(), itemLocationBinding.layTime);
        
        // With a single location there is nothing to choose between, so the selection button is
        // hidden.
        if (locations.size() == 1) {
            itemLocationBinding.btnCurrentLocation.setVisibility(View.GONE);
        } else {
            itemLocationBinding.btnCurrentLocation.setVisibility(View.VISIBLE);
        }
        
        // The button label marks the location flagged as current and offers selection on all the
        // others.
        if (location.isCurrentLocation()) {
            itemLocationBinding.btnCurrentLocation.setText(AppHelper.getLocalizedString(context, R.string.current_location));
        } else {
            itemLocationBinding.btnCurrentLocation.setText(AppHelper.getLocalizedString(context, R.string.select_location));
        }
        
        // The returned view is both the page content and the key later passed to destroyItem.
        container.addView(itemLocationBinding.getRoot());
        return itemLocationBinding.getRoot();
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the root view that instantiateItem added, found through the key it returned.
        container.removeView((View) object);
    }
    
    /**
     * Combined with POSITION_NONE, this rebuilds every page from the new list.
     */
    public void setLocations(ArrayList<LocationModel> locations) {
        this.locations = locations;
        notifyDataSetChanged();
    }
    
    private void populateTimes(ArrayList<LocationTimeModel> list, LinearLayout layTime) {
        
        // A null or empty list hides the whole opening-times block.
        if (list == null || list.isEmpty()) {
            layTime.setVisibility(View.GONE);
        } else {
            
            // Clears any rows already in the layout so the times are not listed twice.
            layTime.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                LocationTimeModel model = list.get(i);
                
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.item_location_time, null);
                
                ImageView imgLocation = (ImageView) view.findViewById(R.id.imgLocation);
                TextView txtDay = (TextView) view.findViewById(R.id.txtLocationDay);
                TextView txtTime = (TextView) view.findViewById(R.id.txtLocationTime);
                
                // Only the first row shows the icon; later rows use INVISIBLE rather than GONE so
                // the icon's space is kept and the day and time columns line up.
                if (i == 0) {
                    imgLocation.setVisibility(View.VISIBLE);
                } else {
                    imgLocation.setVisibility(View.INVISIBLE);
                }
                
                // Missing day or time text collapses that view, so a row can show just one of the
                // two.
                if (model.getDay() != null && !model.getDay().isEmpty()) {
                    txtDay.setText(model.getDay());
                    txtDay.setVisibility(View.VISIBLE);
                } else {
                    txtDay.setVisibility(View.GONE);
                }
                
                if (model.getTime() != null && !model.getTime().isEmpty()) {
                    txtTime.setText(model.getTime());
                    txtTime.setVisibility(View.VISIBLE);
                } else {
                    txtTime.setVisibility(View.GONE);
                }
                
                layTime.addView(view);
            }
        }
    }
    
    private void setupPhoneLink(TextView txtMobile, String mobileNo) {
        txtMobile.setText(mobileNo);
        txtMobile.setVisibility(View.VISIBLE);
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the view's other paint flags while underlining the
        // number.
        txtMobile.setPaintFlags(txtMobile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tel: URI with ACTION_VIEW is passed through a chooser so the user picks the
                // handling app; the anonymous listener captures mobileNo from this call.
                Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + mobileNo));
                context.startActivity(Intent.createChooser(callIntent, "Choose an action"));
            }
        });
    }
}
