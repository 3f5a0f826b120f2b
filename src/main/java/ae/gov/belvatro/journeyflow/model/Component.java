/*
 * Gson-mapped description of one UI element in a journey: its type, content, validation rules,
 * data source and nested child components, actions and filters, which make the class a tree. Most
 * fields come straight from JSON. Several fields keep their initializer defaults when their key is
 * absent, because Gson builds the object through the implicit no-argument constructor. A few
 * getters replace null with a default and store it, so reading value, options or dataSearch
 * changes the object. equals and hashCode compare a fixed subset of members and recurse through
 * child components and actions.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Component implements Serializable {

    @SerializedName("type")
    private ComponentType type;

    @SerializedName("dataType")
    private ItemCategory dataType;

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    /**
     * Has no SerializedName and no setter in this class, and equals and hashCode ignore it, so two
     * components that differ only here compare equal.
     */
    private String resolvedValue;

    @SerializedName("title")
    private String title;

    @SerializedName("detail")
    private String detail;

    @SerializedName("state")
    private String state;

    @SerializedName("error")
    private String error;

    @SerializedName("errorTitle")
    private String errorTitle;
    /**
     * Starts true and stays true unless the JSON sets it to false; action, collapsible and
     * validateScreen follow the same rule.
     */
    @SerializedName("swipeToRefresh")
    private boolean swipeToRefresh = true;

    @SerializedName("action")
    private boolean action = true;

    @SerializedName("prefix")
    private String prefix;

    @SerializedName("placeholder")
    private String placeholder;

    @SerializedName("dataPaging")
    private boolean dataPaging;

    @SerializedName("searchEnable")
    private boolean searchEnable;

    /**
     * Null when absent; getDataSearch turns null into CLIENT.
     */
    @SerializedName("dataSearch")
    private ProcessingMode dataSearch;

    @SerializedName("dataUrl")
    private String dataUrl;

    /**
     * Primitive, so an absent key reads as 0 rather than null; maxValue, maxFreeValue and
     * increment behave the same way.
     */
    @SerializedName("minValue")
    private long minValue;

    /**
     * Boxed, so it is null when absent rather than false; getShadow and getShadowFlag both return
     * this field.
     */
    @SerializedName("shadow")
    private Boolean shadow;

    @SerializedName("secondaryIcon")
    private String secondaryIcon;

    @SerializedName("maxValue")
    private long maxValue;

    /**
     * Boxed, so null means the JSON gave no limit, unlike the long fields, which read as 0.
     */
    @SerializedName("maxLength")
    private Integer maxLength;

    @SerializedName("minLength")
    private Integer minLength;

    @SerializedName("maxLines")
    private Integer maxLines;

    @SerializedName("maxFreeValue")
    private long maxFreeValue;

    @SerializedName("increment")
    private int increment;

    @SerializedName("actionText")
    private String actionText;

    /**
     * Starts as an empty string, so isHexIcon sees a non-null value unless the JSON sends null or
     * setIcon(null) is called.
     */
    @SerializedName("icon")
    private String icon = "";

    @SerializedName("animation")
    private String animation;

    @SerializedName("subDetail")
    private String subDetail;

    @SerializedName("deletable")
    private boolean deletable = false;
    @SerializedName("clearable")
    private boolean clearable = false;

    @SerializedName("collapsible")
    private boolean collapsible = true;

    @SerializedName("url")
    private String url;

    @SerializedName("tooltip")
    private Tooltip tooltip;

    @SerializedName("info")
    private List<Tooltip> info;

    @SerializedName("options")
    private ArrayList<KeyValueOptions> options;

    /**
     * Child components, whose elements are compared with this class's equals when two parents are
     * compared; null when absent, because getComponents does not default it.
     */
    @SerializedName("components")
    private List<Component> components;

    @SerializedName("actions")
    private List<Component> actions;

    /**
     * Null when absent; getDependencies hands out this same list, so changes made through it show
     * in this component.
     */
    @SerializedName("dependencies")
    ArrayList<ComponentRule> dependencies;

    /**
     * Declared as Object, so Gson fills it with its generic maps, lists, strings, numbers or
     * booleans. Anything stored here, including through setData, must be Serializable for Java
     * serialization of the component to succeed.
     */
    @SerializedName("data")
    private Object data;

    /**
     * Set only through setSelectedObject or JSON; the same Serializable rule as data applies.
     */
    @SerializedName("selectedObject")
    private Object selectedObject;

    @SerializedName("dataFilters")
    private List<Component> dataFilters;

    @SerializedName("required")
    private boolean required;

    @SerializedName("validMsg")
    private String validMsg;

    @SerializedName("validRegEx")
    private String validRegEx;

    @SerializedName("format")
    private String format;

    @SerializedName("keyboardType")
    private KeyboardType keyboardType;

    @SerializedName("description")
    private String description;

    @SerializedName("launchBrowser")
    private boolean launchBrowser;

    @SerializedName("nextTemplate")
    private boolean nextTemplate;

    @SerializedName("sticky")
    private boolean sticky;

    @SerializedName("multiple")
    private boolean multiple;

    @SerializedName("journey")
    private String journey;

    @SerializedName("validationType")
    private String validationType;

    /**
     * Both toName and fromName start as empty strings, so their getters return "" rather than null
     * when the keys are absent.
     */
    @SerializedName("toName")
    private String toName = "";

    @SerializedName("fromName")
    private String fromName = "";

    /**
     * Created eagerly, so getProperties is non-null unless the JSON holds an explicit null, which
     * is the case hasProperties detects.
     */
    @SerializedName("properties")
    private ComponentStyle properties = new ComponentStyle();

    @SerializedName("validateScreen")
    private boolean validateScreen = true;

    public Integer getMaxLines() {
        return maxLines;
    }

    public Boolean getShadow() {
        return shadow;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public long getMinValue() {
        return minValue;
    }

    public String getName() {
        return name;
    }

    /**
     * Lazily creates and stores an empty list, so callers may add to the result. equals and
     * hashCode call this as well, so comparing a component that has null options gives it an empty
     * list.
     */
    public ArrayList<KeyValueOptions> getOptions() {
        if (options == null) {
            options = new ArrayList<>();
        }
        return options;
    }

    public String getResolvedValue() {
        return resolvedValue;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getPrefix() {
        return prefix;
    }

    public ComponentStyle getProperties() {
        return properties;
    }

    public String getSecondaryIcon() {
        return secondaryIcon;
    }

    public String getState() {
        return state;
    }

    public String getSubDetail() {
        return subDetail;
    }

    public String getTitle() {
        return title;
    }

    public String getToName() {
        return toName;
    }

    public Tooltip getTooltip() {
        return tooltip;
    }

    public ComponentType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getValidMsg() {
        return validMsg;
    }

    public String getValidRegEx() {
        return validRegEx;
    }

    public String getValidationType() {
        return validationType;
    }

    /**
     * Replaces null with an empty string and keeps it, so a component with no value key and one
     * with value "" compare equal.
     */
    public String getValue() {
        if (value == null) {
            value = "";
        }
        return value;
    }

    public boolean isDataPaging() {
        return dataPaging;
    }

    /**
     * properties starts as a new ComponentStyle, so this is false only when the JSON sent
     * properties as null.
     */
    public boolean hasProperties() {
        return getProperties() != null;
    }

    public boolean isClearable() {
        return clearable;
    }

    public boolean isCollapsible() {
        return collapsible;
    }

    /**
     * True for an icon such as "#FF0000"; false for null, for the default "" and for any icon
     * without a leading hash.
     */
    public boolean isHexIcon() {
        return getIcon() != null && getIcon().startsWith("#");
    }

    public boolean isAction() {
        return action;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public String getActionText() {
        return actionText;
    }


    public boolean isLaunchBrowser() {
        return launchBrowser;
    }

    public List<Component> getActions() {
        return actions;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public String getAnimation() {
        return animation;
    }


    public boolean isRequired() {
        return required;
    }

    public List<Component> getComponents() {
        return components;
    }

    public boolean isSearchEnable() {
        return searchEnable;
    }

    /**
     * Compares type by identity and eleven other members through their getters, including child
     * lists whose elements use this same method. Title, detail, icon, properties and most flags
     * are left out, so two components that differ only in title are equal. Because getValue and
     * getOptions store defaults, calling equals can set value to "" and options to an empty list
     * on both objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Component)) return false;
        Component other = (Component) o;
        return this.getType() == other.getType()
                && Objects.equals(this.getName(), other.getName())
                && Objects.equals(this.getValue(), other.getValue())
                && Objects.equals(this.getState(), other.getState())
                && Objects.equals(this.getError(), other.getError())
                && Objects.equals(this.getComponents(), other.getComponents())
                && Objects.equals(this.getActions(), other.getActions())
                && Objects.equals(this.getOptions(), other.getOptions())
                && Objects.equals(this.getSubDetail(), other.getSubDetail())
                && Objects.equals(this.getData(), other.getData())
                && Objects.equals(this.getMaxFreeValue(), other.getMaxFreeValue())
                && Objects.equals(this.getInfo(), other.getInfo());
    }

    public Object getData() {
        return data;
    }

    /**
     * Returns the same field as getShadow.
     */
    public Boolean getShadowFlag() {
        return shadow;
    }

    public List<Component> getDataFilters() {
        return dataFilters;
    }

    public boolean isSticky() {
        return sticky;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Null becomes CLIENT and is stored, so later reads and any later Gson output see CLIENT.
     */
    public ProcessingMode getDataSearch() {
        if (dataSearch == null) {
            dataSearch = ProcessingMode.CLIENT;
        }
        return dataSearch;
    }


    public boolean isSwipeToRefresh() {
        return swipeToRefresh;
    }


    @Override
    public int hashCode() {
        // Uses the same default-filling getters as equals, so hashing also stores "" for value and an
        // empty options list.
        return Objects.hash(getType(), getName(), getValue(), getState(), getError(),
                getComponents(), getActions(), getOptions(), getSubDetail(), getData(),
                getMaxFreeValue(), getInfo());
    }

    public ItemCategory getDataType() {
        return dataType;
    }

    public boolean isValidateScreen() {
        return validateScreen;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setAction(boolean action) {
        this.action = action;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public ArrayList<ComponentRule> getDependencies() {
        return dependencies;
    }

    public void setActions(List<Component> actions) {
        this.actions = actions;
    }

    public String getDetail() {
        return detail;
    }

    public void setComponents(List<Component> components) {
        this.components = components;
    }

    public String getError() {
        return error;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public void setDataType(ItemCategory dataType) {
        this.dataType = dataType;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getFormat() {
        return format;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFromName() {
        return fromName;
    }

    public void setSelectedObject(Object selectedObject) {
        this.selectedObject = selectedObject;
    }

    public int getIncrement() {
        return increment;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public List<Tooltip> getInfo() {
        return info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJourney() {
        return journey;
    }

    /**
     * Accepts null; the next getOptions call then replaces it with a new empty list.
     */
    public void setOptions(ArrayList<KeyValueOptions> options) {
        this.options = options;
    }



    public KeyboardType getKeyboardType() {
        return keyboardType;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public Object getSelectedObject() {
        return selectedObject;
    }

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }


    public long getMaxFreeValue() {
        return maxFreeValue;
    }

    public void setType(ComponentType type) {
        this.type = type;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Null is allowed and becomes "" on the next getValue call.
     */
    public void setValue(String value) {
        this.value = value;
    }

}
