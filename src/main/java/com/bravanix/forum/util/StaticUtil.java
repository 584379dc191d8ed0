package com.bravanix.forum.util;

/**
 * Constants of the app's screens.
 */
public class StaticUtil {

    public static class Pai_WeekorMonthHotWithChooseFragment {

        /** Where the hot-posts page is shown: as a tab of the home screen. */
        public enum TYPE {
            HOME_TAB
        }
    }
}
