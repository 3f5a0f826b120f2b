package ae.gov.telvetro.client;

public class Header2 {
    public String getValue() {
        throw null;
    }
}
