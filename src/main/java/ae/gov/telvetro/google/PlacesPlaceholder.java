/*
 * Empty class; GooglePlacesService.searchPlaces takes it as a varargs parameter.
 */
package ae.gov.telvetro.google;

public class PlacesPlaceholder {
}
