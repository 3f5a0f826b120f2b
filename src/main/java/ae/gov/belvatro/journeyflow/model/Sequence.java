/*
 * Ordered list of screens with a cursor for stepping through them, read from JSON by Gson and
 * passed between Android components as a Parcelable. currentIndex starts at -1, meaning no screen
 * has been stepped to yet. getCurrentScreen, next, previous, hasNext and hasPrevious read or move
 * this cursor, and the moving methods keep currentScreen in step with it. copy gives a fresh
 * sequence that shares the same screens in a new list and resets the cursor.
 */
package ae.gov.belvatro.journeyflow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Sequence implements Parcelable {

    @SerializedName("screens")
    private List<Screen> screens;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private SequenceType type = SequenceType.SEQUENCE;
    @SerializedName("swipe")
    private boolean swipe = true;
    @SerializedName("showPager")
    private boolean showPager = true;
    @SerializedName("cacheTime")
    private long cacheTime = 0;
    @SerializedName("processId")
    private String processId;
    @SerializedName("name")
    private String name;
    @SerializedName("backToScreen")
    private String backToScreen;

    @SerializedName("backToExit")
    private boolean backToExit;

    /**
     * -1 means the cursor sits before the first screen; the first next call moves it to 0.
     */
    private int currentIndex = -1;


    /**
     * Not read from JSON; it is set by next or previous, or lazily by getCurrentScreen.
     */
    private Screen currentScreen;
    /**
     * Set only through setDisplayType; copy fills it from the source's type.
     */
    private SequenceType displayType;

    public Sequence() {
    }

    public void setBackToScreen(String backToScreen) {
        this.backToScreen = backToScreen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplayType(SequenceType displayType) {
        this.displayType = displayType;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one needs the
     * same change to the other. Only the written fields come back; title, swipe, showPager,
     * cacheTime and displayType keep their initializer values of null, true, true, 0 and null.
     */
    protected Sequence(Parcel in) {
        processId = in.readString();
        name = in.readString();
        int tmpType = in.readInt();
        // -1 marks a null type. Any other value indexes SequenceType.values(), so the enum's
        // constant order must match on the writing and reading sides.
        type = tmpType == -1 ? null : SequenceType.values()[tmpType];
        backToExit = in.readByte() != 0;
        screens = new ArrayList<>();
        // Screens were written as Serializable objects, so this rebuilds them through Java
        // serialization with Screen's class loader.
        in.readList(screens, Screen.class.getClassLoader());
        // currentScreen comes back as a separately deserialized object, not the same instance as
        // the matching entry in screens.
        currentScreen = (Screen) in.readSerializable();
        currentIndex = in.readInt();
        backToScreen = in.readString();
    }

    /**
     * Parcelable requires this public static field; it rebuilds each sequence through the Parcel
     * constructor.
     */
    public static final Creator<Sequence> CREATOR = new Creator<Sequence>() {
        @Override
        public Sequence createFromParcel(Parcel in) {
            return new Sequence(in);
        }

        @Override
        public Sequence[] newArray(int size) {
            return new Sequence[size];
        }
    };

    public void setScreens(List<Screen> screens) {
        this.screens = screens;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(SequenceType type) {
        this.type = type;
    }

    /**
     * The new list holds the same Screen objects, so edits to a screen show in both sequences, but
     * adding or removing screens affects only one. The cursor is not copied: currentIndex is -1
     * and currentScreen null, so the copy starts again at the first screen.
     */
    public Sequence copy() {
        Sequence sequence = new Sequence();
        sequence.setProcessId(this.getProcessId());
        sequence.setName(this.getName());
        sequence.setType(this.getType());
        sequence.setTitle(this.getTitle());
        sequence.setDisplayType(this.getType());
        sequence.setBackToExit(this.isBackToExit());
        sequence.setScreens(new ArrayList<>(this.getScreens()));
        sequence.setBackToScreen(this.getBackToScreen());
        return sequence;
    }

    public String getBackToScreen() {
        return backToScreen;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * Before any step, this picks screens.get(0) without moving the index. With three screens,
     * getCurrentScreen and then next both give screens[0], and the index becomes 0 only after
     * next. Returns null when screens is null or empty.
     */
    public Screen getCurrentScreen() {
        if (currentScreen == null && currentIndex == -1 && this.screens != null && this.screens.size() > 0) {
            currentScreen = this.screens.get(0);
        }
        return currentScreen;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the screen list counts, so the same screens at different cursor positions or with
     * different titles are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Sequence)) return false;
        Sequence sequence = (Sequence) o;
        return Objects.equals(getScreens(), sequence.getScreens());
    }


    /**
     * Call hasNext() first: the guard returns null on the last screen, but a null entry in the
     * list is still returned as the next screen.
     */
    public Screen next() {
        if (currentIndex >= screens.size() - 1) return null;
        currentScreen = screens.get(++currentIndex);
        return currentScreen;
    }

    /**
     * Call hasPrevious first; at index 0 this returns null and leaves the cursor unchanged.
     */
    public Screen previous() {
        if (currentIndex == 0) {
            return null;
        }
        currentScreen = screens.get(--currentIndex);
        return currentScreen;
    }

    public SequenceType getDisplayType() {
        return displayType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getScreens());
    }

    public String getProcessId() {
        return processId;
    }

    public List<Screen> getScreens() {
        return screens;
    }

    public String getTitle() {
        return title;
    }

    public SequenceType getType() {
        return type;
    }

    /**
     * With three screens and the index at -1, this checks screens[0]; at index 2, newIndex equals
     * the size and the result is false. A null entry also counts as having no next screen.
     */
    public boolean hasNext() {
        int newIndex = currentIndex + 1;
        if (newIndex == screens.size()) return false;
        Screen screen = screens.get(newIndex);
        if (screen == null) return false;
        return true;
    }

    /**
     * At index 0 or -1, newIndex is negative and the result is false; a null entry before the
     * cursor also gives false.
     */
    public boolean hasPrevious() {
        int newIndex = currentIndex - 1;
        if (newIndex < 0) return false;
        Screen screen = screens.get(newIndex);
        if (screen == null) return false;
        return true;
    }

    public boolean isBackToExit() {
        return backToExit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order here is the read order of the Parcel constructor; the Screen objects and
     * currentScreen go through Java serialization.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(processId);
        dest.writeString(name);
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeByte((byte) (backToExit ? 1 : 0));
        dest.writeList(screens);
        dest.writeSerializable(currentScreen);
        dest.writeInt(currentIndex);
        dest.writeString(backToScreen);
    }

    public boolean getShowPager() {
        return showPager;
    }

    public boolean getSwipe() {
        return swipe;
    }

    public void setBackToExit(boolean backToExit) {
        this.backToExit = backToExit;
    }
}
