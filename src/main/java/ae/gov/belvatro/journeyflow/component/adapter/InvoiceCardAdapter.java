/*
 * Shows invoices as detail cards with status, payment text, an optional cancel date and a
 * favourite toggle, using the raw form of the ListAdapter interface. Typed versions of
 * bindViewHolder and replaceItems do the work after casting from Object and a raw list. Each user
 * action becomes an Outcome posted on the Otto bus, titled with the session component's name and
 * carrying one name-to-action or name-to-value parameter: a card tap, adding or removing a
 * favourite through the icon, its frame or setColumnCount. The favourite icon's selected state
 * tracks what the user last toggled and decides which action the next tap sends. A
 * PoSearchPresenter made once at construction from the same bus and session serves as the item
 * helper.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.ui.binding.DetailCardBinding;

import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.PoSearchPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.invoice.Invoice;
import ae.gov.belvatro.journeyflow.utils.ImageCache;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import com.squareup.otto.Bus;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class InvoiceCardAdapter implements ListAdapter {

    /**
     * Same list the caller passed in; replaceItems and filter work on this shared object.
     */
    private ArrayList<Invoice> items;

    private Context context;
    private final Bus listener;
    private Component session;
    /**
     * Created once from the bus and session, so every getItemHelper call returns the same
     * presenter.
     */
    private PoSearchPresenter controller;

    public InvoiceCardAdapter(Context context, Component session, ArrayList<Invoice> items, Bus listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.session = session;
        this.controller=new PoSearchPresenter(listener,session);
    }

    @Override
    public ArrayList<Invoice> getItems() {
        return items;
    }

    @Override
    public Class<Invoice[]> getArrayType() {
        return Invoice[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.invoice_item_component;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_normal;
    }

    @Override
    public ArrayList<Invoice> filter(String key) {
        // Case-insensitive substring match on nine invoice fields using the default locale; a key
        // that appears in any one of them keeps the invoice, and an empty key keeps every invoice.
        ArrayList<Invoice> filteredList = new ArrayList<>();
        for (Invoice m : items) {
            if (m.getTitle().toLowerCase().contains(key.toLowerCase()) ||
                    m.getOrgName().toLowerCase().contains(key.toLowerCase()) ||
                    m.getInvoiceNumber().toLowerCase().contains(key.toLowerCase()) ||
                    m.getType().toLowerCase().contains(key.toLowerCase()) ||
                    m.getInvoiceType().toLowerCase().contains(key.toLowerCase()) ||
                    m.getStatus().toLowerCase().contains(key.toLowerCase()) ||
                    m.getOverdue().toLowerCase().contains(key.toLowerCase()) ||
                    m.getPayment().toLowerCase().contains(key.toLowerCase()) ||
                    m.getCancelDate().toLowerCase().contains(key.toLowerCase())) {

                filteredList.add(m);
            }
        }

        return filteredList;

    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_gray_bg;
    }


    @Override
    public void setColumnCount(int columnCount) {
        // The argument is used as a list position, not a column count: the invoice at that index
        // sends its favourite action, and an index outside the list throws
        // IndexOutOfBoundsException from ArrayList.get.
        Invoice item=getItems().get(columnCount);
        Outcome out=new Outcome();
        out.setTitle(session.getName());
        RequestParams2 params=new RequestParams2();
        params.add(item.getName(),item.getFavouriteAction());
        out.setResult(params);
        listener.post(out);
    }

    // Entry point of the raw interface; delegates to the typed overload.
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindViewHolder((InvoiceViewHolder) holder, (Invoice) item);
    }


    @Override
    public void replaceItems(ArrayList items, boolean replaceAll) {
        if (replaceAll)
            this.items.clear();
        // The raw list is cast without checking, so any non-Invoice element fails only later, at
        // the cast in bindViewHolder.
        this.items.addAll((ArrayList<Invoice>) items);
    }

    @Override
    public PoSearchPresenter getItemHelper(){
        return this.controller;
    }

    @Override
    public InvoiceViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because the RecyclerView adds the row itself.
        final DetailCardBinding dataBinding = DataBindingUtil.bind(
                LayoutInflater.from(context).inflate(LayoutIds.invoice_item_component, parent, false));
        return new InvoiceViewHolder(dataBinding);
    }

    public void bindViewHolder(InvoiceViewHolder holder, final Invoice invoice) {
        holder.binding.title.setText(invoice.getTitle());
        holder.binding.type.setText(invoice.getInvoiceType());
        holder.binding.number.setText(invoice.getInvoiceNumber());
        holder.binding.orgName.setText(invoice.getOrgName());

        // When the drawable lookup for the invoice icon yields 0, the fixed fallback key is loaded
        // instead of the invoice's own icon name.
        if (AppUtils2.getDrawableId(context, invoice.getIcon()) == 0) {
            ImageCache.loadImage(context, "org_0", holder.binding.infoIcon);
        } else ImageCache.loadImage(context, invoice.getIcon(), holder.binding.infoIcon);
        // The icon is forced to a square of 43 dp, converted to pixels for the current density.
        UiUtils.setSquareSize(holder.binding.infoIcon, CommonUtils.dpToPixels(43));

        // A blank status hides the pill with INVISIBLE, not GONE, so it still takes up its space
        // and the rest of the card stays aligned.
        if (!CommonUtils.isBlank(invoice.getStatus())) {
            holder.binding.detailText1.setText(invoice.getStatus());
            holder.binding.detailText1.setVisibility(View.VISIBLE);

            // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a format it does not recognise.
            if (!CommonUtils.isBlank(invoice.getForegroundColor()))
                holder.binding.detailText1.setTextColor(Color.parseColor(invoice.getForegroundColor()));
            if (!CommonUtils.isBlank(invoice.getBackgroundColor())) {
                ViewCompat.setBackgroundTintList(holder.binding.detailLayout1, ColorStateList.valueOf(Color.parseColor(invoice.getBackgroundColor())));
                // Padding of 5 dp on the sides and 2 dp above and below is added only when a
                // background tint is set, so the tinted pill does not hug the text.
                holder.binding.detailLayout1.setPaddingRelative(CommonUtils.dpToPixels(5), CommonUtils.dpToPixels(2), CommonUtils.dpToPixels(5), CommonUtils.dpToPixels(2));
            }
        } else {
            holder.binding.detailText1.setVisibility(View.INVISIBLE);
        }

        if (!CommonUtils.isBlank(invoice.getPayment())) {
            holder.binding.detailText2.setText(invoice.getPayment());
        }
        // Visibility is set on every bind because views are recycled; a blank payment hides the
        // view even though the text from an earlier invoice stays in it.
        holder.binding.detailText2.setVisibility(CommonUtils.isBlank(invoice.getPayment()) ? View.GONE : View.VISIBLE);

        // TEXT_DIRECTION_FIRST_STRONG_RTL exists only from API 23, so older devices keep the
        // default text direction.
        if(Build.VERSION.SDK_INT >= 23){
            holder.binding.detailText2.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
        }

        // This step runs after the status step, so a cancel date replaces the status text in
        // detailText1 and makes it visible even when the status was blank.
        if (!CommonUtils.isBlank(invoice.getCancelDate())) {
            holder.binding.detailText1.setText(invoice.getCancelDate());
            holder.binding.detailText1.setVisibility(View.VISIBLE);
            if (null != invoice.getSmallIcon()) {
                ImageCache.loadImage(context, invoice.getSmallIcon(), holder.binding.smallImage);
                holder.binding.smallImage.setVisibility(View.VISIBLE);
            } else holder.binding.smallImage.setVisibility(View.GONE);
        } else holder.binding.smallImage.setVisibility(View.GONE);

        // The icon is reset to visible and unselected first so a recycled view does not keep the
        // previous invoice's state; a null favourite then hides it again.
        holder.binding.favoriteIcon.setVisibility(View.VISIBLE);
        holder.binding.favoriteIcon.setSelected(false);
        if (invoice.getFavorite() != null) {
            if (invoice.getFavorite()) {
                holder.binding.favoriteIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.ic_favorite_yellow));
                holder.binding.favoriteIcon.setSelected(true);
            } else {
                holder.binding.favoriteIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.ic_favorite_grey));
                holder.binding.favoriteIcon.setSelected(false);
            }
        } else {
            holder.binding.favoriteIcon.setVisibility(View.INVISIBLE);
        }

        // The listener passed here and the one for the frame below do the same work: they check
        // the network and then toggle, or show a short no-connection toast.
        com.appdynamics.eumagent.runtime.c_2.w(holder.binding.favoriteIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isNetworkAvailable(context)) {
                    toggleFavorite(invoice, holder.binding.favoriteIcon);
                } else {
                    Toast.makeText(context, context.getResources().getString(StringResources.err_no_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });

        com.appdynamics.eumagent.runtime.c_2.w(holder.binding.favoriteFrame, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isNetworkAvailable(context)) {
                    toggleFavorite(invoice, holder.binding.favoriteIcon);
                } else {
                    Toast.makeText(context, context.getResources().getString(StringResources.err_no_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The card's listener is the only one that also sets the Outcome code, from the session
        // component's journey, along with the invoice's name/value pair.
        com.appdynamics.eumagent.runtime.c_2.w(holder.binding.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Outcome out=new Outcome();
                out.setTitle(session.getName());
                out.setCode(session.getJourney());
                RequestParams2 params=new RequestParams2();
                params.add(invoice.getName(),invoice.getValue());
                out.setResult(params);
                listener.post(out);
            }
        });
    }


    /**
     * Sends the remove action when the icon is selected and the add action when it is not, then
     * flips the icon. Only the view changes, not the invoice, so a later rebind shows
     * invoice.getFavorite() again. Invoices with a null favourite are skipped, which matches the
     * icon being hidden for them.
     */
    private void toggleFavorite(Invoice invoice, AppCompatImageView favoriteIcon) {
        if (invoice.getFavorite() == null) {
            return;
        }

        if (favoriteIcon.isSelected()){
            Outcome out=new Outcome();
            out.setTitle(session.getName());
            RequestParams2 params=new RequestParams2();
            params.add(invoice.getName(),invoice.getRemoveFavouriteAction());
            out.setResult(params);
            listener.post(out);
            favoriteIcon.setSelected(false);
            favoriteIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.ic_favorite_grey));
        }else{
            Outcome out=new Outcome();
            out.setTitle(session.getName());
            RequestParams2 params=new RequestParams2();
            params.add(invoice.getName(),invoice.getAddFavouriteAction());
            out.setResult(params);
            listener.post(out);
            favoriteIcon.setSelected(true);
            favoriteIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.ic_favorite_yellow));

        }

    }

    @Override
    public void setChecked(boolean checked, boolean submit, int pos) {

    }

    @Override
    public void setCallback(Handler.Callback callBack) {

    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    class InvoiceViewHolder extends RecyclerView.ViewHolder {
        DetailCardBinding binding;

        InvoiceViewHolder(DetailCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The icon view gets a transparent background once, when the holder is created, rather
            // than on every bind.
            binding.infoIcon.setBackgroundColor(binding.getRoot().getContext().getResources().getColor(ColorIds.journey_transparent));

        }

    }
}
