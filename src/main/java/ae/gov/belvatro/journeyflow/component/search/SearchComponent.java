/*
 * Wraps a platform SearchView that starts iconified and has its inner search plate given a white
 * background. It offers setters for the query listener, the close-button click and the query text.
 * The inner views are found by resolving "android:id/..." names at runtime with getIdentifier. The
 * base is built with a null bus, and the event handler is still called once with null to apply the
 * initial state.
 */
package ae.gov.belvatro.journeyflow.component.search;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.ui.binding.SearchBinding;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Subscribe;

import com.appdynamics.eumagent.runtime.c_2;

public class SearchComponent extends BaseComponent {

    private SearchBinding binding;

    public SearchComponent(Context context, ViewGroup parent, Component model) {
        super(context, parent, model, null);

        binding = (SearchBinding) DataBindingUtil.bind(getView());

        binding.searchView.setIconified(true);

        // The plate, close button and text field are looked up by their framework resource names,
        // because SearchView does not expose them through public getters.
        int plateId = binding.searchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        binding.searchView.findViewById(plateId).setBackgroundResource(ColorIds.journey_white);

        receiveDependencyFromComponents(null);
    }


    public SearchView getSearchView() {
        return binding.searchView;
    }

    public void setQueryListener(SearchView.OnQueryTextListener listener) {
        binding.searchView.setOnQueryTextListener(listener);
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        // Looks up the close button by its framework name, in the same way as the plate, before
        // the listener is attached.
        int closeButtonId = binding.searchView.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null);
        c_2.w(binding.searchView.findViewById(closeButtonId), listener);
    }

    public void setQueryText(String query) {
        // Passing false sets the text without submitting the query. Moving the selection to 0 puts
        // the cursor at the start of the text.
        binding.searchView.setQuery(query, false);
        int id = binding.searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        ((EditText) binding.searchView.findViewById(id)).setSelection(0);
    }

    /**
     * The constructor calls this with null; because no bus is given to the base, that may be the
     * only call it receives.
     */
    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {

        applyEvent(eventData);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.search_component;
    }
}
