/*
 * Lists the login kinds that LoginManager.login receives and that UserSession records.
 */
package app.login;

public enum LoginType {
    GRP,
    DUBAI_ID,
    SUPPLIER,
    UAE_PASS,
    GUEST
}
