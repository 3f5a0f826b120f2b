/*
 * Shows one inbox notification from the InboxItem passed under the "ITEM" argument. The header is
 * veiled with a shimmer while the view model fetches sender details, then filled with title,
 * description, date and organisation icon. The same item goes to two child pages, details and
 * attachments, behind a tab bar that is kept in sync with a ViewPager. When the item's
 * action-required flag is "1", OptionsObserver receives the action list, builds the buttons and,
 * after a successful submit, calls back into showActionToast. Views are looked up through
 * findCachedView, whose cache is emptied in onDestroyView so a recreated view never gets children
 * from the old hierarchy.
 */
package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.smartsupplier.ViewIds;
import ae.gov.telvetro.smartsupplier.appbase.BaseFragment;
import ae.gov.telvetro.smartsupplier.databinding.TabPagerBaseBinding;
import ae.gov.telvetro.smartsupplier.model.InboxItem;
import ae.gov.telvetro.smartsupplier.model.InboxSenderDetails;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.gov.telvetro.utils.TabPagerAdapter;
import ae.gov.belvatro.journeyflow.utils.ImageCache;
import ae.belvatro.smartsupplier.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.Shimmer;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class InboxDetailsFragment extends BaseFragment {

    /**
     * Bound in onViewCreated and null before that; setupTabs and the tab listener both read it.
     */
    private TabPagerBaseBinding binding;
    /**
     * Also reachable through getViewModel, which throws an uninitialized-property exception if it
     * is read before onViewCreated assigns it.
     */
    public InboxViewModel viewModel;
    /**
     * Parcel read from the arguments. It is shared with both child pages, with loadOptions, and
     * with OptionsObserver through getInboxItem.
     */
    private InboxItem inboxItem;


    /**
     * Maps Integer view ids to views. It is created lazily by findCachedView and emptied by
     * clearCache.
     */
    private HashMap viewCache;

    /**
     * Does nothing when no lookup has ever been cached.
     */
    @Override
    public void clearCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns the cached view for the id, otherwise searches the current root view and stores the
     * result. With no root view it returns null and caches nothing. A null search result is stored
     * too, but get then returns null, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Arguments are mandatory: without them a NullPointerException is thrown before any view
        // is set up.
        Bundle arguments = getArguments();
        if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The key must match the one setupTabs uses when it passes the same item to the child
        // pages.
        inboxItem = arguments.getParcelable("ITEM");
        InboxItem inboxItem1 = inboxItem;
        if (inboxItem1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        setTitle(inboxItem1.getTitle());
        View view1 = getView();
        if (view1 == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            // Binds to the already-inflated view with id root instead of inflating a second copy.
            // binding stays null if that view is absent.
            binding = (TabPagerBaseBinding) DataBindingUtil.bind(view1.findViewById(R.id.root));
            // Scoped to this fragment, so the same InboxViewModel instance is returned for as long
            // as the fragment lives.
            ViewModel provider = ViewModelProviders.of(InboxDetailsFragment.this).get(InboxViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(provider, "ViewModelProviders.of(th\u2026boxViewModel::class.java)");
            viewModel = (InboxViewModel) provider;
            Context context = getContext();
            if (context != null) {
                int grey = ContextCompat.getColor(context, R.color.skeleton_grey);
                Shimmer.ColorHighlightBuilder builder = new Shimmer.ColorHighlightBuilder();
                Context context1 = getContext();
                if (context1 != null) {
                    // Base and highlight both use skeleton_grey. The shimmer contrast therefore
                    // comes only from the alphas, 0.6 for the base and 1.0 for the highlight.
                    int dark_grey = ContextCompat.getColor(context1, R.color.skeleton_grey);
                    Shimmer.ColorHighlightBuilder builder1 = builder
                            .setBaseColor(grey)
                            .setHighlightColor(dark_grey);
                    builder1.setBaseAlpha(0.6f);
                    builder1.setHighlightAlpha(1.0f);
                    Shimmer shimmer = builder1.build();

                    binding.attachmentItem.veilLayout.setShimmer(shimmer);
                    // In right-to-left locales the veil is forced left-to-right while the
                    // placeholder shows. The observer sets it back to right-to-left once details
                    // arrive.
                    if(LocaleUtils2.isRtl()) {
                        FrameLayout veilLayout = binding.attachmentItem.veilLayout;
                        veilLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    }
                    // The header is veiled before observing, so the skeleton shows until the first
                    // non-null result unveils it.
                    binding.attachmentItem.veilLayout.veil();
                    // Tied to the view lifecycle owner, so results stop arriving once this view is
                    // destroyed.
                    viewModel.getNotificationDetail(inboxItem1.getNotificationId(), inboxItem1.getItemKey()).observe(getViewLifecycleOwner(), new Observer<InboxSenderDetails>() {
                        @Override
                        public final void onChanged(InboxSenderDetails senderDetails) {
                            if (senderDetails != null) {
                                TextView textViewTitle = (TextView) findCachedView(ViewIds.textViewTitle);
                                Intrinsics.checkExpressionValueIsNotNull(textViewTitle, "textViewTitle");
                                textViewTitle.setText(senderDetails.getOut1());
                                TextView textViewDesc = (TextView) findCachedView(ViewIds.textViewDesc);
                                Intrinsics.checkExpressionValueIsNotNull(textViewDesc, "textViewDesc");
                                textViewDesc.setText(senderDetails.getOut2());
                                TextView textViewDate = (TextView) findCachedView(ViewIds.textViewDate);
                                Intrinsics.checkExpressionValueIsNotNull(textViewDate, "textViewDate");
                                textViewDate.setText(senderDetails.getOut3());

                                // Builds a drawable name from out4; for example, out4 "12" gives
                                // "org_12". When getDrawableId returns 0 for that name, the
                                // "org_0" icon is loaded instead.
                                String sender_key = "org_" + senderDetails.getOut4();
                                if(AppUtils2.getDrawableId(getContext(), sender_key) == 0)
                                    ImageCache.loadImage(getContext(), "org_0", (AppCompatImageView) findCachedView(ViewIds.orgIcon));
                                else
                                    ImageCache.loadImage(getContext(), sender_key, (AppCompatImageView) findCachedView(ViewIds.orgIcon));

                                // Unveils only on a non-null result. The else branch below blanks
                                // the three texts but leaves the veil on and the icon untouched.
                                binding.attachmentItem.veilLayout.unVeil();
                                if(LocaleUtils2.isRtl()) {
                                    FrameLayout veilLayout = binding.attachmentItem.veilLayout;
                                    veilLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                }
                            } else {
                                TextView textViewTitle = (TextView) findCachedView(ViewIds.textViewTitle);
                                Intrinsics.checkExpressionValueIsNotNull(textViewTitle, "textViewTitle");
                                textViewTitle.setText("");
                                TextView textViewDesc = (TextView) findCachedView(ViewIds.textViewDesc);
                                Intrinsics.checkExpressionValueIsNotNull(textViewDesc, "textViewDesc");
                                textViewDesc.setText("");
                                TextView textViewDate = (TextView) findCachedView(ViewIds.textViewDate);
                                Intrinsics.checkExpressionValueIsNotNull(textViewDate, "textViewDate");
                                textViewDate.setText("");
                            }
                        }
                    });
                    // Both calls need binding, inboxItem and viewModel, which are all assigned
                    // above.
                    setupTabs();
                    loadOptions();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Both child pages receive the same Bundle instance. The order in which they are added,
     * details and then attachment, sets their tab positions to 0 and 1.
     */
    private final void setupTabs() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        TabPagerAdapter adapter = new TabPagerAdapter(childFragmentManager);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ITEM", inboxItem);

        InboxDetailFragment fragment = new InboxDetailFragment();
        fragment.setArguments(bundle);
        String detailsName = getString(R.string.details);
        Intrinsics.checkExpressionValueIsNotNull(detailsName, "getString(R.string.details)");
        adapter.addFragment(fragment, detailsName);

        InboxAttachmentFragment attachmentFragment = new InboxAttachmentFragment();
        attachmentFragment.setArguments(bundle);
        String attachment = getString(R.string.attachment);
        Intrinsics.checkExpressionValueIsNotNull(attachment, "getString(R.string.attachment)");
        adapter.addFragment(attachmentFragment, attachment);

        TabPagerBaseBinding tabBinding = binding;
        if (tabBinding == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            ViewPager pager = tabBinding.pager;
            if (pager == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                TabLayout tabLayout = binding.tabLayout;
                // Pager swipes move the tab selection here, and the listener below moves the pager
                // when a tab is tapped. Together they keep both in step.
                pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        Intrinsics.checkParameterIsNotNull(tab, "tab");
                        TabPagerBaseBinding currentBinding = binding;
                        if (currentBinding == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            ViewPager currentPager = currentBinding.pager;
                            if (currentPager == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            } else {
                                Intrinsics.checkExpressionValueIsNotNull(currentPager, "binding!!.pager!!");
                                // The tab position is used directly as the pager index, which
                                // holds because tabs are built from the same adapter.
                                currentPager.setCurrentItem(tab.getPosition());
                            }
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        Intrinsics.checkParameterIsNotNull(tab, "tab");
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        Intrinsics.checkParameterIsNotNull(tab, "tab");
                    }
                });
                // The adapter must be set before setupWithViewPager, because that call builds the
                // tabs from the adapter's pages and titles.
                binding.pager.setAdapter(adapter);
                TabPagerBaseBinding setupBinding = binding;
                if(setupBinding == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                else {
                    setupBinding.tabLayout.setupWithViewPager(binding.pager);
                }

            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.inbox_details_vc;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is torn down, so no cached reference to the old hierarchy survives
        // into the next onViewCreated.
        clearCache();
    }

    private final void loadOptions() {
        InboxItem notificationItem = inboxItem;
        if (notificationItem == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Only the exact string "1" loads action buttons; any other value leaves them out.
        if (notificationItem.getActionRequired().equals("1")) {
            InboxViewModel inboxViewModel = viewModel;
            if (inboxViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                InboxItem item = inboxItem;
                if (item == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    // OptionsObserver keeps this fragment so it can reach views, the item, the
                    // view model and showActionToast.
                    inboxViewModel.getNotifications(item.getActionGroup()).observe(getViewLifecycleOwner(), new OptionsObserver<Object>(this));
                }
            }
        }
    }

    /**
     * Inflates the toast layout, then picks the message and tint from the pressed button's text.
     */
    private final void showToast2(String buttonText) {
        LayoutInflater inflater = this.getLayoutInflater();
        Intrinsics.checkExpressionValueIsNotNull(inflater, "layoutInflater");
        View layout = inflater.inflate(R.layout.inbox_toast_msg, (LinearLayout) this.findCachedView(ViewIds.custom_toast_container));
        Intrinsics.checkExpressionValueIsNotNull(layout, "inflater.inflate(R.layou\u2026, custom_toast_container)");
        // Width -1 and height -2 are the LayoutParams constants for match-parent width and
        // wrap-content height.
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(-1, -2);
        layout.setLayoutParams(params);
        TextView textView = (TextView) layout.findViewById(R.id.message);

        // Branches on the text's hash and then confirms with equals. A hash match whose text
        // differs falls through to the next case and finally to default. So any text other than
        // exactly "Reject" or "Accept", for example "Approve", gets the ok message with navy tint.
        switch(buttonText.hashCode()) {
            case -1850843201:
                if (buttonText.equals("Reject")) {
                    textView.setText(this.getString(R.string.reject_success_msg));
                    ViewCompat.setBackgroundTintList(textView, ColorStateList.valueOf(this.colorOf(R.color.msg_background_red)));
                    break;
                }
            case 1955373352:
                if (buttonText.equals("Accept")) {
                    textView.setText(this.getString(R.string.accept_success_msg));
                    ViewCompat.setBackgroundTintList(textView, ColorStateList.valueOf(this.colorOf(R.color.msg_background_green)));
                    break;
                }

            default:
                textView.setText(this.getString(R.string.ok_success_msg));
                ViewCompat.setBackgroundTintList(textView, ColorStateList.valueOf(this.colorOf(R.color.msg_background_navy)));
        }

        Toast toast = new Toast(this.getContext());
        // Vertical offset of 60 dp, converted to pixels for the current screen.
        toast.setGravity(80, 0, CommonUtils.dpToPixels(60.0));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Static entry point used by OptionsObserver once a submitted action succeeds.
     */
    public static final void showActionToast(InboxDetailsFragment inboxDetailsFragment, String buttonText) {
        inboxDetailsFragment.showToast2(buttonText);
    }

    public final TabPagerBaseBinding getBinding() { return this.binding; }
    public final InboxItem getInboxItem() { return this.inboxItem; }
    /**
     * Fails fast instead of returning null when called before onViewCreated has assigned the view
     * model.
     */
    public final InboxViewModel getViewModel() {
        InboxViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return currentViewModel;
    }
}
