package common.forum.app.config;

/**
 * The site's build of the app.
 */
public class AppConfig {
    public static String siteVersion = "1.0.0";
    public static int siteVersionCode = 1;
}
