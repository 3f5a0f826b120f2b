/*
 * Builds a JourneyEvaluator for a form_input component whose dependencies JSON is parsed with
 * Gson, with a listener that appends each RuleAction it reports to a list. Each test feeds it
 * events named after the sending component, carrying that component's value under key. It then
 * checks the reported actions in order, the data stored on the rule's dependent, or the running
 * accumulator. The tests cover unhide, enable, update and execute rules, including two execute
 * rules on one component.
 */
package ae.gov.belvatro.journeyflow.utils;

import static ae.gov.belvatro.journeyflow.model.RuleAction.DISABLE;
import static ae.gov.belvatro.journeyflow.model.RuleAction.ENABLE;
import static ae.gov.belvatro.journeyflow.model.RuleAction.EXECUTE;
import static ae.gov.belvatro.journeyflow.model.RuleAction.HIDE;
import static ae.gov.belvatro.journeyflow.model.RuleAction.UNHIDE;
import static ae.gov.belvatro.journeyflow.model.RuleAction.UNKNOWN;
import static ae.gov.belvatro.journeyflow.model.RuleAction.UPDATE;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.RuleAction;

/** The rule paths components rest on: each event is evaluated as a component does, with a listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JourneyEvaluatorTest {

    /**
     * JUnit makes a new test instance for each method, so each test starts with an empty list.
     */
    private final List<RuleAction> reported = new ArrayList<>();

    /** A field with the given dependencies, parsed from screen JSON as the app parses it. */
    private JourneyEvaluator evaluator(String dependencies) {
        String json = "{'type':'form_input','name':'field','dependencies':" + dependencies + "}";
        Component field = new Gson().fromJson(json.replace('\'', '"'), Component.class);
        // The listener is the list's add method, so reported holds the actions in the order they
        // were reported; here each evaluate call leads to one report.
        return new JourneyEvaluator(field, reported::add);
    }

    /** The event a component posts on the bus when its value changes (key = its value). */
    private static EventData event(String name, Object value) {
        EventData event = new EventData(name);
        // The value sits under key whatever its type: String, Boolean or Integer in these tests.
        event.put2("key", value);
        return event;
    }

    @Test
    public void unhideRuleHidesUntilItsDependentGetsAValue() {
        JourneyEvaluator rules = evaluator("[{'criteria':'any','action':'unhide','dependentComponents':[{'name':'type'}]}]");
        rules.evaluate(null);
        rules.evaluate(event("other", "x"));
        rules.evaluate(event("type", "company"));
        // A null event and an event from an unrelated name each report HIDE; only the dependent
        // named type with a value reports UNHIDE.
        assertEquals(Arrays.asList(HIDE, HIDE, UNHIDE), reported);
    }

    @Test
    public void enableRuleOnAllWaitsForEveryDependentAndAnUncheckedBoxDisablesAgain() {
        JourneyEvaluator rules = evaluator("[{'criteria':'all','action':'enable','dependentComponents':[{'name':'a'},{'name':'b'}]}]");
        rules.evaluate(event("a", "1"));
        rules.evaluate(event("b", true));
        rules.evaluate(event("b", false));
        // Under all, a alone reports DISABLE, b true then ENABLE, and b false DISABLE again, so a
        // false boolean counts as no value.
        assertEquals(Arrays.asList(DISABLE, ENABLE, DISABLE), reported);
    }

    @Test
    public void updateRuleFiresOnlyForTheDependentsOwnValue() {
        JourneyEvaluator rules = evaluator("[{'criteria':'any','action':'update','dependentComponents':[{'name':'country','value':'AE'}]}]");
        rules.evaluate(event("country", "OM"));
        rules.evaluate(event("country", "AE"));
        // OM differs from the dependent's AE, giving UNKNOWN; AE matches, giving UPDATE.
        assertEquals(Arrays.asList(UNKNOWN, UPDATE), reported);
        // A matching event also stores the sent value on the rule's dependent.
        assertEquals("AE", rules.getFirstRule().getDependentComponents().get(0).getData());
    }

    @Test
    public void executeRuleKeepsARunningTotalOfItsDependents() {
        JourneyEvaluator rules = evaluator("[{'criteria':'any','action':'execute','updateValue':'+',"
                + "'dependentComponents':[{'name':'a'},{'name':'b'}]}]");
        rules.evaluate(event("a", "2"));
        // With +, the String 2 becomes 2.0, and adding 3.5 gives 5.5, as the next check shows.
        assertEquals(2.0, rules.getAccumulator(), 0);
        rules.evaluate(event("b", "3.5"));
        assertEquals(5.5, rules.getAccumulator(), 0);
        assertEquals(Arrays.asList(EXECUTE, EXECUTE), reported);
    }

    @Test
    public void executeRuleMultipliesTheNumbersItsDependentsSend() {
        JourneyEvaluator rules = evaluator("[{'criteria':'any','action':'execute','updateValue':'*',"
                + "'dependentComponents':[{'name':'a'},{'name':'b'}]}]");
        // a line item sends its quantity as an Integer
        rules.evaluate(event("a", 3));
        rules.evaluate(event("b", 2));
        // The Integers 3 and 2 give 6.0 under *, so Integer values are read as numbers just like
        // numeric strings.
        assertEquals(6.0, rules.getAccumulator(), 0);
    }

    @Test
    public void twoExecuteRulesCountEachDependentOnce() {
        JourneyEvaluator rules = evaluator("[{'criteria':'any','action':'execute','updateValue':'+','dependentComponents':[{'name':'a'}]},"
                + "{'criteria':'any','action':'execute','updateValue':'+','dependentComponents':[{'name':'b'}]}]");
        rules.evaluate(event("a", "2"));
        rules.evaluate(event("b", "3"));
        // Each rule lists one dependent, yet both add into one accumulator: a's 2 plus b's 3 gives
        // 5.0.
        assertEquals(5.0, rules.getAccumulator(), 0);
    }
}
