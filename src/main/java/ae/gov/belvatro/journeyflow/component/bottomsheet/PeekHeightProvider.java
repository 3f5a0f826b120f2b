package ae.gov.belvatro.journeyflow.component.bottomsheet;

/**
 * Interface defining the peek height of a bottom sheet component
 */
public interface PeekHeightProvider {
    /**
     * The implementation shown returns the height in dp, not pixels.
     */
    public int getPeekHeight();

}
