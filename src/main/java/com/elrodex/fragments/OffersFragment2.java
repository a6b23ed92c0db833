/*
 * Lists testimonials and offers a button to write a new one. onCreateView builds the binding and
 * runs setupView at once, which either reuses the testimonials from an earlier load or asks
 * TestimonialModel to fetch them. The result comes back through handleResponse and is drawn by
 * showTestimonials, while a failure replaces the list with the error text.
 */
package com.elrodex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrodex.R;
import com.elrodex.adapters.TestimonialAdapter;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.databinding.FragTestimonialBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.models.TestimonialModel;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;

public class OffersFragment2 extends BaseFragment implements ApiCallback
{
	private FragTestimonialBinding binding;
	private TestimonialModel testimonialModel;
	private View rootView;

	/**
	 * Last loaded testimonials; if it is non-empty, a recreated view shows it without fetching
	 * again.
	 */
	private ArrayList<TestimonialModel> testimonials;

	private void setupView()
	{
		updateCartBadge(binding.headerHome);
		AppHelper.getInstance().attachHideKeyboardListener(binding.rootLayout);

		// An empty cached list counts as not loaded, so it triggers a new request rather than the
		// no-record message.
		if (testimonials != null && testimonials.size() > 0)
			showTestimonials(testimonials);
		else
		{
			testimonialModel = new TestimonialModel();
			testimonialModel.getTestimonial(getContext(), this);
		}

		setLabels();
	}

	private void showTestimonials(ArrayList<TestimonialModel> list)
	{
		if (list != null && list.size() > 0)
		{
			binding.testimonialList.setVisibility(View.VISIBLE);
			binding.noRecordText.setVisibility(View.GONE);
			TestimonialAdapter adapter = new TestimonialAdapter(getContext(), list);
			binding.testimonialList.setAdapter(adapter);
		}
		else
		{
			binding.testimonialList.setVisibility(View.GONE);
			binding.noRecordText.setVisibility(View.VISIBLE);
			binding.noRecordText.setText(AppHelper.getLocalizedString(getContext(), R.string.no_record_testimonial));
		}
	}

	private void setLabels()
	{
		binding.writeTestimonialButton.setText(AppHelper.getLocalizedString(getContext(), R.string.write_testimonial));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = DataBindingUtil.inflate(inflater, R.layout.frag_testimonial, container, false);
		rootView = binding.getRoot();
		setToolbarTitle(rootView, AppHelper.getLocalizedString(getContext(), R.string.TestimonialTitle));
		setupView();
		return rootView;
	}

	@Override
	public void handleResponse(ApiEndpoint endPoint)
	{
		switch (endPoint)
		{
			case GET_TESTIMONIAL:
				// The list is read from a static holder on TestimonialModel that the request fills
				// before this callback runs.
				testimonials = TestimonialModel.getTestimonialModelArrayList();
				showTestimonials(testimonials);
				break;

			default:
				break;
		}
	}

	@Override
	public void handleErrorResponse(String errorMessage, ApiEndpoint endPoint)
	{
		// Any endpoint's error is shown in the same place as the empty-list message.
		binding.testimonialList.setVisibility(View.GONE);
		binding.noRecordText.setVisibility(View.VISIBLE);
		binding.noRecordText.setText(errorMessage);
	}

	@Override
	public void onClickEvent(View v)
	{
		switch (v.getId())
		{
			case R.id.btnCancel:
				DialogManager.getInstance().dismiss();
				break;

			case R.id.btnOk:
				DialogManager.getInstance().dismiss();
				break;

			case R.id.btnWriteTestimonial:
				// Clearing the cache makes the next setupView, after returning from the write
				// screen, fetch again so a new testimonial can appear.
				testimonials = null;
				activity.showFragment(new WriteTestimonialFragment(), true, true);
				break;

			case R.id.layBack:
				activity.onBackPressed();
				break;

			case R.id.imgCart:
				activity.showFragment(new OrdersFragment(), true, true);
				break;
		}
	}
}
