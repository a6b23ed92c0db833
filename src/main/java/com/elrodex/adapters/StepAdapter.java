/*
 * RecyclerView adapter that lists route steps, each with a number, an instruction rendered from
 * HTML, and its distance and duration. onCreateViewHolder inflates item_steps through data
 * binding, and onBindViewHolder hands each row to bindItem. The steps list is final and is set
 * only by the constructor.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.databinding.ItemStepsBinding;
import com.elrodex.models.DistanceModel;
import com.elrodex.models.DurationModel;
import com.elrodex.models.StepModel;

import java.util.ArrayList;

public class StepAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList<StepModel> steps;

    public StepAdapter(Context context, ArrayList<StepModel> steps) {
        this.context = context;
        this.steps = steps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StepViewHolder pmvh = inflateViewHolder(parent, viewType);
        return pmvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StepViewHolder pvh = (StepViewHolder) holder;
        bindItem(pvh, position);
    }

    @Override
    public int getItemCount() {
        return this.steps.size();
    }

    public void bindItem(final StepViewHolder pvh, int position) {
        StepModel item = steps.get(position);
        // Each step must carry non-null distance and duration models, because both are
        // dereferenced below without a check.
        DistanceModel distanceModel = item.getDistance();
        DurationModel durationModel = item.getDuration();

        // Numbering starts at 1: position 0 shows "1" followed by Constants.DOT_SEPARATOR.
        pvh.binding.numberText.setText(String.valueOf(position+1)+Constants.DOT_SEPARATOR);

        // From API 24 Html.fromHtml takes a mode flag and the one-argument form is deprecated.
        // FROM_HTML_MODE_LEGACY keeps the older parsing, and older devices use the one-argument
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pvh.binding.stepsText.setText(Html.fromHtml(item.getHtml_instructions(),Html.FROM_HTML_MODE_LEGACY));
        } else {
            pvh.binding.stepsText.setText(Html.fromHtml(item.getHtml_instructions()));
        }
        // The distance text is followed by the duration text wrapped in Constants.OPEN_PAREN and
        // Constants.CLOSE_PAREN.
        pvh.binding.distanceText.setText(distanceModel.getText()+Constants.OPEN_PAREN+durationModel.getText()+Constants.CLOSE_PAREN);
    }

    public StepViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ItemStepsBinding binding = DataBindingUtil.inflate((LayoutInflater)parent.getContext().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_steps,
                parent, false);

        StepViewHolder vh = new StepViewHolder(binding.getRoot(),binding);
        return vh;
    }

    public static class StepViewHolder extends RecyclerView.ViewHolder {
        ItemStepsBinding binding;
        public StepViewHolder(View v,ItemStepsBinding binding) {
            super(v);
            this.binding = binding;
        }
    }
}
