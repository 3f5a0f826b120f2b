/*
 * One bookable slot, read by Gson from "id" and "datetime" (epoch millis). getTimestamp derives
 * the UTC-midnight calendar and the UTC hour and minute as a Timepoint. Until getTimestamp has
 * been called, getCalendar and getTimepoint return null.
 */
package ae.gov.belvatro.journeyflow.component.form;

import com.google.gson.annotations.SerializedName;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.io.Serializable;
import java.util.Calendar;
import java.util.TimeZone;

public class TimeSlot implements Serializable {
    @SerializedName("id")
    private String slotId;
    @SerializedName("datetime")
    private long timestamp;
    private Calendar calendar;
    private Timepoint timepoint;

    /**
     * Besides returning the raw millis, this sets calendar to the timestamp's UTC midnight and
     * timepoint to its UTC hour and minute. For example, 13:45 UTC gives midnight UTC of that day
     * and Timepoint(13, 45, 0). Seconds are dropped.
     */
    public long getTimestamp() {
        final var utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcCalendar.setTimeInMillis(timestamp);

        final var cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTimeInMillis(timestamp);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        calendar = cal;

        final var displayCal = Calendar.getInstance();
        displayCal.setTimeInMillis(timestamp);
        displayCal.set(Calendar.HOUR_OF_DAY, 0);
        displayCal.set(Calendar.MINUTE, 0);
        displayCal.set(Calendar.SECOND, 0);
        displayCal.set(Calendar.MILLISECOND, 0);

        final var hours     = utcCalendar.get(Calendar.HOUR_OF_DAY);
        final var minutes   = utcCalendar.get(Calendar.MINUTE);

        this.timepoint = new Timepoint(hours, minutes, 0);
        return timestamp;
    }

    public String getSlotId() {
        return slotId;
    }
    public Timepoint getTimepoint() {
        return timepoint;
    }

    public Calendar getCalendar() {
        return calendar;
    }
}
