/*
 * Maps layout ids and view tags to data-binding objects for one module, extending the androidx
 * DataBinderMapper. A LayoutIds value is first turned into a dense internal number from 1 to 119
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then picks one of three creation methods by
 * that number, checks the root view's tag against the one expected string and constructs the
 * paired binding class. getLayoutId works in the other direction, from a tag string to a LayoutIds
 * value, through the LayoutTags map. Layouts this mapper does not know give null or 0, and
 * collectDependencies returns three further mappers.
 */
package app.resources;

import app.ui.binding.ProfileCardBindingImpl;
import app.ui.binding.CalendarFieldBindingImpl;
import app.ui.binding.WebViewBindingImpl;
import app.ui.binding.PackageIncludesBindingImpl;
import app.ui.binding.DetailRowBindingImpl;
import app.ui.binding.PinEntryBindingImpl;
import app.ui.binding.PropertyDetailBindingImpl;
import app.ui.binding.StateRowBindingImpl;
import app.ui.binding.TimeEntryBindingImpl;
import app.ui.binding.ProgressStepsBindingImpl;
import app.ui.binding.FormFieldBindingImpl;
import app.ui.binding.ThumbnailItemBindingImpl;
import app.ui.binding.DetailCardBindingImpl;
import app.ui.binding.CornerCardBindingImpl;
import app.ui.binding.RootLayoutBindingImpl;
import app.ui.binding.TitleImageBindingImpl;
import app.ui.binding.TitleRowBindingImpl;
import app.ui.binding.PlateItemBinding;
import app.ui.binding.LookupBinding;
import app.ui.binding.EditFieldsBinding;
import app.ui.binding.DetailItemBinding;
import app.ui.binding.CheckBoxItemBinding;
import app.ui.binding.TitleDescriptionBinding;
import app.ui.binding.RatingButtonBinding;
import app.ui.binding.QrCodeBinding;
import app.ui.binding.StatusButtonsBinding;
import app.ui.binding.ItemDigitalBinding;
import app.ui.binding.EditValueBinding;
import app.ui.binding.ProfileBinding;
import app.ui.binding.LogoTitleBinding;
import app.ui.binding.IconTextButtonsBinding;
import app.ui.binding.DetailCardBinding2;
import app.ui.binding.ScannerBinding;
import app.ui.binding.ClickableCardBinding;
import app.ui.binding.RelativeTitleBinding;
import app.ui.binding.EditValueBinding2;
import app.ui.binding.DetailItemBinding2;
import app.ui.binding.SwitchItemBinding;
import app.ui.binding.MapButtonBinding;
import app.ui.binding.ImagePagerBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.TabLayoutBinding;
import app.ui.binding.CheckableItemBinding;
import app.ui.binding.CollapsibleItemBinding;
import app.ui.binding.ButtonItemBinding;
import app.ui.binding.IconTextBinding;
import app.ui.binding.ValueRowBinding;
import app.ui.binding.ErrorViewBinding;
import app.ui.binding.DetailedItemBinding;
import app.ui.binding.IconTextPairBinding;
import app.ui.binding.CheckBoxItemBinding2;
import app.ui.binding.RelativeItemBinding;
import app.ui.binding.PhoneNumberFieldBinding;
import app.ui.binding.EvaluationCardBinding;
import app.ui.binding.TitleDescriptionBinding2;
import app.ui.binding.RangeBarBinding2;
import app.ui.binding.ContentPanelBinding;
import app.ui.binding.SearchViewBinding;
import app.ui.binding.CheckedItemBinding;
import app.ui.binding.AddressListItemBinding;
import app.ui.binding.DoughnutChartBinding;
import app.ui.binding.GalleryBinding;
import app.ui.binding.DetailsItemBinding;
import app.ui.binding.ExpandableInputBinding;
import app.ui.binding.HashTagItemBinding;
import app.ui.binding.PieChartBinding;
import app.ui.binding.MapSearchBinding;
import app.ui.binding.CardTooltipBinding;
import app.ui.binding.BarChartLayoutBinding;
import app.ui.binding.RadioItemBinding;
import app.ui.binding.GridActionButtonBinding;
import app.ui.binding.IconTextItemBinding;
import app.ui.binding.LineChartLayoutBinding;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.PlateItemBindingImpl;
import app.ui.binding.VehicleCardBindingImpl;
import app.ui.binding.TitleAsideBindingImpl;
import app.ui.binding.ButtonFrameBindingImpl;
import app.ui.binding.RadioItemBindingImpl;
import app.ui.binding.GridButtonBindingImpl;
import app.ui.binding.TitleImageBindingImpl2;
import app.ui.binding.TitleBindingImpl;
import app.ui.binding.AnimatedItemBindingImpl;
import app.ui.binding.RecyclerBindingImpl;
import app.ui.binding.TabBindingImpl;
import app.ui.binding.ActionsItemBindingImpl;
import app.ui.binding.ExpandableInfoBindingImpl;
import app.ui.binding.ScoreCardBindingImpl;
import app.ui.binding.GridTitleBindingImpl;
import app.ui.binding.SelectableItemBindingImpl;
import app.ui.binding.ImagePagerBindingImpl;
import app.ui.binding.DetailPageBindingImpl;
import app.ui.binding.TitleEditBindingImpl;
import app.ui.binding.DeliveryItemBindingImpl;
import app.ui.binding.TitleDescBindingImpl;
import app.ui.binding.ColorPickerFilterBinding;
import app.ui.binding.FileViewerBinding;
import app.ui.binding.GridButtonBinding2;
import app.ui.binding.CheckableItemBinding2;
import app.ui.binding.SearchListBinding;
import app.ui.binding.ListPanelBinding;
import app.ui.binding.RadioRowBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.OptionalButtonBinding;
import app.ui.binding.CommentsBindingImpl;
import app.ui.binding.OrderSummaryBindingImpl;
import app.ui.binding.ChartBindingImpl;
import app.ui.binding.ItemDetailsBindingImpl;
import app.ui.binding.ButtonItemBindingImpl;
import app.ui.binding.InfoRowBindingImpl2;
import app.ui.binding.ProgressTitleBindingImpl;
import app.ui.binding.QuantityBindingImpl;
import app.ui.binding.CardLayoutBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every supported layout appears four times: as a LAYOUT_ constant, as a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, as a case in one creation method and as an entry in LayoutTags.
 * Adding or removing a layout means editing all four together. Without the lookup entry,
 * getDataBinder returns null. Without the case in the right group, the creation method returns
 * null. Without the tag entry, getLayoutId returns 0 for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal ids run from 1 without gaps and are sorted by layout name. 0 is never used
   * because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads any
   * value above 0 as a hit. Each id also fixes which creation method handles it, since (id - 1) /
   * 50 picks the group: id 1 gives 0, id 50 gives 0 and id 51 gives 1.
   */
  private static final int LAYOUT_ABOUTUSROWCOMPONENT = 1;

  private static final int LAYOUT_ACCORDIONCOMPONENT = 2;

  private static final int LAYOUT_ACCORDIONDETAILSCOMPONENT = 3;

  private static final int LAYOUT_ACTIONBUTTONSCOMPONENT = 4;

  private static final int LAYOUT_ACTIONLABELVALUECOMPONENT = 5;

  private static final int LAYOUT_ACTIONPARAGRAPHCOMPONENT = 6;

  private static final int LAYOUT_ADONCHECKBOX = 7;

  private static final int LAYOUT_ADDRESSITEMCOMPONENT = 8;

  private static final int LAYOUT_BARCHARTCOMPONENT = 9;

  private static final int LAYOUT_BUTTONCOMPONENT = 10;

  private static final int LAYOUT_COLLAPSIBLEHEADERCOMPONENT = 11;

  private static final int LAYOUT_COLORPICKERCOMPONENT = 12;

  private static final int LAYOUT_COMMENTSCOMPONENT = 13;

  private static final int LAYOUT_CONTACTITEMCOMPONENT = 14;

  private static final int LAYOUT_DELIVERYSTATUSLAYOUT = 15;

  private static final int LAYOUT_DETAILROWCELL = 16;

  private static final int LAYOUT_DETAILVIEWCOMPONENT = 17;

  private static final int LAYOUT_DIGITALENABLEDCOMPONENT = 18;

  private static final int LAYOUT_DOCUMENTITEMCELL = 19;

  private static final int LAYOUT_DOCUMENTSROWCELL = 20;

  private static final int LAYOUT_DOUGHNUTCOMPONENT = 21;

  private static final int LAYOUT_DUPACKAGECOMPONENT = 22;

  private static final int LAYOUT_DUPACKAGEIMPLEMENTERROWCELL = 23;

  private static final int LAYOUT_EVALUATIONITEMCOMPONENT = 24;

  private static final int LAYOUT_FILEVIEWERCOMPONENT = 25;

  private static final int LAYOUT_FINESITEMROW = 26;

  private static final int LAYOUT_FORMCALENDARCOMPONENT = 27;

  private static final int LAYOUT_FORMEDITTEXTCOMPONENT = 28;

  private static final int LAYOUT_FORMINPUTRANGECOMPONENT = 29;

  private static final int LAYOUT_FORMINPUTSUBMITCOMPONENT = 30;

  private static final int LAYOUT_FORMLABELLEDEDITTEXTCOMPONENT = 31;

  private static final int LAYOUT_FORMLISTINGCOMPONENT = 32;

  private static final int LAYOUT_FORMMOBILECOMPONENT = 33;

  private static final int LAYOUT_GALLERYCOMPONENT = 34;

  private static final int LAYOUT_GRIDACTIONBUTTONCOMPONENT = 35;

  private static final int LAYOUT_GRIDICONTEXTBOTTOM = 36;

  private static final int LAYOUT_GRIDLISTINGCOMPONENT = 37;

  private static final int LAYOUT_GRIDSUMMARYCOMPONENT = 38;

  private static final int LAYOUT_HORIZONTALBARCHARTCOMPONENT = 39;

  private static final int LAYOUT_HTMLCOMPONENT = 40;

  private static final int LAYOUT_ICONCIRCULARCOMPONENT = 41;

  private static final int LAYOUT_ICONDETAILSCOMPONENT = 42;

  private static final int LAYOUT_ICONPROFILECOMPONENT = 43;

  private static final int LAYOUT_ICONTEXTCOMPONENT = 44;

  private static final int LAYOUT_ICONTEXTWITHACTIONCOMPONENT = 45;

  private static final int LAYOUT_ICONTEXTWITHPROGRESSCOMPONENT = 46;

  private static final int LAYOUT_IMAGEDETAILCOMPONENT = 47;

  private static final int LAYOUT_IMAGEINFOCOMPONENT = 48;

  private static final int LAYOUT_IMAGETEXTCOMPONENT = 49;

  /**
   * Id 50 is the last one routed to createBindingGroupOne, since (50 - 1) / 50 = 0. If a new
   * constant were inserted above this line and the rest renumbered, image_value_list_item would
   * become 51. Then (51 - 1) / 50 = 1 routes it to createBindingGroupTwo, so its case would have
   * to move there, or getDataBinder would return null for that layout.
   */
  private static final int LAYOUT_IMAGEVALUELISTITEM = 50;

  /**
   * Id 51 opens the second group: (51 - 1) / 50 = 1 sends it to createBindingGroupTwo, which holds
   * the cases for 51 through 100.
   */
  private static final int LAYOUT_INFOTAGCELL = 51;

  private static final int LAYOUT_INSTITUTEPACKAGECELL = 52;

  private static final int LAYOUT_INSURANCEROWCELL = 53;

  private static final int LAYOUT_INVOICEITEMCOMPONENT = 54;

  private static final int LAYOUT_JOURNEYCHECKBOX = 55;

  private static final int LAYOUT_JOURNEYFORMINFO = 56;

  private static final int LAYOUT_JOURNEYTOGGLE = 57;

  private static final int LAYOUT_LABELINFOCOMPONENT = 58;

  private static final int LAYOUT_LABELVALUECOMPONENT = 59;

  private static final int LAYOUT_LINEITEMCOMPONENT = 60;

  private static final int LAYOUT_LINEARCHARTCOMPONENT = 61;

  private static final int LAYOUT_LINKTEXTCOMPONENT = 62;

  private static final int LAYOUT_LISTDETAILCOMPONENT = 63;

  private static final int LAYOUT_LISTLOOKUPCOMPONENT = 64;

  private static final int LAYOUT_LISTLOOKUPITEM = 65;

  private static final int LAYOUT_LISTINGBUTTONCOMPONENT = 66;

  private static final int LAYOUT_LOCATIONLISTITEM = 67;

  private static final int LAYOUT_LOGODETAILCOMPONENT = 68;

  private static final int LAYOUT_MAINQUESTIONCOMPONENT = 69;

  private static final int LAYOUT_MAPLOCATIONCOMPONENT = 70;

  private static final int LAYOUT_MAPPICKERCOMPONENT = 71;

  private static final int LAYOUT_MULTISLIDER = 72;

  private static final int LAYOUT_NEWSLISTITEMROWCELL = 73;

  private static final int LAYOUT_NEXTCOMPONENT = 74;

  private static final int LAYOUT_NOTIFYCOMPONENT = 75;

  private static final int LAYOUT_ONBOARDINGCOMPONENT = 76;

  private static final int LAYOUT_OPTIONSGROUPLISTINGCOMPONENT = 77;

  private static final int LAYOUT_ORGANIZATIONITEMCOMPONENT = 78;

  private static final int LAYOUT_OTPPINVIEWCOMPONENT = 79;

  private static final int LAYOUT_OVERLAYIMAGECOMPONENT = 80;

  private static final int LAYOUT_OVERLAYORDERDETAIL = 81;

  private static final int LAYOUT_PACKAGECOMPONENT = 82;

  private static final int LAYOUT_PAGERCOMPONENT = 83;

  private static final int LAYOUT_PARAGRAPHCOMPONENT = 84;

  private static final int LAYOUT_PARAGRAPHLISTINGCOMPONENT = 85;

  private static final int LAYOUT_PIECHARTCOMPONENT = 86;

  private static final int LAYOUT_PLATECOMPONENT = 87;

  private static final int LAYOUT_PRODUCTLIST = 88;

  private static final int LAYOUT_PRODUCTPACKAGELIST = 89;

  private static final int LAYOUT_PRODUCTPACKAGEROWCELL = 90;

  private static final int LAYOUT_PROGRESSBARCOMPONENT = 91;

  private static final int LAYOUT_PROPERTYLISTLOOKUPITEM = 92;

  private static final int LAYOUT_PROVIDERCOMPONENT = 93;

  private static final int LAYOUT_QRCODEGENERATORCOMPONENT = 94;

  private static final int LAYOUT_QRCODESCANCOMPONENT = 95;

  private static final int LAYOUT_RECYLERVIEW = 96;

  private static final int LAYOUT_REQUESTHISTORYITEMCOMPONENT = 97;

  private static final int LAYOUT_SEARCHCOMPONENT = 98;

  private static final int LAYOUT_SEARCHMAPCOMPONENT = 99;

  /**
   * Id 100 is the last one in the second group, as (100 - 1) / 50 = 1 by integer division; 101
   * already yields 2.
   */
  private static final int LAYOUT_SELLEROFFERROWCELL = 100;

  /**
   * Ids from 101 go to createBindingGroupThree. getDataBinder has branches for group indexes 0, 1
   * and 2 only, so an id of 151 or more, whose index is 3, would get no creation method and a null
   * result.
   */
  private static final int LAYOUT_SEQUENCETABCOMPONENT = 101;

  private static final int LAYOUT_SHIPMENTITEMCOMPONENT = 102;

  private static final int LAYOUT_SINGLEVIEWCOMPONENT = 103;

  private static final int LAYOUT_STEPPERCOMPONENT = 104;

  private static final int LAYOUT_STEPPERHORIZONTALCOMPONENT = 105;

  private static final int LAYOUT_STICKYHELPCOMPONENT = 106;

  private static final int LAYOUT_SUBSCRIPTIONCOMPONENT = 107;

  private static final int LAYOUT_SUMMARYLABELVALUECOMPONENT = 108;

  private static final int LAYOUT_TABCOMPONENT = 109;

  private static final int LAYOUT_TELECOMPACKAGEIMPLEMENTERROWCELL = 110;

  private static final int LAYOUT_TERMSANDCONDITIONCOMPONENT = 111;

  private static final int LAYOUT_TEXTTOPBOTTOMCOMPONENT = 112;

  private static final int LAYOUT_TEXTASIDECOMPONENT = 113;

  private static final int LAYOUT_TIMERCOMPONENT = 114;

  private static final int LAYOUT_TITLEDETAILNEWLAYOUT = 115;

  private static final int LAYOUT_UPLOADDOCUMENTITEM = 116;

  private static final int LAYOUT_UPLOADIMAGECOMPONENT = 117;

  private static final int LAYOUT_VEHICLEITEMCOMPONENT = 118;

  /**
   * 119 is the highest internal id and also the number of layouts. It matches the initial sizes
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to LayoutTags.layoutTagMap.
   */
  private static final int LAYOUT_VEHICLESUMMARYCOMPONENT = 119;

  /**
   * Translates a LayoutIds value, which can be any int, into the dense internal id above.
   * SparseIntArray keeps its keys sorted and finds them by binary search, and the 119 passed here
   * is only its starting capacity. It is filled once in the static block below, and this class
   * only reads it afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(119);

  static {
    // Each put pairs one LayoutIds value with its constant. If two LayoutIds values were equal,
    // the later put would replace the earlier one. A view of the first layout would then reach the
    // other layout's case, fail its tag comparison and throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.about_us_row_component, LAYOUT_ABOUTUSROWCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.accordion_component, LAYOUT_ACCORDIONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.accordion_details_component, LAYOUT_ACCORDIONDETAILSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.action_buttons_component, LAYOUT_ACTIONBUTTONSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.action_label_value_component, LAYOUT_ACTIONLABELVALUECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.action_paragraph_component, LAYOUT_ACTIONPARAGRAPHCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ad_on_check_box, LAYOUT_ADONCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.address_item_component, LAYOUT_ADDRESSITEMCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.bar_chart_component, LAYOUT_BARCHARTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.button_component, LAYOUT_BUTTONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.collapsible_header_component, LAYOUT_COLLAPSIBLEHEADERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.color_picker_component, LAYOUT_COLORPICKERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.comments_component, LAYOUT_COMMENTSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.contact_item_component, LAYOUT_CONTACTITEMCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.delivery_status_layout, LAYOUT_DELIVERYSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.detail_row_cell, LAYOUT_DETAILROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.detail_view_component, LAYOUT_DETAILVIEWCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.digitalenabled_component, LAYOUT_DIGITALENABLEDCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.document_item_cell, LAYOUT_DOCUMENTITEMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.documents_row_cell, LAYOUT_DOCUMENTSROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.doughnut_component, LAYOUT_DOUGHNUTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.du_package_component, LAYOUT_DUPACKAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.du_package_implementer_row_cell, LAYOUT_DUPACKAGEIMPLEMENTERROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.evaluation_item_component, LAYOUT_EVALUATIONITEMCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.file_viewer_component, LAYOUT_FILEVIEWERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fines_item_row, LAYOUT_FINESITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.form_calendar_component, LAYOUT_FORMCALENDARCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.form_edittext_component, LAYOUT_FORMEDITTEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.form_input_range_component, LAYOUT_FORMINPUTRANGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.form_input_submit_component, LAYOUT_FORMINPUTSUBMITCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.form_labelled_edittext_component, LAYOUT_FORMLABELLEDEDITTEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.form_listing_component, LAYOUT_FORMLISTINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.form_mobile_component, LAYOUT_FORMMOBILECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.gallery_component, LAYOUT_GALLERYCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.grid_action_button_component, LAYOUT_GRIDACTIONBUTTONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.grid_icon_text_bottom, LAYOUT_GRIDICONTEXTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.grid_listing_component, LAYOUT_GRIDLISTINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.grid_summary_component, LAYOUT_GRIDSUMMARYCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.horizontal_bar_chart_component, LAYOUT_HORIZONTALBARCHARTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.html_component, LAYOUT_HTMLCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.icon_circular_component, LAYOUT_ICONCIRCULARCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.icon_details_component, LAYOUT_ICONDETAILSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.icon_profile_component, LAYOUT_ICONPROFILECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.icon_text_component, LAYOUT_ICONTEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.icon_text_with_action_component, LAYOUT_ICONTEXTWITHACTIONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.icon_text_with_progress_component, LAYOUT_ICONTEXTWITHPROGRESSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.image_detail_component, LAYOUT_IMAGEDETAILCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.image_info_component, LAYOUT_IMAGEINFOCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.image_text_component, LAYOUT_IMAGETEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.image_value_list_item, LAYOUT_IMAGEVALUELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.info_tag_cell, LAYOUT_INFOTAGCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.institute_package_cell, LAYOUT_INSTITUTEPACKAGECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.insurance_row_cell, LAYOUT_INSURANCEROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.invoice_item_component, LAYOUT_INVOICEITEMCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.journey_check_box, LAYOUT_JOURNEYCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.journey_form_info, LAYOUT_JOURNEYFORMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.journey_toggle, LAYOUT_JOURNEYTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.label_info_component, LAYOUT_LABELINFOCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.label_value_component, LAYOUT_LABELVALUECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.line_item_component, LAYOUT_LINEITEMCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.linear_chart_component, LAYOUT_LINEARCHARTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.link_text_component, LAYOUT_LINKTEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.list_detail_component, LAYOUT_LISTDETAILCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.list_lookup_component, LAYOUT_LISTLOOKUPCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.list_lookup_item, LAYOUT_LISTLOOKUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.listing_button_component, LAYOUT_LISTINGBUTTONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.location_list_item, LAYOUT_LOCATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.logo_detail_component, LAYOUT_LOGODETAILCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.main_question_component, LAYOUT_MAINQUESTIONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.map_location_component, LAYOUT_MAPLOCATIONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.map_picker_component, LAYOUT_MAPPICKERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.multi_slider, LAYOUT_MULTISLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.news_list_item_row_cell, LAYOUT_NEWSLISTITEMROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.next_component, LAYOUT_NEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.notify_component, LAYOUT_NOTIFYCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.onboarding_component, LAYOUT_ONBOARDINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.optionsgroup_listing_component, LAYOUT_OPTIONSGROUPLISTINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.organization_item_component, LAYOUT_ORGANIZATIONITEMCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.otp_pin_view_component, LAYOUT_OTPPINVIEWCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.overlay_image_component, LAYOUT_OVERLAYIMAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.overlay_order_detail, LAYOUT_OVERLAYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.package_component, LAYOUT_PACKAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.pager_component, LAYOUT_PAGERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.paragraph_component, LAYOUT_PARAGRAPHCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.paragraph_listing_component, LAYOUT_PARAGRAPHLISTINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.pie_chart_component, LAYOUT_PIECHARTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.plate_component, LAYOUT_PLATECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.product_list, LAYOUT_PRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.product_package_list, LAYOUT_PRODUCTPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.product_package_row_cell, LAYOUT_PRODUCTPACKAGEROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.progress_bar_component, LAYOUT_PROGRESSBARCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.property_list_lookup_item, LAYOUT_PROPERTYLISTLOOKUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.provider_component, LAYOUT_PROVIDERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.qrcode_generator_component, LAYOUT_QRCODEGENERATORCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.qrcode_scan_component, LAYOUT_QRCODESCANCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.recylerview, LAYOUT_RECYLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.request_history_item_component, LAYOUT_REQUESTHISTORYITEMCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.search_component, LAYOUT_SEARCHCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.search_map_component, LAYOUT_SEARCHMAPCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.seller_offer_row_cell, LAYOUT_SELLEROFFERROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.sequence_tab_component, LAYOUT_SEQUENCETABCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.shipment_item_component, LAYOUT_SHIPMENTITEMCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.single_view_component, LAYOUT_SINGLEVIEWCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.stepper_component, LAYOUT_STEPPERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.stepper_horizontal_component, LAYOUT_STEPPERHORIZONTALCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.sticky_help_component, LAYOUT_STICKYHELPCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.subscription_component, LAYOUT_SUBSCRIPTIONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.summary_label_value_component, LAYOUT_SUMMARYLABELVALUECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.tab_component, LAYOUT_TABCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.telecom_package_implementer_row_cell, LAYOUT_TELECOMPACKAGEIMPLEMENTERROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.terms_and_condition_component, LAYOUT_TERMSANDCONDITIONCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.text_top_bottom_component, LAYOUT_TEXTTOPBOTTOMCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.textaside_component, LAYOUT_TEXTASIDECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.timer_component, LAYOUT_TIMERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.title_detail_newlayout, LAYOUT_TITLEDETAILNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_document_item, LAYOUT_UPLOADDOCUMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.upload_image_component, LAYOUT_UPLOADIMAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vehicle_item_component, LAYOUT_VEHICLEITEMCOMPONENT);
    // This last entry maps to 119. After this block every value in the array lies between 1 and
    // 119, so any positive result from get is a real entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vehicle_summary_component, LAYOUT_VEHICLESUMMARYCOMPONENT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the view tag with the one
   * expected string for its layout. On a match it returns a new instance of the paired binding
   * class, built from the component and the root view. Otherwise it throws
   * IllegalArgumentException naming the layout and the received tag. The class to build is fixed
   * by the case alone, and nothing here inspects the view beyond its tag.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // No case falls through: every case body either returns or throws, so exactly one layout's
      // tag comparison runs for an id that has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTUSROWCOMPONENT: {
          // The literal is on the left so equals is called on a known String. tag is an Object, so
          // any tag that is not a String with exactly this text fails the test and reaches the
          // throw below, including a tag with a different numeric suffix.
          if ("layout/about_us_row_component_0".equals(tag)) {
            // InfoRowBindingImpl and the classes of the next five cases, through
            // action_paragraph_component, are written with their full package because none of them
            // is among this file's imports. InfoRowBindingImpl2, used for
            // organization_item_component in createBindingGroupTwo, is imported and is a different
            // class.
            return new app.ui.binding.InfoRowBindingImpl(component, view);
          }
          // The message is built by string concatenation, so a non-String tag appears through its
          // toString. getDataBinder rejects a null tag before calling here, so on that path this
          // throw only fires for a wrong non-null value.
          throw new IllegalArgumentException("The tag for about_us_row_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCORDIONCOMPONENT: {
          if ("layout/accordion_component_0".equals(tag)) {
            return new app.ui.binding.ExpandableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for accordion_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCORDIONDETAILSCOMPONENT: {
          if ("layout/accordion_details_component_0".equals(tag)) {
            return new app.ui.binding.StatusItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for accordion_details_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIONBUTTONSCOMPONENT: {
          if ("layout/action_buttons_component_0".equals(tag)) {
            return new app.ui.binding.SimpleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for action_buttons_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIONLABELVALUECOMPONENT: {
          if ("layout/action_label_value_component_0".equals(tag)) {
            return new app.ui.binding.TitleDescBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for action_label_value_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIONPARAGRAPHCOMPONENT: {
          if ("layout/action_paragraph_component_0".equals(tag)) {
            return new app.ui.binding.CaptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for action_paragraph_component is invalid. Received: " + tag);
        }
        // CheckBoxItemBinding2 serves ad_on_check_box, while CheckBoxItemBinding serves
        // journey_check_box in createBindingGroupTwo. The two layouts are bound by distinct
        // classes, and each case must keep its own pairing.
        case  LAYOUT_ADONCHECKBOX: {
          if ("layout/ad_on_check_box_0".equals(tag)) {
            return new CheckBoxItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_on_check_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSITEMCOMPONENT: {
          if ("layout/address_item_component_0".equals(tag)) {
            return new AddressListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for address_item_component is invalid. Received: " + tag);
        }
        case  LAYOUT_BARCHARTCOMPONENT: {
          if ("layout/bar_chart_component_0".equals(tag)) {
            return new BarChartLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bar_chart_component is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONCOMPONENT: {
          if ("layout/button_component_0".equals(tag)) {
            return new ButtonFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_component is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLAPSIBLEHEADERCOMPONENT: {
          if ("layout/collapsible_header_component_0".equals(tag)) {
            return new ExpandableInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collapsible_header_component is invalid. Received: " + tag);
        }
        case  LAYOUT_COLORPICKERCOMPONENT: {
          if ("layout/color_picker_component_0".equals(tag)) {
            return new ColorPickerFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for color_picker_component is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTSCOMPONENT: {
          if ("layout/comments_component_0".equals(tag)) {
            return new CommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comments_component is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTITEMCOMPONENT: {
          if ("layout/contact_item_component_0".equals(tag)) {
            return new ProfileCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_item_component is invalid. Received: " + tag);
        }
        case  LAYOUT_DELIVERYSTATUSLAYOUT: {
          if ("layout/delivery_status_layout_0".equals(tag)) {
            return new ProgressStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_status_layout is invalid. Received: " + tag);
        }
        // The class chosen does not follow from the layout name here: detail_row_cell is bound by
        // LookupBinding. The pairing written in each case is the only place that decides which
        // class a layout gets, so renaming a layout or a binding class means revisiting that case.
        case  LAYOUT_DETAILROWCELL: {
          if ("layout/detail_row_cell_0".equals(tag)) {
            return new LookupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_row_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILVIEWCOMPONENT: {
          if ("layout/detail_view_component_0".equals(tag)) {
            return new ItemDigitalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_view_component is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALENABLEDCOMPONENT: {
          if ("layout/digitalenabled_component_0".equals(tag)) {
            return new RelativeTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for digitalenabled_component is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTITEMCELL: {
          if ("layout/document_item_cell_0".equals(tag)) {
            return new CheckableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for document_item_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTSROWCELL: {
          if ("layout/documents_row_cell_0".equals(tag)) {
            return new RelativeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for documents_row_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_DOUGHNUTCOMPONENT: {
          if ("layout/doughnut_component_0".equals(tag)) {
            return new DoughnutChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for doughnut_component is invalid. Received: " + tag);
        }
        // du_package_component gets RadioItemBinding, and the next case,
        // du_package_implementer_row_cell, gets RadioItemBindingImpl. These are two separate
        // imported classes, and each tag string belongs with its own class.
        case  LAYOUT_DUPACKAGECOMPONENT: {
          if ("layout/du_package_component_0".equals(tag)) {
            return new RadioItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for du_package_component is invalid. Received: " + tag);
        }
        case  LAYOUT_DUPACKAGEIMPLEMENTERROWCELL: {
          if ("layout/du_package_implementer_row_cell_0".equals(tag)) {
            return new RadioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for du_package_implementer_row_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_EVALUATIONITEMCOMPONENT: {
          if ("layout/evaluation_item_component_0".equals(tag)) {
            return new ScoreCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluation_item_component is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEVIEWERCOMPONENT: {
          if ("layout/file_viewer_component_0".equals(tag)) {
            return new FileViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for file_viewer_component is invalid. Received: " + tag);
        }
        case  LAYOUT_FINESITEMROW: {
          if ("layout/fines_item_row_0".equals(tag)) {
            return new OrderSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fines_item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMCALENDARCOMPONENT: {
          if ("layout/form_calendar_component_0".equals(tag)) {
            return new CalendarFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_calendar_component is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMEDITTEXTCOMPONENT: {
          if ("layout/form_edittext_component_0".equals(tag)) {
            return new FormFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_edittext_component is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMINPUTRANGECOMPONENT: {
          if ("layout/form_input_range_component_0".equals(tag)) {
            return new EditFieldsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for form_input_range_component is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMINPUTSUBMITCOMPONENT: {
          if ("layout/form_input_submit_component_0".equals(tag)) {
            return new EditValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for form_input_submit_component is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMLABELLEDEDITTEXTCOMPONENT: {
          if ("layout/form_labelled_edittext_component_0".equals(tag)) {
            return new EditValueBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for form_labelled_edittext_component is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMLISTINGCOMPONENT: {
          if ("layout/form_listing_component_0".equals(tag)) {
            return new CollapsibleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for form_listing_component is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMMOBILECOMPONENT: {
          if ("layout/form_mobile_component_0".equals(tag)) {
            return new PhoneNumberFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for form_mobile_component is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYCOMPONENT: {
          if ("layout/gallery_component_0".equals(tag)) {
            return new GalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_component is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDACTIONBUTTONCOMPONENT: {
          if ("layout/grid_action_button_component_0".equals(tag)) {
            return new GridActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_action_button_component is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDICONTEXTBOTTOM: {
          if ("layout/grid_icon_text_bottom_0".equals(tag)) {
            return new GridButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_icon_text_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDLISTINGCOMPONENT: {
          if ("layout/grid_listing_component_0".equals(tag)) {
            return new GridTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_listing_component is invalid. Received: " + tag);
        }
        // grid_summary_component is bound by GridButtonBinding2, while grid_icon_text_bottom just
        // above uses GridButtonBindingImpl. The similar class names do not make the two layouts
        // interchangeable.
        case  LAYOUT_GRIDSUMMARYCOMPONENT: {
          if ("layout/grid_summary_component_0".equals(tag)) {
            return new GridButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_summary_component is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALBARCHARTCOMPONENT: {
          if ("layout/horizontal_bar_chart_component_0".equals(tag)) {
            return new ChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_bar_chart_component is invalid. Received: " + tag);
        }
        case  LAYOUT_HTMLCOMPONENT: {
          if ("layout/html_component_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for html_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONCIRCULARCOMPONENT: {
          if ("layout/icon_circular_component_0".equals(tag)) {
            return new ThumbnailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_circular_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONDETAILSCOMPONENT: {
          if ("layout/icon_details_component_0".equals(tag)) {
            return new DetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_details_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONPROFILECOMPONENT: {
          if ("layout/icon_profile_component_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_profile_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONTEXTCOMPONENT: {
          if ("layout/icon_text_component_0".equals(tag)) {
            return new DetailItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_text_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONTEXTWITHACTIONCOMPONENT: {
          if ("layout/icon_text_with_action_component_0".equals(tag)) {
            return new ButtonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_text_with_action_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONTEXTWITHPROGRESSCOMPONENT: {
          if ("layout/icon_text_with_progress_component_0".equals(tag)) {
            return new EvaluationCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_text_with_progress_component is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEDETAILCOMPONENT: {
          if ("layout/image_detail_component_0".equals(tag)) {
            return new DetailsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_detail_component is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEINFOCOMPONENT: {
          if ("layout/image_info_component_0".equals(tag)) {
            return new IconTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_info_component is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGETEXTCOMPONENT: {
          if ("layout/image_text_component_0".equals(tag)) {
            return new TitleImageBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for image_text_component is invalid. Received: " + tag);
        }
        // Id 50 is the last case this method holds. An id of 51 would miss every case here and
        // fall to the null below.
        case  LAYOUT_IMAGEVALUELISTITEM: {
          if ("layout/image_value_list_item_0".equals(tag)) {
            return new SelectableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_value_list_item is invalid. Received: " + tag);
        }
      }
    // Reached only for an id with no case above. getDataBinder sends only ids 1 to 50 here, and
    // each of them has a case, so on that path every call ends in a return or a throw inside the
    // switch.
    return null;
  }

  /**
   * Same scheme as createBindingGroupOne, for internal ids 51 to 100: match the tag, build the
   * paired class, or throw IllegalArgumentException with the layout name and the received tag.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Id 51 is the lowest id routed here by getDataBinder.
        case  LAYOUT_INFOTAGCELL: {
          if ("layout/info_tag_cell_0".equals(tag)) {
            return new CheckableItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for info_tag_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTITUTEPACKAGECELL: {
          if ("layout/institute_package_cell_0".equals(tag)) {
            return new ItemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for institute_package_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INSURANCEROWCELL: {
          if ("layout/insurance_row_cell_0".equals(tag)) {
            return new PackageIncludesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insurance_row_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEITEMCOMPONENT: {
          if ("layout/invoice_item_component_0".equals(tag)) {
            return new DetailCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_item_component is invalid. Received: " + tag);
        }
        case  LAYOUT_JOURNEYCHECKBOX: {
          if ("layout/journey_check_box_0".equals(tag)) {
            return new CheckBoxItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for journey_check_box is invalid. Received: " + tag);
        }
        case  LAYOUT_JOURNEYFORMINFO: {
          if ("layout/journey_form_info_0".equals(tag)) {
            return new LogoTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for journey_form_info is invalid. Received: " + tag);
        }
        case  LAYOUT_JOURNEYTOGGLE: {
          if ("layout/journey_toggle_0".equals(tag)) {
            return new SwitchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for journey_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_LABELINFOCOMPONENT: {
          if ("layout/label_info_component_0".equals(tag)) {
            return new IconTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for label_info_component is invalid. Received: " + tag);
        }
        case  LAYOUT_LABELVALUECOMPONENT: {
          if ("layout/label_value_component_0".equals(tag)) {
            return new TitleDescriptionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for label_value_component is invalid. Received: " + tag);
        }
        case  LAYOUT_LINEITEMCOMPONENT: {
          if ("layout/line_item_component_0".equals(tag)) {
            return new ExpandableInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for line_item_component is invalid. Received: " + tag);
        }
        case  LAYOUT_LINEARCHARTCOMPONENT: {
          if ("layout/linear_chart_component_0".equals(tag)) {
            return new LineChartLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for linear_chart_component is invalid. Received: " + tag);
        }
        case  LAYOUT_LINKTEXTCOMPONENT: {
          if ("layout/link_text_component_0".equals(tag)) {
            return new TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for link_text_component is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTDETAILCOMPONENT: {
          if ("layout/list_detail_component_0".equals(tag)) {
            return new ImagePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_detail_component is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLOOKUPCOMPONENT: {
          if ("layout/list_lookup_component_0".equals(tag)) {
            return new SearchListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_lookup_component is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLOOKUPITEM: {
          if ("layout/list_lookup_item_0".equals(tag)) {
            return new ButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_lookup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTINGBUTTONCOMPONENT: {
          if ("layout/listing_button_component_0".equals(tag)) {
            return new DetailRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listing_button_component is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONLISTITEM: {
          if ("layout/location_list_item_0".equals(tag)) {
            return new CornerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGODETAILCOMPONENT: {
          if ("layout/logo_detail_component_0".equals(tag)) {
            return new TitleDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for logo_detail_component is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINQUESTIONCOMPONENT: {
          if ("layout/main_question_component_0".equals(tag)) {
            return new IconTextButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_question_component is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPLOCATIONCOMPONENT: {
          if ("layout/map_location_component_0".equals(tag)) {
            return new MapButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for map_location_component is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPPICKERCOMPONENT: {
          if ("layout/map_picker_component_0".equals(tag)) {
            return new ValueRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for map_picker_component is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTISLIDER: {
          if ("layout/multi_slider_0".equals(tag)) {
            return new RangeBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_slider is invalid. Received: " + tag);
        }
        // Worked route: news_list_item_row_cell has internal id 73, and (73 - 1) / 50 = 1, so
        // getDataBinder calls this method. A view tagged exactly layout/news_list_item_row_cell_0
        // then yields a new HashTagItemBinding.
        case  LAYOUT_NEWSLISTITEMROWCELL: {
          if ("layout/news_list_item_row_cell_0".equals(tag)) {
            return new HashTagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item_row_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_NEXTCOMPONENT: {
          if ("layout/next_component_0".equals(tag)) {
            return new ImageTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for next_component is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYCOMPONENT: {
          if ("layout/notify_component_0".equals(tag)) {
            return new AnimatedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGCOMPONENT: {
          if ("layout/onboarding_component_0".equals(tag)) {
            return new DetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_component is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONSGROUPLISTINGCOMPONENT: {
          if ("layout/optionsgroup_listing_component_0".equals(tag)) {
            return new ListPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for optionsgroup_listing_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ORGANIZATIONITEMCOMPONENT: {
          if ("layout/organization_item_component_0".equals(tag)) {
            return new InfoRowBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for organization_item_component is invalid. Received: " + tag);
        }
        case  LAYOUT_OTPPINVIEWCOMPONENT: {
          if ("layout/otp_pin_view_component_0".equals(tag)) {
            return new PinEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for otp_pin_view_component is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYIMAGECOMPONENT: {
          if ("layout/overlay_image_component_0".equals(tag)) {
            return new RootLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_image_component is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYORDERDETAIL: {
          if ("layout/overlay_order_detail_0".equals(tag)) {
            return new RatingButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGECOMPONENT: {
          if ("layout/package_component_0".equals(tag)) {
            return new DetailCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for package_component is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERCOMPONENT: {
          if ("layout/pager_component_0".equals(tag)) {
            return new ImagePagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_component is invalid. Received: " + tag);
        }
        case  LAYOUT_PARAGRAPHCOMPONENT: {
          if ("layout/paragraph_component_0".equals(tag)) {
            return new ErrorViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for paragraph_component is invalid. Received: " + tag);
        }
        case  LAYOUT_PARAGRAPHLISTINGCOMPONENT: {
          if ("layout/paragraph_listing_component_0".equals(tag)) {
            return new ContentPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for paragraph_listing_component is invalid. Received: " + tag);
        }
        case  LAYOUT_PIECHARTCOMPONENT: {
          if ("layout/pie_chart_component_0".equals(tag)) {
            return new PieChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pie_chart_component is invalid. Received: " + tag);
        }
        // plate_component uses PlateItemBindingImpl. vehicle_summary_component, in
        // createBindingGroupThree, uses the separate imported class PlateItemBinding.
        case  LAYOUT_PLATECOMPONENT: {
          if ("layout/plate_component_0".equals(tag)) {
            return new PlateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plate_component is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLIST: {
          if ("layout/product_list_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTPACKAGELIST: {
          if ("layout/product_package_list_0".equals(tag)) {
            return new TitleEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_package_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTPACKAGEROWCELL: {
          if ("layout/product_package_row_cell_0".equals(tag)) {
            return new RadioRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_package_row_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSBARCOMPONENT: {
          if ("layout/progress_bar_component_0".equals(tag)) {
            return new ProgressTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_bar_component is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYLISTLOOKUPITEM: {
          if ("layout/property_list_lookup_item_0".equals(tag)) {
            return new PropertyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_list_lookup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVIDERCOMPONENT: {
          if ("layout/provider_component_0".equals(tag)) {
            return new TitleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provider_component is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCODEGENERATORCOMPONENT: {
          if ("layout/qrcode_generator_component_0".equals(tag)) {
            return new QrCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qrcode_generator_component is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCODESCANCOMPONENT: {
          if ("layout/qrcode_scan_component_0".equals(tag)) {
            return new ScannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qrcode_scan_component is invalid. Received: " + tag);
        }
        // product_list, earlier in this method, uses RecyclerBindingImpl while recylerview uses
        // RecyclerListBinding, so these two list layouts are bound by different classes.
        case  LAYOUT_RECYLERVIEW: {
          if ("layout/recylerview_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recylerview is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTHISTORYITEMCOMPONENT: {
          if ("layout/request_history_item_component_0".equals(tag)) {
            return new DetailedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for request_history_item_component is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCOMPONENT: {
          if ("layout/search_component_0".equals(tag)) {
            return new SearchViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_component is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHMAPCOMPONENT: {
          if ("layout/search_map_component_0".equals(tag)) {
            return new MapSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_map_component is invalid. Received: " + tag);
        }
        // Id 100 is the highest id this method handles. Id 101 belongs to createBindingGroupThree.
        case  LAYOUT_SELLEROFFERROWCELL: {
          if ("layout/seller_offer_row_cell_0".equals(tag)) {
            return new VehicleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_offer_row_cell is invalid. Received: " + tag);
        }
      }
    // As in the first group, only an id without a case here gets this null. getDataBinder passes
    // only ids 51 to 100, all of which have cases.
    return null;
  }

  /**
   * Handles internal ids 101 to 119 the same way. getDataBinder would also route ids 120 to 150
   * here, but no constant has such a value, so INTERNAL_LAYOUT_ID_LOOKUP cannot produce them now.
   * A layout added as id 120 needs its case in this method.
   */
  private final ViewDataBinding createBindingGroupThree(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Id 101 is the first id whose group index is 2.
        case  LAYOUT_SEQUENCETABCOMPONENT: {
          if ("layout/sequence_tab_component_0".equals(tag)) {
            return new TabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sequence_tab_component is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIPMENTITEMCOMPONENT: {
          if ("layout/shipment_item_component_0".equals(tag)) {
            return new DeliveryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shipment_item_component is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEVIEWCOMPONENT: {
          if ("layout/single_view_component_0".equals(tag)) {
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for single_view_component is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPPERCOMPONENT: {
          if ("layout/stepper_component_0".equals(tag)) {
            return new QuantityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stepper_component is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPPERHORIZONTALCOMPONENT: {
          if ("layout/stepper_horizontal_component_0".equals(tag)) {
            return new StateRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stepper_horizontal_component is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKYHELPCOMPONENT: {
          if ("layout/sticky_help_component_0".equals(tag)) {
            return new TitleRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sticky_help_component is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONCOMPONENT: {
          if ("layout/subscription_component_0".equals(tag)) {
            return new StatusButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_component is invalid. Received: " + tag);
        }
        case  LAYOUT_SUMMARYLABELVALUECOMPONENT: {
          if ("layout/summary_label_value_component_0".equals(tag)) {
            return new ClickableCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for summary_label_value_component is invalid. Received: " + tag);
        }
        // tab_component is bound by TabLayoutBinding, and sequence_tab_component, the first case
        // of this method, is bound by TabBindingImpl. Keep each tag with its own class when
        // editing either case.
        case  LAYOUT_TABCOMPONENT: {
          if ("layout/tab_component_0".equals(tag)) {
            return new TabLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_component is invalid. Received: " + tag);
        }
        case  LAYOUT_TELECOMPACKAGEIMPLEMENTERROWCELL: {
          if ("layout/telecom_package_implementer_row_cell_0".equals(tag)) {
            return new IconTextPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for telecom_package_implementer_row_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSANDCONDITIONCOMPONENT: {
          if ("layout/terms_and_condition_component_0".equals(tag)) {
            return new CheckedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_and_condition_component is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTTOPBOTTOMCOMPONENT: {
          if ("layout/text_top_bottom_component_0".equals(tag)) {
            return new CardTooltipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for text_top_bottom_component is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTASIDECOMPONENT: {
          if ("layout/textaside_component_0".equals(tag)) {
            return new TitleAsideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for textaside_component is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMERCOMPONENT: {
          if ("layout/timer_component_0".equals(tag)) {
            return new ActionsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timer_component is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEDETAILNEWLAYOUT: {
          if ("layout/title_detail_newlayout_0".equals(tag)) {
            return new TitleDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_detail_newlayout is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADDOCUMENTITEM: {
          if ("layout/upload_document_item_0".equals(tag)) {
            return new OptionalButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_document_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADIMAGECOMPONENT: {
          if ("layout/upload_image_component_0".equals(tag)) {
            return new CardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_image_component is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEITEMCOMPONENT: {
          if ("layout/vehicle_item_component_0".equals(tag)) {
            return new TimeEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_item_component is invalid. Received: " + tag);
        }
        // Id 119 is the highest id in use and the last case of the three methods.
        case  LAYOUT_VEHICLESUMMARYCOMPONENT: {
          if ("layout/vehicle_summary_component_0".equals(tag)) {
            return new PlateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_summary_component is invalid. Received: " + tag);
        }
    }
    // Returns null for any id without a case here. Through getDataBinder that can only be an id
    // from 120 to 150, which no constant uses.
    return null;
  }

  /**
   * Returns other mappers this one depends on, for layouts and ids it does not handle itself. Each
   * call builds a new list holding new mapper instances, so nothing is shared between calls
   * through this method.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below; an ArrayList still grows if more are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new ae.gov.telvetro.DataBinderMapperImpl());
    // app.databinding.DataBinderMapper is a project class with the same simple name as
    // androidx.databinding.DataBinderMapper, which this class extends. Writing its full package
    // keeps the two apart in this file.
    result.add(new app.databinding.DataBinderMapper());
    // The last dependency is the base-adapters mapper that ships with the androidx data binding
    // library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding for a single root view. The steps run in a fixed order: translate layoutId
   * to an internal id, return null if it is unknown, read the view's tag and fail on null, then
   * pick a creation method by group. Every non-null result is a newly constructed binding; nothing
   * is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the internal ids start at 1, so 0 here
    // means this mapper has no entry for layoutId.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely. A view with no tag whose layout is not listed
    // here still gets null, not an exception.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. view must be non-null, since getTag is called on it
      // without a check.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a layout this mapper does know, a missing tag is an error rather than a miss, and
        // the RuntimeException stops the call before any binding is built.
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are handled in groups of fifty, one creation method per group
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Worked values: id 1 gives (1 - 1) / 50 = 0 and id 50 gives 49 / 50 = 0, so both are
      // handled by the first method.
      if(groupIndex == 0) {
        return createBindingGroupOne(component, view, localizedLayoutId, tag);
      }
      // Id 51 gives 50 / 50 = 1 and id 100 gives 99 / 50 = 1, which is exactly the range of
      // createBindingGroupTwo.
      if(groupIndex == 1) {
        return createBindingGroupTwo(component, view, localizedLayoutId, tag);
      }
      // Id 101 gives 100 / 50 = 2 and id 119 gives 118 / 50 = 2. There is no branch for 3 or more,
      // so such an id would fall through to the null below.
      if(groupIndex == 2) {
        return createBindingGroupThree(component, view, localizedLayoutId, tag);
      }
    }
    // Null tells the caller this mapper has no binding for layoutId.
    return null;
  }

  /**
   * Overload for a binding built from several root views. It returns null for a null or empty
   * array. For a known layout it checks only that the first view carries a tag, throwing
   * RuntimeException if not. Every path that does not throw returns null, because this overload
   * never reaches a creation method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check comes before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is not one of the 119 listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the tags of the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts, for a null or empty array, and after a known layout passes the
    // tag check.
    return null;
  }

  /**
   * Works in the reverse direction of getDataBinder's lookup, from a tag string such as
   * layout/button_component_0 to the LayoutIds value registered for it. A null tag, or any string
   * that is not one of the 119 keys, gives 0. Only an exact match counts, so a tag that differs in
   * case or suffix also gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so a null tag returns 0 without touching LayoutTags. As a result, such a call
    // does not trigger initialization of that nested class either.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values. The null test comes before unboxing, because unboxing a null
    // Integer in the conditional would throw NullPointerException.
    Integer tmpVal = LayoutTags.layoutTagMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-id map in its own nested class. The JVM runs its static block once, the first
   * time layoutTagMap is accessed. The map is therefore built on the first getLayoutId call with a
   * non-null tag, not when DataBinderMapperImpl itself loads.
   */
  private static class LayoutTags {
    /**
     * Keys are the exact tag strings tested in the creation methods, and values are the LayoutIds
     * values that are also keys of INTERNAL_LAYOUT_ID_LOOKUP. A tag resolved here and passed back
     * as a layoutId therefore lands on the case that accepts that same tag. Nothing in this class
     * changes the map after its static block.
     */
    static final HashMap<String, Integer> layoutTagMap = new HashMap<String, Integer>(119);

    static {
      // Each string here must match the literal in the corresponding case character for character.
      // A mismatch would let getLayoutId resolve a tag that getDataBinder then rejects with
      // IllegalArgumentException, or leave a tag that getDataBinder accepts unresolved here.
      layoutTagMap.put("layout/about_us_row_component_0", LayoutIds.about_us_row_component);
      layoutTagMap.put("layout/accordion_component_0", LayoutIds.accordion_component);
      layoutTagMap.put("layout/accordion_details_component_0", LayoutIds.accordion_details_component);
      layoutTagMap.put("layout/action_buttons_component_0", LayoutIds.action_buttons_component);
      layoutTagMap.put("layout/action_label_value_component_0", LayoutIds.action_label_value_component);
      layoutTagMap.put("layout/action_paragraph_component_0", LayoutIds.action_paragraph_component);
      layoutTagMap.put("layout/ad_on_check_box_0", LayoutIds.ad_on_check_box);
      layoutTagMap.put("layout/address_item_component_0", LayoutIds.address_item_component);
      layoutTagMap.put("layout/bar_chart_component_0", LayoutIds.bar_chart_component);
      layoutTagMap.put("layout/button_component_0", LayoutIds.button_component);
      layoutTagMap.put("layout/collapsible_header_component_0", LayoutIds.collapsible_header_component);
      layoutTagMap.put("layout/color_picker_component_0", LayoutIds.color_picker_component);
      layoutTagMap.put("layout/comments_component_0", LayoutIds.comments_component);
      layoutTagMap.put("layout/contact_item_component_0", LayoutIds.contact_item_component);
      layoutTagMap.put("layout/delivery_status_layout_0", LayoutIds.delivery_status_layout);
      layoutTagMap.put("layout/detail_row_cell_0", LayoutIds.detail_row_cell);
      layoutTagMap.put("layout/detail_view_component_0", LayoutIds.detail_view_component);
      layoutTagMap.put("layout/digitalenabled_component_0", LayoutIds.digitalenabled_component);
      layoutTagMap.put("layout/document_item_cell_0", LayoutIds.document_item_cell);
      layoutTagMap.put("layout/documents_row_cell_0", LayoutIds.documents_row_cell);
      layoutTagMap.put("layout/doughnut_component_0", LayoutIds.doughnut_component);
      layoutTagMap.put("layout/du_package_component_0", LayoutIds.du_package_component);
      layoutTagMap.put("layout/du_package_implementer_row_cell_0", LayoutIds.du_package_implementer_row_cell);
      layoutTagMap.put("layout/evaluation_item_component_0", LayoutIds.evaluation_item_component);
      layoutTagMap.put("layout/file_viewer_component_0", LayoutIds.file_viewer_component);
      layoutTagMap.put("layout/fines_item_row_0", LayoutIds.fines_item_row);
      layoutTagMap.put("layout/form_calendar_component_0", LayoutIds.form_calendar_component);
      layoutTagMap.put("layout/form_edittext_component_0", LayoutIds.form_edittext_component);
      layoutTagMap.put("layout/form_input_range_component_0", LayoutIds.form_input_range_component);
      layoutTagMap.put("layout/form_input_submit_component_0", LayoutIds.form_input_submit_component);
      layoutTagMap.put("layout/form_labelled_edittext_component_0", LayoutIds.form_labelled_edittext_component);
      layoutTagMap.put("layout/form_listing_component_0", LayoutIds.form_listing_component);
      layoutTagMap.put("layout/form_mobile_component_0", LayoutIds.form_mobile_component);
      layoutTagMap.put("layout/gallery_component_0", LayoutIds.gallery_component);
      layoutTagMap.put("layout/grid_action_button_component_0", LayoutIds.grid_action_button_component);
      layoutTagMap.put("layout/grid_icon_text_bottom_0", LayoutIds.grid_icon_text_bottom);
      layoutTagMap.put("layout/grid_listing_component_0", LayoutIds.grid_listing_component);
      layoutTagMap.put("layout/grid_summary_component_0", LayoutIds.grid_summary_component);
      layoutTagMap.put("layout/horizontal_bar_chart_component_0", LayoutIds.horizontal_bar_chart_component);
      layoutTagMap.put("layout/html_component_0", LayoutIds.html_component);
      layoutTagMap.put("layout/icon_circular_component_0", LayoutIds.icon_circular_component);
      layoutTagMap.put("layout/icon_details_component_0", LayoutIds.icon_details_component);
      layoutTagMap.put("layout/icon_profile_component_0", LayoutIds.icon_profile_component);
      layoutTagMap.put("layout/icon_text_component_0", LayoutIds.icon_text_component);
      layoutTagMap.put("layout/icon_text_with_action_component_0", LayoutIds.icon_text_with_action_component);
      layoutTagMap.put("layout/icon_text_with_progress_component_0", LayoutIds.icon_text_with_progress_component);
      layoutTagMap.put("layout/image_detail_component_0", LayoutIds.image_detail_component);
      layoutTagMap.put("layout/image_info_component_0", LayoutIds.image_info_component);
      layoutTagMap.put("layout/image_text_component_0", LayoutIds.image_text_component);
      layoutTagMap.put("layout/image_value_list_item_0", LayoutIds.image_value_list_item);
      layoutTagMap.put("layout/info_tag_cell_0", LayoutIds.info_tag_cell);
      layoutTagMap.put("layout/institute_package_cell_0", LayoutIds.institute_package_cell);
      layoutTagMap.put("layout/insurance_row_cell_0", LayoutIds.insurance_row_cell);
      layoutTagMap.put("layout/invoice_item_component_0", LayoutIds.invoice_item_component);
      layoutTagMap.put("layout/journey_check_box_0", LayoutIds.journey_check_box);
      layoutTagMap.put("layout/journey_form_info_0", LayoutIds.journey_form_info);
      layoutTagMap.put("layout/journey_toggle_0", LayoutIds.journey_toggle);
      layoutTagMap.put("layout/label_info_component_0", LayoutIds.label_info_component);
      layoutTagMap.put("layout/label_value_component_0", LayoutIds.label_value_component);
      layoutTagMap.put("layout/line_item_component_0", LayoutIds.line_item_component);
      layoutTagMap.put("layout/linear_chart_component_0", LayoutIds.linear_chart_component);
      layoutTagMap.put("layout/link_text_component_0", LayoutIds.link_text_component);
      layoutTagMap.put("layout/list_detail_component_0", LayoutIds.list_detail_component);
      layoutTagMap.put("layout/list_lookup_component_0", LayoutIds.list_lookup_component);
      layoutTagMap.put("layout/list_lookup_item_0", LayoutIds.list_lookup_item);
      layoutTagMap.put("layout/listing_button_component_0", LayoutIds.listing_button_component);
      layoutTagMap.put("layout/location_list_item_0", LayoutIds.location_list_item);
      layoutTagMap.put("layout/logo_detail_component_0", LayoutIds.logo_detail_component);
      layoutTagMap.put("layout/main_question_component_0", LayoutIds.main_question_component);
      layoutTagMap.put("layout/map_location_component_0", LayoutIds.map_location_component);
      layoutTagMap.put("layout/map_picker_component_0", LayoutIds.map_picker_component);
      layoutTagMap.put("layout/multi_slider_0", LayoutIds.multi_slider);
      layoutTagMap.put("layout/news_list_item_row_cell_0", LayoutIds.news_list_item_row_cell);
      layoutTagMap.put("layout/next_component_0", LayoutIds.next_component);
      layoutTagMap.put("layout/notify_component_0", LayoutIds.notify_component);
      layoutTagMap.put("layout/onboarding_component_0", LayoutIds.onboarding_component);
      layoutTagMap.put("layout/optionsgroup_listing_component_0", LayoutIds.optionsgroup_listing_component);
      layoutTagMap.put("layout/organization_item_component_0", LayoutIds.organization_item_component);
      layoutTagMap.put("layout/otp_pin_view_component_0", LayoutIds.otp_pin_view_component);
      layoutTagMap.put("layout/overlay_image_component_0", LayoutIds.overlay_image_component);
      layoutTagMap.put("layout/overlay_order_detail_0", LayoutIds.overlay_order_detail);
      layoutTagMap.put("layout/package_component_0", LayoutIds.package_component);
      layoutTagMap.put("layout/pager_component_0", LayoutIds.pager_component);
      layoutTagMap.put("layout/paragraph_component_0", LayoutIds.paragraph_component);
      layoutTagMap.put("layout/paragraph_listing_component_0", LayoutIds.paragraph_listing_component);
      layoutTagMap.put("layout/pie_chart_component_0", LayoutIds.pie_chart_component);
      layoutTagMap.put("layout/plate_component_0", LayoutIds.plate_component);
      layoutTagMap.put("layout/product_list_0", LayoutIds.product_list);
      layoutTagMap.put("layout/product_package_list_0", LayoutIds.product_package_list);
      layoutTagMap.put("layout/product_package_row_cell_0", LayoutIds.product_package_row_cell);
      layoutTagMap.put("layout/progress_bar_component_0", LayoutIds.progress_bar_component);
      layoutTagMap.put("layout/property_list_lookup_item_0", LayoutIds.property_list_lookup_item);
      layoutTagMap.put("layout/provider_component_0", LayoutIds.provider_component);
      layoutTagMap.put("layout/qrcode_generator_component_0", LayoutIds.qrcode_generator_component);
      layoutTagMap.put("layout/qrcode_scan_component_0", LayoutIds.qrcode_scan_component);
      layoutTagMap.put("layout/recylerview_0", LayoutIds.recylerview);
      layoutTagMap.put("layout/request_history_item_component_0", LayoutIds.request_history_item_component);
      layoutTagMap.put("layout/search_component_0", LayoutIds.search_component);
      layoutTagMap.put("layout/search_map_component_0", LayoutIds.search_map_component);
      layoutTagMap.put("layout/seller_offer_row_cell_0", LayoutIds.seller_offer_row_cell);
      layoutTagMap.put("layout/sequence_tab_component_0", LayoutIds.sequence_tab_component);
      layoutTagMap.put("layout/shipment_item_component_0", LayoutIds.shipment_item_component);
      layoutTagMap.put("layout/single_view_component_0", LayoutIds.single_view_component);
      layoutTagMap.put("layout/stepper_component_0", LayoutIds.stepper_component);
      layoutTagMap.put("layout/stepper_horizontal_component_0", LayoutIds.stepper_horizontal_component);
      layoutTagMap.put("layout/sticky_help_component_0", LayoutIds.sticky_help_component);
      layoutTagMap.put("layout/subscription_component_0", LayoutIds.subscription_component);
      layoutTagMap.put("layout/summary_label_value_component_0", LayoutIds.summary_label_value_component);
      layoutTagMap.put("layout/tab_component_0", LayoutIds.tab_component);
      layoutTagMap.put("layout/telecom_package_implementer_row_cell_0", LayoutIds.telecom_package_implementer_row_cell);
      layoutTagMap.put("layout/terms_and_condition_component_0", LayoutIds.terms_and_condition_component);
      layoutTagMap.put("layout/text_top_bottom_component_0", LayoutIds.text_top_bottom_component);
      layoutTagMap.put("layout/textaside_component_0", LayoutIds.textaside_component);
      layoutTagMap.put("layout/timer_component_0", LayoutIds.timer_component);
      layoutTagMap.put("layout/title_detail_newlayout_0", LayoutIds.title_detail_newlayout);
      layoutTagMap.put("layout/upload_document_item_0", LayoutIds.upload_document_item);
      layoutTagMap.put("layout/upload_image_component_0", LayoutIds.upload_image_component);
      layoutTagMap.put("layout/vehicle_item_component_0", LayoutIds.vehicle_item_component);
      // This is the last of the 119 entries. The count here should stay equal to the number of
      // LAYOUT_ constants and of puts into INTERNAL_LAYOUT_ID_LOOKUP.
      layoutTagMap.put("layout/vehicle_summary_component_0", LayoutIds.vehicle_summary_component);
    }
  }

  /**
   * Turns a binding variable id back into its name by reading BrLookup.keys. Only id 0 is
   * registered, so convertBrIdToString(0) returns _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Names of the binding variable ids; an id this module does not declare gives null.
    return BrLookup.keys.get(localId);
  }

  /**
   * Like LayoutTags, this is a nested holder whose static block runs on the first access to keys,
   * which is the first convertBrIdToString call.
   */
  private static class BrLookup {
    /**
     * A SparseArray with a starting capacity of 1, matching the single entry put below.
     */
    static final android.util.SparseArray<String> keys = new android.util.SparseArray<String>(1);

    static {
      // Id 0 is named _all, and no other variable id is registered in this table.
      keys.put(0, "_all");
    }
  }
}
