/*
 * Builds a draggable bottom drawer whose peek strip shows the model's title and icon and whose
 * body stacks views built from the model's child components. The constructor runs
 * setupBottomSheet, which configures the Material BottomSheetBehavior, installs a slide callback
 * and then calls populatePeek to fill the container. While the sheet is dragged, onSlide turns the
 * slide offset into a whole percentage. That percentage drives the background swap in
 * updateShadow, the handle image and the peek strip's top margin. A bus subscriber receives the
 * journey parameters and stores their type string as the tint colour.
 */
package ae.gov.belvatro.journeyflow.component.bottomsheet;

import app.resources.R;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.component.icon.IconTextComponent;
import ae.gov.belvatro.journeyflow.component.paragraph2.ParagraphComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentType;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

/**
 * BottomSheet component displayed as an expandable drawer
 */
public class BottomSheetComponent extends BaseComponent implements Viewable, PeekHeightProvider {

    private View bottomSheet;
    private View peekLayout;
    private ImageView arrowView;
    /**
     * Holds one more than the first percentage seen by onSlide, or -1 before any slide event. Once
     * set, the handle shows the arrow above it and the bar below it.
     */
    private int peekThreshold = -1;
    /**
     * True while the sheet has the plain white background, so the shadow drawable is set once on
     * the way back down rather than on every slide event.
     */
    private boolean atTop=false;
    public BottomSheetComponent(Context context, ViewGroup parent, ae.gov.belvatro.journeyflow.model.Component component, Bus eventBus) {
        super(context, parent, component, eventBus);
        setupBottomSheet();
    }
    /**
     * Takes the slide offset as a whole percentage. At 99 or more the sheet counts as fully open
     * and gets a flat white background; at 98 or less the shadow drawable returns, but only on the
     * first call after being at the top.
     */
    private void updateShadow(int slideOffset) {

        if (slideOffset>=99){
            bottomSheet.setBackgroundResource(R.color.journey_white);
            atTop=true;

        }else if (slideOffset<=98){
            if (atTop) {
                atTop=false;
                bottomSheet.setBackgroundResource(R.drawable.shadow_top);
            }

        }
    }

    private void populatePeek() {

        // The title colour changes only if tintColor is already set here; this runs from the
        // constructor, so a colour that arrives later through getJourneyParams does not recolour
        // the title.
        TextView peekTextView = (TextView)getView().findViewById(R.id.textViewPeek);
        peekTextView.setText(getModel().getTitle());
        if (!CommonUtils.isBlank(tintColor)) {
            peekTextView.setTextColor(Color.parseColor(tintColor));
        }
        ImageView headerImage = (ImageView)getView().findViewById(R.id.imageViewHeader);
        // The icon name is looked up as a drawable in the app package; getIdentifier returns 0
        // when no such drawable exists, which leaves the layout's default image.
        int resID=getContext().getResources().getIdentifier(getModel().getIcon() , "drawable", getContext().getPackageName());
        if (resID != 0) {
            headerImage.setImageResource(resID);
        }
        LinearLayout linearLayoutContainer = (LinearLayout)getView().findViewById(R.id.containerBottom);
        boolean firstItem = true;
        int fiveDp = (int)this.getContext().getResources().getDimension(R.dimen.fivedp);
        int twentyDp = (int)this.getContext().getResources().getDimension(R.dimen.twentydp);
        int fortydp = (int)this.getContext().getResources().getDimension(R.dimen.spacing_4x);

        // Counts the children with null checks on the model and its list; with none, the title and
        // icon stay set but nothing is added to the container. The count is decremented per child
        // to detect the last one.
        int remainingComponents = getModel()!=null && getModel().getComponents()!=null ? getModel().getComponents().size() : 0;
        if (remainingComponents == 0) {
            return;
        }

        for (Component component : getModel().getComponents()) {
            // Icon-text children are made non-actionable before the factory builds them, so they
            // appear as plain rows inside the sheet.
            if(component.getType() == ComponentType.ICON_TEXT) {
                component.setAction(false);
            }
            Viewable comp = ComponentFactory.createComponent(getContext(), (ViewGroup)getView(), component, getEventBus());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Default spacing is 5dp above the first child and 20dp above the rest; buttons and
            // icon-text rows override it below.
            int topMargin = firstItem ? fiveDp : twentyDp;

            if (comp instanceof ButtonComponent) {
                ((ButtonComponent) comp).centerText();
                topMargin = (int) this.getContext().getResources().getDimension(R.dimen.fourtydp);
            } else if(comp instanceof IconTextComponent) {

                ((IconTextComponent) comp).setIconSize(CommonUtils.dpToPixels(20.0));
                ((IconTextComponent) comp).onSizeChanged(fortydp, fortydp);
                ((IconTextComponent) comp).tintLogo(Color.BLACK);
                topMargin = 0;
            } else if (comp instanceof ParagraphComponent) {
                ((ParagraphComponent) comp).clearBackground();
            }

            remainingComponents--;
            // Only the last child gets a 20dp bottom margin: with three children the counter drops
            // 3→2→1→0, so the third one reaches 0.
            layoutParams.setMargins(0, topMargin, 0,  remainingComponents == 0 ?  twentyDp : 0);

            comp.getView().setLayoutParams(layoutParams);
            linearLayoutContainer.addView(comp.getView());
            firstItem = false;
        }
    }

