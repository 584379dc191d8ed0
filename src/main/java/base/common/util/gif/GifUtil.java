package base.common.util.gif;

import android.net.Uri;

import java.util.Locale;

/**
 * GIF pictures in lists: they are shown as a still first frame, which the image host (Aliyun OSS image processing)
 * makes when asked for the picture in jpg format.
 */
public class GifUtil {

    /** Whether the address names a .gif file. */
    public static boolean isGif(String url) {
        String path = url == null ? null : Uri.parse(url).getPath();
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    /** The address of the GIF's first frame as a still picture. */
    public static String processGifUrl(String url) {
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/format,jpg";
    }
}
