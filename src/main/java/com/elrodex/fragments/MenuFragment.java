/*
 * Shows a category's menu items as a vertical list and opens an item's details when it is tapped.
 * The items come from the menu API: callMenuAPI reports back through handleResponse, which reads
 * MenuModel's static list into menuItems and renders it, or through handleErrorResponse, which
 * shows the not-found text and an alert. A tap marks only that item selected and then passes the
 * item and the category name to MenuDetailFragment.
 */
package com.elrodex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrodex.R;
import com.elrodex.adapters.MenuAdapter;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.autofittexthelper.AutoFitTextHelper;
import com.elrodex.databinding.FragMenuBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.models.CategoryModel;
import com.elrodex.models.MenuModel;
import com.elrodex.ui.AppHelper;
import com.elrodex.ui.DividerItemDecoration;
import com.elrodex.ui.RecyclerClickListener;

import java.util.ArrayList;

public class MenuFragment extends BaseFragment implements ApiCallback {

    private View rootView;
    private FragMenuBinding binding;
    private ArrayList<MenuModel> menuItems;
    private LinearLayoutManager layoutManager;
    /**
     * Stays empty when the arguments carry no category, and is still passed on to
     * MenuDetailFragment.
     */
    private String categoryName="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_menu, container, false);
        rootView = binding.getRoot();
        setupList();
        return rootView;
    }

    private void setupList() {
        AutoFitTextHelper.create(binding.headerHome.titleText);
        updateCartBadge(binding.headerHome);
        Bundle bundle = getArguments();
        // A category sets both the toolbar title and categoryName; without one, setToolbarTitle is
        // never called.
        if (bundle != null && bundle.containsKey("category")) {
            CategoryModel model = (CategoryModel) bundle.getSerializable("category");
            if (model != null) {categoryName=model.getCatName();
               setToolbarTitle(rootView, model.getCatName());
            }
        }
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listMenu.setLayoutManager(layoutManager);
        binding.listMenu.addItemDecoration(new DividerItemDecoration(getActivity(),
                getResources().getDimensionPixelOffset(R.dimen.activity_margin_0),
                R.drawable.divider_color));
        // menuItems lives on the fragment instance, so when onCreateView runs again the kept list
        // is shown without a new API call.
        if (menuItems != null) {
            showMenuItems();
        } else {
            MenuModel model = new MenuModel();
            model.callMenuAPI(getActivity(), this);
        }

        // Item click
        setupItemClicks();

    }

    /**
     * Marks the item at position selected and every other item unselected, changing the shared
     * model objects in place. For example, four items and position 2 give false, false, true,
     * false. If an adapter is set, it receives the same list back.
     */
    private void selectItem(ArrayList<MenuModel>models,int position){
        MenuModel menuModel=models.get(position);
        menuModel.setSelected(true);
        models.set(position,menuModel);
        for(int i=0;i<models.size();i++){
            MenuModel item = models.get(i);
            if (i!=position) {
                item.setSelected(false);
                models.set(i, item);
            }
        }
        MenuAdapter adapter=((MenuAdapter)binding.listMenu.getAdapter());
        if (adapter!=null)
        adapter.setMenus(models);

    }

    private void showMenuItems() {
        if (menuItems != null && menuItems.size() > 0) {

            MenuAdapter adapter=((MenuAdapter)binding.listMenu.getAdapter());
            // An adapter that already has items is refilled. Otherwise a new adapter is set,
            // including when the existing one has zero items.
            if (adapter!=null&& adapter.getItemCount()>0){
                adapter.setMenus(menuItems);
            }else{
                MenuAdapter menuAdapter = new MenuAdapter(menuItems, getActivity());
                binding.listMenu.setAdapter(menuAdapter);
            }

            binding.listMenu.setVisibility(View.VISIBLE);
            binding.txtNoRecord.setVisibility(View.GONE);
        } else {
            binding.listMenu.setVisibility(View.GONE);
            binding.txtNoRecord.setVisibility(View.VISIBLE);
            binding.txtNoRecord.setText(AppHelper.getLocalizedString(getActivity(), R.string.items_not_found));
        }
    }

    @Override
    public void handleResponse(ApiEndpoint api) {
        switch (api) {
            case GETALLMENU:
                menuItems = MenuModel.getArrayMenu();
                showMenuItems();
                break;
        }
    }

    @Override
    public void handleErrorResponse(String message, ApiEndpoint api) {
        // Shows the same not-found view as an empty success result, plus an alert with the
        // server's message and a localized OK label.
        binding.listMenu.setVisibility(View.GONE);
        binding.txtNoRecord.setVisibility(View.VISIBLE);
        binding.txtNoRecord.setText(AppHelper.getLocalizedString(getActivity(), R.string.items_not_found));
       DialogManager.getInstance().showAlert(getActivity(), message, false, AppHelper.getLocalizedString(getActivity(), R.string.ok));
    }

    private void setupItemClicks() {
        // position indexes menuItems directly, so the list must be shown in menuItems' order. The
        // selection is changed in menuItems before the detail fragment opens.
        binding.listMenu.addOnItemTouchListener(new RecyclerClickListener(getActivity(), binding.listMenu, new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                MenuModel menuModel = menuItems.get(position);

                selectItem(menuItems,position);

                MenuDetailFragment fragment = new MenuDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("menuDetails", menuModel);

                bundle.putString("categoryname",categoryName);

                fragment.setArguments(bundle);
                activity.showFragment(fragment, true, true);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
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
            // Unlike in LocationDetailsFragment, the cart opens here without arguments.
            case R.id.imgCart:
                activity.showFragment(new OrdersFragment(),true,true);
                break;
        }
    }

}
