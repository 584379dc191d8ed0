package app.forum.core.widget.listener;

/**
 * One tab of a tab bar: its title and its icons (0: none).
 */
public interface TabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
