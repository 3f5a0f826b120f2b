/*
 * Turns the model's data into a set of pager pages and shows them with a page indicator. The data
 * is read as ScreenConfig entries, and each entry becomes a Screen inside a PAGER Sequence.
 * JourneyPagerAdapter renders that sequence using the fragment, request, parameters and config
 * that this component stores from bus posts. Those fields are set only by the Subscribe handlers,
 * so they must be delivered before bindPager runs in the constructor. After that, EventData posts
 * rerun the visibility rule.
 */
package ae.gov.belvatro.journeyflow.component.pager;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.ui.binding.PagerBaseBinding;
import app.ui.journey.JourneyFragment2;
import app.ui.journey.JourneyPagerAdapter;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.model.Sequence;
import ae.gov.belvatro.journeyflow.model.SequenceType;
import ae.gov.belvatro.journeyflow.utils.ThemeUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PagerComponent extends BaseComponent implements Viewable {

    private PagerBaseBinding binding;
    private JourneyFragment2 fragment;
    private JourneyConfig config;
    private JourneyParameters parameters;
    private JourneyRequest request;
    private Sequence sequence;

    public PagerComponent(Context context, ViewGroup parentLayout, Component model, Bus eventBus) {
        super(context, parentLayout, model, eventBus);
        this.binding = (PagerBaseBinding) bindView();
        bindPager();
        receiveDependencyFromComponents(null);
    }

    private void bindPager() {
        Gson gson = new Gson();
        // Serialising the untyped data back to JSON lets Gson read it as an array of ScreenConfig;
        // for example, three entries produce three pages.
        ScreenConfig[] screenConfigArray = gson.fromJson(gson.toJson(getModel().getData()),ScreenConfig[].class);
        List<Screen> screens = new ArrayList<>();
        for (int i = 0; i < screenConfigArray.length; i++) {
            Screen screen = new Screen();
            // Every page takes the title of the fragment's current screen, or an empty title when
            // there is none, so all pages share one title.
            screen.setTitle(fragment.getJourneySequenceModel().getCurrentScreen()!=null?fragment.getJourneySequenceModel().getCurrentScreen().getTitle():"");
            screen.setComponents(screenConfigArray[i].getScreenComponents());
            screen.setType("screen");
            screen.setProperties(screenConfigArray[i].getProperties());
            screens.add(screen);
        }

        sequence = new Sequence();
        sequence.setName(fragment.getJourneySequenceModel().getName());
        // The sequence reuses the fragment's sequence name but is marked PAGER, and it holds only
        // the pages built above.
        sequence.setType(SequenceType.PAGER);
        sequence.setScreens(screens);

        JourneyPagerAdapter journeyPagerAdapter = new JourneyPagerAdapter(fragment,request,sequence,parameters,config,false);
        binding.pager.setAdapter(journeyPagerAdapter);
        binding.pageIndicator.setViewPager(binding.pager);
        binding.pageIndicator.setSnap(true);
        binding.pageIndicator.setCurrentItem(0);
        binding.pageIndicator.setFillColor(ThemeUtils.resolveThemeAttribute(getContext(), AttrIds.colorPrimary));
        // The indicator is hidden when the model is marked multiple and shown otherwise.
        binding.pageIndicator.setVisibility(getModel().isMultiple()?View.GONE:View.VISIBLE);
    }

    @Override
    public void applyStyling() {
        super.applyStyling();

        // Only a non-blank colour is applied; Color.parseColor throws IllegalArgumentException for
        // strings it cannot parse, such as a misspelt colour name.
        if(!CommonUtils.isBlank(getModel().getProperties().getBackgroundColor())) {
            this.binding.pager.setBackgroundColor(Color.parseColor(getModel().getProperties().getBackgroundColor()));
        }
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity activity){
        WeakReference<AppCompatActivity> weakReference = new WeakReference<>(activity);
    }

    @Subscribe
    public void getConfig(JourneyConfig config){
        this.config = config;
    }

    @Subscribe
    public void getFragment(JourneyFragment2 fragment){
        // Stored for bindPager, which reads the current sequence and screen from it.
        this.fragment = fragment;
    }

    @Subscribe
    public void getJourneyParameters(JourneyParameters journeyParameters){
        this.parameters = journeyParameters;
    }

    @Subscribe
    public void getJourneyRequest(JourneyRequest request){
        this.request = request;
    }


    @Subscribe
    public void receiveDependencyFromComponents(EventData lastEvent) {
        // Visibility changes only when the component's rule holds; otherwise the event is ignored.
        if(isRuleSatisfied()){
            super.applyVisibilityState(resolveVisibilityState(lastEvent));
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.pager_component;
    }
}
