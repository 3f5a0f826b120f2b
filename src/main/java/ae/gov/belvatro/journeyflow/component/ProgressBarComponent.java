/*
 * Shows a titled progress bar. The title comes from the model, and when the model has data, that
 * data is converted into KeyValueOptions through Gson. The bar then gets fixed primary and
 * secondary progress and a multi-part progress drawable. The view is bound after the base
 * constructor, and refresh repeats the same binding from the current model.
 */
package ae.gov.belvatro.journeyflow.component;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.ProgressTitleBinding;

import com.squareup.otto.Subscribe;

import android.content.Context;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProgressBarComponent extends BaseComponent implements Viewable{

    private ProgressTitleBinding binding;

    public ProgressBarComponent(Context context, ViewGroup viewGroup, Component model, com.squareup.otto.Bus bus) {
        super(context, viewGroup, model, bus);
        // Binds here because the base constructor inflates the root before this field can be
        // assigned; the generic bindView infers ProgressTitleBinding.
        binding = bindView();

        bindViews();
    }

    private void bindViews() {

        if(!CommonUtils.isBlank(getModel().getTitle())) {
            binding.title.setText(getModel().getTitle());
        }

        if(getModel().getData() != null) {

            // The data must be an ArrayList. Serialising it to JSON and parsing it back turns its
            // elements into KeyValueOptions objects.
            ArrayList arry = (ArrayList) getModel().getData();
            Gson gson = new Gson();
            String json = gson.toJson(arry);
            KeyValueOptions[] results = gson.fromJson(json, KeyValueOptions[].class);

           // A null parse result becomes an empty list, and copying the Arrays.asList view gives a
           // resizable list.
           List<KeyValueOptions> list = results == null
                    ? new ArrayList<>()
                    : new ArrayList<>(Arrays.asList(results));




            binding.progressBar.setProgress(30);
            binding.progressBar.setSecondaryProgress(60);

            binding.progressBar.setProgressDrawable(getContext().getResources().getDrawable(DrawableIds.progress_bar_multiple));

        }

    }

    @Override
    public void refresh() {
        super.refresh();
        bindViews();
    }

    @Subscribe
    public void getJourneyParams(JourneyParameters parameters){
        parameters.getType();
    }


    @Override
    public int getLayoutResId() {
        return LayoutIds.progress_bar_component;
    }
}
