/*
 * Holds the base and token URLs for the chosen environment in static fields that configure fills.
 * PROD gets the production pair, DEV gets the other hosts with an extra "dev/" path, and any other
 * value gets the other hosts without it. Both fields stay null until configure runs, so it must
 * run before any request reads them.
 */
package app.network.api.config;

import app.net.status.Environment2;

import android.content.Context;

public class ApiConfig {

    public static String baseUrl;
    public static String authUrl;
    private static Environment2 environment = Environment2.PROD;

    public static void configure(Context context, Environment2 environment) {
        ApiConfig.environment = environment;
        if (environment == Environment2.PROD) {
            baseUrl = "https://api.service.example/secure/portal/supplier/app/";
            authUrl = "https://ids.service.example/oauth2/token?grant_type=client_credentials&scope=openid";

        } else if (ApiConfig.environment == Environment2.DEV) {
            baseUrl = "https://api.qa.service.example/secure/portal/supplier/app/dev/";
            authUrl = "https://ids.qa.service.example/oauth2/token?grant_type=client_credentials&scope=openid";
        } else {
            baseUrl = "https://api.qa.service.example/secure/portal/supplier/app/";
            authUrl = "https://ids.qa.service.example/oauth2/token?grant_type=client_credentials&scope=openid";
        }
    }
}
