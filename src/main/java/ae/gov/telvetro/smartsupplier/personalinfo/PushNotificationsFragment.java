/*
 * Shows the user's push-notification categories. When the view is created, the layout is bound,
 * and then the notification service is asked for the list in the current app language while a
 * progress indicator runs. Progress is hidden in both outcomes. Errors go to the shared error
 * handler, and a non-empty list is handed to a CategoryAdapter, whose switches do the actual
 * toggling. A null or empty list leaves the screen with no adapter at all.
 */
package ae.gov.telvetro.smartsupplier.personalinfo;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.recyclerview.gesture.RecyclerItemClickListener;
import ae.gov.telvetro.smartsupplier.appbase.BaseFragment;
import ae.gov.telvetro.smartsupplier.appbase.errors.ErrorHandler;
import ae.gov.telvetro.smartsupplier.appbase.network.NotificationClient;
import ae.gov.telvetro.smartsupplier.databinding.ConstraintRecyclerBaseBinding;
import ae.gov.telvetro.smartsupplier.helpers.AppHelper;
import ae.gov.telvetro.smartsupplier.myaccount.model.NotificationListItem;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.belvatro.smartsupplier.R;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public final class PushNotificationsFragment extends BaseFragment {
    /**
     * Set in onViewCreated before loadCategories runs, so showCategories can find the
     * RecyclerView; if binding yields null, every RecyclerView step there is skipped.
     */
    private ConstraintRecyclerBaseBinding binding;
    /**
     * Only ever cleared in this class, never filled.
     */
    private HashMap viewCache;

    private final void loadCategories() {
        showProgress();
        NotificationClient notificationClient = new NotificationClient();
        // The language is read once per load and passed along with the request.
        String currentLocale = LocaleUtils2.getLanguage();
        notificationClient.requestUserNotifications(currentLocale, new ResultCallback<ArrayList<NotificationListItem>>() {
            @Override // ae.gov.telvetro.http.result.ResultCallback
            public void onFailure(ApiError error) {
                PushNotificationsFragment.this.hideProgress();
                new ErrorHandler().handleError(PushNotificationsFragment.this.getActivity(), error);
            }

            @Override // ae.gov.telvetro.http.result.ResultCallback
            public void onSuccess(ApiResult<ArrayList<NotificationListItem>> response) {
                PushNotificationsFragment.this.hideProgress();
                AppHelper instance = AppHelper.INSTANCE;
                ArrayList value = response.getValue();
                // Null or empty lists stop here, so CategoryAdapter is only built for a list with
                // at least one item.
                if (!instance.isNullOrEmpty(value)) {
                    PushNotificationsFragment pushNotificationsFragment = PushNotificationsFragment.this;
                    Object obj = response.getValue();
                    pushNotificationsFragment.showCategories((ArrayList<NotificationListItem>) obj);
                }
            }
        });
    }

    private final void showCategories(ArrayList<NotificationListItem> categories) {
        RecyclerView recyclerView;
        ConstraintRecyclerBaseBinding constraintRecyclerBaseBinding = this.binding;
        if (constraintRecyclerBaseBinding != null) {
            recyclerView = constraintRecyclerBaseBinding.recyclerView;
        } else {
            recyclerView = null;
        }
        // Each setup step checks recyclerView separately; with no binding, the adapter below is
        // still created but never attached.
        if (!(recyclerView == null)) {
            recyclerView.setHasFixedSize(true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        if (!(recyclerView == null)) {
            recyclerView.setLayoutManager(layoutManager);
        }
        if (!(recyclerView == null)) {
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        // The adapter keeps the same list instance that came back as the response value.
        CategoryAdapter adapter = new CategoryAdapter(getActivity(), categories);
        if (!(recyclerView == null)) {
            recyclerView.setAdapter(adapter);
        }
        if (!(recyclerView == null)) {
            // The click callback is empty, so this touch listener adds no behaviour beyond what
            // each row's switch does.
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override // ae.gov.telvetro.recyclerview.gesture.RecyclerItemClickListener.OnItemClickListener
                public void onItemClick(View view, int position) {
                    // Row taps need no handling; the switch in each row does the work.
                }
            }));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String string = getString(R.string.lbl_notifications);
        setTitle(string);
        // The binding is made on the child view with id mainlayout, not on the fragment's root
        // view, and is cast to the recycler binding type.
        this.binding = (ConstraintRecyclerBaseBinding) DataBindingUtil.bind(view.findViewById(R.id.mainlayout));
        // Must follow the bind above, because the success callback reads this.binding to reach the
        // RecyclerView.
        loadCategories();
    }

    @Override // ae.gov.telvetro.smartsupplier.appbase.BaseFragment
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // ae.gov.telvetro.smartsupplier.appbase.BaseFragment
    public int getLayoutResId() {
        return R.layout.push_notifications_vc;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn the view down, emptying the cache together with the
        // view.
        clearCache();
    }
}
