/*
 * Gson-mapped screen of a journey that holds its top-level components, an optional overlay list
 * and menu, and flags that control how it is shown and whether it calls the server. The string
 * fields mode and type are turned on demand into the nested PresentationMode and ScreenType enums
 * by case-sensitive matching on their lower-case values. Several getters fill in defaults: mode
 * falls back to PUSH, and name and value fall back to empty strings. equals and hashCode use only
 * the title and the component list.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Screen implements Serializable {

    @SerializedName("processId")
    private String processId;

    @SerializedName("title")
    private String title;

    @SerializedName("name")
    private String name;

    /**
     * Kept as the raw string and defaults to "push"; getPresentationMode maps it and turns unknown
     * strings into PUSH as well.
     */
    @SerializedName("mode")
    private String mode = PresentationMode.PUSH.getMode();

    /**
     * Defaults to "screen"; getScreenType2 maps it and gives null for any string that no
     * ScreenType matches.
     */
    @SerializedName("type")
    private String type = "screen";

    @SerializedName("components")
    private List<Component> components;

    @SerializedName("overlay")
    private List<Component> overlay;

    @SerializedName("serverCall")
    private boolean serverCall;

    @SerializedName("refresh")
    private boolean refresh;

    @SerializedName("skipScreen")
    private boolean skipScreen;

    @SerializedName("value")
    private String value;

    @SerializedName("logName")
    private String logName;

    @SerializedName("hideBottomBar")
    private boolean hideBottomBar;

    @SerializedName("menu")
    private ArrayList<Component> menu;

    /**
     * The action sent to the server when the user goes back from this screen, a JSON object as a
     * string; null when back just goes to the previous screen.
     */
    @SerializedName("backAction")
    private String backAction;


    /**
     * Non-null unless the JSON sends null or setProperties is given null.
     */
    @SerializedName("properties")
    private ComponentStyle properties = new ComponentStyle();


    public List<Component> getComponents() {
        return components;
    }

    public String getBackAction() {
        return backAction;
    }

    /**
     * Whitespace-only strings count as absent, so "  " gives false.
     */
    public boolean hasBackAction() {
        return backAction != null && !backAction.trim().isEmpty();
    }

    public String getLogName() {
        return logName;
    }

    public boolean isHideBottomBar() {
        return hideBottomBar;
    }

    public ArrayList<Component> getMenu() {
        return menu;
    }

    public String getMode2() {
        return mode;
    }

    /**
     * Stores "" in place of null, so later reads and equality checks on name never see null.
     */
    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    /**
     * Only title and components count, so two screens with equal titles and equal component lists
     * (as judged by Component.equals) are equal even when name, type or processId differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Screen)) return false;
        Screen other = (Screen) o;
        return Objects.equals(this.getTitle(), other.getTitle()) &&
                Objects.equals(this.getComponents(), other.getComponents());
    }

    public List<Component> getOverlay() {
        return overlay;
    }

    public String getProcessId() {
        return processId;
    }

    public ComponentStyle getProperties() {
        return properties;
    }

    public PresentationMode getPresentationMode() {
        return PresentationMode.getScreenMode(getMode2());
    }

    /**
     * Can return null; for example, type "Form" fails to match because the comparison is
     * case-sensitive.
     */
    public ScreenType getScreenType2() {
        return ScreenType.getScreenType(getType());
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores "" in place of null, the same as getName.
     */
    public String getValue3() {
        if (value == null) {
            value = "";
        }
        return value;
    }

    public boolean isServerCall() {
        return serverCall;
    }

    public boolean isSkipScreen() {
        return skipScreen;
    }

    public boolean isRefresh() {
        return refresh;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getTitle(), getComponents());
    }

    public void setComponents(List<Component> components) {
        this.components = components;
    }

    public void setMenu(ArrayList<Component> menu) {
        this.menu = menu;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperties(ComponentStyle properties) {
        this.properties = properties;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public enum PresentationMode {
        PUSH("push"),
        PRESENT("present"),
        MODAL("modal");

        private String mode;

        PresentationMode(String mode) {
            this.mode = mode;
        }

        public String getMode() {
            return this.mode;
        }

        /**
         * Scans the three modes with a case-sensitive match; null or unknown input such as "Modal"
         * returns PUSH.
         */
        public static PresentationMode getScreenMode(String mode) {
            for (PresentationMode presentationMode : PresentationMode.values()) {
                if (presentationMode.getMode().equals(mode)) {
                    return presentationMode;
                }
            }
            return PUSH;
        }
    }

    public enum ScreenType {
        SCREEN("screen"),
        FORM("form"),
        PAYMENT("payment"),
        SIGNATURE("signature"),
        OVERLAY("overlay"),
        CENTER("center");

        private String value;

        ScreenType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns null rather than a default when nothing matches, so callers must handle null.
         */
        public static ScreenType getScreenType(String type) {
            for (ScreenType screenType : ScreenType.values()) {
                if (screenType.getValue().equals(type)) {
                    return screenType;
                }
            }
            return null;
        }
    }
}
