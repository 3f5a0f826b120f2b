/*
 * Shows a vehicle listing's photos in a swipeable pager with a page indicator. The constructor
 * binds the component's view and immediately builds the pager. It converts the model's loosely
 * typed data into a VehicleListing and hands its photo list to an adapter that creates one
 * ImageFragment per photo. Each fragment receives its image source through its arguments and loads
 * it with Glide once its view exists. The activity whose fragment manager hosts the pages comes
 * from a bus event handled by getAppCompatActivity.
 */
package ae.gov.belvatro.journeyflow.component.listdetail;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.binding.ImagePagerBinding2;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.VehicleListing;
import ae.gov.belvatro.journeyflow.utils.ThemeUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.squareup.otto.Subscribe;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.ref.WeakReference;
import java.util.List;

public class ListDetailComponent extends BaseComponent {

  /**
   * Held weakly so this component does not keep the activity alive; only getAppCompatActivity
   * assigns it, and setupPager reads it.
   */
  private WeakReference<AppCompatActivity> activityRef;

  private ImagePagerBinding2 binding;

  public ListDetailComponent(Context context, ViewGroup viewGroup, Component model, com.squareup.otto.Bus actionListener) {
    super(context, viewGroup, model, actionListener);

    View view = getView();

    bindView(view);
  }

  private void bindView(View view) {
    binding = (ImagePagerBinding2) DataBindingUtil.bind(view);

    setupPager();
  }

  private void setupPager() {

    // Gson turns untyped JSON objects into LinkedTreeMap, so the data is serialized back to JSON
    // and parsed again as VehicleListing to get typed fields.
    LinkedTreeMap map = (LinkedTreeMap) getModel().getData();

    Gson gson = new Gson();
    String json = gson.toJson(map);
    VehicleListing vehicleListing = gson.fromJson(json, VehicleListing.class);
    // Requires activityRef to have been assigned and the activity to still be alive, since the
    // pager's fragments are managed by its support fragment manager.
    ImagePagerAdapter adapter = new ImagePagerAdapter(activityRef.get().getSupportFragmentManager(),
      vehicleListing.getPhotos());

    binding.imagePager.setAdapter(adapter);
    // The indicator is attached after the adapter is set so it can read the page count; snap and
    // current item 0 start it on the first photo.
    binding.indicator.setViewPager(binding.imagePager);
    binding.indicator.setSnap(true);
    binding.indicator.setCurrentItem(0);
    binding.indicator.setFillColor(ThemeUtils.resolveThemeAttribute(getContext(), AttrIds.colorPrimary));
  }

  @Subscribe
  public void getAppCompatActivity(AppCompatActivity activity) {
    this.activityRef = new WeakReference<>(activity);
  }



  public static class ImageFragment extends Fragment {
    private String imageSource;

    public static ImageFragment newInstance(String imageSource) {
      ImageFragment fragment = new ImageFragment();
      // The source travels in the arguments bundle rather than only in a field, so it is still
      // available when the framework recreates the fragment.
      Bundle args = new Bundle();
      args.putString("image_source", imageSource);
      fragment.setArguments(args);
      return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      imageSource = getArguments().getString("image_source");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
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

      com.bumptech.glide.Glide
        .with(view.getContext())
        .load(imageSource)
        .into(imageView);

    }
  }


  /**
   * FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem is
   * called only for pages that do not exist yet.
   */
  private static class ImagePagerAdapter extends FragmentPagerAdapter {
    private List<String> images;

    public ImagePagerAdapter(FragmentManager fm, List<String> images) {
      super(fm);
      this.images = images;
    }

    // number of pages
    @Override
    public int getCount() {
      // A listing with no photo list yields an empty pager instead of failing.
      return images == null ? 0 : images.size();
    }

    // fragment shown at the given page
    @Override
    public Fragment getItem(int position) {
      return ImageFragment.newInstance(images.get(position));
    }
  }

  @Override
  public int getLayoutResId() {
    return LayoutIds.list_detail_component;
  }
}
