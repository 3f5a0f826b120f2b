/*
 * Shows a single-choice list of product packages and reports the value of the chosen one. The
 * constructor parses the model's list data into products and builds a RecyclerView whose adapter
 * draws each product with a radio button and nested icon-text rows. It then runs applyEvent once
 * with null event data. A row tap stores selectedIndex and rebinds the rows, and rebinding checks
 * only the selected radio. The check callback that follows goes through itemListener, which sends
 * keyed values only for the selected position.
 */
package ae.gov.belvatro.journeyflow.component.productlist;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.binding.RecyclerBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.icon.IconTextComponent;
import ae.gov.telvetro.recyclerview.gesture.RecyclerItemClickListener;
import ae.gov.belvatro.journeyflow.component.productpackage.model.ProductPackageModel;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentType;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductListComponent extends BaseComponent implements Viewable {

    private List<ProductPackageModel> products;
    /**
     * Index into products of the chosen row. -1 means nothing is chosen yet, which leaves every
     * radio unchecked on bind.
     */
    private int selectedIndex = -1;

    /**
     * Receives every radio check change, including the uncheck of a row losing selection, but
     * sends something only when the reported position equals selectedIndex. For example, after a
     * tap on row 2 only a callback reporting position 2 gets through. Both arguments to
     * sendKeyedValues come from the product's getValue, and they are null only while selectedIndex
     * is -1.
     */
    private OnItemActionListener itemListener = new OnItemActionListener() {
        @Override
        public void onItemAction(Object item, View view, boolean checked, int position) {

            if (position == selectedIndex) {
                ProductPackageModel productPackageModel = (selectedIndex > -1 ? products.get(selectedIndex) : null);
                String name = productPackageModel != null ? productPackageModel.getValue() : null;
                String refrence = productPackageModel != null ? productPackageModel.getValue() : null;
                sendKeyedValues(name, refrence);
            }


        }
    };

    public ProductListComponent(Context context, ViewGroup contentRoot, Component model, Bus listener) {
        super(context, contentRoot, model, listener);
        products = parseProducts(model);
        setupRecyclerView();
        receiveDependencyFromComponents(null);
    }

    private void setupRecyclerView() {

        RecyclerView recyclerView = ((RecyclerBinding) bindView()).recyclerView;
        recyclerView.setHasFixedSize(true);

        // Disabling nested scrolling stops the list from taking part in a scrolling parent's
        // nested scroll.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final ProductAdapter adapter = new ProductAdapter(products, itemListener);
        recyclerView.setAdapter(adapter);
        // Row taps set the selection here. The tapped position is recorded and
        // notifyDataSetChanged makes the rows rebind, so each radio is set from selectedIndex.
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        selectedIndex = position;
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    // Converts the model's raw list data into product models via a JSON round trip
    private ArrayList<ProductPackageModel> parseProducts(Component model) {
        ArrayList obj = (ArrayList) model.getData();
        Gson gson = new Gson();
        ProductPackageModel[] models = gson.fromJson(gson.toJson(obj), ProductPackageModel[].class);
        // For null data Gson writes "null" and reads it back as a null array. That becomes an
        // empty mutable list, so getItemCount can return 0 without a null check.
        return (models == null ? new ArrayList<ProductPackageModel>() :
                new ArrayList<>(Arrays.asList(models)));
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        // The constructor calls this with null once the list is set up, so applyEvent runs once
        // before any bus event arrives.
        applyEvent(eventData);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.product_list;
    }

    public interface OnItemActionListener {
        void onItemAction(Object item, View view, boolean checked, int position);
    }

    public class ProductAdapter
            extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

        /**
         * This is the same list instance as the outer products field, so selectedIndex positions
         * refer to the same items in both.
         */
        private List<ProductPackageModel> products;
        private OnItemActionListener listener;

        ProductAdapter(List<ProductPackageModel> products,
                       OnItemActionListener listener) {

            this.products = products;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(ProductViewHolder holder,
                                     final int position) {

            ProductPackageModel product = products.get(position);
            if (!CommonUtils.isBlank(product.getTitle())) {
                holder.titleView.setText(Html.fromHtml(product.getTitle()));
                holder.titleView.setVisibility(View.VISIBLE);
            } else {
                holder.titleView.setVisibility(View.GONE);
            }

            if (!CommonUtils.isBlank(product.getDetail())) {
                holder.detailView.setText((CommonUtils.isBlank(product.getDetail()) ? "" : Html.fromHtml(product.getDetail())));
                holder.detailView.setVisibility(View.VISIBLE);
            } else {
                holder.detailView.setVisibility(View.GONE);
            }

            // Rows are recycled, so the info views from an earlier bind are cleared first. Without
            // this, every rebind, including each selection change, would append another copy.
            holder.detailContainer.removeAllViews();
            if (product.getInfo() != null) {
                for (ProductPackageModel.ProductInfo productInfo : product.getInfo()) {

                    Component componentModel = new Component();
                    componentModel.setType(ComponentType.ICON_TEXT);
                    // The info title and detail are joined with no separator: title "Speed" and
                    // detail "100 Mbps" give "Speed100 Mbps". A blank detail leaves just the
                    // title.
                    componentModel.setTitle(productInfo.getTitle() + (CommonUtils.isBlank(productInfo.getDetail()) ? "" : productInfo.getDetail()));
                    componentModel.setIcon(productInfo.getIcon());
                    componentModel.setAction(false);

                    Viewable viewable = ComponentFactory.createComponent(getContext(), holder.detailContainer,
                            componentModel, getEventBus());

                    // Styling applies only when the factory returns an IconTextComponent. The
                    // start-margin reset is limited to infos that have an icon, while resetMargins
                    // runs for every one.
                    if (viewable instanceof IconTextComponent) {
                        ((IconTextComponent) viewable).setWhiteBackground();
                        if (!CommonUtils.isBlank(productInfo.getIcon())) {
                            ((IconTextComponent) viewable).resetStartMargin();
                        }
                        ((IconTextComponent) viewable).resetMargins();
                    }

                    holder.detailContainer.addView(viewable.getView());
                }
            }

            // The listener is replaced on every bind, so a recycled holder reports this row's
            // product. It is attached before setChecked, so a change made by setChecked itself
            // reaches itemListener with holder.getAdapterPosition().
            holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    listener.onItemAction(product, buttonView, isChecked, holder.getAdapterPosition());
                }
            });

            boolean select = (selectedIndex == position);
            holder.radioButton.setChecked(select);


        }

        @Override
        public ProductViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.product_package_row_cell, parent, false);
            return new ProductViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        public class ProductViewHolder
                extends RecyclerView.ViewHolder {


            private TextView titleView;

            private RadioButton radioButton;

            LinearLayout detailContainer;
            private TextView detailView;

            /**
             * Looks up the row's views once per holder, so onBindViewHolder only has to set
             * content.
             */
            private ProductViewHolder(View itemView) {
                super(itemView);
                this.titleView = (TextView) itemView
                        .findViewById(ViewIds.txtViewTitle);

                this.radioButton = (RadioButton) itemView
                        .findViewById(ViewIds.radioView);

                this.detailContainer = (LinearLayout) itemView
                        .findViewById(ViewIds.detailContainer);

                this.detailView = (TextView) itemView
                        .findViewById(ViewIds.txtViewDetail);

                LinearLayout linearLayout = itemView
                        .findViewById(ViewIds.mainView);
            }


        }
    }
}
