/*
 * Lists menu categories and lets the user drill down through them. Tapping a category that has
 * subcategories pushes a new CategoryFragment that carries it, and tapping a leaf opens
 * MenuFragment for that category. setupView picks the source: the "sub_category" argument if
 * present, otherwise loadCategories, which calls the category API and gets the result back in
 * handleResponse through ApiCallback. showCategories binds the list, or shows the "not found"
 * message, and attaches the tap handler. Each tap also marks its item selected and records its id
 * in Constants.selectedIds.
 */
package com.elrodex.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.adapters.CategoryAdapter;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.databinding.CategoryFragmentBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.models.CategoryModel;
import com.elrodex.ui.AppHelper;
import com.elrodex.ui.DividerItemDecoration;
import com.elrodex.ui.RecyclerClickListener;

import java.util.ArrayList;

public class CategoryFragment extends BaseFragment implements ApiCallback {

    private View rootView;
    private CategoryFragmentBinding binding;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the API result once it arrives, so loadCategories can show it again without a new
     * request while this instance lives.
     */
    private ArrayList<CategoryModel> categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_category, container, false);
        rootView = binding.getRoot();
        setupView();

        return rootView;
    }

    private void setupView() {
        updateCartBadge(binding.header);
        // This generic title comes first; on a subcategory screen it is replaced by the category
        // name from the arguments.
        setToolbarTitle(rootView, AppHelper.getLocalizedString(getActivity(), R.string.category));
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("sub_category")) {
            // The tapped parent CategoryModel; its children are shown directly, so no API call is
            // made for subcategory screens.
            CategoryModel categoryModel = (CategoryModel) bundle.getSerializable("sub_category");
            String name = bundle.getString(Constants.EXTRA_CATEGORY_NAME);
            setToolbarTitle(rootView, name);
            showCategories(categoryModel.getSubCategory());
        } else {
            loadCategories();
        }

        // The divider is added in setupView rather than in showCategories, so showing the list
        // again does not add another divider.
        binding.categoryList.addItemDecoration(new DividerItemDecoration(getActivity(), getResources().getDimensionPixelOffset(R.dimen.activity_margin_0), R.drawable.divider_color));
    }

    private void openProducts(final CategoryModel category) {
        // Posting to the list's queue runs the fragment transaction after the current touch event
        // has finished dispatching.
        binding.categoryList.post(new Runnable() {
            @Override
            public void run() {
                MenuFragment menuFragment = new MenuFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("category", category);
                menuFragment.setArguments(bundle);
                activity.showFragment(menuFragment, true, true);
            }
        });
    }

    private void showCategories(final ArrayList<CategoryModel> items) {
        if (items != null && !items.isEmpty()) {
            binding.categoryList.setVisibility(View.VISIBLE);
            binding.noRecordText.setVisibility(View.GONE);

            CategoryAdapter adapter = new CategoryAdapter(getActivity(), items);
            binding.categoryList.setAdapter(adapter);

            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.categoryList.setLayoutManager(layoutManager);
        } else {
            binding.categoryList.setVisibility(View.GONE);
            binding.noRecordText.setVisibility(View.VISIBLE);
            binding.noRecordText.setTextColor(Color.WHITE);
            binding.noRecordText.setText(AppHelper.getLocalizedString(getActivity(), R.string.cat_not_found));
        }

        // The listener is attached even when the list is empty; it can't fire then because there
        // are no rows.
        binding.categoryList.addOnItemTouchListener(new RecyclerClickListener(getActivity(), binding.categoryList, new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the touched row, so it indexes into items, the same list
                // the adapter was built from.
                CategoryModel selectedCategory = items.get(position);
                selectCategory(items, selectedCategory, position);
                rememberCategoryId(selectedCategory.getCatId());

                if (selectedCategory.getSubCategory() != null && !selectedCategory.getSubCategory().isEmpty()) {
                    CategoryFragment categoryFragment = new CategoryFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("sub_category", selectedCategory);
                    bundle.putString(Constants.EXTRA_CATEGORY_NAME, selectedCategory.getCatName());
                    categoryFragment.setArguments(bundle);

                    activity.showFragment(categoryFragment, true, true);
                } else {
                    openProducts(selectedCategory);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Leaves exactly one item selected. The tapped model is flagged, every other flag is cleared,
     * and the list is given back to the adapter so the rows redraw. For example, tapping index 2
     * of 4 leaves only index 2 selected.
     */
    private void selectCategory(ArrayList<CategoryModel> list, CategoryModel category, int position) {
        category.setSelected(true);
        list.set(position, category);

        for (int i = 0; i < list.size(); i++) {
            CategoryModel model = list.get(i);
            if (i != position) {
                model.setSelected(false);
                list.set(i, model);
            }
        }

        CategoryAdapter adapter = (CategoryAdapter) binding.categoryList.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.setCategories(list);
        }
    }

    /**
     * Cached categories are shown at once; otherwise the API is called and the list arrives later
     * in handleResponse.
     */
    private void loadCategories() {
        if (categories != null) {
            showCategories(categories);
        } else {
            CategoryModel categoryModel = new CategoryModel();
            categoryModel.callCategoryAPI(getActivity(), this);
        }
    }

    // Appends the tapped category id to the shared list of selected ids.
    private void rememberCategoryId(int id) {
        ArrayList<Integer> storedArray;
        if (Constants.selectedIds != null && !Constants.selectedIds.isEmpty()) {
            storedArray = Constants.selectedIds;
            storedArray.add(id);
            Constants.selectedIds = new ArrayList<>();
        } else {
            storedArray = new ArrayList<>();
            storedArray.add(id);
        }
        Constants.selectedIds.addAll(storedArray);
    }

    @Override
    public void handleResponse(final ApiEndpoint endpoint) {
        switch (endpoint) {
            case CATEGORY:
                // The parsed list is kept by CategoryModel statically and stored in the field, so
                // a later loadCategories reuses it.
                categories = CategoryModel.getArrayCategory();
                showCategories(categories);
                break;
        }
    }

    /**
     * Any error response shows the "not found" message.
     */
    @Override
    public void handleErrorResponse(String message, ApiEndpoint endpoint) {
        binding.categoryList.setVisibility(View.GONE);
        binding.noRecordText.setVisibility(View.VISIBLE);
        binding.noRecordText.setTextColor(Color.WHITE);
        binding.noRecordText.setText(AppHelper.getLocalizedString(getActivity(), R.string.cat_not_found));
    }

    /**
     * Back pops the stack, the cart icon opens orders, and OK dismisses the current dialog.
     */
    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.layBack:
                activity.onBackPressed();
                break;

            case R.id.imgCart:
                activity.showFragment(new OrdersFragment(), true, true);
                break;

            case R.id.btnOk:
                DialogManager.getInstance().dismiss();
                break;
        }
    }
}
