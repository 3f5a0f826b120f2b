/*
 * Declares ResultCode, which implementing classes such as ClientArgs can name unqualified.
 */
package ae.gov.telvetro.client;

public interface ClientConstants {

    public static enum ResultCode {SUCCESS, SERVER_ERROR, NOT_AUTHORIZED}
}
