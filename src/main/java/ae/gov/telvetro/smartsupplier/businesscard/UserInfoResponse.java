package ae.gov.telvetro.smartsupplier.businesscard;

/**
 * Reply of the user photo and company logo operations, once UserApi has stripped the outer
 * "getUserPhotoResponse" / "getCompanyLogoResponse" key: {"photo": {"image": base64}} or
 * {"company": {"image": base64}}.
 */
public final class UserInfoResponse {
    private Image photo;
    private Image company;

    public final Image getPhoto() {
        return photo;
    }

    public final Image getCompany() {
        return company;
    }

    public static final class Image {
        /** Base64 of the picture. */
        private String image;

        public final String getImage() {
            return image;
        }
    }
}
