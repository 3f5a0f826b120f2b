package ae.gov.telvetro.utils;

/**
 * Which row of the More tab a navigation came from.
 */
public enum MoreEventType {
    EVENT_MORE_MY_ACCOUNT,
    EVENT_MORE_CONTACT_US,
    EVENT_MORE_SETTINGS,
    EVENT_MORE_ABOUT,
    EVENT_MORE_PRIVACY
}
