/*
 * Binds each cell of the nested text grid created by InfoFlowTextGridAdapter. convert reads the
 * parent's column count to cut the title and description to a fixed length. It then sets both
 * texts and attaches a click handler that opens the item's link and reports the click under module
 * type 2106 with rowIndex.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.view.View;

import androidx.annotation.NonNull;

import lib.forum.core.util.StringResUtil;
import lib.forum.core.util.StatisticsUtil;
import com.app.core.widget.listener.OnSingleClickListener;
import com.bravanix.forum.R;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import java.util.List;

public class TextGridItemAdapter extends BaseQuickAdapter<InfoFlowTextGridEntity.ItemsBean, BaseViewHolder> {

    /**
     * Held so that convert can read entity.item_per_row from the parent module on each bind.
     */
    public final InfoFlowTextGridAdapter parentAdapter;
    /**
     * Holds the parent's offsetTotal and is used only as the position in click reports.
     */
    public final int rowIndex;

    public TextGridItemAdapter(InfoFlowTextGridAdapter parentAdapter, int layoutResId, List<InfoFlowTextGridEntity.ItemsBean> data, int rowIndex) {
        super(layoutResId, data);
        this.parentAdapter = parentAdapter;
        this.rowIndex = rowIndex;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InfoFlowTextGridEntity.ItemsBean item) {
        // Null texts become empty strings so the length checks and substring calls below never run
        // on null.
        String title = item.title == null ? "" : item.title;
        String desc = item.desc == null ? "" : item.desc;

        // shorten texts so they fit the column width
        if (parentAdapter.entity.item_per_row == 4) {
            // With 4 columns, a 9-character title keeps its first 5 characters. Column counts
            // other than 3 and 4 leave both texts whole.
            if (title.length() > 5) {
                title = title.substring(0, 5);
            }
            if (desc.length() > 5) {
                desc = desc.substring(0, 5);
            }
        }
        // With 3 columns the limit is 6 characters, and because the two branches test different
        // values, at most one of them applies.
        if (parentAdapter.entity.item_per_row == 3) {
            if (title.length() > 6) {
                title = title.substring(0, 6);
            }
            if (desc.length() > 6) {
                desc = desc.substring(0, 6);
            }
        }
        helper.setText(R.id.tv_title, title + "");
        helper.setText(R.id.desc, desc + "");
        helper.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Each cell opens its own direct link, honoring its need_login flag, and then
                // reports the click.
                StringResUtil.openLink(mContext, item.direct, item.need_login);
                StatisticsUtil.reportClick(2106, 0, rowIndex, item.id);
            }
        });
    }
}
