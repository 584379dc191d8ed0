package lib.forum.app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

import lib.base.image.ImageLoader;
import lib.forum.core.util.StringResUtil;

/**
 * A column's floating entrance: read from the column's float_btn, shown as its icon at the bottom end of the
 * column, opening its direct link when clicked.
 */
public class FloatEntranceHelper {
    /**
     * The tag marks the view this helper added, so the next show call can find it and replace it.
     */
    private static final String TAG = "float_entrance";

    /** The entrance of a column's float_btn, or null when the column has none. */
    public static FloatEntrance parse(JSONObject floatBtn, Context context) {
        // The context is unused here. fastjson fills FloatEntrance's fields by matching names.
        return floatBtn == null ? null : floatBtn.toJavaObject(FloatEntrance.class);
    }

    /** Shows the entrance in the container (a FrameLayout) in place of the one shown before; null shows none. */
    public static void show(FloatEntrance entrance, ViewGroup container) {
        // The old icon is removed before the null check, so show(null, container) clears the
        // entrance.
        View old = container.findViewWithTag(TAG);
        if (old != null) {
            container.removeView(old);
        }
        if (entrance == null) {
            return;
        }
        Context context = container.getContext();
        SimpleDraweeView icon = new SimpleDraweeView(context);
        icon.setTag(TAG);
        ImageLoader.load(icon, entrance.getIcon());
        icon.setOnClickListener(v -> StringResUtil.openLink(v.getContext(), entrance.getDirect(), entrance.getNeed_login()));
        // The icon is a 50 dp square, 15 dp from the end and 60 dp from the bottom. Gravity only
        // applies inside a FrameLayout.
        int size = StringResUtil.dp2px(context, 50);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        params.setMargins(0, 0, StringResUtil.dp2px(context, 15), StringResUtil.dp2px(context, 60));
        container.addView(icon, params);
    }
}
