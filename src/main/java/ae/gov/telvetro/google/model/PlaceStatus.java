/*
 * Open state set by Place.fromJson, where NONE means the place had no opening hours object.
 */
package ae.gov.telvetro.google.model;

public enum PlaceStatus {
    OPENED, CLOSED, NONE;
}
