/*
 * No-argument, no-result callback whose single method lets callers pass a lambda.
 */
package ae.gov.belvatro.librarydesignelements.ui;

public interface ActionCallback {
     void run();
}
