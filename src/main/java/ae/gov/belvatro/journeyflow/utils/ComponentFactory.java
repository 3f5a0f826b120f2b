/*
 * Turns a journey Component model into a concrete on-screen component by switching on the model's
 * type and handing the same context, parent view group, model and Otto Bus to a matching
 * constructor. Most types map one-to-one onto a private helper, but several types share a class:
 * ten button types reach ButtonComponent with different ButtonStyle values, some type labels are
 * stacked on one case body, and two separate pairs of helpers build the same class. Among the
 * helpers here, only the VEHICLE_SUMMARY one reads the model to pick its class, using the title.
 * The file also holds two lookup enums, ProgressState and IndexPosition, that turn strings into
 * constants and answer null when nothing matches. The factory keeps no fields, so each call stands
 * alone.
 */
package ae.gov.belvatro.journeyflow.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.component.LabelInfoComponent;
import ae.gov.belvatro.journeyflow.component.ProgressBarComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ActionButtonsComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ListComponent;
import ae.gov.belvatro.journeyflow.component.imageinfo.ImageInfoComponent;
import ae.gov.belvatro.journeyflow.component.toggle.ToggleComponent;
import ae.gov.belvatro.journeyflow.component.image2.ImageTextComponent;
import ae.gov.belvatro.journeyflow.component.image2.OverlayImageComponent;
import ae.gov.belvatro.journeyflow.component.image2.ProviderComponent;
import ae.gov.belvatro.journeyflow.component.bottomsheet.BottomSheetComponent;
import ae.gov.belvatro.journeyflow.component.listdetail.ListDetailComponent;
import ae.gov.belvatro.journeyflow.component.checkbox.CheckBoxComponent;
import ae.gov.belvatro.journeyflow.component.detail.DetailComponent;
import ae.gov.belvatro.journeyflow.component.document.DocumentItemComponent;
import ae.gov.belvatro.journeyflow.component.doughnut.DoughnutComponent;
import ae.gov.belvatro.journeyflow.component.document2.DocumentRowComponent;
import ae.gov.belvatro.journeyflow.component.document2.FileViewerComponent;
import ae.gov.belvatro.journeyflow.component.form.CalendarComponent;
import ae.gov.belvatro.journeyflow.component.form.TextInputComponent;
import ae.gov.belvatro.journeyflow.component.form.FormInputSubmitComponent;
import ae.gov.belvatro.journeyflow.component.form.FormLabelledEditTextComponent;
import ae.gov.belvatro.journeyflow.component.form.PickerComponent;
import ae.gov.belvatro.journeyflow.component.form.JourneyInfoComponent;
import ae.gov.belvatro.journeyflow.component.form.RangeInputComponent;
import ae.gov.belvatro.journeyflow.component.filter.colorpicker.ColorPickerComponent;
import ae.gov.belvatro.journeyflow.component.gallery.GalleryComponent;
import ae.gov.belvatro.journeyflow.component.graph.BarChartComponent;
import ae.gov.belvatro.journeyflow.component.graph.HorizontalBarChartComponent;
import ae.gov.belvatro.journeyflow.component.graph.LineChartComponent;
import ae.gov.belvatro.journeyflow.component.graph.PieChartComponent;
import ae.gov.belvatro.journeyflow.component.grid.GridActionButtonComponent;
import ae.gov.belvatro.journeyflow.component.grid.GridIconTextComponent;
import ae.gov.belvatro.journeyflow.component.grid.GridSummaryComponent;
import ae.gov.belvatro.journeyflow.component.grid2.GridComponent;
import ae.gov.belvatro.journeyflow.component.header.HeaderComponent;
import ae.gov.belvatro.journeyflow.component.html.HtmlComponent;
import ae.gov.belvatro.journeyflow.component.icon.IconCircularComponent;
import ae.gov.belvatro.journeyflow.component.icon.IconDetailsComponent;
import ae.gov.belvatro.journeyflow.component.icon.IconProfileComponent;
import ae.gov.belvatro.journeyflow.component.icon.IconTextComponent;
import ae.gov.belvatro.journeyflow.component.icon.IconTextProgressComponent;
import ae.gov.belvatro.journeyflow.component.icon.IconTextWithActionComponent;
import ae.gov.belvatro.journeyflow.component.iconbutton.IconButtonComponent;
import ae.gov.belvatro.journeyflow.component.image.ImageDetailComponent;
import ae.gov.belvatro.journeyflow.component.infotag.InfoTagComponent;
import ae.gov.belvatro.journeyflow.component.input.KeyValueCheckBoxComponent;
import ae.gov.belvatro.journeyflow.component.input.MultiSliderComponent;
import ae.gov.belvatro.journeyflow.component.input.SpinnerComponent;
import ae.gov.belvatro.journeyflow.component.input.OptionsListingComponent;
import ae.gov.belvatro.journeyflow.component.listing.ListingComponent;
import ae.gov.belvatro.journeyflow.component.map.SingleViewComponent;
import ae.gov.belvatro.journeyflow.component.map.MapComponent;
import ae.gov.belvatro.journeyflow.component.map.MapLocationComponent;
import ae.gov.belvatro.journeyflow.component.MapPickerComponent;
import ae.gov.belvatro.journeyflow.component.searchmap.SearchMapComponent;
import ae.gov.belvatro.journeyflow.component.mainquestion.MainQuestionComponent;
import ae.gov.belvatro.journeyflow.component.next.NextComponent;
import ae.gov.belvatro.journeyflow.component.notify.NotifyComponent;
import ae.gov.belvatro.journeyflow.component.onboarding.OnboardingComponent;
import ae.gov.belvatro.journeyflow.component.optionsgroup.OptionsGroupComponent;
import ae.gov.belvatro.journeyflow.component.packagesummary.PackageComponent;
import ae.gov.belvatro.journeyflow.component.pager.PagerComponent;
import ae.gov.belvatro.journeyflow.component.paragraph2.ActionParagraphComponent;
import ae.gov.belvatro.journeyflow.component.paragraph2.ParagraphComponent;
import ae.gov.belvatro.journeyflow.component.phases.steps.JourneyPhasesComponent;
import ae.gov.belvatro.journeyflow.component.stepper.JourneyStepsComponent;
import ae.gov.belvatro.journeyflow.component.stepper.SteppersComponent;
import ae.gov.belvatro.journeyflow.component.stepper.collapsible.CollapsibleHeaderComponent;
import ae.gov.belvatro.journeyflow.component.pinentry.PinEntryComponent;
import ae.gov.belvatro.journeyflow.component.productlist.ProductListComponent;
import ae.gov.belvatro.journeyflow.component.qrcode.QrCodeGeneratorComponent;
import ae.gov.belvatro.journeyflow.component.qrcode.QrCodeScannerComponent;
import ae.gov.belvatro.journeyflow.component.sticky.StickyComponent;
import ae.gov.belvatro.journeyflow.component.sticky.StickyHelpComponent;
import ae.gov.belvatro.journeyflow.component.stepper2.StepperComponent;
import ae.gov.belvatro.journeyflow.component.subscription.SubscriptionComponent;
import ae.gov.belvatro.journeyflow.component.tab.TabComponent;
import ae.gov.belvatro.journeyflow.component.tag.TagComponent;
import ae.gov.belvatro.journeyflow.component.terms.TermsConditionComponent;
import ae.gov.belvatro.journeyflow.component.text.ActionLabelValueComponent;
import ae.gov.belvatro.journeyflow.component.text.LabelValueComponent;
import ae.gov.belvatro.journeyflow.component.text.SummaryLabelValueComponent;
import ae.gov.belvatro.journeyflow.component.text.TextAsideComponent;
import ae.gov.belvatro.journeyflow.component.text.TextTopBottomComponent;
import ae.gov.belvatro.journeyflow.component.textfield.TextFieldComponent;
import ae.gov.belvatro.journeyflow.component.timer.TimerComponent;
import ae.gov.belvatro.journeyflow.component.upload.AttachmentComponent;
import ae.gov.belvatro.journeyflow.component.upload.ImageComponent;
import ae.gov.belvatro.journeyflow.component.vehicle.VehicleItemComponent;
import ae.gov.belvatro.journeyflow.component.vehicle.VehicleSummaryComponent;
import ae.gov.belvatro.journeyflow.component.video.VideoComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import com.squareup.otto.Bus;

