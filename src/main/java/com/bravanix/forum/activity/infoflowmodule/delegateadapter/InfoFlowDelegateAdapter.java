/*
 * Builds a screen adapter for items of type 503 and ignores every other type. The screen adapter
 * receives this object as an Observer, along with the adapter list while that list is still being
 * filled. The update callback only writes a debug log.
 */
package com.bravanix.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowScreenAdapter;
import com.bravanix.forum.base.module.BaseQfDelegateAdapter;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.QfAdEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemEntity;

import common.core.util.LogUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 信息流Delegateadapter
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter implements Observer{
    /**
     * Remains 0 until a positive value is set.
     */
    public int spanCount;
    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool,
                                   VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    @Override
    public void addModuleAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity data) {
        switch (data.getType()){
            case 503:{
                QfAdEntity entity = parseData(data.getData(), QfAdEntity.class);
                if(entity == null){
                    // Returning here has the same effect as breaking out, since this switch has a
                    // single case.
                    return;
                }
                QfModuleAdapter<QfAdEntity, InfoFlowScreenAdapter.ScreenViewHolder> moduleAdapter =
                        new InfoFlowScreenAdapter(context,entity,spanCount,this,adapters);
                moduleAdapter.setLine(data.getLine());
                adapters.add(moduleAdapter);
                break;
            }
        }
    }

    public void setSpanCount(int spanCount) {
        // Values of zero or below are ignored. For example, setSpanCount(2) followed by
        // setSpanCount(0) keeps 2.
        if(spanCount > 0){
            this.spanCount = spanCount;
        }
    }


    public int getScreenAdapterIndex() {
        // Uses the parent's lookup by adapter class.
        return indexOfAdapter(InfoFlowScreenAdapter.class);
    }


    @Override
    public void update(Observable observable, Object data) {
        // Only logs; the observable and data arguments are not used.
        LogUtils.debug("CloudAdTest","接收到广告数据成功的回调");
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Adds nothing to the parent's detach handling.
        super.onViewDetachedFromWindow(holder);
    }
}
