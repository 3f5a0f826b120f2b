/*
 * Lists three deployment environments; the constructor ignores its string argument.
 */
package app.net.status;

public enum Environment2 {
    PROD("PROD"),
    QA("QA"),
    DEV("DEV");

    Environment2(String value) {
    }
}