/**
 * Factory for all the components. It is used to instantiate components
 * with the component data model.
 *
 */
public class ComponentFactory {
    /**
     * Creates a new view for given component and returns it as a component contract.
     *
     * @param context android context
     * @param parent parent view group
     * @param model model associated with view
     * @param actionListener required for click listeners
     * @return component contract, or null for an unsupported type
     */
    public static ComponentContract createComponent(Context context, ViewGroup parent, Component model, Bus actionListener) {
        // Stays null unless a case below assigns it. There is no default branch, so a type with no
        // case here falls through the switch and the method returns this null, which callers must
        // check for before use.
        ComponentContract componentContract = null;

        // getType() is switched on as an enum, so a model whose type is null makes this line throw
        // NullPointerException before any case is tried, and a null model fails the same way. Case
        // order carries no meaning because each case ends in break, except where labels are
        // stacked to share one body.
        switch (model.getType()) {
            // The button types below differ only in the ButtonComponent.ButtonStyle passed to
            // createButton; model and bus are the same for each. For example, a model of type
            // LINK_BUTTON_SMALL yields a ButtonComponent built with SMALL_LINK.
            case BUTTON:
                componentContract = createButton(context, parent, model, actionListener, ButtonComponent.ButtonStyle.NORMAL);
                break;
            case BUTTON_SMALL:
                componentContract = createButton(context, parent, model, actionListener, ButtonComponent.ButtonStyle.SMALL_NORMAL);
                break;
            case LINK_BUTTON:
                componentContract = createButton(context, parent, model, actionListener, ButtonComponent.ButtonStyle.LINK);
                break;
            case LINK_BUTTON_SMALL:
                componentContract = createButton(context, parent, model, actionListener, ButtonComponent.ButtonStyle.SMALL_LINK);
                break;
            case BORDER_BUTTON:
                componentContract = createButton(context, parent, model, actionListener, ButtonComponent.ButtonStyle.BORDER);
                break;
            case ROUND_BUTTON:
                componentContract = createButton(context, parent, model, actionListener, ButtonComponent.ButtonStyle.ROUND_CORNER);
                break;
            case SECONDARY_BUTTON:
                componentContract = createButton(context, parent, model, actionListener, ButtonComponent.ButtonStyle.SECONDARY);
                break;
            // JOURNEY_STEP_BUTTON is still a plain ButtonComponent; only its JOURNEY_STEP style
            // sets it apart, and it is unrelated to the JOURNEY_STEPS case further down.
            case JOURNEY_STEP_BUTTON:
                componentContract = createButton(context, parent, model, actionListener, ButtonComponent.ButtonStyle.JOURNEY_STEP);
                break;
            case BORDER_BUTTON_SMALL:
                componentContract = createButton(context, parent, model, actionListener, ButtonComponent.ButtonStyle.SMALL_BORDER);
                break;
            // From here on each case calls a four-argument helper that takes no style, so the
            // component type alone picks the class and everything else has to come from the model.
            case HTML_TEXT:
                componentContract = createHtmlText(context, parent, model, actionListener);
                break;
            case VIDEO:
                componentContract = createVideo(context, parent, model, actionListener);
                break;
            case PARAGRAPH:
                componentContract = createParagraph(context, parent, model, actionListener);
                break;
            case NOTIFY:
                componentContract = createNotify(context, parent, model, actionListener);
                break;
            // LISTING and FORM_LISTING go through different helpers, createListing and
            // createFormListing, but both construct a ListingComponent with identical arguments.
            case LISTING:
                componentContract = createListing(context, parent, model, actionListener);
                break;
            case IMAGE_TEXT:
                componentContract = createImageText(context, parent, model, actionListener);
                break;
            case LABEL_VALUE:
                componentContract = createLabelValue(context, parent, model, actionListener);
                break;
            case SUMMARY_LABEL_VALUE:
                componentContract = createSummaryLabelValue(context, parent, model, actionListener);
                break;
            // SECTION_HEADER builds a HeaderComponent; type names and class names do not always
            // line up in this switch, so follow the helper rather than the case name when changing
            // a type.
            case SECTION_HEADER:
                componentContract = createSectionHeader(context, parent, model, actionListener);
                break;
            case INFO_TAG:
                componentContract = createInfoTag(context, parent, model, actionListener);
                break;
            // FORM_AMOUNT shares TextInputComponent with FORM_INPUT. Any difference between the
            // two has to come from the model, not from the factory.
            case FORM_INPUT:
            case FORM_AMOUNT:
                componentContract = createFormInput(context, parent, model, actionListener);
                break;
            case LABELLED_INPUT:
                componentContract = createLabelledInput(context, parent, model, actionListener);
                break;
            case STEPPER:
                componentContract = createStepper(context, parent, model, actionListener);
                break;
            case FORM_TEXT:
                componentContract = createFormText(context, parent, model, actionListener);
                break;
            // VEHICLE_SUMMARY is the only case whose helper inspects the model before choosing a
            // class; see createVehicleSummary for the title test.
            case VEHICLE_SUMMARY:
                componentContract = createVehicleSummary(context, parent, model, actionListener);
                break;
            case FORM_LISTING:
                componentContract = createFormListing(context, parent, model, actionListener);
                break;
            case DATE_PICKER:
                componentContract = createDatePicker(context, parent, model, actionListener);
                break;
            case ICON_DETAILS:
                componentContract = createIconDetails(context, parent, model, actionListener);
                break;
            case TERMS_AND_CONDITIONS:
                componentContract = createTermsAndConditions(context, parent, model, actionListener);
                break;
            case STICKY_CALL_TO_ACTION:
                componentContract = createStickyCallToAction(context, parent, model, actionListener);
                break;
            case STICKY_HELP:
                componentContract = createStickyHelp(context, parent, model, actionListener);
                break;
            // FORK and CONFIRM are stacked, so both produce a MainQuestionComponent through
            // createConfirm, and any difference in behaviour between them must come from the
            // model.
            case FORK:
            case CONFIRM:
                componentContract = createConfirm(context, parent, model, actionListener);
                break;
            case ICON_BUTTON:
                componentContract = createIconButton(context, parent, model, actionListener);
                break;
            case JOURNEY_PHASES:
                componentContract = createJourneyPhases(context, parent, model, actionListener);
                break;
            case JOURNEY_STEPS:
                componentContract = createJourneySteps(context, parent, model, actionListener);
                break;
            case PRODUCT_LIST:
                componentContract = createProductList(context, parent, model, actionListener);
                break;
            // OPTIONS_LIST and DATA_LIST are the only types handed to another factory,
            // DataViewFactory.create, instead of a helper in this class, so their result,
            // including whether it can be null, is decided there.
            case OPTIONS_LIST:
            case DATA_LIST:
                componentContract = DataViewFactory.create(context, parent, model, actionListener);
                break;
            // MAP and LOCATION_PICKER both end up as MapComponent, through createMap and
            // createLocationPicker, while MAP_PICKER builds a SearchMapComponent and
            // LOCATION_SELECTOR a SingleViewComponent.
            case MAP:
                componentContract = createMap(context, parent, model, actionListener);
                break;
            case MAP_LOCATION:
                componentContract = createMapLocation(context, parent, model, actionListener);
                break;
            case DETAIL_VIEW:
                componentContract = createDetailView(context, parent, model, actionListener);
                break;
            case LOCATION_SELECTOR:
                componentContract = createLocationSelector(context, parent, model, actionListener);
                break;
            case MAP_PICKER:
                componentContract = createMapPicker(context, parent, model, actionListener);
                break;
            // CAR_DETAIL maps to ListDetailComponent, not to either of the vehicle classes used by
            // VEHICLE_SUMMARY.
            case CAR_DETAIL:
                componentContract = createCarDetail(context, parent, model, actionListener);
                break;
            case IMAGE_DETAIL_CELL:
                componentContract = createImageDetailCell(context, parent, model, actionListener);
                break;
            case IMAGE_INFO_CELL:
                componentContract = createImageInfoCell(context, parent, model, actionListener);
                break;
            case SUBSCRIPTION:
                componentContract = createSubscription(context, parent, model, actionListener);
                break;
            case LOCATION_PICKER:
                componentContract = createLocationPicker(context, parent, model, actionListener);
                break;
            case PACKAGE:
                componentContract = createPackage(context, parent, model, actionListener);
                break;
            // RANGE_PICKER builds a MultiSliderComponent, whereas FORM_INPUT_RANGE further down
            // builds the separate RangeInputComponent; the two types are not interchangeable.
            case RANGE_PICKER:
                componentContract = createRangePicker(context, parent, model, actionListener);
                break;
            case SPINNER:
                componentContract = createSpinner(context, parent, model, actionListener);
                break;
            case COLOR_PICKER:
                componentContract = createColorPicker(context, parent, model, actionListener);
                break;
            // OPTION_SELECTER maps to ListComponent from the actionbuttons package, while
            // CHECKBOX_SELECTOR and VISUAL_OPTION_SELECTOR each get their own class from the input
            // package.
            case OPTION_SELECTER:
                componentContract = createOptionSelector(context, parent, model, actionListener);
                break;
            case CHECKBOX_SELECTOR:
                componentContract = createCheckboxSelector(context, parent, model, actionListener);
                break;
            case FILE_VIEWER:
                componentContract = createFileViewer(context, parent, model, actionListener);
                break;
            case GALLERY:
                componentContract = createGallery(context, parent, model, actionListener);
                break;
            case UPLOAD_IMAGE:
                componentContract = createUploadImage(context, parent, model, actionListener);
                break;
            // POWERED_BY builds a ProviderComponent from the image2 package.
            case POWERED_BY:
                componentContract = createPoweredBy(context, parent, model, actionListener);
                break;
            case COLLAPSIBLE_HEADER:
                componentContract = createCollapsibleHeader(context, parent, model, actionListener);
                break;
            case CHECKBOX:
                componentContract = createCheckbox(context, parent, model, actionListener);
                break;
            case TOGGLE:
                componentContract = createToggle(context, parent, model, actionListener);
                break;
            case ONBOARDING:
                componentContract = createOnboarding(context, parent, model, actionListener);
                break;
            case BOTTOM_SHEET:
                componentContract = createBottomSheet(context, parent, model, actionListener);
                break;
            // EXTRA_INFO yields JourneyInfoComponent and WHATS_NEXT yields NextComponent; neither
            // pairing can be read from the type name alone.
            case EXTRA_INFO:
                componentContract = createExtraInfo(context, parent, model, actionListener);
                break;
            case WHATS_NEXT:
                componentContract = createWhatsNext(context, parent, model, actionListener);
                break;
            case OPTIONS_GROUP:
                componentContract = createOptionsGroup(context, parent, model, actionListener);
                break;
            case ICON_TEXT:
                componentContract = createIconText(context, parent, model, actionListener);
                break;
            case VISUAL_OPTION_SELECTOR:
                componentContract = createVisualOptionSelector(context, parent, model, actionListener);
                break;
            case TAG:
                componentContract = createTag(context, parent, model, actionListener);
                break;
            case DOCUMENT_ITEM:
                componentContract = createDocumentItem(context, parent, model, actionListener);
                break;
            // TIMER and COUNTDOWN_TIMER share one body, so both become a TimerComponent built from
            // the same arguments, and anything that separates them has to be read from the model
            // by the component.
            case TIMER:
            case COUNTDOWN_TIMER:
                componentContract = createTimer(context, parent, model, actionListener);
                break;
            // GRID_LISTING builds GridComponent from the grid2 package, distinct from the grid
            // package classes used by GRID_ACTION_BUTTON, GRID_ICON_TEXT and
            // GRID_SUMMARY_COMPONENT.
            case GRID_LISTING:
                componentContract = createGridListing(context, parent, model, actionListener);
                break;
            case TEXT_ASIDE:
                componentContract = createTextAside(context, parent, model, actionListener);
                break;
            case TEXT_TOP_BOTTOM:
                componentContract = createTextTopBottom(context, parent, model, actionListener);
                break;

            case ICON_CIRCULAR:
                componentContract = createIconCircular(context, parent, model, actionListener);
                break;
            // LINEAR_CHART builds a LineChartComponent; each chart type has its own class, and
            // BAR_CHART and HORIZONTAL_BAR_CHART are kept as two separate classes.
            case LINEAR_CHART:
                componentContract = createLinearChart(context, parent, model, actionListener);
                break;
            case BAR_CHART:
                componentContract = createBarChart(context, parent, model, actionListener);
                break;
            case HORIZONTAL_BAR_CHART:
                componentContract = createHorizontalBarChart(context, parent, model, actionListener);
                break;

            case PIE_CHART:
                componentContract = createPieChart(context, parent, model, actionListener);
                break;

            case DOUGHNUT:
                componentContract = createDoughnut(context, parent, model, actionListener);
                break;

            case TAB:
                componentContract = createTab(context, parent, model, actionListener);
                break;
            case PROGRESS_BAR:
                componentContract = createProgressBar(context, parent, model, actionListener);
                break;

            case GRID_ACTION_BUTTON:
                componentContract = createGridActionButton(context, parent, model, actionListener);
                break;

             case ACTION_LABEL_VALUE:
                 componentContract = createActionLabelValue(context, parent, model, actionListener);
                 break;
            case OVERLAY_IMAGE:
                componentContract = createOverlayImage(context, parent, model, actionListener);
                break;
            // DOWNLOAD_DOCUMENT builds DocumentRowComponent and UPLOAD_DOCUMENT builds
            // AttachmentComponent, while DOCUMENT_ITEM, higher up, uses a third class,
            // DocumentItemComponent.
            case DOWNLOAD_DOCUMENT:
                componentContract = createDownloadDocument(context, parent, model, actionListener);
                break;
            case ACTION_PARAGRAPH:
                componentContract = createActionParagraph(context, parent, model, actionListener);
                break;
            case UPLOAD_DOCUMENT:
                componentContract = createUploadDocument(context, parent, model, actionListener);
                break;
            // STEPPER_TYPE builds SteppersComponent, a different class from the StepperComponent
            // that the STEPPER case builds.
            case STEPPER_TYPE:
                componentContract = createStepperType(context, parent, model, actionListener);
                break;
            case ACTION_BUTTONS:
                componentContract = createActionButtons(context, parent, model, actionListener);
                break;
            case ICON_PROFILE:
                componentContract = createIconProfile(context, parent, model, actionListener);
                break;
            // FORM_MOBILE builds a PickerComponent and OTP_PIN builds a PinEntryComponent, so
            // changes to either input belong in those classes.
            case FORM_MOBILE:
                componentContract = createFormMobile(context, parent, model, actionListener);
                break;
            case OTP_PIN:
                componentContract = createOtpPin(context, parent, model, actionListener);
                break;

            // FILTER_BUTTON sits apart from the other buttons in this switch but follows the same
            // path: createButton with the FILTER_CORNER style, making it the tenth type that
            // reaches ButtonComponent.
            case FILTER_BUTTON:
                componentContract = createButton(context, parent, model, actionListener, ButtonComponent.ButtonStyle.FILTER_CORNER);
                break;

            case FORM_INPUT_RANGE:
                componentContract = createFormInputRange(context, parent, model, actionListener);
                break;
            case GRID_ICON_TEXT:
                componentContract = createGridIconText(context, parent, model, actionListener);
                break;
            case ICON_TEXT_WITH_ACTION:
                componentContract = createIconTextWithAction(context, parent, model, actionListener);
                break;
            case GRID_SUMMARY_COMPONENT:
                componentContract = createGridSummary(context, parent, model, actionListener);
                break;
            case ICON_TEXT_PROGRESS:
                componentContract = createIconTextProgress(context, parent, model, actionListener);
                break;
            case FORM_INPUT_SUBMIT:
                componentContract = createFormInputSubmit(context, parent, model, actionListener);
                break;
              case QR_CODE_SCANNER:
                componentContract = createQrCodeScanner(context, parent, model, actionListener);
                break;
            case QR_CODE_GENERATOR:
                componentContract = createQrCodeGenerator(context, parent, model, actionListener);
                break;
            case LABEL_INFO:
                componentContract = createLabelInfo(context, parent, model, actionListener);
                break;
            case PAGER:
                componentContract = createPager(context, parent, model, actionListener);
                break;
        }

        // Either a new component from a matched case, the DataViewFactory result for the two
        // data-view types, or the initial null when no case matched.
        return componentContract;
    }

