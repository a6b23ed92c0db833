/*
 * Shows one store location's details: its address text, a map with the route to it, and a list of
 * route steps, with a button that switches between the map and the list and another that opens a
 * full-screen map dialog. onActivityCreated starts loading the embedded map and, 400 ms later, the
 * step request. onMapReady and the step response can arrive in either order, so each draws the
 * route only if the other has already happened, using the shared map and steps fields. drawRoute
 * picks the location by the saved location id rather than by the arguments, and falls back to a
 * single marker when there is no route to draw.
 */
package com.elrodex.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.adapters.StepAdapter;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.databinding.FragLocationDetailsBinding;
import com.elrodex.databinding.FullScreenMapBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.models.EndLocationModel;
import com.elrodex.models.LocationModel;
import com.elrodex.models.RoutesModel;
import com.elrodex.models.StepModel;
import com.elrodex.ui.AppHelper;
import com.elrodex.ui.DividerItemDecoration;

import java.util.ArrayList;

public class LocationDetailsFragment extends BaseFragment implements OnMapReadyCallback, ApiCallback {

    private FragLocationDetailsBinding binding;
    private View rootView;
    private GoogleMap map;
    private LocationModel location;
    private RoutesModel routes;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the steps of the first leg of the first route and is set by showSteps. It stays null
     * until a step response with routes arrives, which is how onMapReady decides whether the steps
     * are already there.
     */
    private ArrayList<StepModel> steps;
    /**
     * Wait in milliseconds before the step request starts; onMapReady uses its own literal 400 for
     * its drawing delay.
     */
    private int delayMillis = 400;
    private Dialog fullScreenDialog;
    /**
     * True while the map container is shown instead of the steps list; the btnStep click flips it.
     */
    private boolean mapVisible=true;
    /**
     * Set while the full-screen dialog is open. onMapReady draws the route while this is true, or
     * once the steps have arrived.
     */
    private  boolean fullScreen=false;
    /**
     * The embedded map, found in this fragment's child manager. It is kept so that closing the
     * full-screen dialog can point map back at it.
     */
    private SupportMapFragment mapFragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.frag_location_details, container, false);
        rootView = binding.getRoot();
        return rootView;
    }


    /**
     * Opens a dialog that fills the window with a second map. fullScreen is set first so that the
     * onMapReady call for that map draws the route even when no steps have arrived. Because the
     * dialog is not cancelable, the close image is the only dismissal path shown here.
     */
    public void showFullScreenMap(){
        fullScreen=true;

        fullScreenDialog = new Dialog(getActivity(), R.style.DialogTheme);
        fullScreenDialog.setCancelable(false);
        fullScreenDialog.setCanceledOnTouchOutside(false);

        FullScreenMapBinding fullScreenMapBinding = DataBindingUtil.inflate( (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE), R.layout.full_screen_map,null,false);


        // Unlike the embedded map, this one is looked up in the activity's fragment manager, and
        // the dismiss listener removes it from there after the dialog closes.
        final SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mypFullScreen);

        // Its ready callback replaces map, so drawRoute targets the full-screen map until the
        // dialog is dismissed.
        fragment.getMapAsync(this);

        fullScreenMapBinding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullScreenDialog.dismiss();
            }
        });
        fullScreenDialog.setContentView(fullScreenMapBinding.getRoot());
        fullScreenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        fullScreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                fullScreen=false;
                // Later drawing goes to the embedded map again.
                mapFragment.getMapAsync(googleMap -> map = googleMap);
                // The lambda above only stores the embedded map and does not draw, so nothing is
                // redrawn when the dialog closes.
                if (fragment != null) {
                    activity.getSupportFragmentManager().beginTransaction()
                            .remove(fragment)
                            .commit();
                }

            }
        });

        // Showing is skipped if the dialog is already up; any exception from show is printed and
        // swallowed.
        try {
            if (fullScreenDialog!=null&&!fullScreenDialog.isShowing()){
                fullScreenDialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Show selected location on map
     *
     * @param location the location to mark and zoom to
     */
    private void showLocationOnMap(LocationModel location) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(location.getLatitude(),
                location.getLongitude()));
        map.addMarker(markerOptions);
        // Jumps without animation to zoom 17, centred on the same point as the marker.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                location.getLongitude()), 17.0F));

    }

    /**
     * Initialise and add the steps details in adapter.
     *
     * @param routesArrayList constains the response from server
     */
    private void showSteps(ArrayList<RoutesModel> routesArrayList) {
        // Only the first leg of the first route is used. steps is assigned only when routes exist,
        // so a null or empty route list leaves it unchanged (null on a first load) and onMapReady
        // will not draw. An empty leg sets steps to an empty list, which drawRoute treats as
        // having no route.
        if (routesArrayList != null && !routesArrayList.isEmpty()) {
            //Get steps from response and show them .
            steps = routesArrayList.get(0).getLegs().get(0).getSteps();
            if (steps != null && !steps.isEmpty()) {
                binding.btnStep.setVisibility(View.VISIBLE);
                StepAdapter adapter = new StepAdapter(getActivity(), steps);
                binding.listSteps.setAdapter(adapter);
            } else {
                binding.btnStep.setVisibility(View.GONE);
            }
        } else {
            binding.btnStep.setVisibility(View.GONE);
        }

    }

    /**
     * Draw the route for current location.
     */
    private void drawRoute() {
        // Find the location whose id matches the stored location id.
        ArrayList<LocationModel> models = new ArrayList<>();
        // The candidates come from LocationModel's static store. The location field taken from the
        // arguments is not consulted here; the local variable below shadows it.
        models.addAll((java.util.Collection<LocationModel>) LocationModel.getLocationModel());

        if (!models.isEmpty()) {
            LocationModel location = null;
            for (LocationModel mod : models) {
                if (mod.getLocationId() == PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey,0)) {
                    location = mod;
                    break;
                }
            }
            // If no location matches the saved id (0 when none is saved), nothing is drawn, not
            // even a marker.
            if (location == null) {
                return;
            }
            // An empty saved current latitude means the device position is unknown, so only the
            // location marker is shown.
            if (PreferenceHelper.getInstance().getString(PreferenceHelper.currentLatKey,"").length()>0){

                // Make bound builder to zoom the map
                LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();
                // Instantiating PolylineOptions to draw polyline in the map
                PolylineOptions lineOptions = new PolylineOptions();

                if (steps != null && !steps.isEmpty()) {

                    // Draw markers on start & end location.
                    StepModel startStep = steps.get(0);
                    StepModel endStep = steps.get(steps.size() - 1);
                    LatLng startPosition;
                    LatLng endPosition;
                    // In both branches the start is the first step's end point. With a single
                    // step, the end is the device position parsed from the saved strings. For
                    // example, one step ending at (10.0, 20.0) and a saved position of "10.5",
                    // "20.5" gives a marker at each point.
                    if (steps.size() == 1) {
                        startPosition = new LatLng(startStep.getEnd_location().getLat(),
                                startStep.getEnd_location().getLng());

                        endPosition = new LatLng(
                                Double.parseDouble(PreferenceHelper.getInstance().getString(PreferenceHelper.currentLatKey,"")),
                                Double.parseDouble(PreferenceHelper.getInstance().getString(PreferenceHelper.currentLongKey,"")));
                    } else {
                        startPosition = new LatLng(startStep.getEnd_location().getLat(),
                                startStep.getEnd_location().getLng());
                        endPosition = new LatLng(endStep.getEnd_location().getLat(),
                                endStep.getEnd_location().getLng());
                    }

                    // Add start position marker

                    map.addMarker(new MarkerOptions().position(startPosition).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker)));
                    // Add end position marker
                    map.addMarker(new MarkerOptions().position(endPosition).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker)));


                    lineOptions.width(10.0F).color(Color.RED);
                    for (StepModel model : steps) {
                        EndLocationModel endLocation = model.getEnd_location();
                        LatLng latLng = new LatLng(endLocation.getLat(), endLocation.getLng());
                        lineOptions.add(latLng);
                        boundBuilder.include(latLng);
                    }
                    // One step yields only one point, so the device position is appended to give
                    // the line a second end and to widen the bounds.
                    if (steps.size() == 1) {
                        lineOptions.add(endPosition);
                        boundBuilder.include(endPosition);
                    }
                    // Add the polyline on map
                    map.addPolyline(lineOptions);
                    // Moves the map upon selected location on map.
                    try {
                        // The bounds cover every line point with 50 px padding. Any exception
                        // while building or applying them is only printed: the markers and line
                        // remain, but the camera stays where it was.
                        final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(boundBuilder.build(), 50);
                        map.moveCamera(cu);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // If steps is null or empty while the device position is known, the method
                    // falls back to the plain marker.
                    showLocationOnMap(location);
                }
            }
            else{
                showLocationOnMap(location);
            }


        }
    }

    /**
     * Load step details from server.
     */
    private void loadSteps() {
        // The result arrives in handleResponse or handleErrorResponse.
        routes.callStepApi(getActivity(), this);
    }

    /**
     * The map is looked up in the child fragment manager, so it is a child of this fragment,
     * unlike the full-screen map. Its ready callback is onMapReady.
     */
    private void initMap() {
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.myMap);
        mapFragment.getMapAsync(this);
    }

    /**
     * Precondition: the arguments carry a LocationModel under the key "LocationDetails " with its
     * trailing space, as LocationListFragment stores it. location is dereferenced below without a
     * null check.
     */
    private void setupViews() {
        updateCartBadge(binding.headerHome);

        // Get location model from its caller
        Bundle bundle = getArguments();
        if (bundle != null) {
            location = (LocationModel) bundle.getSerializable("LocationDetails ");
        }
        // This instance only starts the step call; handleResponse reads the results back from
        // RoutesModel's static getArraySteps.
        routes = new RoutesModel();
        setToolbarTitle(rootView, AppHelper.getLocalizedString(getActivity(),R.string.loc_dtl));

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listSteps.setLayoutManager(layoutManager);
        binding.listSteps.addItemDecoration(new DividerItemDecoration(getActivity(),
                getResources().getDimensionPixelOffset(R.dimen.activity_margin_0),
                R.drawable.steps_divider));
        binding.cardviewLocationDetails.setBackgroundResource(R.drawable.rounded_white_bg);



        String locationAdd = "";
        if (locationAdd.isEmpty()) {
            locationAdd = location.getAddress1();
        }
        if (!location.getCityName().isEmpty()) {
            locationAdd += Constants.NEWLINE + location.getCityName();
        }
        if (!location.getZipcode().isEmpty()) {
            locationAdd += Constants.NEWLINE + location.getZipcode();
        }
        if (!location.getCountryName().isEmpty()) {
            locationAdd += Constants.NEWLINE + location.getCountryName();
        }
        binding.txtAddress.setText(locationAdd);
        binding.txtLocationName.setText(location.getLocationName());
        // Load steps after some delay.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                loadSteps();
            }
        }, delayMillis);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initMap runs before setupViews, so the map request is already in flight when the step
        // request is scheduled; either one may finish first.
        initMap();
        setupViews();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // map is replaced on every ready callback, so whichever map reported last, embedded or
        // full-screen, receives later drawing.
        map = googleMap;
        // The full-screen map, or an embedded map that is ready only after the steps arrived,
        // draws on ready, after a 400 ms delay; otherwise the step response draws it.
        if (fullScreen || steps != null)
        if (map != null)
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    drawRoute();
                }
            }, 400);

    }

    @Override
    public void handleResponse(ApiEndpoint api) {
        // Only STEP is handled; responses from any other endpoint are ignored.
        switch (api) {
            case STEP:

                // Show the steps title, show in map and drawRoute as well.
                showSteps(RoutesModel.getArraySteps());
                // showSteps runs first so that steps is set before drawRoute reads it. If the map
                // is not ready yet, onMapReady draws later because steps is then non-null.
                if (map != null)
                    drawRoute();
                break;
        }
    }

    @Override
    public void handleErrorResponse(String message, ApiEndpoint api) {
        // Set no data found case
        binding.btnStep.setVisibility(View.GONE);
        binding.listSteps.setVisibility(View.GONE);
        // steps is left as it was, so on a first load drawRoute shows only the location marker
        // here.
        if (map != null)
            drawRoute();
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btnOk:
                DialogManager.getInstance().dismiss();
                break;
            case R.id.imgClose:
                DialogManager.getInstance().dismiss();
                break;
            case R.id.btnStep:
                // The button names the view the next click switches to: it reads the map label
                // while the list shows and the step label while the map shows. linWebView is shown
                // exactly when the list is hidden.
                if (mapVisible){
                    mapVisible=false;
                    binding.btnStep.setText(AppHelper.getLocalizedString(getActivity(), R.string.map));
                    binding.linWebView.setVisibility(View.GONE);
                    binding.listSteps.setVisibility(View.VISIBLE);
                }else{
                    mapVisible=true;
                    binding.btnStep.setText(AppHelper.getLocalizedString(getActivity(), R.string.step));
                    binding.linWebView.setVisibility(View.VISIBLE);
                    binding.listSteps.setVisibility(View.GONE);

                }
                break;

            case R.id.btnFullScreen:
                showFullScreenMap();
                break;
            case R.id.layBack:
                activity.onBackPressed();
                break;
            case R.id.imgCart:
                OrdersFragment ordersFragment=new OrdersFragment();
                Bundle bundle = new Bundle();
                // from_location is set only on this path; LocationListFragment opens the cart with
                // no arguments.
                bundle.putBoolean("from_location",true);
                ordersFragment.setArguments(bundle);
                activity.showFragment(ordersFragment,true, true);
                break;
        }
    }
}
