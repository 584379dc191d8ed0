package lib.app.core.event;

/**
 * Posted on the app's bus when the columns shown are to load their feed anew.
 */
public class ColumnRefreshEvent {
}