    /**
     * Used only by LABEL_INFO. Like the other single-class helpers, it passes its four arguments
     * straight to the constructor in the same order and returns a new instance on every call.
     */
    private static LabelInfoComponent createLabelInfo(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new LabelInfoComponent(context, parent, model, actionListener);
    }

    private static IconProfileComponent createIconProfile(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new IconProfileComponent(context, parent, model, actionListener);
    }

    /**
     * Reached for OTP_PIN; the result is a PinEntryComponent.
     */
    private static PinEntryComponent createOtpPin(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new PinEntryComponent(context, parent, model, actionListener);
    }

    /**
     * Serves STEPPER_TYPE; not to be confused with createStepper, which builds StepperComponent
     * for STEPPER.
     */
    private static SteppersComponent createStepperType(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new SteppersComponent(context, parent, model, actionListener);
    }

    private static ActionButtonsComponent createActionButtons(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ActionButtonsComponent(context, parent, model, actionListener);
    }

    /**
     * Serves FORM_INPUT_RANGE only; RANGE_PICKER uses createRangePicker and a different class.
     */
    private static RangeInputComponent createFormInputRange(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new RangeInputComponent(context, parent, model, actionListener);
    }

    private static GridIconTextComponent createGridIconText(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new GridIconTextComponent(context, parent, model, actionListener);
    }

