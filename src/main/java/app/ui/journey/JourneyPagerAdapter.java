/*
 * Supplies a ViewPager with one page per screen of a Sequence, using the host fragment's child
 * fragment manager. getItem builds each page as a JourneyFragment2 of the host's own class over a
 * single-screen copy of the sequence and registers it with the host's parent stack, while
 * instantiateItem records each page in fragments by position.
 */
package app.ui.journey;

import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.model.Sequence;
import ae.gov.belvatro.journeyflow.model.SequenceType;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class JourneyPagerAdapter extends FragmentPagerAdapter {

    private Sequence sequence;
    private JourneyRequest request;
    private final JourneyParameters parameters;
    private boolean showTitles = false;
    /**
     * Held weakly so the adapter does not keep the host alive; getItem calls get() without a null
     * check, so the host must still exist when pages are built.
     */
    private WeakReference<JourneyFragment2> fragmentRef;
    private final JourneyConfig config;
    public Fragment[] fragments;

    public JourneyPagerAdapter(JourneyFragment2 activity, JourneyRequest request, Sequence sequence,
                               JourneyParameters parameters, JourneyConfig config, boolean showTitles) {
        super(activity.getChildFragmentManager());
        fragmentRef = new WeakReference<>(activity);
        this.sequence = sequence;
        this.request = request;
        this.parameters = parameters;
        this.showTitles = showTitles;
        this.config = config;
        // Sized once from the screen count while getCount reads the size live, so the screen list
        // must not grow after construction or instantiateItem would index past the end.
        this.fragments = new Fragment[sequence.getScreens().size()];
    }

    @Override
    public int getCount() {
        return sequence.getScreens().size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return showTitles ? sequence.getScreens().get(i).getTitle() : "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // super.instantiateItem may return a fragment the manager already holds instead of calling
        // getItem, so recording here covers both new and reused pages.
        this.fragments[position] = fragment;
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {

        // each page gets a copy of the sequence holding only its own screen
        Sequence sequence = this.sequence.copy();
        // With three screens, position 1 gives a copy of type SEQUENCE whose only screen is the
        // second one.
        sequence.setType(SequenceType.SEQUENCE);
        List<Screen> screen = new ArrayList<>();
        screen.add(this.sequence.getScreens().get(position));
        sequence.setScreens(screen);

        JourneyFragment2 f = JourneyFragment2.newInstance(fragmentRef.get().getClass(), request, sequence,
                parameters, config);
        fragmentRef.get().getParentStack().registerFragment(f);
        return f;
    }
}
