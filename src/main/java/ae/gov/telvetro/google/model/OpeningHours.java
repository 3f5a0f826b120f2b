/*
 * Holds the weekly periods that Place.fromJson reads from opening hours. toString prints each
 * Period followed by a newline, and no periods print as an empty string.
 */
package ae.gov.telvetro.google.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OpeningHours {

    private final List<Period> periods;

    protected OpeningHours() {

        periods = new ArrayList<Period>();
    }

    protected OpeningHours addPeriod(Period period) {

        periods.add(period);
        return this;
    }

    @Override
    public String toString() {
        String result = "";
        Iterator<Period> iterator = periods.iterator();
        while (iterator.hasNext()) {
            result += iterator.next() + "\n";
        }

        return result;
    }

    protected OpeningHours setOpen24Hours(boolean b) {


        return this;
    }

    /**
     * One open-to-close span, with its times kept as the raw strings fromJson read, such as 0930.
     */
    public static class Period {

        private String openTime;
        private Weekday openDay;
        private String closeTime;
        private Weekday closeDay;

        protected Period() {
        }


        protected Period setCloseDay(Weekday closeDay) {
            this.closeDay = closeDay;
            return this;
        }


        protected Period setCloseTime(String closeTime) {
            this.closeTime = closeTime;
            return this;
        }


        protected Period setOpenDay(Weekday openDay) {
            this.openDay = openDay;
            return this;
        }


        protected Period setOpenTime(String openTime) {
            this.openTime = openTime;
            return this;
        }

        @Override
        public String toString() {
            // All four fields must be set, and each time needs at least two characters, or this
            // throws. For example, MONDAY, 0930, MONDAY, 1700 prints MONDAY 09:30 -- MONDAY 17:00.
            return String.format("%s %s:%s -- %s %s:%s",
                    openDay,
                    openTime.substring(0, 2),
                    openTime.substring(2),
                    closeDay,
                    closeTime.substring(0, 2),
                    closeTime.substring(2));
        }

    }

}