    /**
     * Serves ICON_TEXT_WITH_ACTION; plain ICON_TEXT has its own helper, createIconText.
     */
    private static IconTextWithActionComponent createIconTextWithAction(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new IconTextWithActionComponent(context, parent, model, actionListener);
    }
    /**
     * Serves FORM_INPUT_SUBMIT, separate from createFormInput, which handles FORM_INPUT and
     * FORM_AMOUNT.
     */
    private static FormInputSubmitComponent createFormInputSubmit(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new FormInputSubmitComponent(context, parent, model, actionListener);
    }
    private static QrCodeGeneratorComponent createQrCodeGenerator(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new QrCodeGeneratorComponent(context, parent, model, actionListener);
    }

    private static QrCodeScannerComponent createQrCodeScanner(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new QrCodeScannerComponent(context, parent, model, actionListener);
    }

    private static GridSummaryComponent createGridSummary(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new GridSummaryComponent(context, parent, model, actionListener);

    }

    private static IconTextProgressComponent createIconTextProgress(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new IconTextProgressComponent(context, parent, model, actionListener);
    }

    private static BarChartComponent createBarChart(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new BarChartComponent(context, parent, model, actionListener);
    }

    private static HorizontalBarChartComponent createHorizontalBarChart(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new HorizontalBarChartComponent(context, parent, model, actionListener);
    }


