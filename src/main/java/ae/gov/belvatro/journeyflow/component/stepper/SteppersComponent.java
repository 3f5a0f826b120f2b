/*
 * Lays out a model's info entries as a horizontal row of steps, each with a title, an icon and two
 * connector lines. The constructor keeps the Context and attaches a StepAdapter. The adapter is an
 * inner class, so it uses that Context and the outer view's resources when it inflates and binds
 * rows. Each row shows or hides its connector lines according to its position in the list.
 */
package ae.gov.belvatro.journeyflow.component.stepper;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Tooltip;

import app.ui.binding.StateRowBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import com.squareup.otto.Bus;

public class SteppersComponent extends BaseComponent implements Viewable {

    /**
     * Kept so the inner adapter can inflate rows and load icons with the same Context that was
     * passed to the constructor.
     */
    private Context context3;

    public SteppersComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);
        this.context3 = context;
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = getView().findViewById(ViewIds.recyclerView);
        recyclerView.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new StepAdapter(getModel(), getEventBus()));

    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.steppers_component;
    }

    public class StepAdapter extends RecyclerView.Adapter<StepAdapter.StepViewHolder> {
        Component journey;

        StepAdapter(Component journey, Bus listener) {
            this.journey = journey;
        }

        @Override
        public void onBindViewHolder(@NonNull StepViewHolder holder, int position) {
            // Each element of getInfo() is cast to Tooltip, so the list must hold Tooltip objects
            // at every bound position.
            Tooltip notes = (Tooltip) journey.getInfo().get(position);
            holder.binding.titleText.setTextColor(getView().getResources().getColor(ColorIds.journey_black));
            holder.binding.titleText.setText(notes.getTitle());
            ImageLoader.setImage(context3, notes.getIcon(), holder.binding.stateImage);
            // Both lines are set on every bind because a recycled holder keeps whatever its last
            // position set. bottomLine is hidden at position 0, and topLine is hidden at the last
            // position unless that is also 0. With three items, 0 hides bottomLine, 1 shows both
            // and 2 hides topLine; with one item, only bottomLine is hidden.
            holder.binding.bottomLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.binding.topLine.setVisibility(position != 0 && position == getItemCount() - 1
                    ? View.INVISIBLE : View.VISIBLE);
        }

        @NonNull
        @Override
        public  StepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context3);
            // The row is inflated without attaching it to parent, since RecyclerView attaches rows
            // itself. Its binding is cast to StateRowBinding.
            StateRowBinding binding = (StateRowBinding) DataBindingUtil.bind(inflater.inflate(LayoutIds.stepper_horizontal_component , parent, false));
            StepViewHolder viewHolder = new StepViewHolder(binding);
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            return journey.getInfo().size();
        }

        public class StepViewHolder extends RecyclerView.ViewHolder {
            private final StateRowBinding binding;

            StepViewHolder(StateRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

            }
        }
    }
}
