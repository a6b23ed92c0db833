/*
 * Adapter for a sticky-header list of testimonials, implementing StickyListHeadersAdapter on top
 * of BaseAdapter. Every date shown comes from the testimonial's creationdate string, read with
 * Long.parseLong and formatted by AppHelper.formatDate, so that string must hold a decimal number.
 * getHeaderId and getHeaderView both take the year from it. getView shows the name, comment, day
 * and month. Each kind of view keeps its own TestimonialViewHolder in its tag.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elrodex.R;
import com.elrodex.databinding.ItemStickyTestimonialBinding;
import com.elrodex.databinding.ItemTestimonialBinding;
import com.elrodex.models.TestimonialModel;
import com.elrodex.ui.AppHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class TestimonialAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private final ArrayList<TestimonialModel> testimonials;
    private final Context context;

    public TestimonialAdapter(Context context, ArrayList<TestimonialModel> testimonials) {
        this.context = context;
        this.testimonials = testimonials;
    }

    // Testimonials are grouped under one header per year
    @Override
    public long getHeaderId(int position) {
        TestimonialModel testimonial = testimonials.get(position);
        // The id comes from formatting the date as a "yyyy" string and parsing it back with the
        // same pattern. This yields the first instant of that year in the default time zone. A
        // date in March and one in October of the same year therefore both return the millisecond
        // of midnight, 1 January, of that year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
        String strDate = AppHelper.formatDate(Long.parseLong(testimonial.getCreationdate()), "yyyy");
        Date d = null;
        try {
            d = sdf.parse(strDate);
        } catch (ParseException e) {e.printStackTrace();}
        return d.getTime();
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup parent) {
        TestimonialViewHolder holder;
        if (view == null) {
            holder = new TestimonialViewHolder();
            // Header views inflate item_sticky_testimonial and fill only stickyBinding.
            holder.stickyBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_sticky_testimonial,parent,false);
            view = holder.stickyBinding.getRoot();
            view.setTag(holder);
        }else{
            holder = (TestimonialViewHolder) view.getTag();
        }

        TestimonialModel testimonial = testimonials.get(position);
        // The header label is the same year string that getHeaderId turns into its id, so label
        // and grouping always agree.
        holder.stickyBinding.yearText.setText(AppHelper.formatDate(Long.parseLong(testimonial.getCreationdate()), "yyyy"));

        return view;
    }

    @Override
    public int getCount() {
        return testimonials.size();
    }

    @Override
    public Object getItem(int position) {
        return testimonials.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TestimonialViewHolder holder;
        if (view == null) {
            holder = new TestimonialViewHolder();
            holder.itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_testimonial,parent,false);
            view = holder.itemBinding.getRoot();
            view.setTag(holder);
        }else{
            holder = (TestimonialViewHolder) view.getTag();
        }

        TestimonialModel testimonial = testimonials.get(position);
        holder.itemBinding.nameText.setText(testimonial.getName());
        holder.itemBinding.reviewText.setText(testimonial.getComment());

        // The day of the month and the abbreviated month name are formatted separately from the
        // same timestamp into two text views.
        holder.itemBinding.dateText.setText(AppHelper.formatDate(Long.parseLong(testimonial.getCreationdate()), "dd"));
        holder.itemBinding.monthText.setText(AppHelper.formatDate(Long.parseLong(testimonial.getCreationdate()), "MMM"));

        return view;
    }

    /**
     * One holder type serves both view kinds: a header view's holder uses only stickyBinding, and
     * an item view's holder uses only itemBinding.
     */
    public class TestimonialViewHolder{
        ItemStickyTestimonialBinding  stickyBinding;
        ItemTestimonialBinding itemBinding;
    }
}
