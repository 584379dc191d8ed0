package common.forum.app.config.url;

import com.bravanix.forum.MyApplication;
import com.bravanix.forum.R;

import common.core.util.storage.SpHelper;

/**
 * The addresses the app talks to: each is a setting (key in SpHelper) whose default is a string resource.
 */
public class UrlProvider {
    public static final String KEY_BASE_URL = "base_url";
    public static final String KEY_BAIDU_BASE_URL = "baidu_base_url";
    public static final String KEY_LOG_UPLOAD_URL = "log_upload_url";

    /** The forum API's base URL. */
    public static String getBaseUrl() {
        return SpHelper.getInstance().getString(KEY_BASE_URL, MyApplication.mContext.getString(R.string.base_url));
    }

    /** Baidu's news-feed API's base URL. */
    public static String getBaiduBaseUrl() {
        return SpHelper.getInstance().getString(KEY_BAIDU_BASE_URL, MyApplication.mContext.getString(R.string.baidu_base_url));
    }

    /** Where the help screen uploads the app's logs. */
    public static String getLogUploadUrl() {
        return SpHelper.getInstance().getString(KEY_LOG_UPLOAD_URL, MyApplication.mContext.getString(R.string.log_upload_url));
    }
}
