package ae.gov.belvatro.journeyflow.utils;

/**
 * Which swipe button, if any, is shown beside a list item.
 */
enum Visibility {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
