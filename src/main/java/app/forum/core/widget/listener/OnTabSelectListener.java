package app.forum.core.widget.listener;

/**
 * Told which tab of a tab bar was chosen.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);
}
