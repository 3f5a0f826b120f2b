/*
 * Evaluates a component's dependency rules against incoming field events and reports which
 * RuleAction applies. evaluate writes the event's value into the matching dependent component or
 * subcomponent through applyEventValue, counts satisfied components per rule, marks rules active
 * and sends each rule's action to the ActionListener. Component data set by earlier events stays
 * on the components, so satisfaction builds up across calls. For EXECUTE and EXECUTE_WITH results,
 * calculateTotal folds numeric dependent data into the accumulator read through getAccumulator,
 * while mapAction supplies the opposite action used while a rule is unmet.
 */
package ae.gov.belvatro.journeyflow.utils;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentRule;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.MatchMode;
import ae.gov.belvatro.journeyflow.model.RuleAction;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

public class JourneyEvaluator {
    private Component formField;
    /**
     * Result of the last calculateTotal; evaluate zeroes it first, so it reads 0 after an
     * evaluation that ran no total.
     */
    private double accumulator = 0;
    private ActionListener listener;
    private RuleAction currentAction;
    private int satisfiedCount = 0;

    public JourneyEvaluator(Component c, ActionListener listener) {
        this.formField = c;
        this.listener = listener;
    }

    /**
     * Walks every rule and every dependent, active or not, applying each rule's updateValue
     * operator in order to one shared accumulator. Example: a "+" rule over 2 and 3 gives 5;
     * followed by a "*" rule over 4 the value becomes 20, because the seed of 1 applies only when
     * "*" is the first operator used.
     */
    private void calculateTotal() {
        // Counted afresh on each call: evaluate calls this once per satisfied rule.
        satisfiedCount = 0;
        accumulator = 0;
        boolean accumulated = false;
        for (ComponentRule r : this.formField.getDependencies()) {
            for (Component c : r.getDependentComponents()) {
                // ignore any empty field
                if (c.getData() == null)
                    continue;

                // count components holding a positive number
                if ((c.getData() instanceof Double)
                        && (double)c.getData() > 0)
                    satisfiedCount++;
                else if ((c.getData() instanceof Integer)
                        && (int)c.getData() > 0)
                    satisfiedCount++;

                // check if there is a total formula
                if (r.getUpdateValue() == null)
                    continue;

                // accumulated is shared by all rules, so only the first component that reaches an
                // operator can seed the product with 1; it is set even for operators the switch
                // ignores.
                if (r.getUpdateValue().equals("*")
                        && !accumulated)
                    accumulator = 1;
                accumulated = true;

                switch (r.getUpdateValue()) {
                    case "+":
                        accumulator += toDouble(c.getData());
                        break;
                    case "-":
                        accumulator -= toDouble(c.getData());
                        break;
                    case "*":
                        accumulator *= toDouble(c.getData());
                        break;
                    case "/":
                        accumulator /= toDouble(c.getData());
                        break;

                    // Comparison operators keep no running total: each component replaces the
                    // accumulator with its own value, so the last one wins; Integer data and
                    // unparsable Strings leave it at 0.
                    case ">":
                    case "<":
                        accumulator = 0;
                        if (c.getData() != null)
                            try {
                                if (c.getData() instanceof String)
                                    accumulator = Double.parseDouble(c.getData().toString());
                                else if (c.getData() instanceof Double)
                                    accumulator = (double) c.getData();
                            }catch (Exception e) {}
                            break;
                }
            }
        }
    }

    /**
     * Only the map's first entry is read, and an empty map throws NoSuchElementException. Example
     * with comp value "yes": {"q": "yes"} stores "yes", {"q": "no"} stores null, and {"opt1":
     * true} stores "opt1" whatever the comp value.
     */
    private void applyEventValue(Component comp, EventData event) {
        Object itemValue = null;
        Map.Entry<String, Object> entry = event.getData().entrySet().iterator().next();
        String itemKey = entry.getKey();
        Object itemVal = entry.getValue();

        // a boolean value selects the entry's key
        if (itemVal instanceof Boolean)
            itemValue = ((Boolean)itemVal) ? itemKey : null;
        else if (!TextUtils.isEmpty(comp.getValue())
                && (itemVal instanceof String)) {
            itemValue = itemVal.toString();
            if (!comp.getValue().equals(itemValue))
                itemValue = null;
        }else if (!TextUtils.isEmpty(comp.getValue())
                && (itemVal instanceof ArrayList)) {
            // only matching list entries update the value
            comp.setData(null);
            for(int i=0; i<((ArrayList) itemVal).size(); i++)
                if (((ArrayList) itemVal).get(i).equals(comp.getValue()))
                    comp.setData(((ArrayList) itemVal).get(i));
            // Returning here skips the update below; a list without a matching element clears the
            // data, as a non-matching String does.
            return;
        }else
            itemValue = itemVal;

        // apply the updated value
        comp.setData(itemValue);
    }

