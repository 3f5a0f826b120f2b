/*
 * Turns a Component's loosely typed data into a scrollable lookup list. The public create method
 * reads component.getDataType() and sends it to one private builder per type. Most builders take
 * the raw list from getData(), write it out as JSON with Gson, and parse it back as an array of
 * one model class. They wrap that array in a mutable ArrayList and hand it to a type-specific
 * adapter inside a new LookupListComponent. Builders differ only in the model class, the adapter,
 * the boolean constructor flag and whether they call setFilterVisible afterwards. No state is kept
 * between calls.
 */
package ae.gov.belvatro.journeyflow.utils;

import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.component.listitem.LookupListComponent;
import ae.gov.belvatro.journeyflow.component.adapter.AboutUsAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.AddressAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.ContactAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.CountryAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.DocumentAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.CompanyAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.DownloadableDocumentAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.EvaluationAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.FinesAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.ImplementerAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.InstituteAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.InsuranceAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.InvoiceAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.TenderCardAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.InvoiceCardAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.OrderAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.KeyValueAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.LineItemAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.ListAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.ListingAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.VehicleSummaryAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.DetailItemAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.NewsRoomAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.OrganizationAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.PropertyListAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.RequestHistoryAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.SellerOfferAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.ShipmentAdapter;
import ae.gov.belvatro.journeyflow.component.adapter.TelecomAdapter;
import ae.gov.belvatro.journeyflow.component.info.BaseItem;
import ae.gov.belvatro.journeyflow.component.info.DetailItem;
import ae.gov.belvatro.journeyflow.component.info.DocumentItem;
import ae.gov.belvatro.journeyflow.component.info.InfoItem;
import ae.gov.belvatro.journeyflow.component.info.InfoSection;
import ae.gov.belvatro.journeyflow.model.AboutUs;
import ae.gov.belvatro.journeyflow.model.AddressSection;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Contact;
import ae.gov.belvatro.journeyflow.model.ContactPerson;
import ae.gov.belvatro.journeyflow.model.DeliveryLine;
import ae.gov.belvatro.journeyflow.model.InputForm;
import ae.gov.belvatro.journeyflow.model.JourneyItem;
import ae.gov.belvatro.journeyflow.model.ProductOffer;
import ae.gov.belvatro.journeyflow.model.ServiceItem;
import ae.gov.belvatro.journeyflow.model.VehicleSummary;
import ae.gov.belvatro.journeyflow.model.country.Country;
import ae.gov.belvatro.journeyflow.model.invoice.Invoice;
import ae.gov.belvatro.journeyflow.model.insurance.InsuranceQuote;
import ae.gov.belvatro.journeyflow.model.newsroom.NewsRoom;
import ae.gov.belvatro.journeyflow.model.notice.Notice;
import ae.gov.belvatro.journeyflow.model.order.Order;
import ae.gov.belvatro.journeyflow.model.property.Property;
import ae.gov.belvatro.journeyflow.model.tender.TenderCard;
import ae.gov.belvatro.journeyflow.model.venue.Venue;

import com.squareup.otto.Bus;

import android.content.Context;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds static members only, so it is used without an instance. Each builder creates its own Gson
 * and returns a fresh LookupListComponent, so two calls with the same Component give two separate
 * views over two separate decoded lists.
 */
public class DataViewFactory {

    /**
     * Decodes the data as InfoItem entries for a TelecomAdapter. The flag passed to the
     * constructor is false, yet the filter is then switched on with setFilterVisible(true), so the
     * two settings are independent.
     */
    private static ComponentContract telecomPackageView(Context context, ViewGroup container, Component component, Bus listener) {
        // The raw cast throws ClassCastException if getData() holds anything other than an
        // ArrayList. A null value passes the cast unchanged.
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        // The list's entries are re-serialized to JSON and parsed back as typed objects. Gson
        // writes a null list as the text "null", which parses back to a null array instead of
        // throwing. For example, a three-entry list becomes a three-element JSON array and then an
        // InfoItem[3].
        InfoItem[] packages = gson.fromJson(gson.toJson(list), InfoItem[].class);
        // The null case turns into an empty list, so the adapter always gets a non-null list.
        // Arrays.asList is fixed-size, and the new ArrayList copy lets the adapter add or remove
        // rows later without UnsupportedOperationException.
        ArrayList<InfoItem> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        // Both the component and its adapter receive the same Bus, so events from rows and from
        // the list container go through one channel.
        LookupListComponent c = new LookupListComponent(context, container, component, listener, false, new TelecomAdapter(context, component, data, listener));
        c.setFilterVisible(true);
        return c;
    }