    /**
     * Serves GRID_LISTING; the GridComponent returned is the one imported from the grid2 package.
     */
    private static GridComponent createGridListing(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new GridComponent(context, parent, model, actionListener);
    }

    private static TabComponent createTab(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new TabComponent(context, parent, model, actionListener);
    }

    /**
     * Serves SUMMARY_LABEL_VALUE; LABEL_VALUE and ACTION_LABEL_VALUE each use their own helper and
     * class.
     */
    private static SummaryLabelValueComponent createSummaryLabelValue(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new SummaryLabelValueComponent(context, parent, model, actionListener);
    }

    private static NextComponent createWhatsNext(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new NextComponent(context, parent, model, actionListener);
    }

    /**
     * Serves FILE_VIEWER with a class from the document2 package, the same package as
     * DocumentRowComponent built for DOWNLOAD_DOCUMENT.
     */
    private static FileViewerComponent createFileViewer(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new FileViewerComponent(context, parent, model, actionListener);
    }

    private static GalleryComponent createGallery(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new GalleryComponent(context, parent, model, actionListener);
    }

    private static PagerComponent createPager(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new PagerComponent(context, parent, model, actionListener);
    }

    private static CollapsibleHeaderComponent createCollapsibleHeader(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new CollapsibleHeaderComponent(context, parent, model, actionListener);
    }

