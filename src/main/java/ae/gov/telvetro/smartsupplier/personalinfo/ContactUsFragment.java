/*
 * Lists the app's contact channels. social_links.json is read from the assets, parsed by Gson into
 * MenuItem2 entries, sorted by their sort value and shown in a RecyclerView through
 * SocialLinkAdapter. Each entry's type label maps to a SocialType, which picks both the row icon,
 * through iconResIds, and the tap action: web types open in a browser, email opens a send chooser,
 * and phone is handed to UiHelper. The adapter and the click handler both index the same sorted
 * socialLinks array, so a tapped position refers to the link shown in that row.
 */
package ae.gov.telvetro.smartsupplier.personalinfo;

import ae.gov.telvetro.recyclerview.gesture.RecyclerItemClickListener;
import ae.gov.telvetro.smartsupplier.appbase.BaseFragment;
import ae.gov.telvetro.smartsupplier.appbase.menu.MenuItem2;
import ae.gov.telvetro.smartsupplier.databinding.ContactUsBaseBinding;
import ae.gov.telvetro.utils.FileReader;
import ae.gov.telvetro.utils.UiHelper;
import ae.belvatro.smartsupplier.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public final class ContactUsFragment extends BaseFragment {

    private HashMap viewCache;
    private ContactUsBaseBinding binding;
    private MenuItem2[] socialLinks;
    /**
     * Keyed by SocialType constant name, not by the JSON label, and filled at the end of
     * onViewCreated.
     */
    private HashMap<String, Integer> iconResIds = new HashMap<>();

    @Override
    public int getLayoutResId() {
        return R.layout.contact_us_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getString(R.string.lbl_contact_us_title);
        setTitle(title);

        this.binding = (ContactUsBaseBinding) DataBindingUtil.bind(view.findViewById(R.id.main_lay));
        String linksJson = FileReader.loadTextFileFromAssets("social_links.json", Objects.requireNonNull(getActivity()));

        Gson gson = new Gson();
        // A null result, such as from empty JSON, fails right here with NullPointerException
        // rather than later in the adapter.
        socialLinks = gson.fromJson(linksJson, MenuItem2[].class);
        if (socialLinks == null) {
            throw new NullPointerException();
        }

        // Sorting happens before the adapter is attached, so rows appear in sort order and click
        // positions match the sorted array.
        sortLinks(socialLinks);

        //Binding the view
        if (binding == null) {
            throw new NullPointerException();
        }
        RecyclerView linkRecyclerView = binding.recyclerView;

        linkRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SocialLinkAdapter linkAdapter = new SocialLinkAdapter();

        linkRecyclerView.setAdapter(linkAdapter);
        RecyclerItemClickListener.OnItemClickListener listener = new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onSocialItemClicked(position);
            }
        };
        // Taps are detected by a touch listener on the whole list rather than by handlers on each
        // row, and the callback receives only the position.
        linkRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), listener));

        //Setting icons of the list
        iconResIds.put(SocialType.FACEBOOK.name(), R.drawable.icon_facebook);
        // Keys are enum constant names such as "FACEBOOK", not the JSON labels. NONE, a link whose
        // type matches no label, shows no icon.
        iconResIds.put(SocialType.NONE.name(), 0);
        iconResIds.put(SocialType.TWITTER.name(), R.drawable.icon_twitter);
        iconResIds.put(SocialType.INSTAGRAM.name(), R.drawable.instagram);
        iconResIds.put(SocialType.YOUTUBE.name(), R.drawable.youtube);
        iconResIds.put(SocialType.LINKEDIN.name(), R.drawable.linkedin);
        iconResIds.put(SocialType.WEBSITE.name(), R.drawable.website);
        iconResIds.put(SocialType.EMAIL.name(), R.drawable.icon_email);
        // All nine SocialType constants get an entry. onBindViewHolder throws if a type's name is
        // missing, so the map must be filled before any row is bound.
        iconResIds.put(SocialType.PHONE.name(), R.drawable.icon_phone);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache when the view is destroyed, even though the fragment itself may
        // remain.
        this.clearCache();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void clearCache() {
        // viewCache is emptied only when it has been created.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    private final void onSocialItemClicked(int position) {
        if (socialLinks == null) {
            throw new NullPointerException();
        }

        // position indexes the sorted array, which is the same order the adapter displays.
        MenuItem2 selectedLink = socialLinks[position];
        // An unknown type label yields NONE, which falls through to the default branch and does
        // nothing.
        SocialType type = SocialType.Companion.fromLabel(selectedLink.getType());

        switch (type) {
            case FACEBOOK:
            case TWITTER:
            case INSTAGRAM:
            case YOUTUBE:
            case LINKEDIN:
            case WEBSITE:
                // The six web-based types share this branch, and each opens the link's full URL in
                // a browser.
                openUrl(selectedLink.getFullUrl());
                break;
            case EMAIL:
                try {
                    Intent Email = new Intent(android.content.Intent.ACTION_SEND);
                    Email.setType("text/plain");

                    // The link's full URL is used as the recipient address. ACTION_SEND with
                    // text/plain is offered through a chooser titled Send mail....
                    Email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{selectedLink.getFullUrl()});
                    Email.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.lbl_contact_us_subject));
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    showToast("No application can handle this request");
                }
                break;
            case PHONE:
                try {
                    // A null phone number or a detached activity throws NullPointerException,
                    // which the ActivityNotFoundException handler below does not catch.
                    String phone = selectedLink.getFullUrl();
                    UiHelper uiHelper = UiHelper.INSTANCE;
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        if (phone == null) {
                            throw new NullPointerException();
                        }
                        uiHelper.callPhone(activity, phone);
                    } else {
                        throw new NullPointerException();
                    }
                } catch (android.content.ActivityNotFoundException ex) {
                    // no application can place the call; ignored
                }
                break;
            default:
                break;

        }
    }

    /// Sorting the links based on priority
    private final void sortLinks(MenuItem2[] SocialLinks) {
        // Arrays.sort on objects is stable, so links with the same sort value keep their order
        // from the JSON file.
        Arrays.sort(SocialLinks, SocialComparator.INSTANCE);
    }

    public final HashMap<String, Integer> getIconResIds() {
        // Returns the live map, not a copy, so changes made by a caller affect which icons rows
        // show.
        return iconResIds;
    }

    protected final void openUrl(String url) {
        try {
            String finalUrl;
            if (url == null) {
                throw new NullPointerException();
            }

            if (url.startsWith("http://") || url.startsWith("https://"))
                finalUrl = url;
            else
                finalUrl = "http://" + url;
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
            startActivity(browserIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            // Shown when no installed app can open the URL; the tap otherwise has no effect.
            showToast("No application can handle this request");
        }

    }

    /**
     * Type of a contact link. Each constant carries a lower-case label, and fromLabel matches the
     * JSON type field against these labels.
     */
    enum SocialType {
        NONE("none"),
        FACEBOOK("facebook"),
        TWITTER("twitter"),
        INSTAGRAM("instagram"),
        YOUTUBE("youtube"),
        LINKEDIN("linkedin"),
        WEBSITE("website"),
        EMAIL("email"),
        PHONE("phone");

        /**
         * Static holder for the lookup, reached as SocialType.Companion.fromLabel.
         */
        public static final SocialAdapter Companion = new SocialAdapter();

        private String Name;

        SocialType(String Name) {
            this.Name = Name;
        }

        public final String getName() {
            return Name;
        }

        /**
         * Changes the label on the shared enum constant itself, so from then on fromLabel matches
         * the new label and no longer the old one.
         */
        public final void setName(String s) {
            Name = s;
        }

        public static final class SocialAdapter {
            private SocialAdapter() {
            }

            /** Returns the type whose label equals the given one, or NONE. */
            public final ContactUsFragment.SocialType fromLabel(String s) {
                // A linear scan over all constants with an exact, case-sensitive comparison:
                // twitter gives TWITTER, but Twitter gives NONE.
                for (ContactUsFragment.SocialType element : ContactUsFragment.SocialType.values()) {
                    if (Objects.equals(element.getName(), s)) {
                        return element;
                    }
                }
                return ContactUsFragment.SocialType.NONE;
            }
        }
    }

    /**
     * Adapter over the fragment's socialLinks field. It reads the field on each call instead of
     * keeping its own copy, so it always reflects whatever array the field currently holds.
     */
    private final class SocialLinkAdapter extends RecyclerView.Adapter<SocialLinkAdapter.ViewHolder> {

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (socialLinks == null) {
                throw new NullPointerException();
            }

            // The title and short URL fill the two text views, and the icon comes from the type's
            // entry in iconResIds.
            MenuItem2 selectedLink = ContactUsFragment.this.socialLinks[position];
            // - replace the contents of the view with that element
            (holder.getTitleView()).setText(selectedLink.getTitle());
            (holder.getSubtitleView()).setText(selectedLink.getShortUrl());

            SocialType socialType = SocialType.Companion.fromLabel(selectedLink.getType());

            ImageView iconView = holder.getIconView();
            // Looked up by constant name, so NONE finds its 0 entry; a key with no entry throws
            // below.
            Integer res = iconResIds.get(socialType.name());
            if (res == null) {
                throw new NullPointerException();
            }

            iconView.setImageResource(res.intValue());
        }

        // Create new views (invoked by the layout manager)
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.contact_us_row, parent, false);

            // The row is inflated against parent so it gets that parent's layout params, but it is
            // not attached, because RecyclerView adds it itself. The holder looks up the row's
            // child views once so they can be reused.
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }


        @Override
        public int getItemCount() {
            if (socialLinks == null) {
                throw new NullPointerException();
            }


            // The count is the number of parsed links; a null array throws instead of showing an
            // empty list.
            return socialLinks.length;
        }

        /**
         * Provide a reference to the views for each data item
         * Complex data items may need more than one view per item, and
         * you provide access to all the views for a data item in a view holder
         */
        public final class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * These views are found once, when the holder is built, so binding a reused row does
             * not repeat findViewById.
             */
            private TextView titleView;
            private TextView subtitleView;
            private ImageView iconView;

            public ViewHolder(View itemView) {
                super(itemView);

                View titleView = itemView.findViewById(R.id.lbl_title);
                this.titleView = (TextView) titleView;
                View subtitleView = itemView.findViewById(R.id.lbl_subtitle);
                this.subtitleView = (TextView) subtitleView;
                View imageView = itemView.findViewById(R.id.imageView);
                this.iconView = (ImageView) imageView;
            }

            public final ImageView getIconView() {
                return this.iconView;
            }

            public final TextView getSubtitleView() {
                return this.subtitleView;
            }

            public final TextView getTitleView() {
                return this.titleView;
            }
        }
    }
}
