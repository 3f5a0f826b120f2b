/*
 * Lists the home-screen categories. Each one pairs a string key with the numeric id of the
 * matching CategoryInfo.CategoryType, and both are read through getters.
 */
package ae.gov.telvetro.smartsupplier.homescreen;

public enum HomeCategory {
    TENDERS("Tender", CategoryInfo.CategoryType.TENDER.getValue()),
    ORDERS("Order", CategoryInfo.CategoryType.ORDER.getValue()),
    INVOICES("Invoice", CategoryInfo.CategoryType.INVOICE.getValue()),
    REGISTER("Register", CategoryInfo.CategoryType.REGISTER.getValue()),
    HOWTOREGISTER("HowToRegister", CategoryInfo.CategoryType.HOWTOREGISTER.getValue()),
    FAVORITES("Favourite", CategoryInfo.CategoryType.FAVORITES.getValue()),
    /**
     * Unlike the other keys, this one is all upper case, so case-sensitive comparisons must use it
     * exactly as written.
     */
    DASHBOARD("DASHBOARD", CategoryInfo.CategoryType.DASHBOARD.getValue()),
    ONBOARDING("Onboarding", CategoryInfo.CategoryType.ONBOARDING.getValue()),
    COMPANYPROFILE("CompanyProfile", CategoryInfo.CategoryType.COMPANYPROFILE.getValue());

    private final String value;
    private final int categoryId;

    HomeCategory(String value, int categoryId) {
        // The ids are copied from CategoryType once, when this enum is initialized.
        this.value = value;
        this.categoryId = categoryId;
    }

    public final int getCategoryId() {
        return categoryId;
    }

    public final String getValue() {
        return value;
    }
}