    /**
     * Serves CAR_DETAIL, returning the generic ListDetailComponent.
     */
    private static ListDetailComponent createCarDetail(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ListDetailComponent(context, parent, model, actionListener);
    }

    private static OnboardingComponent createOnboarding(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new OnboardingComponent(context, parent, model, actionListener);
    }

    private static ImageDetailComponent createImageDetailCell(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ImageDetailComponent(context, parent, model, actionListener);
    }

    private static ImageInfoComponent createImageInfoCell(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ImageInfoComponent(context, parent, model, actionListener);
    }


    private static SubscriptionComponent createSubscription(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new SubscriptionComponent(context, parent, model, actionListener);
    }

    /**
     * Serves OPTION_SELECTER, returning ListComponent from the actionbuttons package.
     */
    private static ListComponent createOptionSelector(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ListComponent(context, parent, model, actionListener);
    }

    /**
     * Serves CHECKBOX_SELECTOR; the plain CHECKBOX type goes to createCheckbox and
     * CheckBoxComponent instead.
     */
    private static KeyValueCheckBoxComponent createCheckboxSelector(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new KeyValueCheckBoxComponent(context, parent, model, actionListener);
    }

    private static ColorPickerComponent createColorPicker(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ColorPickerComponent(context, parent, model, actionListener);
    }

    /**
     * Called only from createVehicleSummary when the model title is empty, never directly from the
     * switch.
     */
    private static VehicleSummaryComponent createVehicleSummaryDefault(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new VehicleSummaryComponent(context, parent, model, actionListener);
    }

    /**
     * Serves EXTRA_INFO, returning a JourneyInfoComponent.
     */
    private static JourneyInfoComponent createExtraInfo(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new JourneyInfoComponent(context, parent, model, actionListener);
    }

    private static NotifyComponent createNotify(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new NotifyComponent(context, parent, model, actionListener);
    }

    private static ActionLabelValueComponent createActionLabelValue(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ActionLabelValueComponent(context, parent, model, actionListener);
    }

    /**
     * Serves SECTION_HEADER, returning a HeaderComponent.
     */
    private static HeaderComponent createSectionHeader(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new HeaderComponent(context, parent, model, actionListener);
    }

    private static HtmlComponent createHtmlText(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new HtmlComponent(context, parent, model, actionListener);
    }

    /**
     * Serves FORM_TEXT with TextFieldComponent, a different class from the TextInputComponent that
     * createFormInput builds for FORM_INPUT and FORM_AMOUNT.
     */
    private static TextFieldComponent createFormText(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new TextFieldComponent(context, parent, model, actionListener);
    }

    /**
     * Shared by TIMER and COUNTDOWN_TIMER.
     */
    private static TimerComponent createTimer(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new TimerComponent(context, parent, model, actionListener);
    }

    /**
     * Serves DOUGHNUT; PIE_CHART has its own class in the graph package.
     */
    private static DoughnutComponent createDoughnut(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new DoughnutComponent(context, parent, model, actionListener);
    }

    private static PieChartComponent createPieChart(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new PieChartComponent(context, parent, model, actionListener);
    }

    /**
     * Serves MAP; createLocationPicker builds the same class with the same arguments.
     */
    private static MapComponent createMap(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new MapComponent(context, parent, model, actionListener);
    }

    private static IconTextComponent createIconText(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new IconTextComponent(context, parent, model, actionListener);
    }

    private static MapLocationComponent createMapLocation(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new MapLocationComponent(context, parent, model, actionListener);
    }

