/*
 * Lists notification categories in a RecyclerView. Each row shows a title and a switch whose
 * checked state comes from the item's status, and flipping the switch sends an activation or
 * deactivation request. The adapter only reads the list it was given, so the switch itself is the
 * only record of a toggle. A failed request, or a response whose value reports no success, flips
 * the switch back. Each revert detaches the row's listener first and reattaches it afterwards, so
 * the programmatic change does not send a second request.
 */
package ae.gov.telvetro.smartsupplier.personalinfo;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.smartsupplier.appbase.network.NotificationClient;
import ae.gov.telvetro.smartsupplier.appbase.errors.ErrorHandler;
import ae.gov.telvetro.smartsupplier.customviews.DialogHelper;
import ae.gov.telvetro.smartsupplier.myaccount.model.NotificationListItem;
import ae.gov.telvetro.smartsupplier.myaccount.model.ResultModel;
import ae.belvatro.smartsupplier.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private final FragmentActivity activity;
    /**
     * Held by reference from the caller; its order fixes row positions and its size is the item
     * count.
     */
    private final ArrayList<NotificationListItem> categories;

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private Switch categorySwitch;
        private TextView titleView;

        /**
         * Both views are looked up once per inflated row, so later binds of a recycled holder
         * reuse them without searching the view tree again.
         */
        public CategoryViewHolder(View view) {
            super(view);
            this.categorySwitch = view.findViewById(R.id.switch_push_notification);
            this.titleView = view.findViewById(R.id.textView_title);
        }

        public final Switch getSwitch() {
            return this.categorySwitch;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }

    public CategoryAdapter(FragmentActivity activity, ArrayList<NotificationListItem> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.push_notification_category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        NotificationListItem category = this.categories.get(position);
        holder.getTitleView().setText(category.getTitle());
        // A recycled holder still carries the listener from the row it showed before, so the
        // listener is cleared before setChecked; otherwise setting the state would fire a request
        // for that earlier row.
        holder.getSwitch().setOnCheckedChangeListener(null);
        // The comparison ignores case, so "Y" and "y" turn the switch on, and any other status,
        // including null, leaves it off.
        holder.getSwitch().setChecked(StringsKt.equals(this.categories.get(position).getStatus(), "Y", true));
        holder.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A new client is made for each toggle; the callbacks below run later, after the
                // user's change is already visible on the switch.
                NotificationClient notificationClient = new NotificationClient();
                // Captured so the callbacks can reattach this same listener after a revert,
                // keeping later taps working.
                final CompoundButton.OnCheckedChangeListener listener = this;
                if (isChecked) {
                    // The id is read through the position captured when this row was bound; a null
                    // id throws a NullPointerException here, so no request is sent.
                    String notificationId = CategoryAdapter.this.categories.get(position).getId();
                    if (notificationId == null) {
                        throw null;
                    }
                    notificationClient.requestNotificationActivation(notificationId, new ResultCallback<ResultModel>() {
                        @Override // ae.gov.telvetro.http.result.ResultCallback
                        public void onFailure(ApiError error) {
                            new ErrorHandler().handleError(CategoryAdapter.this.activity, error);
                            // Revert the switch when the request fails.
                            holder.getSwitch().setOnCheckedChangeListener(null);
                            holder.getSwitch().setChecked(false);
                            holder.getSwitch().setOnCheckedChangeListener(listener);
                        }

                        @Override // ae.gov.telvetro.http.result.ResultCallback
                        public void onSuccess(ApiResult<ResultModel> response) {
                            // A response whose value is not successful is treated like a failure:
                            // a generic message is shown and the switch returns to off.
                            if (!response.getValue().isSuccess()) {
                                DialogHelper.showMessage(CategoryAdapter.this.activity, "Unknown error");
                                holder.getSwitch().setOnCheckedChangeListener(null);
                                holder.getSwitch().setChecked(false);
                                holder.getSwitch().setOnCheckedChangeListener(listener);
                            }
                        }
                    });
                } else {
                    // Same lookup as the activation branch: a null id throws before the
                    // deactivation request is built.
                    String notificationId = CategoryAdapter.this.categories.get(position).getId();
                    if (notificationId == null) {
                        throw null;
                    }
                    notificationClient.requestNotificationDeactivation(notificationId, "aaa", new ResultCallback<ResultModel>() {
                        @Override // ae.gov.telvetro.http.result.ResultCallback
                        public void onFailure(ApiError error) {
                            new ErrorHandler().handleError(CategoryAdapter.this.activity, error);
                            // Mirrors the activation path: turning off failed, so the switch goes
                            // back on with the listener detached meanwhile.
                            holder.getSwitch().setOnCheckedChangeListener(null);
                            holder.getSwitch().setChecked(true);
                            holder.getSwitch().setOnCheckedChangeListener(listener);
                        }

                        @Override // ae.gov.telvetro.http.result.ResultCallback
                        public void onSuccess(ApiResult<ResultModel> response) {
                            if (!response.getValue().isSuccess()) {
                                DialogHelper.showMessage(CategoryAdapter.this.activity, "Unknown error");
                                holder.getSwitch().setOnCheckedChangeListener(null);
                                holder.getSwitch().setChecked(true);
                                holder.getSwitch().setOnCheckedChangeListener(listener);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return this.categories.size();
    }
}
