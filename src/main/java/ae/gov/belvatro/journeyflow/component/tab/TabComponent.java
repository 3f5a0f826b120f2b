/*
 * Shows the model's actions as tabs in list order and, when the user selects a tab, dispatches an
 * EventData named after the model whose key entry is that action's value. The constructor binds
 * the layout and builds the tabs with their listener; the tint color comes from a
 * JourneyParameters bus event and is read once while the tabs are built.
 */
package ae.gov.belvatro.journeyflow.component.tab;

import app.resources.LayoutIds;
import app.ui.binding.BaseTabLayoutBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.google.android.material.tabs.TabLayout;

/**
 * Displays the actions of the model as tabs and dispatches the value of the selected tab
 */
public class TabComponent extends ae.gov.belvatro.journeyflow.component.BaseComponent implements Viewable {

    private BaseTabLayoutBinding binding;

    public TabComponent(Context context, ViewGroup parent, Component component, Bus actionListener) {
        super(context, parent, component, actionListener);
        // Tabs are built right after binding; no initial visibility call is made here.
        binding = (BaseTabLayoutBinding) bindView();
        setupTabs();
    }

    /**
     * The event is named after this component's model and carries the path under key, so receivers
     * can tell which tab group changed.
     */
    private void navigateToTab(String path) {
        EventData data = new EventData(getModel().getName());
        data.put2("key", path);
        dispatchModel(data);
    }

    private void setupTabs() {
        // Tabs are added before the listener, so the first tab, which TabLayout selects on adding,
        // dispatches nothing.
        for(Component item : getModel().getActions()) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(item.getTitle());
            binding.tabLayout.addTab(tab);
        }

        // Only a tint already set when the tabs are built colors the indicator; a later
        // getJourneyParams event does not recolor it, and an unparseable string makes parseColor
        // throw.
        if(!TextUtils.isEmpty(tintColor)) {
            binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(tintColor));
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected position indexes the actions list, relying on tabs being in action
                // order; reselecting a tab sends nothing.
                navigateToTab(getModel().getActions().get(binding.tabLayout.getSelectedTabPosition()).getValue());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The index must lie within the actions list.
     */
    public String getTabTitle(int index) {
        return getModel().getActions().get(index).getTitle();
    }

    @Subscribe
    public void getJourneyParams(JourneyParameters parameters) {
        // The parameters' type value is stored as the tab tint color.
        tintColor = parameters.getType();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.tab_component;
    }
}