    private static DetailComponent createDetailView(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new DetailComponent(context, parent, model, actionListener);
    }

    private static SingleViewComponent createLocationSelector(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new SingleViewComponent(context, parent, model, actionListener);
    }

    /**
     * Declared to return MapPickerComponent but constructs SearchMapComponent, so
     * SearchMapComponent has to be assignable to MapPickerComponent for this to compile.
     * createComponent then widens the result again to ComponentContract.
     */
    private static MapPickerComponent createMapPicker(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new SearchMapComponent(context, parent, model, actionListener);
    }

    private static JourneyPhasesComponent createJourneyPhases(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new JourneyPhasesComponent(context, parent, model, actionListener);
    }

    /**
     * Serves ACTION_PARAGRAPH; PARAGRAPH uses createParagraph and ParagraphComponent.
     */
    private static ActionParagraphComponent createActionParagraph(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ActionParagraphComponent(context, parent, model, actionListener);
    }

    private static LineChartComponent createLinearChart(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new LineChartComponent(context, parent, model, actionListener);
    }

    private static StickyHelpComponent createStickyHelp(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new StickyHelpComponent(context, parent, model, actionListener);
    }

    private static GridActionButtonComponent createGridActionButton(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new GridActionButtonComponent(context, parent, model, actionListener);
    }

    /**
     * Serves STICKY_CALL_TO_ACTION, returning a StickyComponent; STICKY_HELP has its own class.
     */
    private static StickyComponent createStickyCallToAction(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new StickyComponent(context, parent, model, actionListener);
    }

    private static TermsConditionComponent createTermsAndConditions(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new TermsConditionComponent(context, parent, model, actionListener);
    }

    private static ProgressBarComponent createProgressBar(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ProgressBarComponent(context, parent, model, actionListener);
    }

    /**
     * Serves STEPPER with StepperComponent from the stepper2 package.
     */
    private static StepperComponent createStepper(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new StepperComponent(context, parent, model, actionListener);
    }

    private static PackageComponent createPackage(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new PackageComponent(context, parent, model, actionListener);
    }

    private static BottomSheetComponent createBottomSheet(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new BottomSheetComponent(context, parent, model, actionListener);
    }

    /**
     * Serves DATE_PICKER, returning a CalendarComponent.
     */
    private static CalendarComponent createDatePicker(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new CalendarComponent(context, parent, model, actionListener);
    }

    private static DocumentRowComponent createDownloadDocument(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new DocumentRowComponent(context, parent, model, actionListener);
    }

    private static AttachmentComponent createUploadDocument(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new AttachmentComponent(context, parent, model, actionListener);
    }

    /**
     * Serves UPLOAD_IMAGE with ImageComponent from the upload package, a different class from the
     * image-detail and image-text components.
     */
    private static ImageComponent createUploadImage(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ImageComponent(context, parent, model, actionListener);
    }

    private static TextAsideComponent createTextAside(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new TextAsideComponent(context, parent, model, actionListener);
    }
    private static TextTopBottomComponent createTextTopBottom(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new TextTopBottomComponent(context, parent, model, actionListener);
    }

    private static IconCircularComponent createIconCircular(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new IconCircularComponent(context, parent, model, actionListener);
    }


    private static IconDetailsComponent createIconDetails(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new IconDetailsComponent(context, parent, model, actionListener);
    }

    /**
     * Serves POWERED_BY, returning a ProviderComponent.
     */
    private static ProviderComponent createPoweredBy(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ProviderComponent(context, parent, model, actionListener);
    }

    private static SpinnerComponent createSpinner(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new SpinnerComponent(context, parent, model, actionListener);
    }

    /**
     * Serves RANGE_PICKER, returning a MultiSliderComponent.
     */
    private static MultiSliderComponent createRangePicker(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new MultiSliderComponent(context, parent, model, actionListener);
    }

    /**
     * Shared by FORM_INPUT and FORM_AMOUNT through their stacked case.
     */
    private static TextInputComponent createFormInput(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new TextInputComponent(context, parent, model, actionListener);
    }

    private static DocumentItemComponent createDocumentItem(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new DocumentItemComponent(context, parent, model, actionListener);
    }


    /**
     * Serves LOCATION_PICKER. Construction matches createMap exactly, so the two types differ only
     * in what their models carry.
     */
    private static MapComponent createLocationPicker(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new MapComponent(context, parent, model, actionListener);
    }

    /**
     * Serves FORM_LISTING with the same class and arguments as createListing, which serves
     * LISTING.
     */
    private static ListingComponent createFormListing(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ListingComponent(context, parent, model, actionListener);
    }

    /**
     * Serves VISUAL_OPTION_SELECTOR, returning an OptionsListingComponent.
     */
    private static OptionsListingComponent createVisualOptionSelector(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new OptionsListingComponent(context, parent, model, actionListener);
    }

    private static ToggleComponent createToggle(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ToggleComponent(context, parent, model, actionListener);
    }

    private static ParagraphComponent createParagraph(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ParagraphComponent(context, parent, model, actionListener);
    }

    private static CheckBoxComponent createCheckbox(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new CheckBoxComponent(context, parent, model, actionListener);
    }

    /**
     * Serves TAG; INFO_TAG uses the separate InfoTagComponent.
     */
    private static TagComponent createTag(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new TagComponent(context, parent, model, actionListener);
    }

