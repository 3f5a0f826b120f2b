/*
 * Stand-in for the AppDynamics mobile agent's instrumentation hooks (no registry serves the agent).
 * The app calls these in place of the plain Android calls they wrap; each does that plain call and
 * records nothing.
 */
package com.appdynamics.eumagent.runtime;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class c_2 {

    private c_2() {
    }

    /** Sets the click listener. */
    public static void w(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** Sets the focus-change listener. */
    public static void x(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    /** Marks a WebView as instrumented. */
    public static void d(WebView webView) {
    }

    /** Page-finished notice of a WebViewClient. */
    public static void i(WebViewClient client, WebView view, String url) {
    }

    /** Connection about to connect. */
    public static void t(HttpURLConnection connection) {
    }

    /** Connection connected. */
    public static void v(HttpURLConnection connection) {
    }

    /** Connection failed. */
    public static void e(HttpURLConnection connection, IOException exception) {
    }

    /** The connection's input stream. */
    public static InputStream c(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }
}
