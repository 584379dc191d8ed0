/*
 * Delegate adapter for a forum plate's head section that builds no module sections of its own.
 */
package com.bravanix.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bravanix.forum.base.module.BaseQfDelegateAdapter;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class ForumPlateHeadDelegateAdapter extends BaseQfDelegateAdapter {
    public ForumPlateHeadDelegateAdapter(Context context,
                                         RecyclerView.RecycledViewPool viewPool,
                                         VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    /**
     * Adds nothing for any entry type, so the adapter list passed in is left as received.
     */
    @Override
    public void addModuleAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity data) {
    }
}