    private static FormLabelledEditTextComponent createLabelledInput(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new FormLabelledEditTextComponent(context, parent, model, actionListener);
    }

    /**
     * Serves FORM_MOBILE, returning a PickerComponent.
     */
    private static PickerComponent createFormMobile(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new PickerComponent(context, parent, model, actionListener);
    }

    /**
     * Chooses between two classes on the model's title. TextUtils.isEmpty is true for null or
     * zero-length text, so a model with no title gets a VehicleSummaryComponent and one with any
     * title gets a VehicleItemComponent. The return type is the ComponentContract interface
     * because the two branches yield different classes.
     */
    private static ComponentContract createVehicleSummary(Context context, ViewGroup parent, Component model, Bus actionListener) {

        // This is the only place in the factory that reads model content; whichever branch runs,
        // the chosen constructor still receives the whole model.
        if (TextUtils.isEmpty(model.getTitle())) {
            return createVehicleSummaryDefault(context, parent, model, actionListener);
        } else {
            // Reached for any title of at least one character, including one made only of spaces,
            // because isEmpty checks length and does not trim.
            return new VehicleItemComponent(context, parent, model, actionListener);
        }
    }


    private static ImageTextComponent createImageText(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ImageTextComponent(context, parent, model, actionListener);
    }

    private static OverlayImageComponent createOverlayImage(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new OverlayImageComponent(context, parent, model, actionListener);
    }

    private static VideoComponent createVideo(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new VideoComponent(context, parent, model, actionListener);
    }

    /**
     * The only helper with a fifth parameter: buttonStyle is passed through unchanged as the last
     * constructor argument, and it is the sole thing that separates the ten button types handled
     * in createComponent.
     */
    private static ButtonComponent createButton(Context context, ViewGroup parent, Component model, Bus actionListener, ButtonComponent.ButtonStyle buttonStyle) {
        return new ButtonComponent(context, parent, model, actionListener, buttonStyle);
    }

    private static ListingComponent createListing(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ListingComponent(context, parent, model, actionListener);
    }

    private static LabelValueComponent createLabelValue(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new LabelValueComponent(context, parent, model, actionListener);
    }

    private static InfoTagComponent createInfoTag(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new InfoTagComponent(context, parent, model, actionListener);
    }

    private static OptionsGroupComponent createOptionsGroup(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new OptionsGroupComponent(context, parent, model, actionListener);
    }

    /**
     * Serves ICON_BUTTON, which gets IconButtonComponent rather than ButtonComponent and so takes
     * no ButtonStyle.
     */
    private static IconButtonComponent createIconButton(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new IconButtonComponent(context, parent, model, actionListener);
    }

    /**
     * Shared by FORK and CONFIRM through their stacked case.
     */
    private static MainQuestionComponent createConfirm(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new MainQuestionComponent(context, parent, model, actionListener);
    }

    /**
     * Serves JOURNEY_STEPS; JOURNEY_PHASES and JOURNEY_STEP_BUTTON map to other classes.
     */
    private static JourneyStepsComponent createJourneySteps(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new JourneyStepsComponent(context, parent, model, actionListener);
    }

    private static ProductListComponent createProductList(Context context, ViewGroup parent, Component model, Bus actionListener) {
        return new ProductListComponent(context, parent, model, actionListener);
    }

    public enum ProgressState {
        TODO("TODO", 1),
        IN_PROGRESS("IN_PROGRESS", 2),
        LOCKED("LOCKED", 5),
        COMPLETED("COMPLETED", 3),
        ERROR("ERROR", 4);

        /**
         * The text matched by getStateType and returned by getValue; for each constant it equals
         * the constant's own name.
         */
        private String value;
        /**
         * Integer code read only by isEnabled; no getter exposes it.
         */
        private int progressState;

        ProgressState(String value, int progressState) {
            this.value = value;
            this.progressState = progressState;
        }

        /**
         * Lower-cases both sides before comparing, so "completed", "Completed" and "COMPLETED" all
         * resolve to COMPLETED. A null argument throws NullPointerException at value.toLowerCase()
         * on the first comparison.
         */
        public static ProgressState getStateType(String value) {
            // values() is scanned in declaration order; because the five strings all differ after
            // lower-casing, at most one constant can match.
            for (ProgressState stepState : ProgressState.values()) {
                if (stepState.getValue().toLowerCase().equals(value.toLowerCase()))
                    return stepState;
            }
            // Unknown text, such as "done", yields null rather than an exception, so callers need
            // a null check.
            return null;
        }

        public String getValue() {
            return value;
        }


        public boolean isEnabled() {
            return progressState == 2;
        }
    }

    /**
     * Maps the strings "first" and "last" to constants. Unlike ProgressState, this lookup is
     * case-sensitive.
     */
    public enum IndexPosition {
        FIRST("first"),
        LAST("last");

        private String value;

        IndexPosition(String value) {
            this.value = value;
        }

        /**
         * Calls equals on the stored value, so matching is exact: "first" gives FIRST, but "First"
         * or " first" give null. A null argument does not throw here, because equals(null) is
         * false for both constants, so it also returns null.
         */
        public static IndexPosition getIndex(String value) {
            for (IndexPosition indexPosition : IndexPosition.values()) {
                if (indexPosition.getValue().equals(value))
                    return indexPosition;
            }
            // Reached for any string that is neither of the two exact values.
            return null;
        }

        /**
         * Returns the lower-case string fixed when the constant was built.
         */
        public String getValue() {
            return value;
        }
    }
}
