/*
 * Renders one document row from the component's map data and turns a tap into bus events. The
 * constructor binds the row layout, populateRow converts the raw data into a DocumentItem and
 * fills the text views, and the click listener hands that same item to onDocumentAction. Each tap
 * posts one ActionTrigger, and before it an Outcome when the item has no URL.
 */
package ae.gov.belvatro.journeyflow.component.document2;

import app.resources.LayoutIds;
import app.ui.binding.VeilRecyclerBaseBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.info.DocumentItem;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.ActionTrigger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.ref.WeakReference;

public class DocumentRowComponent extends BaseComponent {

    private VeilRecyclerBaseBinding binding;

    public DocumentRowComponent(Context context, ViewGroup contentRoot,
                                Component model, Bus listener) {
        super(context, contentRoot, model, listener);
        bindView(getView());
    }

    /**
     * One tap can post two events. With a blank URL it first posts an Outcome titled with the
     * model's name, whose result maps the item's name to its value. Separately from that, it posts
     * PERFORM_ACTION carrying the title when the sub-detail is "WEB" in any letter case, and
     * DOWNLOAD_TENDER carrying the whole item otherwise.
     */
    private void onDocumentAction(DocumentItem documentItem) {
        if (CommonUtils.isBlank(documentItem.getUrl())) {
            Outcome outcome = new Outcome();
            RequestParams2 params = new RequestParams2();
            params.add(documentItem.getName(), documentItem.getValue());
            outcome.setTitle(getModel().getName());
            outcome.setResult(params);
            getEventBus().post(outcome);
        }

        if (documentItem.getSubDetail().equalsIgnoreCase("WEB")) {
            //Bubble up event
            getEventBus().post(ActionTrigger.PERFORM_ACTION.setObject(documentItem.getTitle()));
        } else {
            //Bubble up event
            getEventBus().post(ActionTrigger.DOWNLOAD_TENDER.setObject(documentItem));
        }
    }

    private void bindView(View view) {
        binding = (VeilRecyclerBaseBinding) DataBindingUtil.bind(view);
        populateRow();
    }

    private void populateRow() {
        // The model data arrives as a Gson LinkedTreeMap, so it is written back to JSON and parsed
        // as a DocumentItem to get typed getters.
        LinkedTreeMap obj = (LinkedTreeMap) getModel().getData();
        Gson gson = new Gson();
        final DocumentItem item = gson.fromJson(gson.toJson(obj), DocumentItem.class);

        binding.nameView.setText(item.getTitle());
        binding.descriptionView.setText(item.getSubDetail());
        binding.phoneView.setText(item.getDetail());
        // Passing 0 for every side clears any compound drawables the layout puts on this text
        // view.
        binding.phoneView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        // item is final so the anonymous listener can capture it. Every tap acts on the item
        // parsed once at construction.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDocumentAction(item);
            }
        });
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity activity) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.documents_row_cell;
    }
}
