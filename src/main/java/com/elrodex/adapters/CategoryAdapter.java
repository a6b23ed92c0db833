/*
 * RecyclerView adapter that shows one data-bound row per CategoryModel: its name, plus a selected
 * or unselected style chosen by isSelected. RecyclerView calls onCreateViewHolder, which inflates
 * item_category, then onBindViewHolder, which fills the row through bindCategory. setCategories
 * swaps the backing list and redraws every row.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elrodex.R;
import com.elrodex.databinding.ItemCategoryBinding;
import com.elrodex.models.CategoryModel;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private final Context context;
    private ArrayList<CategoryModel> categories;

    public CategoryAdapter(Context context,ArrayList<CategoryModel> list) {
        super();
        this.context = context;
        this.categories = list;
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so a null list passed to the constructor or to setCategories
        // fails here.
        return categories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second argument RecyclerView passes is the view type, not a position; it is unused
        // because every row uses the same layout.
        return inflateViewHolder(parent, position);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        bindCategory(holder, position);
    }

    //  HELPER
    public void bindCategory(CategoryViewHolder holder, int position) {
        // Any failure while binding, such as a position outside the list, is printed and
        // swallowed, so the recycled row keeps showing its previous content.
        try {
            CategoryModel categoryModel = categories.get(position);
            holder.binding.txtCatName.setText(categoryModel.getCatName());
            // The selected arrow is the plain image; the unselected one is tinted grey.
            if (categoryModel.isSelected()) {
                holder.binding.txtCatName.setTextColor(ContextCompat.getColor(context, R.color.colorwhite));
                holder.binding.rootLayout.setBackgroundResource(R.drawable.item_select);
                holder.binding.imgArrow.setImageResource(R.mipmap.ic_next);
                holder.binding.imgArrow.clearColorFilter();
            } else {
                holder.binding.txtCatName.setTextColor(ContextCompat.getColor(context,R.color.color_txt_select_location));
                holder.binding.rootLayout.setBackgroundResource(R.drawable.item_unselect);
                holder.binding.imgArrow.setColorFilter(ContextCompat.getColor(context,R.color.color_unselect_image));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // VIEW HOLDER
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        ItemCategoryBinding binding;

        public CategoryViewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    //BINDER
    public CategoryViewHolder inflateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        ItemCategoryBinding itemBinding = DataBindingUtil.inflate(
                (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_category, parent, false);
        return new CategoryViewHolder(itemBinding);
    }

    public void setCategories(ArrayList<CategoryModel> list) {
        // Keeps the caller's list rather than a copy, so later changes to that list appear after
        // the next notify.
        this.categories = list;
        notifyDataSetChanged();
    }
}
