/*
 * Shows a titled row with a detail amount, an optional document link, an optional price check box
 * and an optional coloured status tag. The constructor binds the layout, fills it from the model
 * in bindViews, then applies the initial visibility with a null event. The model's untyped data
 * map is converted into a PriceQuote, which decides whether the check box, price text and tag
 * appear. Checking or unchecking the box reports a price and status pair through sendKeyedValues,
 * and bus events later re-evaluate visibility.
 */
package ae.gov.belvatro.journeyflow.component.infotag;

import app.resources.R;
import app.ui.binding.BaseCheckBinding2;

import ae.gov.telvetro.ui.ViewCapture;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.PriceQuote;
import ae.gov.belvatro.journeyflow.utils.ThemeUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.AttrRes;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

/**
 * Shows an info tag with an optional price check box and a status tag.
 */
public class InfoTagComponent extends BaseComponent {


    private BaseCheckBinding2 binding;

    public InfoTagComponent(Context context,
                            ViewGroup parent,
                            Component component,
                            Bus eventListener) {
        super(context, parent, component, eventListener);
        this.binding = (BaseCheckBinding2) bindView();
        bindViews();
        receiveDependencyFromComponents(null);
    }

    private void bindViews() {


        binding.infoText.setText(getModel().getTitle());
        binding.amountText.setText(getModel().getDetail());
        // The link text is shown only when the model has a URL; a click reads the URL again and
        // opens it with a view intent.
        String urlString; if ( (urlString =  getModel().getUrl())!=null )  {

            binding.docText.setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(binding.docText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getModel().getUrl()));getContext().startActivity(browserIntent);
                }
            } );

        }


        if(getModel().getData()!=null){
            // The data arrives as a generic map, so it is serialized back to JSON and parsed as a
            // PriceQuote to get typed fields.
            LinkedTreeMap data =  (LinkedTreeMap) getModel().getData();
            Gson gson = new Gson();
            String jsonString = gson.toJson(data);
            final PriceQuote quote = gson.fromJson(jsonString, PriceQuote.class);
            // The check box stays visible only when selectable is explicitly true; null or false
            // hides it.
            if(quote.getSelectable()!=null&&quote.getSelectable()) {

            }else{
                binding.checkBox.setVisibility(View.GONE);
            }
            if (quote.getPrice()!=null){
                binding.titleText.setVisibility(View.VISIBLE);
                // Shows the currency, a space, then the price: currency X and price 25.5 give "X
                // 25.5".
                binding.titleText.setText(String.format("%s %s",quote.getCurrency(),quote.getPrice()));
            }

            binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checked with price "25.5" sends 25.5 and the model value; checked with no
                    // price sends 0.0 and the value; unchecked sends null for both. A price that
                    // is not a number makes parseDouble throw.
                    Double price = null;
                    if(quote.getPrice()!=null&& isChecked) {
                        price = Double.parseDouble(quote.getPrice());
                    }else{

                            price = 0.0;

                    }

                  price = isChecked? price: null;
                    String status = isChecked? getModel().getValue(): null ;

                    sendKeyedValues(price, status);
                }
            });

            if(quote.getStatus()!=null){
                binding.tagText.setVisibility(View.VISIBLE);
                @AttrRes int tintAttr = R.attr.colorPrimary;

                // Requested uses the primary colour, granted the normal button colour, and blocked
                // or any other status the error colour; the attribute is resolved against the
                // current theme.
                switch (quote.getStatus()) {
                    case "requested":
                        tintAttr = R.attr.colorPrimary;
                        break;
                    case "granted":
                        tintAttr = R.attr.colorButtonNormal;
                        break;
                    case "blocked":
                        tintAttr = R.attr.colorError;
                        break;
                    default:
                        tintAttr = R.attr.colorError;
                        break;
                }


                ViewCapture.DrawableBuilder drawableBuilder =
                        new ViewCapture.DrawableBuilder();
                drawableBuilder.setColor(ThemeUtils
                        .resolveThemeAttribute(getContext(),tintAttr));

                drawableBuilder.setCornerRadius((int)
                        getContext().getResources().getDimension(R.dimen.fivedp));
                binding.tagText.setBackground(drawableBuilder.build());

                binding.tagText.setText(quote.getMessage());

            }
        }

    }


    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
            // Visibility is recomputed only when the base rule check passes; otherwise the current
            // state is kept.
            if (isRuleSatisfied()) {
               super.applyVisibilityState(resolveVisibilityState(eventData));
            }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.info_tag_cell;
    }
}
