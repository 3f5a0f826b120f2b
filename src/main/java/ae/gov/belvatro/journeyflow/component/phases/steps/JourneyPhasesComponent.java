/*
 * Lists the model's child components as the vertical steps of a journey, each with a title, a
 * connector image, an optional icon and a trailing status image. The constructor calls
 * setupRecycler, which hands the model and bus to StepAdapter. The adapter maps each step's state
 * string to a ProgressState. That state and the step's position choose the images, the text colour
 * and whether the row is clickable. Clicking an open step posts an Outcome on the bus carrying the
 * step's name and value under the parent component's name.
 */
package ae.gov.belvatro.journeyflow.component.phases.steps;

import app.resources.R;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * Journey Flow Phases Layout
 */
public class JourneyPhasesComponent extends BaseComponent implements Viewable {



    public JourneyPhasesComponent(Context context,
                                  ViewGroup parent,
                                  Component component,
                                  Bus eventBus) {


        super(context, parent, component, eventBus);
        setupRecycler();
    }


    public void setupRecycler() {
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        // Nested scrolling is switched off so the list moves with the enclosing scroll view rather
        // than scrolling on its own.
        recyclerView.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getView().getContext());
        recyclerView.setLayoutManager(layoutManager);
        StepAdapter adapter = new StepAdapter(getContext(), getModel(), getEventBus());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.journey_phases_component;
    }

    /**
     * Reads phases.getComponents() on every count, bind and click, so rows always follow that list
     * as it currently stands.
     */
    private static class StepAdapter extends RecyclerView.Adapter<StepAdapter.StepViewHolder> {

        Component phases;
        Bus listener;
        private Context context;

        StepAdapter(Context context, Component phases, Bus listener) {
            this.context = context;
            this.phases = phases;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(final StepViewHolder holder, final int position) {
            Component step = phases.getComponents().get(position);
            holder.titleView.setText(step.getTitle());



            int rowIcon = 0;
            int dim;

            ComponentFactory.ProgressState progressState = ComponentFactory.ProgressState.getStateType(step.getState());

            // The first row uses the first-step connector, the last row the last-step connector
            // with its own height, and all others the middle one. A one-step list matches position
            // 0 first, so its only row gets the first-step connector and the normal row height.
            if (position == 0) {
                // Completed and in-progress steps share the active artwork and the black title;
                // any other state gets the pending artwork and the dark grey title.
                if (progressState == ComponentFactory.ProgressState.COMPLETED || progressState == ComponentFactory.ProgressState.IN_PROGRESS) {
                    rowIcon = R.drawable.step_active_first;
                } else {
                    rowIcon = R.drawable.step_pending_first;
                }
                dim = (int) holder.itemView.getRootView().getContext().getResources()
                        .getDimension(R.dimen.row_height);
            } else if (position == phases.getComponents().size() -1){
                if (progressState == ComponentFactory.ProgressState.COMPLETED || progressState == ComponentFactory.ProgressState.IN_PROGRESS) {
                    rowIcon = R.drawable.step_active_last;
                } else {
                    rowIcon = R.drawable.step_pending_last;
                }
                dim = (int) holder.itemView.getRootView().getContext().getResources()
                        .getDimension(R.dimen.last_row_height);

            } else {
                if (progressState == ComponentFactory.ProgressState.COMPLETED || progressState == ComponentFactory.ProgressState.IN_PROGRESS) {
                    rowIcon = R.drawable.step_active;
                } else {
                    rowIcon = R.drawable.step_pending;
                }
                dim = (int) holder.itemView.getRootView().getContext().getResources()
                        .getDimension(R.dimen.row_height);
            }

            if (progressState == ComponentFactory.ProgressState.COMPLETED || progressState == ComponentFactory.ProgressState.IN_PROGRESS) {
                holder.titleView.setTextColor(holder.itemView.getResources().getColor(R.color.journey_black));
            } else {
                holder.titleView.setTextColor(holder.itemView.getResources().getColor(R.color.journey_dark_gray));
            }


            // The connector is the icon view's background, stretched to the row height, and the
            // step's own icon is drawn as its image on top.
            holder.iconView.getLayoutParams().height = dim;
            holder.iconView.setBackground(holder.itemView.getContext().getResources().getDrawable(rowIcon));

            // mutate gives this row its own drawable state, so the colour filter below does not
            // tint the same arrow in other rows.
            final Drawable mDrawable = ContextCompat.getDrawable(context, R.drawable.ic_right_icon).mutate();

            // Completed steps show a check image instead of the arrow, locked steps a grey arrow,
            // and all other states a blue one.
            if (progressState == ComponentFactory.ProgressState.COMPLETED) {
                holder.arrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_checbox));
            } else if (progressState == ComponentFactory.ProgressState.LOCKED) {
                mDrawable.setColorFilter(context.getResources().getColor(R.color.journey_spinner_grey), PorterDuff.Mode.SRC_IN);
                holder.arrowView.setImageDrawable(mDrawable);
            } else {
                mDrawable.setColorFilter(context.getResources().getColor(R.color.journey_blue_arrow), PorterDuff.Mode.SRC_IN);
                holder.arrowView.setImageDrawable(mDrawable);
            }

            if (!CommonUtils.isBlank(step.getIcon())) {
                ImageLoader.setImage(context, step.getIcon(), holder.iconView);
            } else {
                // Clearing the image matters because holders are recycled and would otherwise keep
                // the previous step's icon.
                holder.iconView.setImageDrawable(null);
            }

            // Only in-progress and to-do steps are clickable, and only when a bus was given; other
            // rows have their listener cleared so a recycled holder does not keep an old one.
            if ((progressState == ComponentFactory.ProgressState.IN_PROGRESS || progressState == ComponentFactory.ProgressState.TODO) && listener != null) {
                InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The step is looked up by the holder's current adapter position at click
                        // time, not by the position captured at bind time.
                        Component step = phases.getComponents().get(holder.getAdapterPosition());
                        RequestParams2 params = new RequestParams2();
                        params.add(step.getName(), step.getValue());
                        Outcome outcome = new Outcome();
                        outcome.setTitle(phases.getName());
                        outcome.setResult(params);
                        // The Outcome's title is the parent component's name, and its result holds
                        // one parameter: the step's name mapped to its value.
                        listener.post(outcome);
                    }
                });
            } else {
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_component, null);
            StepViewHolder pvh = new StepViewHolder(view);
            return pvh;
        }

        @Override
        public int getItemCount() {
            return phases.getComponents().size();
        }


        class StepViewHolder extends RecyclerView.ViewHolder {

            TextView titleView;
            ImageView iconView;
            private final ImageView arrowView;
            StepViewHolder(View itemView) {

                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.title);
                iconView = (ImageView) itemView.findViewById(R.id.imageView);
                arrowView = (ImageView)itemView.findViewById(R.id.arrowView);

            }
        }
    }
}
