package app.utils.text;

/**
 * Text checks.
 */
public class StringUtils {

    /** True for null, empty or blank text. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
