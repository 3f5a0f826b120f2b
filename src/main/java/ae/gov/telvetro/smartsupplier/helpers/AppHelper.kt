/*
 * Stateless helpers shared across the app: string and collection emptiness checks, a password
 * strength rule, a comparison of the running version code against a stored one, a network check
 * over mobile and Wi-Fi, and reading a JSON asset into a string. The preferences file name is kept
 * here and is also read by UiHelper.getPreferences, so both helpers open the same private file.
 */
package ae.gov.telvetro.smartsupplier.helpers

import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.CommonUtils
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import java.io.IOException
import java.util.regex.Pattern

public object AppHelper {

    /**
     * Must stay equal to the literal in getPreferences below, because UiHelper opens the file by
     * this name and both helpers must reach the same stored values.
     */
    public val PREFERENCES_NAME  = "supplier_PREFRENCES"

    fun getPreferences(currentActivity: Context): SharedPreferences {
        return currentActivity.getSharedPreferences("supplier_PREFRENCES", Context.MODE_PRIVATE)
    }

    /**
     * Returns true for null, or when nothing is left after dropping leading and trailing
     * characters at or below the space code. For example, "  a " skips two leading spaces, trims
     * one trailing space and keeps "a", so the result is false.
     */
    fun isBlank(str: String?): Boolean {
        if (str != null) {
            var strLen = str.length - 1
            var first = 0
            var notwhitespaceFound = false
            while (first <= strLen) {
                // Once a non-whitespace character has been found, the scan moves from the left
                // edge to the right edge and shrinks strLen until it also reaches one.
                val index = if(notwhitespaceFound) strLen else first
                val isWhiteSpace = str[index] <= ' '
                if(notwhitespaceFound){
                    if(!isWhiteSpace) break
                    strLen--
                }else{
                    if (isWhiteSpace) first++ else notwhitespaceFound = true
                }

            }
            val result = str.subSequence(first, strLen+1).toString()
            return result.isEmpty()
        }
        return true
    }

    fun  isNullOrEmpty(entryArray : Collection<*>?) : Boolean {
            return entryArray == null || entryArray.isEmpty()
        }

    /**
     * Compares the running version code with the one stored under "VersionCode" and reports a
     * change whenever the two differ.
     */
    fun isVersionChanged(context: Context): Boolean {
        val prefs = AppPreferences.getInstance(context)
        val savedVerionCode = prefs.getInt("VersionCode")
        return CommonUtils.getVersionCode(context) !== savedVerionCode
    }

    /**
     * Returns true when the mobile or Wi-Fi network is connected or connecting, and false
     * otherwise, including when a network type has no info.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        if (mobile?.state === NetworkInfo.State.CONNECTED || mobile?.state === NetworkInfo.State.CONNECTING) {
            return true
        }
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                ?.getState() === NetworkInfo.State.CONNECTING
            || connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                ?.getState() === NetworkInfo.State.CONNECTED
        ) {
            return true
        } else if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                ?.getState() === NetworkInfo.State.DISCONNECTED
            || connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                ?.getState() === NetworkInfo.State.DISCONNECTED
        ) {
            return false
        }
        return false
    }



    fun isStrongPassword(password :String) :Boolean{
        val lowerCase = Pattern.compile( "[a-z ]")
        val upperCase = Pattern.compile("[A-Z ]")
        val digitCase = Pattern.compile("[0-9 ]" )
        val specialCharCase = Pattern.compile(
                "[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)

        // Requires at least 8 characters, then one match for each character class in turn; the
        // first class that is missing returns false.
        if (password.length < 8) {
            return false
        }

        if (!specialCharCase.matcher(password).find()) {
            return false
        }

        if (!lowerCase.matcher( password).find()) {
            return false
        }
        if (!upperCase.matcher( password).find()) {
            return false
        }
        if (!digitCase.matcher( password).find()) {
            return false
        }
        return true
    }

    fun readJsonAsset(context: Context, fileName: String): String? {
        var jsonString: String
        try {
            context.getAssets().open("$fileName.json").use { inputStream ->
                val size = inputStream.available()
                val buffer = ByteArray(size)
                val read = inputStream.read(buffer)
                inputStream.close()
                jsonString = if (read != 0) String(buffer, Charsets.UTF_8) else ""
            }
        } catch (e: IOException) {
            e.message
            return null
        }
        return jsonString
    }
}
