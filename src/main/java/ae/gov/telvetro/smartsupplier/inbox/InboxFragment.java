/*
 * Shows the inbox tab as a paged, searchable list. InboxPager fetches pages, InboxAdapter holds
 * and filters the loaded items, and a veiled placeholder list covers the recycler until each load
 * returns. loadInbox is the single fetch path. It is reached from onVisibleLate, from the
 * swipe-to-refresh and retry handlers (both through resetPaging, which rewinds the pager to page
 * 1), and from the adapter's bottom-reached listener. Results are appended to the adapter's item
 * list, so the refresh paths clear that list first. A non-empty page reveals the search view and
 * the result-count header; an empty page or a failure brings up the empty-state retry button.
 */
package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.appbase.BaseFragment;
import ae.gov.telvetro.smartsupplier.appbase.errors.ErrorHandler;
import ae.gov.telvetro.smartsupplier.databinding.EmptyStateBaseBinding;
import ae.gov.telvetro.smartsupplier.databinding.InboxBaseBinding;
import ae.gov.telvetro.smartsupplier.model.InboxItem;
import ae.gov.telvetro.ui2.ActivityCommand;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.belvatro.smartsupplier.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.skydoves.androidveil.VeilRecyclerFrameView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InboxFragment extends BaseFragment implements SearchView.OnQueryTextListener,
        InboxAdapter.OnItemClickListener {
    /**
     * Holds the paging state shared by every load: page number, has-more flag and page size. The
     * fragment reads only the page size, and sets the page number and flag only in resetPaging.
     */
    private final InboxPager inboxLoader = new InboxPager();
    /**
     * Assigned only in onViewCreated and never set back to null. The null checks throughout turn
     * any earlier call into a NullPointerException.
     */
    private InboxBaseBinding binding;
    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException through the checks in each accessor.
     */
    public InboxAdapter adapter;
    /**
     * Emptied by clearCache when the view is destroyed; while it is null, clearCache does nothing.
     */
    private HashMap viewCache;
    /**
     * Loads more when the list is scrolled to its end. The page number and item count passed in
     * are ignored, and loadInbox takes no arguments, so which page comes next is left to
     * inboxLoader.
     */
    private InboxAdapter.OnBottomReachedListener reloadListener =
            new InboxAdapter.OnBottomReachedListener() {
        @Override
        public void onBottomReached(int page_number, int total_items) {
            loadInbox();
        }
    };

    /**
     * Asks the pager for a page and handles the outcome in the callback. hideLoading runs first in
     * both outcomes, so the veiled placeholders are lifted whatever the result.
     */
    private final void loadInbox() {
        this.inboxLoader.loadInbox(new ResultCallback<ArrayList<InboxItem>>() {
            @Override
            public void onSuccess(@NotNull ApiResult<ArrayList<InboxItem>> response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                InboxFragment.this.hideLoading();
                // A null value and an empty list are treated alike: both go to the empty-state
                // branch below.
                if (response.getValue() != null
                        && ((ArrayList) response.getValue()).size() > 0) {
                    ArrayList<InboxItem> it = response.getValue();
                    InboxBaseBinding currentBinding = InboxFragment.this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // Search and the count header become visible only once a non-empty page has
                    // arrived.
                    currentBinding.searchView.setVisibility(View.VISIBLE);
                    currentBinding = InboxFragment.this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    currentBinding.headerTitle.setVisibility(View.VISIBLE);
                    currentBinding = InboxFragment.this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    EmptyStateBaseBinding emptyState = currentBinding.empty;
                    if (emptyState == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    LinearLayout refreshing = emptyState.refreshing;
                    Intrinsics.checkExpressionValueIsNotNull(refreshing, "binding!!.empty!!.refreshing");
                    refreshing.setVisibility(View.GONE);
                    StringBuilder logBuilder = (new StringBuilder()).append("loaded size is ");
                    if (it == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    logBuilder.append(it.size()).toString();
                    // Items are appended, not replaced, so pages accumulate. For example, two
                    // pages of 10 leave 20 items in the list. Any path that reloads from page 1
                    // must clear the list first or rows would repeat.
                    InboxFragment.this.getAdapter().getItems().addAll(CollectionsKt.toMutableList(it));
                    // The adapter is told about the new items before updateHeaderTitle reads its
                    // count.
                    InboxFragment.this.getAdapter().resetAllItems();
                    InboxFragment.this.updateHeaderTitle();
                    currentBinding = InboxFragment.this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    emptyState = currentBinding.empty;
                    if (emptyState == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    ViewGroup mainView = emptyState.mainView;
                    Intrinsics.checkExpressionValueIsNotNull(mainView, "binding!!.empty!!.mainView");
                    // Hides the empty panel, which an earlier empty or failed load may have left
                    // showing.
                    mainView.setVisibility(View.GONE);
                } else {
                    // Empty or null page: the empty panel is shown with its retry button, and the
                    // refreshing row is hidden so the retry button is the visible action.
                    InboxBaseBinding currentBinding = InboxFragment.this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    EmptyStateBaseBinding emptyState = currentBinding.empty;
                    if (emptyState == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    ViewGroup mainView = emptyState.mainView;
                    Intrinsics.checkExpressionValueIsNotNull(mainView, "binding!!.empty!!.mainView");
                    mainView.setVisibility(View.VISIBLE);
                    currentBinding = InboxFragment.this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    emptyState = currentBinding.empty;
                    if (emptyState == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    Button btnRefresh = emptyState.btnRefresh;
                    Intrinsics.checkExpressionValueIsNotNull(btnRefresh, "binding!!.empty!!.btnRefresh");
                    btnRefresh.setVisibility(View.VISIBLE);
                    currentBinding = InboxFragment.this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    emptyState = currentBinding.empty;
                    if (emptyState == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    LinearLayout refreshing = emptyState.refreshing;
                    Intrinsics.checkExpressionValueIsNotNull(refreshing, "binding!!.empty!!.refreshing");
                    refreshing.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(@NotNull ApiError error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                // The error goes to ErrorHandler with the host activity. Then the retry button is
                // shown again and the refreshing row hidden, undoing what the retry click set. The
                // empty panel's own visibility is left as it was.
                InboxFragment.this.hideLoading();
                (new ErrorHandler()).handleError(InboxFragment.this.getActivity(), error);
                InboxBaseBinding currentBinding = InboxFragment.this.binding;
                if (currentBinding == null || currentBinding.empty == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                currentBinding.empty.btnRefresh.setVisibility(View.VISIBLE);
                currentBinding.empty.refreshing.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rewinds the pager to page 1 with more pages allowed, then loads. This does not clear the
     * adapter, so callers that reload empty the item list before calling it.
     */
    private final void resetPaging() {
        this.inboxLoader.setPageNumber(1);
        this.inboxLoader.setHasMore(true);
        this.loadInbox();
    }

    /**
     * Hands filtering to the adapter along with a callback that recomputes the count header. The
     * header is therefore refreshed when the adapter invokes that callback, not at the moment the
     * query changes.
     */
    private final void applyFilter(final String query) {
        InboxAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        // A no-argument Kotlin function object. invoke updates the header and returns Unit, the
        // value a Function0 used as () -> Unit has to return.
        final class HeaderUpdater extends Lambda implements Function0 {
            HeaderUpdater() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.updateHeader();
                return Unit.INSTANCE;
            }

            public final void updateHeader() {
                InboxFragment.this.updateHeaderTitle();
            }
        }
        Function0 onFiltered = new HeaderUpdater();
        currentAdapter.filterItems(query, onFiltered);
    }

    @Override
    public boolean onQueryTextSubmit(@NotNull String query) {
        this.applyFilter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(@NotNull String newText) {
        this.applyFilter(newText);
        return true;
    }

    /**
     * Puts placeholder rows shaped like inbox_list_item over the recycler and veils it;
     * hideLoading lifts the veil when a load returns. It runs again on each onVisible and on swipe
     * refresh, so the placeholders come back while the list reloads.
     */
    private final void setupRecycler() {
        InboxBaseBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        VeilRecyclerFrameView veilView = currentBinding.veilRecyclerView;
        veilView.setVeilLayout(R.layout.inbox_list_item);
        InboxAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        veilView.setAdapter(currentAdapter);
        veilView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // Ten placeholder rows are shown while loading, a number set here and not taken from the
        // pager's page size.
        veilView.addVeiledItems(10);
        // The placeholder list is laid out left-to-right while veiled; hideLoading restores right-to-left
        if (LocaleUtils2.isArabic()) {
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            RelativeLayout veilLayout = currentBinding.veilRecyclerView;
            Intrinsics.checkExpressionValueIsNotNull(veilLayout, "binding!!.veilRecyclerView");
            veilLayout.setLayoutDirection(0);
        }

        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        currentBinding.veilRecyclerView.veil();
    }

    @Override
    public void onItemClick(int index) {
        // Opens the details screen for the tapped row. The item at index in the adapter's backing
        // list is stored under the key ITEM in a Bundle, which the new details fragment gets as
        // its arguments, and that fragment is pushed on the parent stack. bundleOf throws for
        // value types a Bundle cannot hold, so InboxItem has to be Parcelable or Serializable.
        Pair[] pairs = new Pair[1];
        InboxAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        pairs[0] = TuplesKt.to("ITEM", currentAdapter.getItems().get(index));
        Bundle arguments = BundleKt.bundleOf(pairs);
        InboxDetailsFragment detailFragment = new InboxDetailsFragment();
        detailFragment.setArguments(arguments);
        this.getParentStack().pushFragment(detailFragment);
    }

    /**
     * Stores the inbox name and envelope icon on AppUtils, then sends the two update commands to
     * the host. The cast requires the host activity to be a SmartSupplierTabActivity. This runs
     * from both onViewCreated and onVisible.
     */
    private final void setupToolbar() {
        AppUtils appUtils = AppUtils.INSTANCE;
        SmartSupplierTabActivity activity = (SmartSupplierTabActivity) this.getActivity();
        String title = this.getString(R.string.tab_inbox);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.tab_inbox)");
        appUtils.setServiceNameForActivity(activity, title);
        AppUtils.INSTANCE.setIconName("ic_bottomnavbar_envelope");
        this.sendMessage(ActivityCommand.UPDATE_HAPPINESS_SERVICE);
        this.sendMessage(ActivityCommand.UPDATE_HAPPINESS_SERVICE_ICON);
    }

    /**
     * Fills the results string's single format argument with the adapter's item count; for
     * example, a count of 12 is passed as 12. It runs after each successful load, after filtering
     * and after onVisible clears the list.
     */
    private final void updateHeaderTitle() {
        InboxBaseBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        TextView headerTitle = currentBinding.headerTitle;
        Intrinsics.checkExpressionValueIsNotNull(headerTitle, "binding!!.headerTitle");
        Object[] formatArgs = new Object[1];
        InboxAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        formatArgs[0] = currentAdapter.getItemCount();
        headerTitle.setText(this.getString(R.string.results, formatArgs));
    }

    /**
     * Asks the host activity to reload the inbox notification count. getActivity returns null
     * while the fragment is detached, which becomes a NullPointerException here, so this should
     * only be called while attached.
     */
    private final void refreshBadge() {
        SmartSupplierTabActivity activity = (SmartSupplierTabActivity) this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        activity.loadInboxNotificationCount();
    }

    @NotNull
    public final InboxAdapter getAdapter() {
        // Public accessor that the inner listeners use. It throws if called before onViewCreated
        // assigns the adapter.
        InboxAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        return currentAdapter;
    }

    @Nullable
    public final InboxBaseBinding getBinding() {
        return this.binding;
    }

    /**
     * Public, and the first call in both load callbacks. The veil is lifted before the layout
     * direction is switched back.
     */
    public final void hideLoading() {
        InboxBaseBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        currentBinding.veilRecyclerView.unVeil();
        if (LocaleUtils2.isArabic()) {
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            RelativeLayout veilLayout = currentBinding.veilRecyclerView;
            Intrinsics.checkExpressionValueIsNotNull(veilLayout, "binding!!.veilRecyclerView");
            veilLayout.setLayoutDirection(1);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setupToolbar();
        String title = this.getString(R.string.tab_inbox);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.tab_inbox)");
        this.setTitle(title);
        this.hideBackButtonAction();
        this.refreshBadge();
        View rootView = this.getView();
        if (rootView == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The binding is taken from the R.id.root view inside the inflated layout.
        // DataBindingUtil.bind throws if that view is not the root of a data-binding layout.
        this.binding = (InboxBaseBinding) DataBindingUtil.bind(rootView.findViewById(R.id.root));
        InboxBaseBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        currentBinding.swipeRefreshLayout.setEnabled(true);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        currentBinding.swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // The swipe spinner is stopped at once, leaving the re-veiled placeholders as the
                // only loading indicator. The list is cleared before re-veiling and resetPaging so
                // page 1 is not appended after the old rows.
                InboxBaseBinding currentBinding = InboxFragment.this.getBinding();
                if (currentBinding == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                SwipeRefreshLayout it = currentBinding.swipeRefreshLayout;
                Intrinsics.checkExpressionValueIsNotNull(it, "binding!!.swipeRefreshLayout");
                it.setRefreshing(false);
                InboxFragment.this.getAdapter().getItems().clear();
                InboxFragment.this.setupRecycler();
                InboxFragment.this.resetPaging();
                InboxFragment.this.refreshBadge();
            }
        });
        ViewDataBinding dataBinding = this.binding;
        if (dataBinding == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Applies pending binding updates to the views now rather than on the next frame, before
        // the adapter and listeners are wired up.
        dataBinding.executePendingBindings();
        ArrayList<InboxItem> items = new ArrayList<>();
        // The adapter has to be created before setupRecycler, which reads it and throws if it is
        // unset. The bottom-reached listener also receives the pager's page size. The first page is
        // loaded by onVisibleLate, which the stack also calls when the screen is first shown, so a
        // load here as well would append the first window twice.
        this.adapter = new InboxAdapter(items, this);
        InboxAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        currentAdapter.setOnBottomReachedListener(this.reloadListener, this.inboxLoader.getPageSize());
        this.setupRecycler();
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // This fragment receives both query callbacks and filters on each.
        currentBinding.searchView.setOnQueryTextListener(this);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        EmptyStateBaseBinding emptyState = currentBinding.empty;
        if (emptyState == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Inside the retry handler, INVISIBLE keeps the button's space so the panel does not jump.
        // The refreshing row stays up until the load finishes.
        Button refreshButton = emptyState.btnRefresh;
        com.appdynamics.eumagent.runtime.c_2.w(refreshButton, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The items are cleared and the adapter reset before resetPaging, so the reloaded
                // first page replaces the listed rows instead of following them.
                InboxBaseBinding currentBinding = InboxFragment.this.getBinding();
                if (currentBinding == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                EmptyStateBaseBinding emptyState = currentBinding.empty;
                if (emptyState == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                Button button = emptyState.btnRefresh;
                Intrinsics.checkExpressionValueIsNotNull(button, "binding!!.empty!!.btnRefresh");
                button.setVisibility(View.INVISIBLE);
                currentBinding = InboxFragment.this.getBinding();
                if (currentBinding == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                emptyState = currentBinding.empty;
                if (emptyState == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                LinearLayout refreshing = emptyState.refreshing;
                Intrinsics.checkExpressionValueIsNotNull(refreshing, "binding!!.empty!!.refreshing");
                refreshing.setVisibility(View.VISIBLE);
                InboxFragment.this.refreshBadge();
                InboxFragment.this.getAdapter().getItems().clear();
                InboxFragment.this.getAdapter().resetAllItems();
                InboxFragment.this.resetPaging();
            }
        });
    }

    /**
     * This is the only place the first show and the visible-again path load data; onVisible only
     * empties the list and veils it.
     */
    @Override
    public void onVisibleLate() {
        // resetPaging does not clear the list, so this relies on the items having been emptied
        // beforehand, as onVisible does.
        super.onVisibleLate();
        this.refreshBadge();
        this.resetPaging();
    }

    @Override
    public void onVisible() {
        // Each time the tab is shown again, this restores the toolbar, title, back-button state
        // and badge. It then empties the list and re-veils it ahead of the reload.
        super.onVisible();
        this.setupToolbar();
        this.hideBackButtonAction();
        String title = this.getString(R.string.tab_inbox);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.tab_inbox)");
        this.setTitle(title);
        this.refreshBadge();
        InboxAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        currentAdapter.getItems().clear();
        // Runs after the clear, so the header does not keep the previous count while the reload is
        // pending.
        this.updateHeaderTitle();
        this.setupRecycler();
    }

    @Override
    public int getLayoutResId() {
        // The layout that gets inflated; onViewCreated binds its R.id.root child.
        return R.layout.tab_inbox;
    }

    @Override
    public void clearCache() {
        // The null check makes this a no-op while viewCache is unset. It is called from
        // onDestroyView after the superclass has run.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }
}
