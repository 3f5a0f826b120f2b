/*
 * Gson-mapped rule attached to a component. It holds a match mode (all or any), a main action and
 * a perform action, an update key and value, the dependent components, and an active flag set at
 * runtime.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ComponentRule implements Serializable {

    @SerializedName("criteria")
    private MatchMode criteria;
    @SerializedName("action")
    private RuleAction action;
    @SerializedName("performAction")
    private RuleAction performAction;
    @SerializedName("updateKey")
    private String updateKey;
    @SerializedName("updateValue")
    private String updateValue;
    private boolean active;

    /**
     * Stays null, not an empty list, when the JSON has no dependentComponents key.
     */
    @SerializedName("dependentComponents")
    private List<Component> dependentComponents = null;

    public RuleAction getAction() {
        return action;
    }

    public List<Component> getDependentComponents() {
        return dependentComponents;
    }

    public MatchMode getCriteria() {
        return criteria;
    }

    public RuleAction getPerformAction() {
        return performAction;
    }

    public String getUpdateValue() {
        return updateValue;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
