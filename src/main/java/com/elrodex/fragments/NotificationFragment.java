/*
 * Pages through the user's notifications into a vertical list, requesting pageSize items at a time
 * after the id of the last item already held. populateList sets up the list, requests the first
 * page from id 0 and clears the stored version-check badge. The scroll listener requests more when
 * the list end is visible, no request is loading and fewer than totalCount items are held. Each
 * NOTIFICATION reply updates totalCount and appends its page through showNotifications, which
 * moves lastNotificationId forward.
 */
package com.elrodex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrodex.R;
import com.elrodex.adapters.NotificationAdapter;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.databinding.FragNotificationBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.models.CheckVersionModel;
import com.elrodex.models.NotificatioList;
import com.elrodex.models.NotificationModel;
import com.elrodex.ui.AppHelper;
import com.elrodex.ui.DividerItemDecoration;

import java.util.ArrayList;

public class NotificationFragment extends BaseFragment implements ApiCallback {

    private FragNotificationBinding binding;
    private NotificationModel notificationModel;
    private ArrayList<NotificatioList> notifications;
    private LinearLayoutManager layoutManager;
    /**
     * Guards against duplicate page requests while one is in flight; both the success and error
     * handlers clear it.
     */
    private boolean loading = false;
    /**
     * Paging cursor: 0 asks for the first page, and later requests pass the id of the last item
     * held.
     */
    private int lastNotificationId = 0;
    private int pageSize = 10;
    /**
     * Server-reported total; it stays 0 until the first reply arrives.
     */
    private int totalCount = 0;
    /**
     * The fragment as callback, reachable from inside the anonymous scroll listener.
     */
    final ApiCallback apiCallback = this;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_notification, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        populateList();
    }

    private void populateList() {
        setToolbarTitle(binding.getRoot(), AppHelper.getLocalizedString(getActivity(), R.string.notification));
        binding.header.cartImage.setVisibility(View.INVISIBLE);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listNotification.setLayoutManager(layoutManager);
        binding.listNotification.addItemDecoration(new DividerItemDecoration(getResources().getDimensionPixelOffset(R.dimen.activity_margin_5)));
        notificationModel = new NotificationModel();
        notificationModel.callNotificationAPI(getActivity(), this, lastNotificationId, pageSize);
        CheckVersionModel checkVersionModelDetails = CheckVersionModel.getCheckVersionModelDetails();
        checkVersionModelDetails.setBadge("");//reseting badge

        CheckVersionModel.setCheckVersionModel(checkVersionModelDetails);
        attachScrollListener();
    }

    /**
     * Appends a page to the held list. An empty or null page shows the no-records text instead.
     */
    private void showNotifications(ArrayList<NotificatioList> list) {
        if (list == null || list.isEmpty()) {
            binding.txtNoRecord.setVisibility(View.VISIBLE);
            binding.listNotification.setVisibility(View.GONE);
            return;
        }

        if (notifications != null && !notifications.isEmpty())
            notifications.addAll(list);
        else {
            notifications = new ArrayList<>();
            notifications.addAll(list);
        }
        if (notifications == null || notifications.isEmpty()) {
            binding.txtNoRecord.setVisibility(View.VISIBLE);
            binding.listNotification.setVisibility(View.GONE);
            return;
        }
        binding.txtNoRecord.setVisibility(View.GONE);
        binding.listNotification.setVisibility(View.VISIBLE);
        // Advances the cursor; for example, if the held list now ends with id 57, the next request
        // passes 57.
        lastNotificationId = notifications.get(notifications.size() - 1).getId();
        NotificationAdapter adapter = (NotificationAdapter) binding.listNotification.getAdapter();
        // An adapter that already has items is handed the full list; otherwise a new adapter is
        // created for it.
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.setNotifications(notifications);
            return;
        }
        adapter = new NotificationAdapter(getActivity(), notifications);
        binding.listNotification.setAdapter(adapter);
    }

    // Requests the next page once the list is scrolled to its end
    private void attachScrollListener() {
        binding.listNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                int visibleItemCount = layoutManager.getChildCount();
                if (!loading && notifications.size() < totalCount) {
                    // Triggers at the end of the list: with the first visible position 0, 10
                    // visible rows and 10 items in total, 0 + 10 >= 10 requests the next page.
                    if ((firstVisibleItem + visibleItemCount) >= totalItemCount && visibleItemCount >= 0) {
                        loading = true;
                        notificationModel.callNotificationAPI(getActivity(), apiCallback, lastNotificationId, pageSize);
                    }
                }
            }
        });
    }

    @Override
    public void handleResponse(ApiEndpoint apiEndpoint) {
        switch (apiEndpoint) {
            case NOTIFICATION:
                // Cleared before the page is shown, so scrolling can request the next page again.
                loading = false;
                NotificationModel model = NotificationModel.getNotificationModel();
                totalCount = model.getTotalCount();
                showNotifications(model.getNotificatioList());
                break;
        }
    }

    @Override
    public void handleErrorResponse(String message, ApiEndpoint requestedEndpoint) {
        loading = false;
        if (notifications == null) {
            binding.txtNoRecord.setText(message);
            binding.txtNoRecord.setVisibility(View.VISIBLE);
            binding.listNotification.setVisibility(View.GONE);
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
        }

    }

}
