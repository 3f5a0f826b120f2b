/*
 * Serializable callback that JourneyEvaluator hands each computed RuleAction to.
 */
package ae.gov.belvatro.journeyflow.utils;

import ae.gov.belvatro.journeyflow.model.RuleAction;

import java.io.Serializable;

public interface ActionListener extends Serializable {
    public void onAction(RuleAction action);
}
