/*
 * Turns the action list from the inbox view model into a row of tappable buttons inside the
 * fragment's layoutOptionButtons container. The action code picks colours and glyph: "REJECT" gets
 * red with "times", "ACCEPT" gets green with "check", and any other code gets grey with no glyph.
 * Tapping a button's label shows progress and submits that action code for the current
 * notification through the fragment's view model. A result of "N" shows a web-service error
 * dialog; "Y" pops the fragment off its parent stack and shows the action toast for the label
 * text.
 */
package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.smartsupplier.ViewIds;
import ae.gov.telvetro.smartsupplier.customviews.DialogHelper;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationAction;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationActions;
import ae.gov.telvetro.ui.ViewCapture;
import ae.gov.belvatro.journeyflow.component.IconTextView;
import ae.belvatro.smartsupplier.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

final class OptionsObserver<T> implements Observer<ArrayList<InboxNotificationActions>> {
    /**
     * Supplies context, resources, cached views and the view model for every button built here.
     */
    final InboxDetailsFragment fragment;

    OptionsObserver(InboxDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ArrayList<InboxNotificationActions> inboxNotificationActions) {
        // A null list leaves the container as it is, so no buttons appear.
        if (inboxNotificationActions != null) {
            LinearLayoutCompat optionButtons = (LinearLayoutCompat) this.fragment.findCachedView(ViewIds.layoutOptionButtons);
            Intrinsics.checkExpressionValueIsNotNull(optionButtons, "layoutOptionButtons");
            optionButtons.setVisibility(View.VISIBLE);
            // Iterates over a copy made by toList, so the loop does not see later changes to the
            // delivered list.
            Iterator iter = CollectionsKt.toList(inboxNotificationActions).iterator();

            while (iter.hasNext()) {
                final InboxNotificationActions option = (InboxNotificationActions) iter.next();

                Context context = this.fragment.getContext();
                // A fragment without a context throws here, before any view is created.
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    final LinearLayoutCompat row = new LinearLayoutCompat(context);
                    final IconTextView optionIcon = new IconTextView(this.fragment.getContext());
                    Context context1 = fragment.getContext();
                    final TextView optionText = new TextView(context1);
                    Integer resolvedBgColor;
                    // The same three-way choice is made on the action code for fill colour, text
                    // colour and glyph. A code that matches no case gets grey colours and an empty
                    // glyph.
                    switch (option.getActionCode()) {
                        case "REJECT":
                            // The colour is null only when the fragment has no context at this
                            // moment.
                            resolvedBgColor = this.fragment.getContext() != null ? ContextCompat.getColor(this.fragment.getContext(), R.color.light_red) : null;
                            break;
                        case "ACCEPT":
                            resolvedBgColor = this.fragment.getContext() != null ? ContextCompat.getColor(this.fragment.getContext(), R.color.light_green) : null;
                            break;
                        default:
                            resolvedBgColor = this.fragment.getContext() != null ? ContextCompat.getColor(this.fragment.getContext(), R.color.light_grey_btn) : null;
                    }
                    Integer bgColor = resolvedBgColor;

                    Integer resolvedTextColor;
                    switch (option.getActionCode()) {
                        case "REJECT":
                            resolvedTextColor = this.fragment.getContext() != null ? ContextCompat.getColor(this.fragment.getContext(), R.color.dark_red) : null;
                            break;
                        case "ACCEPT":
                            resolvedTextColor = this.fragment.getContext() != null ? ContextCompat.getColor(this.fragment.getContext(), R.color.dark_green) : null;
                            break;
                        default:
                            resolvedTextColor = this.fragment.getContext() != null ? ContextCompat.getColor(this.fragment.getContext(), R.color.dark_grey_btn) : null;
                    }
                    Integer textColor = resolvedTextColor;

                    String iconText;
                    switch (option.getActionCode()) {
                        case "REJECT":
                            iconText = "times";
                            break;
                        case "ACCEPT":
                            iconText = "check";
                            break;
                        default:
                            iconText = "";
                    }

                    optionIcon.setText(iconText);
                    optionText.setText(option.getButtonPrompt());
                    ViewCapture.DrawableBuilder optionButtonBackground = (ViewCapture.DrawableBuilder) null;
                    if (bgColor != null) {
                        int color = bgColor;
                        optionButtonBackground = new ViewCapture.DrawableBuilder();
                        // Fill and stroke use the same colour, so the one_dp stroke adds outline
                        // width without a visible border.
                        optionButtonBackground.setColor(color);
                        optionButtonBackground.setStrokeColor(color);
                        optionButtonBackground.setStrokeWidth((int) this.fragment.getResources().getDimension(R.dimen.one_dp));
                        optionButtonBackground.setCornerRadius((int) this.fragment.getResources().getDimension(R.dimen.fivedp));
                    }

                    if (textColor != null) {
                        int color = textColor;
                        optionIcon.setTextColor(color);
                        optionText.setTextColor(color);
                    }

                    // Width 0 with weight 1 makes icon and label split the row's width equally.
                    optionIcon.setLayoutParams(new LinearLayoutCompat.LayoutParams(0, -2, 1.0F));
                    optionText.setLayoutParams(new LinearLayoutCompat.LayoutParams(0, -2, 1.0F));
                    optionText.setGravity(2);
                    // The icon gets start, top and bottom padding, and the label gets top, end and
                    // bottom padding. Nothing is added between the two.
                    optionIcon.setPaddingRelative(
                            this.fragment.getResources().getDimensionPixelSize(R.dimen.spacing_4x),
                            this.fragment.getResources().getDimensionPixelSize(R.dimen.spacing_4x),
                            0, this.fragment.getResources().getDimensionPixelSize(R.dimen.spacing_4x));

                    optionText.setPaddingRelative(0, this.fragment.getResources().getDimensionPixelSize(R.dimen.spacing_4x),
                            this.fragment.getResources().getDimensionPixelSize(R.dimen.spacing_4x),
                            this.fragment.getResources().getDimensionPixelSize(R.dimen.spacing_4x));

                    optionIcon.setTypeface(this.fragment.getContext() != null ? ResourcesCompat.getFont(this.fragment.getContext(), R.font.smartdubaiglyphssolid) : null);
                    // The row also gets weight 1, so several rows share the container evenly, each
                    // with five_dp margins on both sides.
                    ViewGroup.MarginLayoutParams commonParams = new LinearLayoutCompat.LayoutParams(0, -2, 1.0F);
                    commonParams.setMarginStart(this.fragment.getResources().getDimensionPixelSize(R.dimen.five_dp));
                    commonParams.setMarginEnd(this.fragment.getResources().getDimensionPixelSize(R.dimen.five_dp));
                    row.setLayoutParams((ViewGroup.LayoutParams) commonParams);
                    row.addView((View) optionIcon);
                    row.addView((View) optionText);
                    // Null only if the context was gone during the colour lookup; this throws
                    // instead of adding a row without a background.
                    if (optionButtonBackground == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    Drawable optionButton = optionButtonBackground.build();
                    row.setBackground(optionButton);
                    ((LinearLayoutCompat) this.fragment.findCachedView(ViewIds.layoutOptionButtons)).addView((View) row);
                    // The click listener is on the label only, so tapping the icon does nothing.
                    optionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            fragment.showProgress();
                            // Sends the action code with four empty strings and observes the
                            // result on the fragment's view lifecycle.
                            fragment.getViewModel().submitAction(fragment.getInboxItem().getNotificationId(), option.getActionCode(), "", "", "", "").observe(fragment.getViewLifecycleOwner(), new Observer<InboxNotificationAction>() {
                                @Override
                                public final void onChanged(InboxNotificationAction action) {
                                    // Progress is hidden for every result, including null.
                                    fragment.hideProgress();
                                    if (action != null) {
                                        String apiResult = action.getApiResult();
                                        // Branches on the result's hash and then confirms with
                                        // equals. Only exactly "N" or "Y" act; any other value
                                        // does nothing beyond hiding progress.
                                        switch (apiResult.hashCode()) {
                                            case 78:
                                                if (apiResult.equals("N")) {
                                                    DialogHelper.showMessage(fragment.getContext(), fragment.getString(R.string.mess_webservice_err));
                                                    return;
                                                }
                                                break;
                                            case 89:
                                                if (apiResult.equals("Y")) {
                                                    fragment.getParentStack().popFragment();
                                                    // Passes the button's label text, not its action
                                                    // code. showToast2 therefore picks its message by
                                                    // whether the label reads "Reject" or "Accept".
                                                    InboxDetailsFragment.showActionToast(fragment, optionText.getText().toString());
                                                }
                                        }
                                    }

                                }
                            });
                        }
                    });
                }
            }
        }
    }
}
