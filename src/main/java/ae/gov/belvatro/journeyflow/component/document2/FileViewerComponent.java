/*
 * Shows a card for one file with a title, a detail, an optional icon and a View button that opens
 * the model's URL in another app. The constructor binds the layout and calls populateView, which
 * fills the card, creates any nested action components in the card's container and settles the
 * button's visibility. It then runs receiveDependencyFromComponents once with null event data.
 * Later EventData posted on the bus goes through the same method, which changes visibility only
 * while isRuleSatisfied returns true.
 */
package ae.gov.belvatro.journeyflow.component.document2;

import app.resources.LayoutIds;
import app.resources.StringResources;
import app.ui.binding.ButtonCardBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;
import ae.gov.belvatro.journeyflow.utils.ImageCache;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class FileViewerComponent extends BaseComponent {

    private ButtonCardBinding binding;

    public FileViewerComponent(Context context, ViewGroup contentRoot,
                               Component model, Bus listener) {
        super(context, contentRoot, model, listener);
        bindView(getView());
    }

    private void bindView(View view) {
        binding = (ButtonCardBinding) DataBindingUtil.bind(view);
        populateView();
        receiveDependencyFromComponents(null);
    }

    private void populateView() {
        binding.secondaryText.setText(getModel().getTitle());
        binding.primaryText.setText(getModel().getDetail());

        // A blank icon skips the load, so the image view keeps whatever the layout defines.
        if (!CommonUtils.isBlank(getModel().getIcon())) {
            ImageCache.loadImage(getContext(), getModel().getIcon(), binding.iconImage);
        }

        binding.button.setText(StringResources.view);

        if (!CommonUtils.isBlank(getModel().getUrl())) {
            binding.button.setVisibility(View.VISIBLE);
        } else {
            binding.button.setVisibility(View.GONE);
        }

        // The listener is attached whatever the button's visibility. It launches an ACTION_VIEW
        // intent for the URL, and when no installed app handles that URI the
        // ActivityNotFoundException is caught and a long toast is shown instead.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getModel().getUrl()));
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast toast = Toast.makeText(getContext(),
                            "No handler for this type of file.", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

        // This block runs last, so it decides the final button visibility. With actions, the
        // button is hidden; without them, it is shown only when a URL is set.
        if (!CommonUtils.isEmptyCollection(getModel().getActions())) {
            // Each action model becomes its own component through ComponentFactory, built with
            // this card's event bus, and its view is appended to the container in list order.
            for (Component model : getModel().getActions()) {
                Viewable viewable = ComponentFactory.createComponent(getContext(),
                        binding.container, model, getEventBus());
                binding.container.addView(viewable.getView());
            }

            binding.button.setVisibility(View.GONE);

        } else if (!CommonUtils.isBlank(getModel().getUrl())) {
            binding.button.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity activity) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        // resolveVisibilityState receives the event as given, including the null from the
        // constructor call, and the result is applied through the base class.
        if (isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.file_viewer_component;
    }

}
