/*
 * RecyclerView adapter for favourite menu items, reusing a testimonial-style row. The date fields
 * are hidden, the name and any description are shown, and the action icon depends on
 * favouriteMode. setFavourites and setFavouriteMode each store their value and redraw every row.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrodex.R;
import com.elrodex.databinding.ItemFavBinding;
import com.elrodex.models.FavouriteModel;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder> {

    private Context context;
    private ArrayList<FavouriteModel> favourites;
    private int favouriteMode = 0;

    public FavouriteAdapter(Context context,ArrayList<FavouriteModel> list,int mode) {
        super();
        this.context = context;
        this.favourites = list;
        this.favouriteMode = mode;
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second argument is RecyclerView's view type; it is unused because one layout serves
        // all rows.
        return inflateViewHolder(parent, position);
    }

    @Override
    public void onBindViewHolder(FavouriteViewHolder holder, int position) {
        bindFavourite(holder, position);
    }

    //  HELPER
    public void bindFavourite(FavouriteViewHolder holder, int position) {
        FavouriteModel m = favourites.get(position);
        // The whole model and the menu item id are kept as view tags, so tap handling can read
        // them back with getTag.
        holder.binding.layTestimonial.setTag(m);
        holder.binding.layContent.setTag(m.getMenuitemid());
        holder.binding.txtDate.setVisibility(View.GONE);
        holder.binding.txtMonth.setVisibility(View.GONE);
        holder.binding.imgDelete.setVisibility(View.VISIBLE);
        holder.binding.layTestimonial.setTag(m);
        holder.binding.txtName.setText(m.getMenuItemName());
        // A description that is only whitespace counts as empty and hides the review text;
        // otherwise its HTML is rendered through AppHelper.fromHtml.
        if (!m.getDescription().trim().isEmpty()) {
            holder.binding.txtReview.setText(AppHelper.fromHtml(m.getDescription()));
            holder.binding.txtReview.setVisibility(View.VISIBLE);
        } else {
            holder.binding.txtReview.setVisibility(View.GONE);
        }
        // Mode 0 shows the white heart icon; any other mode shows the white close icon.
        if (favouriteMode == 0) {
            holder.binding.imgDelete.setImageResource(R.drawable.vector_heart_white);
        } else {
            holder.binding.imgDelete.setImageResource(R.mipmap.ic_close_white);
        }


    }

    public static class FavouriteViewHolder extends RecyclerView.ViewHolder {

        ItemFavBinding binding;

        public FavouriteViewHolder(View itemView, ItemFavBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    //  VIEW HOLDER
    public FavouriteViewHolder inflateViewHolder(ViewGroup parent, int position) {
        // Inflates through the adapter's context; attachToRoot is false because RecyclerView
        // attaches rows itself.
        ItemFavBinding itemBinding = DataBindingUtil.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_fav, parent, false);
        return new FavouriteViewHolder(itemBinding.getRoot(), itemBinding);
    }

    public void setFavourites(ArrayList<FavouriteModel> list) {
        this.favourites = list;
        notifyDataSetChanged();
    }

    /**
     * Changing the mode redraws every row because the icon is chosen only during binding.
     */
    public void setFavouriteMode(int mode) {
        this.favouriteMode = mode;
        notifyDataSetChanged();
    }
}