    /**
     * Callers pass only non-null data; a String such as "3.5" parses to 3.5, and other text throws
     * NumberFormatException.
     */
    private double toDouble(Object value) {
        if (value instanceof Number)
            return ((Number) value).doubleValue();
        return Double.parseDouble(value.toString());
    }

    private void notifyListener(RuleAction action) {
        if (listener != null)
            listener.onAction(action);
    }

    public RuleAction evaluate(EventData data) {
        satisfiedCount = 0;
        accumulator = 0;
        RuleAction ret = RuleAction.UNKNOWN;

        if (!hasRules())
            return ret;

        // The starting result is the opposite of the first rule's action, using its performAction
        // when set; with no event data this starting state is all that is reported.
        ComponentRule rule = formField.getDependencies().get(0);
        ret = mapAction(rule.getPerformAction()==null?
                rule.getAction():
                rule.getPerformAction());

        if (data == null) {
          notifyListener(ret);
          return ret;
        }

        // process all dependencies
        for (ComponentRule r : formField.getDependencies()) {
            ret = mapAction(r.getPerformAction()==null?
                    r.getAction():
                    r.getPerformAction());

            // reset rule activation
            r.setActive(false);

            boolean allSat = (r.getCriteria() == MatchMode.ALL);
            // satCount falls by one per satisfied dependent, so 0 means all are satisfied.
            int satCount = r.getDependentComponents().size();

            for (Component component : r.getDependentComponents()) {
                int subSatCount = -1;

                // A group counts as satisfied only once every subcomponent holds data; subSatCount
                // ends as the number still empty.
                if (!CommonUtils.isEmptyCollection(component.getComponents())) {
                    subSatCount = component.getComponents().size();
                    for (Component comp : component.getComponents()) {
                        if (comp.getName().equals(data.getName())) {
                            applyEventValue(comp, data);
                        }
                    }
                    for (Component comp : component.getComponents())
                        if (comp.getData() != null)
                            subSatCount--;
                } else {
                    if (component.getName().equals(data.getName())) {
                        applyEventValue(component, data);
                    }
                }

                // -1 = single
                if ( (CommonUtils.isEmptyCollection(component.getComponents())
                        && component.getData() != null)
                        || ( !CommonUtils.isEmptyCollection(component.getComponents())
                        && subSatCount == 0))
                    satCount--;

            }

            // an "any" rule needs one satisfied component, an "all" rule needs every one
            if ( (!allSat && satCount != r.getDependentComponents().size())
                    || satCount == 0) {
                // Example: an "any" rule with 3 dependents and 1 filled ends at satCount 2, not 3,
                // so it activates; an "all" rule needs 0. A rule with no dependents starts at 0,
                // so it always activates. An active rule reports its own action, not the opposite.
                r.setActive(true);
                ret = r.getAction();
                if (ret == RuleAction.EXECUTE
                        || ret == RuleAction.EXECUTE_WITH)
                    calculateTotal();
            }

            notifyListener(ret);
        }

        // the listener has already received each rule's action
        if (listener != null)
            return ret;

        // once every rule is active, the first rule's action applies
        boolean allSatisfied = true;
        for (ComponentRule r : formField.getDependencies())
            if (!r.isActive()) {
                allSatisfied = false;
                break;
            }

        // Otherwise ret keeps the result computed for the last rule.
        if (allSatisfied)
            ret = formField.getDependencies().get(0).getAction();

        // Needed when the first rule's action replaced ret above; the total is recomputed from all
        // rules either way.
        if (ret == RuleAction.EXECUTE
                || ret == RuleAction.EXECUTE_WITH)
            calculateTotal();

        return ret;
    }

    /**
     * Returns the opposite of the given action, applied while its rule is not satisfied.
     * COLLECT_VALUES maps to itself and any other action to UNKNOWN.
     */
    public RuleAction mapAction(RuleAction action) {
        RuleAction ret = RuleAction.UNKNOWN;
        currentAction = action;
        // A null action throws NullPointerException here, as for any enum switch in Java.
        switch (action) {
            case UNHIDE:
                ret = RuleAction.HIDE;
                break;
            case HIDE:
                ret = RuleAction.UNHIDE;
                break;
            case ENABLE:
                ret = RuleAction.DISABLE;
                break;
            case DISABLE:
                ret = RuleAction.ENABLE;
                break;
            case COLLECT_VALUES:
                ret = RuleAction.COLLECT_VALUES;
                break;
        }
        return ret;
    }

    public ComponentRule getFirstRule() {
        // Throws when there are no rules; check hasRules first.
        return formField.getDependencies().get(0);
    }
    public double getAccumulator() {
        return accumulator;
    }

    public boolean hasRules() {
        return ( formField != null
                && formField.getDependencies() != null
                && !formField.getDependencies().isEmpty() );
    }

}
