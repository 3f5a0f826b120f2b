/*
 * Shows either a running clock or a countdown above a row of action buttons. Tapping a button asks
 * for the device location and posts that button's value with the location. setupTimer builds the
 * calendar and countDownTimer fields from the model, and each tick moves the shown time by one
 * second and redraws it. A click stores its button model in selectedChild before requestLocation,
 * and onLocationReceived reads that stored model to build the Outcome. A location result is
 * therefore tied to the last button tapped.
 */
package ae.gov.belvatro.journeyflow.component.timer;

import app.resources.LayoutIds;
import app.ui.binding.ActionsItemBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.DateUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.LocationComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentType;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.location.Location;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TimerComponent extends LocationComponent {

    private Component selectedChild;
    private ActionsItemBinding binding;

    private void setupTimer() {
        if (getModel().getTitle() != null) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(getModel().getTitle());
        }

        if (getModel().getActions() != null) {
            final List<Component> buttonModels = getModel().getActions();
            for (final Component actionComponent : buttonModels) {
                Viewable buttonComponent = ComponentFactory.createComponent(getContext(), binding.actionsLayout, actionComponent, getEventBus());
                // Only ButtonComponent results get a click handler; other component types are
                // still laid out and added to the row without one.
                if (buttonComponent instanceof ButtonComponent) {

                    if (actionComponent.getType() == ComponentType.LINK_BUTTON)
                        ((ButtonComponent) buttonComponent).applyDefaultLayout();

                    ButtonComponent button = (ButtonComponent) buttonComponent;
                    button.centerText();
                    button.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedChild = actionComponent;
                            requestLocation();
                        }
                    });
                }
                // Every child gets weight 1 in the row, so the spare width is split equally among
                // them.
                LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                buttonComponent.getView().setLayoutParams(lay);
                binding.actionsLayout.addView(buttonComponent.getView());
            }
        }
        calendar = Calendar.getInstance();
        // The model value is epoch milliseconds read in UTC, e.g. "3600000" sets the clock to one
        // hour after the epoch. With no value the clock starts at the device's current local time.
        if (!TextUtils.isEmpty(getModel().getValue())) {
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.setTime(new Date(Long.parseLong(getModel().getValue())));
        }
        if (getModel().getType() == ComponentType.TIMER) {
            showCurrentTime();
            // tick once a second, advancing the shown clock
            countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick adds one second to the stored calendar rather than reading the
                    // system clock again.
                    calendar.add(Calendar.SECOND, 1);
                    showCurrentTime();
                }

                @Override
                public void onFinish() {

                }
            };
        } else if (getModel().getType() == ComponentType.COUNTDOWN_TIMER) {
            SimpleDateFormat sdf = new SimpleDateFormat(getModel().getFormat());
            Calendar dateEnd = Calendar.getInstance();
            // The same value is both the countdown length and the starting display time: "90000"
            // runs for 90 s, starts the display at 90 s past the epoch and subtracts a second per
            // tick. An empty value gives a zero-length timer.
            long countdownMillis = TextUtils.isEmpty(getModel().getValue()) ? 0L : Long.parseLong(getModel().getValue());
            dateEnd.setTimeInMillis(countdownMillis);

            sdf.format(dateEnd.getTime());
            // count the remaining time down by one second per tick
            countDownTimer = new CountDownTimer(countdownMillis, 1000L) {

                @Override
                public void onTick(long millisUntilFinished) {
                    dateEnd.add(Calendar.SECOND, -1);
                    showCountdown(dateEnd.getTime());
                }

                @Override
                public void onFinish() {

                }
            };
        }

        // The model type must be TIMER or COUNTDOWN_TIMER, since only those branches create
        // countDownTimer before it is started here.
        countDownTimer.start();

    }

    private void showCountdown(Date date) {
        // The countdown text uses the model's own format and hides the date line, unlike the clock
        // view.
        String timeStr = DateUtils.formatDate(date, getModel().getFormat());
        binding.timeText.setText(timeStr);
        binding.dateText.setVisibility(View.GONE);
    }

    private void showCurrentTime() {
        Date timeDate = calendar.getTime();
        // The clock shows 12-hour time with seconds and an AM/PM marker, plus a date line with the
        // full weekday name, day, short month and year.
        String timeStr = DateUtils.formatDate(timeDate, "hh:mm:ss a");
        String dateStr = DateUtils.formatDate(timeDate, "EEEE dd MMM yyyy");
        binding.timeText.setText(timeStr);
        binding.dateText.setText(dateStr);
    }

    private Calendar calendar;
    private CountDownTimer countDownTimer;

    public TimerComponent(Context context, ViewGroup layout, Component component, Bus eventBus) {
        super(context, layout, component, eventBus);

        binding = bindView();
        setupTimer();
        receiveDependencyFromComponents(null);
    }

    @Override
    public void onCreate2() {
        super.onCreate2();
        countDownTimer.cancel();
    }

    @Override
    public void onDestroy2() {
        super.onDestroy2();
        // The calendar is replaced by the current local time, dropping any UTC zone and model
        // value set in setupTimer.
        calendar = Calendar.getInstance();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check covers the case where no timer was created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void showLocationPrompt() {
        // When a location cannot be had, the loader is hidden and no Outcome is posted.
        hideLoader();
    }

    @Override
    protected void showPermissionDenied(String... permissions) {
        hideLoader();
    }

    @Override
    protected void onLocationReceived(Location location) {
        Outcome outcome = new Outcome();
        outcome.setTitle(getModel().getName());
        Component sourceModel = selectedChild;
        RequestParams2 params2 = new RequestParams2();
        // The parameter is keyed by the tapped button's name and holds its value, a colon and then
        // formatLocation's text: value "in" gives "in:" followed by the location string.
        params2.add(sourceModel.getName(),
                sourceModel.getValue() + ":" + formatLocation(location));
        outcome.setResult(params2);
        getEventBus().post(outcome);
    }

    @Subscribe
    @Override
    public void getAppCompatActivity(AppCompatActivity appCompatActivity) {
        super.getAppCompatActivity(appCompatActivity);
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData event) {
        applyEvent(event);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.timer_component;
    }
}
