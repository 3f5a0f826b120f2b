/*
 * The order matches the 0-based day numbers fromJson uses as indexes: 0 is SUNDAY and 6 is
 * SATURDAY.
 */
package ae.gov.telvetro.google.model;

public enum Weekday {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY
}
