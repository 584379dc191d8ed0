package lib.ui.banner.adapter;

import android.view.View;

/**
 * Binds one item of a banner to the view of its page.
 */
public interface BannerItemBinder<T> {
    void bind(View view, T data, int position);
}
