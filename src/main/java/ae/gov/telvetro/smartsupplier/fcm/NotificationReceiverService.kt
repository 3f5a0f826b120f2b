/*
 * Receives Firebase push messages and token updates for the app. Each new token is sent to the
 * backend through TokenRegistrar, and the device id it returns is kept in preferences for the next
 * registration. Each data message becomes a system notification whose tap opens the tab activity
 * when a session is logged in, otherwise the splash screen. The intent carries extras that name
 * the menu screen or the journey to show. refreshToken lets callers re-run registration with the
 * current token.
 */
package ae.gov.telvetro.smartsupplier.fcm

import ae.gov.telvetro.http.result.ApiError
import ae.gov.telvetro.http.result.ApiResult
import ae.gov.telvetro.http.result.ResultCallback
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity
import ae.gov.telvetro.smartsupplier.helpers.AppHelper
import ae.gov.telvetro.smartsupplier.login.SplashScreenActivity
import ae.gov.telvetro.utils.AppPreferences
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.profile.SessionUtils
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date
import java.util.Objects

class NotificationReceiverService : FirebaseMessagingService() {
  /**
   * Subclass that keeps the Map<String, Any> generic type at runtime, so Gson can parse the
   * journey param as a map.
   */
  internal class StringObjectMapType : TypeToken<Map<String, Any>>()
  override fun onNewToken(token: String) {
    super.onNewToken(token)
    registerToken(token)
  }

  private fun registerToken(token: String) {
    // When the session says registration is skipped, no request is sent.
    if(SessionUtils.Companion.isTokenRegistrationSkipped()){
      return
    }
    // Sends the stored device id, or "0" before any has been saved; a non-blank id in the response
    // replaces it.
    val deviceId = AppPreferences.getInstance(this).getString("DEVICE_ID", "0")
    val request = TokenRegistrar()
    request.registerToken(token, deviceId, "1.6", "Android", object : ResultCallback<TokenResponse?> {
      override fun onSuccess(result: ApiResult<TokenResponse?>) {
        if (result.value != null && !AppHelper.isBlank(result.value!!.result)) {
          AppPreferences.getInstance(this@NotificationReceiverService).putString("DEVICE_ID", result.value!!.result)
        }
      }

      // Failures are ignored and the stored id stays as it was.
      override fun onFailure(error: ApiError) {

      }
    })
  }

  private fun sendNotification(remoteMessage: RemoteMessage) {
    val dateOffset = Date().time.toString()
    // Takes the last five digits of the current millisecond time, giving 0 to 99999; a time ending
    // in 04217 gives 4217. The same number is also the PendingIntent request code.
    val notificationId = dateOffset.substring(dateOffset.length - 5).toInt()
    var journey: String? = ""
    var userAction: String? = null
    var userActionValue: String? = null
    var sequence: String? = ""
    // A message without a data payload posts no notification.
    if (remoteMessage.data.isNotEmpty()) {
      val notificationCompat = NotificationManagerCompat.from(this)
      val notificationHelper = NotificationHelper(this)
      var fragment = "FRAGMENT_CATEGORIES"
      val data = remoteMessage.data
      val screenType: String?
      if (data.containsKey("screenType")) {
        screenType = Objects.requireNonNull(data["screenType"])
        // A native screen maps UserAction to the inbox or the categories menu; any other value, or
        // no screenType, keeps FRAGMENT_CATEGORIES.
        if (screenType.equals("native", true) && data.containsKey("UserAction")) {
          val userActionVal = Objects.requireNonNull(data["UserAction"])
          fragment = if (userActionVal.equals("showCategoryScreen", true)) "FRAGMENT_CATEGORIES" else if (userActionVal.equals("showInboxScreen", true)) "FRAGMENT_INBOX" else "FRAGMENT_CATEGORIES"
        } else if (screenType.equals("journey", true) && data.containsKey("param")) {
          val jsonParam = data["param"]
          val type = StringObjectMapType().type
          val jsonMap: Map<String, Any?> = Gson().fromJson<Map<String, Any?>>(jsonParam, type)!!
          // Each entry overwrites userAction and userActionValue, so with several keys only the
          // last in map order remains; a UserAction value is kept as JSON text, the others as
          // their string form.
          for ((key, value) in jsonMap) {
            userAction = key
            if (userAction == "UserAction") {
              userActionValue = Gson().toJson(value)
            } else {
              userActionValue = value.toString()
            }
          }
          journey = if (data.containsKey("journey")) {
            data["journey"]
          } else {
            ""
          }
          if (data.containsKey("sequence")) {
            sequence = data["sequence"]
          }
          fragment = "DYNAMIC_SCREEN"
        }
      }
      // FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent, and FLAG_ONE_SHOT
      // lets it fire once.
      val flag = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
      var pendingIntent: PendingIntent? = null
      if (SessionUtils.Companion.isLoggedIn()) {
        pendingIntent = PendingIntent.getActivity(this, notificationId, setIntent(SmartSupplierTabActivity::class.java, fragment, userAction, journey, sequence, userActionValue), flag)
      } else {
        pendingIntent = PendingIntent.getActivity(this, notificationId, setIntent(SplashScreenActivity::class.java, fragment, userAction, journey, sequence, userActionValue), flag)
      }
      // title, message and icon are required; requireNonNull throws NullPointerException if any is
      // missing.
      val title = Objects.requireNonNull(data["title"])
      val message = Objects.requireNonNull(data["message"])
      val iconUrl = Objects.requireNonNull(data["icon"])
      notificationCompat.notify(notificationId, notificationHelper.buildNotification(title, message, iconUrl, pendingIntent).build())
    }
  }

  private fun setIntent(cls: Class<*>, menuFragment: String?, userAction: String?, journey: String?, sequence: String?, userActionValue: String?): Intent {
    val intent = Intent(this, cls)
    intent.putExtra("IS_FROM_NOTIFICATION", true)
    intent.putExtra("FRAGMENT_MENU", menuFragment)
    intent.putExtra("journey", journey)
    intent.putExtra("sequence", sequence)
    intent.putExtra("UserAction", userAction)
    intent.putExtra("UserActionValue", userActionValue)
    // If the target activity is already in the task, CLEAR_TOP removes the activities above it
    // instead of stacking a new one.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    return intent
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)
    sendNotification(remoteMessage)
  }

  companion object {
    //method for fetching the Firebase token
    fun refreshToken(context: Context) {
      // The application context is used so the listener holds no activity or service.
      FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(TokenSuccessListener(context.applicationContext))
    }

    internal class TokenSuccessListener(private val context: Context) : OnSuccessListener<InstanceIdResult> {
      override fun onSuccess(instanceIdResult: InstanceIdResult) {
        val newToken = instanceIdResult.token
        // Handed on as Firebase hands a new token: Android creates the service, which gets it in
        // onNewToken.
        FcmBroadcastProcessor(context).process(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", newToken))
      }
    }
  }
}
