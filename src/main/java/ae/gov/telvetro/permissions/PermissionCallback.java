/*
 * Receives the outcome of a runtime permission request: granted or denied.
 */
package ae.gov.telvetro.permissions;

public interface PermissionCallback {

    void onGranted();
    void onDenied(String... permissions);
}
