/*
 * Mutable holder that pairs a display label with an error type and a result callback, all filled
 * through setters. Label and target are package-visible, so classes in this package may also read
 * or write them directly.
 */
package ae.gov.belvatro.journeyflow.model.flow;

import ae.gov.belvatro.journeyflow.model.ErrorResponse;
import ae.gov.belvatro.journeyflow.model.callback.ResultCallback;

public class JourneyStep {
    String label;
    ErrorResponse.ErrorType target;
    private ResultCallback action;

    public String getLabel() {
        return label;
    }

    public ErrorResponse.ErrorType getTarget() {
        return target;
    }

    public ResultCallback getAction() {
        return action;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTarget(ErrorResponse.ErrorType target) {
        this.target = target;
    }

    public void setAction(ResultCallback action) {
        this.action = action;
    }
}
