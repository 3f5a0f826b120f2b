/*
 * Names the server targets the app can point at, each carrying a string that starts out equal to
 * the constant's name.
 */
package ae.gov.telvetro.smartsupplier.helpers;

import kotlin.jvm.internal.Intrinsics;

public enum ServerEnvironment {
    PROD("PROD"),
    QA("QA"),
    DEV("DEV"),
    PROD_1("PROD_1"),
    QA_1("QA_1"),
    LOCAL("LOCAL");

    private String val;

    ServerEnvironment(String val) {
        this.val = val;
    }

    public final String getVal() {
        return this.val;
    }

    /**
     * This changes the string on the shared enum constant, so every later getVal call anywhere
     * sees the new value.
     */
    public final void setVal$smartsupply_productionRelease(String val) {
        Intrinsics.checkParameterIsNotNull(val, "<set-?>");
        this.val = val;
    }
}
