/*
 * Stand-in for the third-party ad SDK's banner loader (an ad service, not to be had here): it loads nothing into the
 * slot and keeps what it is handed, so a run can read it.
 */
package lib.app.utils;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class BannerUtils {

    /** One banner request: the items, the slot and the tag it was handed. */
    public static class Request {
        public final Activity activity;
        public final List<ModuleItemEntity> items;
        public final FrameLayout container;
        public final String tag;

        Request(Activity activity, List<ModuleItemEntity> items, FrameLayout container, String tag) {
            this.activity = activity;
            this.items = items;
            this.container = container;
            this.tag = tag;
        }
    }

    public static final List<Request> requests = new ArrayList<>();

    public static void loadBanner(Activity activity, List<ModuleItemEntity> items, FrameLayout container, String tag) {
        requests.add(new Request(activity, items, container, tag));
    }
}
