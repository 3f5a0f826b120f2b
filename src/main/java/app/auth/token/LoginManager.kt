/*
 * Obtains an API token with client credentials and keeps it as the current session. One instance
 * is shared through the companion, and setInstance must run before getInstance, or the lateinit
 * read throws.
 */
package app.auth.token

import android.util.Base64
import app.network.api.ApiClient
import app.network.api.config.ApiConfig
import com.google.gson.Gson

class LoginManager {

    private var session: ApiToken? = null

    fun setSession(session: ApiToken?) {
        this.session = session
    }

    fun getSession(): ApiToken? {
        return this.session
    }

    fun login(clientID: String, clientSecret: String, callback: (Boolean)->Unit) {
        val url = ApiConfig.authUrl
        val headers = buildAuthHeaders(clientID, clientSecret)
        // The outcome depends only on rawResponse; error is never read. A non-null response is
        // turned back into JSON and deserialized into the stored token, while a null one clears
        // the session.
        ApiClient.helper.postJson(url, null, headers) { rawResponse, error ->
            if (rawResponse != null) {
                val token = ApiToken.ApiTokenDeserializer().deserialize(Gson().toJson(rawResponse))
                this.setSession(token)
                callback(true)
            } else {
                this.setSession(null)
                callback(false)
            }
        }
    }


    private fun buildAuthHeaders(clientId: String, clientSecret: String): HashMap<String, String> {
        // Builds HTTP Basic credentials: client a with secret b gives a:b, which encodes to YTpi.
        // NO_WRAP keeps the encoded value on one line for the header.
        val credentials = "$clientId:$clientSecret"
        val encoded = Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
        return hashMapOf(
            "Content-Type" to "application/x-www-form-urlencoded",
            "Authorization" to "Basic $encoded"
        )
    }

    // ---- Singleton setup ----
    companion object {
        private lateinit var instance: LoginManager
        fun getInstance(): LoginManager {
            return instance
        }
        fun setInstance(loginManager: LoginManager) {
            instance = loginManager
        }
    }
}
