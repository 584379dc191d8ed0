package e.l.a.k.v0;

/**
 * Posted on the app's bus when the columns shown are to load their feed anew.
 */
public class ColumnRefreshEvent {
}
