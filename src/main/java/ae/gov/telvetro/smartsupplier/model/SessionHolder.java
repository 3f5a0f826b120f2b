/*
 * Process-wide holder of the session token, kept in a static instance created when the class
 * loads. Callers reach it through the static getInstance or through Companion.getInstance, and the
 * Companion version recreates the holder if setInstance was given null.
 */
package ae.gov.telvetro.smartsupplier.model;

import kotlin.jvm.internal.Intrinsics;

public final  class SessionHolder {

    private SessionHolder(){

    }
    public static final SessionHolder.Companion Companion = new Companion();

    private static SessionHolder instance = new SessionHolder();

    public static SessionHolder getInstance() {
        return instance;
    }

    public static void setInstance(SessionHolder sessionHolder) {
        instance = sessionHolder;
    }

    private String token;

    /**
     * A null token is replaced with an empty string and kept, so this never returns null.
     */
    public String getToken() {
        if (token==null){
            token ="";
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Replaces a null instance with a new holder before reading it back and returning it.
         */
        public SessionHolder getInstance() {
            if (SessionHolder.getInstance() == null) {
                SessionHolder.setInstance( new SessionHolder());
            }

            SessionHolder sessionHolder = SessionHolder.getInstance();
            if (sessionHolder != null) {
                return sessionHolder;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }

        }

    }
}
