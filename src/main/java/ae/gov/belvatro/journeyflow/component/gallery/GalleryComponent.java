/*
 * Shows the model's media links as a swipeable pager of images with a page indicator. The
 * constructor binds the layout, turns the model data into MediaLink objects and gives them to a
 * fragment-state adapter, which creates one image fragment per link as pages are needed. Each
 * fragment gets its URL from its arguments and loads it with Glide once its view exists. The
 * hosting activity arrives on the Otto bus and is held weakly.
 */
package ae.gov.belvatro.journeyflow.component.gallery;

import app.resources.AttrIds;
import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import app.ui.binding.ImagePagerBinding2;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.media.MediaLink;
import ae.gov.belvatro.journeyflow.utils.ThemeUtils;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class GalleryComponent extends BaseComponent implements Viewable {


    /**
     * Set by getAppCompatActivity when the bus delivers the activity, and read in setupPager for
     * its support fragment manager, so the activity must have arrived before setupPager runs; the
     * weak reference lets a destroyed activity be collected.
     */
    private WeakReference<AppCompatActivity> activityRef;
    private ImagePagerBinding2 binding;

    public GalleryComponent(Context context, ViewGroup parent, Component model, Bus actionListener) {
        super(context, parent, model, actionListener);
        binding = bindView();
        setupPager();
        receiveDependencyFromComponents(null);
    }

    private void setupPager() {

        Gson gson = new Gson();
        // Writing the untyped model data out as JSON and reading it back as MediaLink[] turns
        // whatever generic structure it holds into typed links, e.g. a list of three objects
        // becomes a three-element array in the same order.
        String data = gson.toJson(getModel().getData());
        MediaLink[] mediaLinks = gson.fromJson(data, MediaLink[].class);

        GalleryImagePagerAdapter mediaPagerAdapter = new GalleryImagePagerAdapter(activityRef.get().getSupportFragmentManager(),
                Arrays.asList(mediaLinks));

        binding.imagePager.setAdapter(mediaPagerAdapter);
        binding.indicator.setViewPager(binding.imagePager);
        binding.indicator.setSnap(true);
        binding.indicator.setCurrentItem(0);
        // The dot for the current page takes the theme's colorPrimary, so it follows the app
        // theme.
        binding.indicator.setFillColor(ThemeUtils.resolveThemeAttribute(getContext(), AttrIds.colorPrimary));
        binding.indicator.setVisibility(getModel().isMultiple() ? View.GONE : View.VISIBLE);


    }


    @Subscribe
    public void getAppCompatActivity(AppCompatActivity mainActivity) {
        activityRef = new WeakReference<>(mainActivity);
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData event) {
        // Visibility is recomputed from the event only while isRuleSatisfied() holds; the
        // constructor calls this with null to apply it once before any event arrives.
        if (isRuleSatisfied()) {
            applyVisibilityState(resolveVisibilityState(event));
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.gallery_component;
    }


    private static class GalleryImagePagerAdapter extends FragmentStatePagerAdapter {

        private List<MediaLink> locations;

        @Override
        public int getCount() {
            return locations == null ? 0 : locations.size();
        }

        @Override
        public Fragment getItem(int position) {
            return GalleryImageFragment.newInstance(locations.get(position).getUrl());
        }

        private GalleryImagePagerAdapter(FragmentManager fm, List<MediaLink> l) {
            super(fm);
            locations = l;
        }
    }

    public static class GalleryImageFragment extends Fragment {

        private String imageSource;

        /**
         * The URL travels in the arguments bundle under image_source rather than in a field,
         * because arguments are kept when the fragment manager recreates the fragment through the
         * empty constructor.
         */
        public static GalleryImageFragment newInstance(String image) {

            GalleryImageFragment fragment = new GalleryImageFragment();
            Bundle args = new Bundle();
            args.putString("image_source", image);
            fragment.setArguments(args);
            return fragment;
        }

        public GalleryImageFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            imageSource = getArguments().getString("image_source");
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(LayoutIds.image_layout, container, false);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ImageView imageView = view.findViewById(ViewIds.image);
            Glide.with(view.getContext()).load(imageSource).apply(UiUtils.buildImageOptions(ColorIds.journey_gray_bg, 300, 300)).into(imageView);
        }


    }


}