    /**
     * Used for both TENDER_DOCUMENT and DOCUMENT types. The constructor flag comes from
     * component.isSearchEnable() rather than a constant, so the server-side setting decides it,
     * and the filter is always hidden afterwards.
     */
    private static ComponentContract documentView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        DocumentItem[] packages = gson.fromJson(gson.toJson(list), DocumentItem[].class);
        ArrayList<DocumentItem> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, component.isSearchEnable(), new DocumentAdapter(context, component, data, listener));
        c.setFilterVisible(false);
        return c;
    }

    /**
     * Declared to return LookupListComponent rather than the interface, though create only stores
     * it as a ComponentContract. The flag is true and the filter is shown.
     */
    private static LookupListComponent tenderView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        TenderCard[] packages = gson.fromJson(gson.toJson(list), TenderCard[].class);
        ArrayList<TenderCard> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, true, new TenderCardAdapter(context, component, data, listener));
        c.setFilterVisible(true);
        return c;
    }

    /**
     * Passes the flag and adapter straight to the constructor and applies no visibility call.
     * Callers that use it and want a particular filter state must call setFilterVisible
     * themselves, as instituteView and newsView do.
     */
    private static LookupListComponent wrapComponent(Context context, ViewGroup container, Component component, Bus listener, boolean isFilterVisible, ListAdapter adapter) {
        LookupListComponent c = new LookupListComponent(context, container, component, listener, isFilterVisible, adapter);
        return c;
    }

    /**
     * AboutUs entries get the flag false and a hidden filter, so this list has neither setting
     * turned on.
     */
    private static ComponentContract aboutUsView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        AboutUs[] packages = gson.fromJson(gson.toJson(list), AboutUs[].class);
        ArrayList<AboutUs> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, false, new AboutUsAdapter(context, component, data, listener));
        c.setFilterVisible(false);
        return c;
    }

    /**
     * AddressSection entries get the flag true while the filter stays hidden, the same pairing
     * used for companies, contacts and line items.
     */
    private static LookupListComponent addressView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        AddressSection[] packages = gson.fromJson(gson.toJson(list), AddressSection[].class);
        ArrayList<AddressSection> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, true, new AddressAdapter(context, component, data, listener));
        c.setFilterVisible(false);
        return c;
    }

    /**
     * Goes through wrapComponent and never calls setFilterVisible, so the filter keeps whatever
     * default LookupListComponent starts with.
     */
    private static ComponentContract carView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        VehicleSummary[] packages = gson.fromJson(gson.toJson(list), VehicleSummary[].class);
        ArrayList<VehicleSummary> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = wrapComponent(context, container, component, listener, true, new VehicleSummaryAdapter(context, component, data, listener));
        return c;
    }

    /**
     * Although named for companies, this decodes Contact objects and renders them with
     * CompanyAdapter. Contact persons use the separate ContactPerson model in contactView.
     */
    private static ComponentContract companyView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        Contact[] packages = gson.fromJson(gson.toJson(list), Contact[].class);
        ArrayList<Contact> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, true, new CompanyAdapter(context, component, data, listener));
        c.setFilterVisible(false);
        return c;
    }

    /**
     * Same shape as companyView but uses the ContactPerson model and ContactAdapter. The flag is
     * true and the filter is hidden.
     */
    private static LookupListComponent contactView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        ContactPerson[] packages = gson.fromJson(gson.toJson(list), ContactPerson[].class);
        ArrayList<ContactPerson> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, true, new ContactAdapter(context, component, data, listener));
        c.setFilterVisible(false);
        return c;
    }

    /**
     * Returns the wrapped component directly, with the flag true and no visibility call. The local
     * is named countries but is handled exactly like every other decoded array, including the
     * null-to-empty case.
     */
    private static LookupListComponent countryView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        Country[] countries = gson.fromJson(gson.toJson(list), Country[].class);
        ArrayList<Country> data = countries == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(countries));
        return wrapComponent(context, container, component, listener, true, new CountryAdapter(context, component, data, listener));
    }

    /**
     * Decodes the same DocumentItem model as documentView but shows it with
     * DownloadableDocumentAdapter. The flag is always false and the filter visibility is left at
     * its default.
     */
    private static ComponentContract userDocumentView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        DocumentItem[] packages = gson.fromJson(gson.toJson(list), DocumentItem[].class);
        ArrayList<DocumentItem> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        return new LookupListComponent(context, container, component, listener, false, new DownloadableDocumentAdapter(context, component, data, listener));
    }

    /**
     * Decodes the same InfoItem model as telecomPackageView but renders through
     * ImplementerAdapter. The flag is false and the filter is shown, matching the telecom case.
     */
    private static ComponentContract duPackageView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        InfoItem[] packages = gson.fromJson(gson.toJson(list), InfoItem[].class);
        ArrayList<InfoItem> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, false, new ImplementerAdapter(context, component, data, listener));
        c.setFilterVisible(true);
        return c;
    }

    /**
     * JourneyItem entries are evaluated through EvaluationAdapter with the flag false and a
     * visible filter.
     */
    private static LookupListComponent evaluationView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        JourneyItem[] packages = gson.fromJson(gson.toJson(list), JourneyItem[].class);
        ArrayList<JourneyItem> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, false, new EvaluationAdapter(context, component, data, listener));
        c.setFilterVisible(true);
        return c;
    }

    /**
     * Each entry is decoded as an InfoSection, so every fine row is a section object, not a flat
     * item. The flag is false and the filter is hidden.
     */
    private static ComponentContract fineView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        InfoSection[] packages = gson.fromJson(gson.toJson(list), InfoSection[].class);
        ArrayList<InfoSection> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, false, new FinesAdapter(context, component, data, listener));
        c.setFilterVisible(false);
        return c;
    }

    /**
     * Decodes Venue objects for the INSTITUTE type and, unlike the other wrapComponent callers,
     * hides the filter explicitly afterwards.
     */
    private static ComponentContract instituteView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        Venue[] packages = gson.fromJson(gson.toJson(list), Venue[].class);
        ArrayList<Venue> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = wrapComponent(context, container, component, listener, false, new InstituteAdapter(context, component, data, listener));
        c.setFilterVisible(false);
        return c;
    }

    /**
     * InsuranceQuote entries go through wrapComponent with the flag false and no visibility call.
     */
    private static ComponentContract insuranceView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        InsuranceQuote[] packages = gson.fromJson(gson.toJson(list), InsuranceQuote[].class);
        ArrayList<InsuranceQuote> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        return wrapComponent(context, container, component, listener, false, new InsuranceAdapter(context, component, data, listener));
    }

    /**
     * Uses InvoiceCardAdapter for Invoice models. InvoiceAdapter is used instead by summaryView
     * for nested Component entries. Both the flag and the filter are on here.
     */
    private static ComponentContract invoiceView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        Invoice[] packages = gson.fromJson(gson.toJson(list), Invoice[].class);
        ArrayList<Invoice> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, true, new InvoiceCardAdapter(context, component, data, listener));
        c.setFilterVisible(true);
        return c;
    }

    /**
     * Each line item is decoded as an InputForm and rendered by LineItemAdapter. The flag is true
     * and the filter is hidden.
     */
    private static ComponentContract lineItemView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        InputForm[] packages = gson.fromJson(gson.toJson(list), InputForm[].class);
        ArrayList<InputForm> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, true, new LineItemAdapter(context, component, data, listener));
        c.setFilterVisible(false);
        return c;
    }

    // Builds the list component that matches the component's data type.
    public static ComponentContract create(Context context, ViewGroup container, Component component, Bus listener) {
        // Every case either assigns c or throws, which lets the compiler accept the return below
        // without an initial value.
        ComponentContract c;
        // Switching on an enum that getDataType() returns as null throws NullPointerException
        // before any case is checked.
        switch (component.getDataType()) {
            case CAR: {
                c = carView(context, container, component, listener);
                break;
            }
            case INSURANCE: {
                c = insuranceView(context, container, component, listener);
                break;
            }
            case PACKAGE: {
                c = packageView(context, container, component, listener);
                break;
            }
            case INSTITUTE: {
                c = instituteView(context, container, component, listener);
                break;
            }
            case COUNTRY: {
                c = countryView(context, container, component, listener);
                break;
            }
            case PROPERTY: {
                c = propertyView(context, container, component, listener);
                break;
            }
            case FORM_PICKER_LOOKUP: {
                c = formPickerLookupView(context, container, component, listener);
                break;
            }
            case SELLER_OFFER: {
                c = sellerOfferView(context, container, component, listener);
                break;
            }
            case TENDER: {
                c = tenderView(context, container, component, listener);
                break;
            }
            case TELECOM_PACKAGE: {
                c = telecomPackageView(context, container, component, listener);
                break;
            }
            case DU_PACKAGE: {
                c = duPackageView(context, container, component, listener);
                break;
            }
            case USER_DOCUMENT: {
                c = userDocumentView(context, container, component, listener);
                break;
            }
            // TENDER_DOCUMENT falls through to DOCUMENT, so both types build the same document
            // list.
            case TENDER_DOCUMENT:
            case DOCUMENT: {
                c = documentView(context, container, component, listener);
                break;
            }
            case ORDER: {
                c = orderView(context, container, component, listener);
                break;
            }
            case INVOICE: {
                c = invoiceView(context, container, component, listener);
                break;
            }
            case LINE_ITEM: {
                c = lineItemView(context, container, component, listener);
                break;
            }
            case ORGANIZATION: {
                c = organizationView(context, container, component, listener);
                break;
            }
            case REQUEST_HISTORY: {
                c = requestHistoryView(context, container, component, listener);
                break;
            }
            case COMPANY: {
                c = companyView(context, container, component, listener);
                break;
            }
            case SUMMARY: {
                c = summaryView(context, container, component, listener);
                break;
            }
            case LOAN: {
                c = loanView(context, container, component, listener);
                break;
            }
            case FINE: {
                c = fineView(context, container, component, listener);
                break;
            }
            case ABOUT_US: {
                c = aboutUsView(context, container, component, listener);
                break;
            }
            case NEWS: {
                c = newsView(context, container, component, listener);
                break;
            }
            case SHIPMENT: {
                c = shipmentView(context, container, component, listener);
                break;
            }
            case EVALUATION: {
                c = evaluationView(context, container, component, listener);
                break;
            }
            case CONTACT: {
                c = contactView(context, container, component, listener);
                break;
            }
            case ADDRESS: {
                c = addressView(context, container, component, listener);
                break;
            }
            // Any type without a case, such as a newly added enum constant, fails here with the
            // type's name in the message instead of returning null.
            default: {
                throw new RuntimeException("Unrecognized Data Type " + component.getDataType());
            }
        }
        return c;
    }

    /**
     * LOAN data is decoded into DetailItem entries shown by DetailItemAdapter. The flag and the
     * filter are both off.
     */
    private static ComponentContract loanView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        DetailItem[] packages = gson.fromJson(gson.toJson(list), DetailItem[].class);
        ArrayList<DetailItem> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, false, new DetailItemAdapter(context, component, data, listener));
        c.setFilterVisible(false);
        return c;
    }

    /**
     * Goes through wrapComponent with the flag false, then hides both the filter button and the
     * filter itself. It is the only builder that touches the button.
     */
    private static ComponentContract newsView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        NewsRoom[] packages = gson.fromJson(gson.toJson(list), NewsRoom[].class);
        ArrayList<NewsRoom> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = wrapComponent(context, container, component, listener, false, new NewsRoomAdapter(context, component, data, listener));
        // The button is hidden separately from the filter, so hiding one does not, as far as these
        // calls show, hide the other.
        c.setFilterButtonVisible(false);
        c.setFilterVisible(false);
        return c;
    }

    /**
     * The only builder that skips the JSON round trip. It hands component.getOptions() straight to
     * KeyValueAdapter, so null handling depends on that adapter and not on the empty-list
     * fallback.
     */
    private static LookupListComponent formPickerLookupView(Context context, ViewGroup container, Component component, Bus listener) {
        return wrapComponent(context, container, component, listener, true, new KeyValueAdapter(context, component, component.getOptions(), listener));
    }

    /**
     * Order entries are decoded and shown with OrderAdapter. The flag and the filter are both on.
     */
    private static ComponentContract orderView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        Order[] packages = gson.fromJson(gson.toJson(list), Order[].class);
        ArrayList<Order> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, true, new OrderAdapter(context, component, data, listener));
        c.setFilterVisible(true);
        return c;
    }

    /**
     * Although called for ORGANIZATION, this decodes ServiceItem objects for OrganizationAdapter.
     * The flag and the filter are both on.
     */
    private static ComponentContract organizationView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        ServiceItem[] packages = gson.fromJson(gson.toJson(list), ServiceItem[].class);
        ArrayList<ServiceItem> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, true, new OrganizationAdapter(context, component, data, listener));
        c.setFilterVisible(true);
        return c;
    }

    /**
     * Serves the PACKAGE type by decoding ProductOffer objects into ListingAdapter via
     * wrapComponent. The flag is true and no visibility call is made.
     */
    private static ComponentContract packageView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        ProductOffer[] packages = gson.fromJson(gson.toJson(list), ProductOffer[].class);
        ArrayList<ProductOffer> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        return wrapComponent(context, container, component, listener, true, new ListingAdapter(context, component, data, listener));
    }

    /**
     * Property entries go through wrapComponent with the flag false. The filter state is left at
     * the LookupListComponent default.
     */
    private static ComponentContract propertyView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        Property[] packages = gson.fromJson(gson.toJson(list), Property[].class);
        ArrayList<Property> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        return wrapComponent(context, container, component, listener, false, new PropertyListAdapter(context, component, data, listener));
    }

    /**
     * REQUEST_HISTORY entries are decoded as Notice objects. Like documentView and shipmentView,
     * the flag is taken from component.isSearchEnable() and the filter is hidden.
     */
    private static ComponentContract requestHistoryView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        Notice[] packages = gson.fromJson(gson.toJson(list), Notice[].class);
        ArrayList<Notice> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, component.isSearchEnable(), new RequestHistoryAdapter(context, component, data, listener));
        c.setFilterVisible(false);
        return c;
    }

    /**
     * SELLER_OFFER data is decoded only as BaseItem, so fields that a more specific model would
     * carry are dropped by Gson during parsing. The flag is false and no visibility call is made.
     */
    private static ComponentContract sellerOfferView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        BaseItem[] packages = gson.fromJson(gson.toJson(list), BaseItem[].class);
        ArrayList<BaseItem> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        return new LookupListComponent(context, container, component, listener, false, new SellerOfferAdapter(context, component, data, listener));
    }

    /**
     * DeliveryLine entries use the search-enable flag from the component and a hidden filter, the
     * same settings as requestHistoryView.
     */
    private static ComponentContract shipmentView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        DeliveryLine[] packages = gson.fromJson(gson.toJson(list), DeliveryLine[].class);
        ArrayList<DeliveryLine> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, component.isSearchEnable(), new ShipmentAdapter(context, component, data, listener));
        c.setFilterVisible(false);
        return c;
    }

    /**
     * Decodes each entry as a full Component, so a summary holds nested component descriptions
     * rendered by InvoiceAdapter. The flag and the filter are both off.
     */
    private static ComponentContract summaryView(Context context, ViewGroup container, Component component, Bus listener) {
        ArrayList list = (ArrayList) component.getData();
        Gson gson = new Gson();
        Component[] packages = gson.fromJson(gson.toJson(list), Component[].class);
        ArrayList<Component> data = packages == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packages));
        LookupListComponent c = new LookupListComponent(context, container, component, listener, false, new InvoiceAdapter(context, component, data, listener));
        c.setFilterVisible(false);
        return c;
    }
}