    private void setupBottomSheet() {
        // get the bottom sheet view
        bottomSheet = ((View)getView().findViewById(R.id.bottom_sheet));
        peekLayout = ((View)getView().findViewById(R.id.layoutPeek));
        arrowView = (ImageView)getView().findViewById(R.id.imageViewArrowDown);
        arrowView.setTag("bottom");

        // init the bottom sheet behavior
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // State 6 is BottomSheetBehavior's half-expanded state, so the sheet opens partly raised
        // rather than collapsed.
        bottomSheetBehavior.setState(6);

        bottomSheetBehavior.setHideable(false);
        // Turning off fit-to-contents lets the half-expanded state and the 140dp expanded offset
        // apply, so when fully open the sheet stops 140dp below the top of its parent.
        bottomSheetBehavior.setFitToContents(false);

        // The 80dp peek height matches the 80 returned by getPeekHeight.
        bottomSheetBehavior.setPeekHeight(CommonUtils.dpToPixels(80.0));
        bottomSheetBehavior.setExpandedOffset(CommonUtils.dpToPixels(140.0));

        // set callback for changes
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View view, int i) {

            }

            @Override
            public void onSlide(View view, float v) {
                // The behavior reports the offset as a fraction, so 0.5 becomes 50; updateShadow
                // and the thresholds below compare against this integer percentage.
                int vh = (int)(v * 100);
                updateShadow(vh);

                if (peekThreshold == -1) {
                    // The first offset seen becomes the reference. Starting from 50, the threshold
                    // is 51, so dragging above it shows the down arrow and dragging below it shows
                    // the bar.
                    peekThreshold = vh + 1;
                }

                // The tag records which image is showing, so the resource is reset only when the
                // offset crosses the threshold.
                if ((vh > peekThreshold) && !arrowView.getTag().equals("arrow")) {
                    arrowView.setImageResource(R.drawable.ic_slide_arrow_down);
                    arrowView.setTag("arrow");
                } else if ((vh < peekThreshold) && !arrowView.getTag().equals("bottom")) {
                    arrowView.setImageResource(R.drawable.ic_slide_rectangle);
                    arrowView.setTag("bottom");
                }

                // Above 20 the peek strip's top margin grows faster than the offset: 30 becomes 45
                // and 60 becomes 102, while 20 or less is used as is, in pixels.
                if ((vh > 20) && (vh <= 50)){
                    vh = (int)(vh * 1.5);
                }else if (vh > 50) {
                    vh = (int)(vh * 1.7);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,vh,0,0);
                peekLayout.setLayoutParams(layoutParams);
            }
        });
        // Runs after the behavior is configured and reads the same inflated view for the title,
        // icon and child container.
        populatePeek();

    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity activity) {
        WeakReference<AppCompatActivity> appCompatActivityRef = new WeakReference<>(activity);
    }

    @Subscribe
    public void getJourneyParams(JourneyParameters params) {
        // The journey type string is kept as tintColor, which populatePeek passes to
        // Color.parseColor, so it must be a colour string that method accepts.
        tintColor = params.getType();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bottom_sheet_component;
    }

    @Override
    public int getPeekHeight() {
        // Returns the same number that setupBottomSheet passes, in dp, to setPeekHeight.
        return 80;
    }
}
