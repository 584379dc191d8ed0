package lib.forum.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bravanix.forum.MyApplication;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.LoginActivity;

import common.core.util.storage.SpHelper;
import lib.user.account.data.UserDataManager;

/**
 * UI helpers, and the one way a direct link is opened.
 */
public class StringResUtil {
    private static final long FAST_CLICK_MS = 500;
    private static long lastClickTime;
    private static Context clickApp;

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Whether this click comes within FAST_CLICK_MS of the last one (a repeated tap to ignore); the first click of
     * the app (a new app instance starts without clicks, as SpHelper starts with its settings), and one on a clock
     * that went back, count as new clicks.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (clickApp != MyApplication.mContext) {
            clickApp = MyApplication.mContext;
            lastClickTime = 0;
        }
        boolean fast = lastClickTime > 0 && now >= lastClickTime && now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    /** A string resource of the app. */
    public static String getString(int resId) {
        return MyApplication.mContext.getString(resId);
    }

    /** A dimension resource of the app, in pixels. */
    public static float getDimension(int resId) {
        return MyApplication.mContext.getResources().getDimension(resId);
    }

    /**
     * Opens a direct link: LoginActivity when it needs a login and nobody is logged in, the app's screen for a link
     * in the app's scheme, the system for an http(s) link. 0 when something was opened.
     */
    public static int openLink(Context context, String direct, int needLogin) {
        if (TextUtils.isEmpty(direct)) {
            return 1;
        }
        Intent intent;
        if (needLogin == 1 && !UserDataManager.getInstance().isLogin()) {
            intent = new Intent(context, LoginActivity.class);
        } else {
            Uri uri = Uri.parse(direct);
            String scheme = uri.getScheme();
            intent = new Intent(Intent.ACTION_VIEW, uri);
            if (context.getString(R.string.app_name_pinyin).equals(scheme)) {
                intent.setPackage(context.getPackageName());
            } else if (!"http".equals(scheme) && !"https".equals(scheme)) {
                return 1;
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return 1;
        }
        return 0;
    }

    public static int openLink(Context context, String direct, int needLogin, int id) {
        return openLink(context, direct, needLogin);
    }

    public static int openLink(Context context, String direct, boolean needLogin) {
        return openLink(context, direct, needLogin ? 1 : 0);
    }

    /** Opens an ad's target: its address (toUrl) as a direct link; a target without one is not opened. */
    public static int jumpTo(Context context, int toType, String toId, String title, String toUrl, int needLogin, String extra) {
        return openLink(context, toUrl, needLogin);
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** Whether the item of this id was marked clicked (its badge is then no longer shown). */
    public static boolean hasClicked(int id) {
        return SpHelper.getInstance().getBoolean("clicked_" + id, false);
    }

    public static void markClicked(int id) {
        SpHelper.getInstance().putBoolean("clicked_" + id, true);
    }
}
