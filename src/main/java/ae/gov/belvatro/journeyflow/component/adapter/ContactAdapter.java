/*
 * Shows contact persons as cards with name, position, email, mobile and a verified badge. The raw
 * ListAdapter entry points cast their arguments to ContactViewHolder and ContactPerson and pass
 * them to bindContact. That method fills each recycled card from scratch. Tapping a card posts an
 * Outcome on the bus. Its title and code come from the session, and it carries the contact's
 * name/value pair as the result. One PoListPresenter, built in the constructor from the bus and
 * session, is returned by every getItemHelper call.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.ProfileCardBinding;

import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.PoListPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ContactPerson;
import ae.gov.belvatro.journeyflow.model.Outcome;

import com.squareup.otto.Bus;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ContactAdapter implements ListAdapter {
    private Context context;
    /**
     * The caller's list is kept by reference. replaceItems mutates it in place, and getItems
     * returns that same instance.
     */
    private ArrayList<ContactPerson> contacts;
    private Component session;
    private final Bus listener;
    /**
     * This presenter is created once in the constructor and shared across calls. CompanyAdapter
     * and CountryAdapter instead build a new presenter each time.
     */
    private PoListPresenter controller;

    @Override
    public ArrayList<ContactPerson> getItems() {
        return contacts;
    }

    @Override
    public Class<ContactPerson[]> getArrayType() {
        return ContactPerson[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.contact_item_component;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_normal;
    }



    public ContactAdapter(Context context, Component session, ArrayList<ContactPerson> contacts, Bus listener) {
        this.context = context;
        this.contacts = contacts;
        this.listener = listener;
        this.session = session;
        controller = new PoListPresenter(listener, session);
    }

    @Override
    public ArrayList<ContactPerson> filter(String filter) {
        ArrayList<ContactPerson> selectedContacts = new ArrayList<>();
        for(ContactPerson item : contacts){
            // Both sides are lower-cased, so matching ignores case. Name must be non-null, or the
            // loop throws; a null position, email or mobile is skipped.
            if(item.getName().toLowerCase().contains(filter.toLowerCase())
                    || (item.getPosition() != null && item.getPosition().toLowerCase().contains(filter.toLowerCase()))
                    || (item.getEmail() != null && item.getEmail().toLowerCase().contains(filter.toLowerCase()))
                    || (item.getMobile() != null && item.getMobile().toLowerCase().contains(filter.toLowerCase()))){
                selectedContacts.add(item);
            }
        }
        return selectedContacts;
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_gray_bg;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // raw interface entry point, forwards to the typed binder
        bindContact((ContactViewHolder) holder, (ContactPerson) item);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void setChecked(boolean checked, boolean selected, int position) {

    }

    @Override
    public void replaceItems(ArrayList items, boolean clearAll) {
        if(clearAll){
            this.contacts.clear();
        }
        this.contacts.addAll(items);
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public void setColumnCount(int count) {

    }

    @Override
    public ContactViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View gridRow = LayoutInflater.from(context).inflate(LayoutIds.contact_item_component, parent, false);
        ProfileCardBinding detailsBinding = DataBindingUtil.bind(gridRow);
        ContactViewHolder detailsHolder = new ContactViewHolder(detailsBinding);
        return detailsHolder;
    }

    public void bindContact(final ContactViewHolder holder, final ContactPerson contact) {
        final ContactViewHolder viewHolder = holder;
        // The text must be cleared first because later steps append to it, and a recycled card
        // would otherwise keep the previous contact's name.
        viewHolder.binding.emailText.setText("");
        // The full name is built piece by piece. First "Sara", middle empty and last "Ali" gives
        // "Sara Ali". First "Sara" with middle and last both empty gives "Sara " with its trailing
        // space. Each non-empty part marks the view visible.
        if (!TextUtils.isEmpty(contact.getFirstName())) {
            viewHolder.binding.emailText.setText(contact.getFirstName() + " ");
            viewHolder.binding.emailText.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(contact.getMiddleName())) {
            viewHolder.binding.emailText.append(contact.getMiddleName() + " ");
            viewHolder.binding.emailText.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(contact.getLastName())) {
            viewHolder.binding.emailText.append(contact.getLastName());
            viewHolder.binding.emailText.setVisibility(View.VISIBLE);
        } else {
            // This branch runs when there is no last name. The view is hidden only if neither the
            // first name nor the middle name added text, so all three empty gives GONE.
            viewHolder.binding.emailText.setVisibility(TextUtils.isEmpty(viewHolder.binding.emailText.getText()) ? View.GONE : View.VISIBLE);
        }
        // Position, email and mobile follow the same rule. Each one sets its text and shows its
        // view when non-empty. Otherwise the view is hidden and its old text is left in place,
        // which is never visible.
        if (!TextUtils.isEmpty(contact.getPosition())) {
            viewHolder.binding.mobileText.setText(contact.getPosition());
            viewHolder.binding.mobileText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.mobileText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(contact.getEmail())) {
            viewHolder.binding.nameText.setText(contact.getEmail());
            viewHolder.binding.nameText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.nameText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(contact.getMobile())) {
            viewHolder.binding.positionText.setText(contact.getMobile());
            viewHolder.binding.positionText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.positionText.setVisibility(View.GONE);
        }
        // getVerified returns a boxed Boolean, so the null check prevents an unboxing exception. A
        // null value is treated like false and hides the badge.
        if(contact.getVerified() != null && contact.getVerified()){
            viewHolder.binding.verifiedImage.setVisibility(View.VISIBLE);
        }else{
            viewHolder.binding.verifiedImage.setVisibility(View.GONE);
        }

        // The session is read when the card is clicked, not when it is bound. It must therefore be
        // non-null by then, or the click throws.
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Outcome outcome = new Outcome();
                outcome.setTitle(session.getName());
                outcome.setCode(session.getJourney());
                RequestParams2 nextSessionParams = new RequestParams2();
                nextSessionParams.add(contact.getName(), contact.getValue());
                outcome.setResult(nextSessionParams);
                listener.post(outcome);
            }
        });
    }

    @Override
    public void setCallback(Handler.Callback callback) {

    }



    @Override
    public PoListPresenter getItemHelper() {
        return controller;
    }

    /**
     * Holds the card's data binding so bindContact can reach its views directly.
     */
    class ContactViewHolder  extends RecyclerView.ViewHolder {
        ProfileCardBinding binding;

        ContactViewHolder(ProfileCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
