/*
 * Reads and writes booleans and strings in a single private SharedPreferences file named
 * "SDK_PREFERENCES", through the shared accessor store. Every call looks the file up again from
 * the Context it is given, so any Context of the app reaches the same data. Writes use apply,
 * which updates the in-memory values at once and writes to disk in the background. Reading a
 * missing key returns the default given at that call site, and callers cannot tell that apart from
 * a stored value equal to it.
 */
package app.net.status;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SdkPreferences {
    /**
     * The single shared accessor; the marker constructor only forwards to the private one.
     */
    public static final PreferenceAccessor store = new PreferenceAccessor(null);

    public static final class PreferenceAccessor {
        private PreferenceAccessor() {
        }

        public PreferenceAccessor(DefaultConstructorMarker marker) {
            this();
        }

        private final SharedPreferences getPreferences(Context context) {
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
            SharedPreferences sharedPreferences = context.getSharedPreferences("SDK_PREFERENCES", 0);
            Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026ES, Context.MODE_PRIVATE)");
            return sharedPreferences;
        }

        public final boolean getBoolean(Context context, String key) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(key, "key");
            // A missing key reads as false, the same as a stored false.
            return getPreferences(context).getBoolean(key, false);
        }

        public final String getString(Context context, String key) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(key, "key");
            // A missing key returns the default given here, so a stored value equal to that
            // default looks the same as an absent key.
            String string = getPreferences(context).getString(key, "");
            Intrinsics.checkExpressionValueIsNotNull(string, "getSharedPreferences(context).getString(key, \"\")");
            return string;
        }

        public final void remove(Context context, String key) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(key, "key");
            SharedPreferences.Editor edit = getPreferences(context).edit();
            edit.remove(key);
            // apply does not block: a read right after this sees the change, but the disk write
            // may not have finished yet.
            edit.apply();
        }

        public final void putBoolean(Context context, String key, boolean value) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(key, "key");
            SharedPreferences.Editor edit = getPreferences(context).edit();
            edit.putBoolean(key, value);
            edit.apply();
        }

        public final void putString(Context context, String key, String value) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(key, "key");
            // Unlike the other writers, a null value is rejected here, so removing a key has to go
            // through remove.
            Intrinsics.checkParameterIsNotNull(value, "value");
            SharedPreferences.Editor edit = getPreferences(context).edit();
            edit.putString(key, value);
            edit.apply();
        }
    }
}
