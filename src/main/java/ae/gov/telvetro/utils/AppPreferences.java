package ae.gov.telvetro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashMap;

/** The app's key-value settings, kept in the app's shared preferences file. */
public class AppPreferences {

    private static final String PREFERENCES_NAME = "supplier_PREFRENCES";
    private static AppPreferences instance;

    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String getStringValue(String key) {
        return getString(key);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean getFlag(String key) {
        return getBoolean(key);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /** Stores the object as JSON. */
    public void putObject(String key, Object value) {
        putString(key, new Gson().toJson(value));
    }

    /** The map stored with putObject under the key; an empty map when none is stored. */
    public HashMap getMap(String key) {
        String json = getString(key);
        HashMap map = json == null ? null : new Gson().fromJson(json, HashMap.class);
        return map == null ? new HashMap() : map;
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
