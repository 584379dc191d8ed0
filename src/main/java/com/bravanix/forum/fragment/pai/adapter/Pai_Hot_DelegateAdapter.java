/*
 * Shows the hot posts through a single module adapter built over hotEntities. That list gathers
 * parsed entities across pages, and each refreshHotList call rebuilds the one adapter over it.
 * findPositionById and setLikeState update like state in place, then redraw.
 */
package com.bravanix.forum.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.Pai.adapter.InfoFlowPaiHotAdapter;
import com.bravanix.forum.base.module.BaseQfDelegateAdapter;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowPaiEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class Pai_Hot_DelegateAdapter extends BaseQfDelegateAdapter {

    /**
     * Gathers entities from every loaded page; it is cleared only when page 1 is loaded.
     */
    public List<InfoFlowPaiEntity> hotEntities = new ArrayList<>();

    public Pai_Hot_DelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }


    public void refreshHotList(List<ModuleItemEntity> feed, int page) {
        // Page 1 starts over: both the adapters and the gathered entities are cleared.
        if (page == 1) {
            getAdapters().clear();
            hotEntities.clear();
        }
        if (feed != null) {
            // A non-empty page sets the footer to "more" and an empty page sets it to "no more". A
            // null feed leaves the footer unchanged.
            if (feed.size() > 0)
                setFooterState(FOOTER_MORE);
            else
                setFooterState(FOOTER_NO_MORE);
            for (ModuleItemEntity entity:feed){
                InfoFlowPaiEntity paiEntity = parseData(entity.getData(), InfoFlowPaiEntity.class);
                hotEntities.add(paiEntity);
            }
        }
        // The adapter list is cleared and refilled with one hot adapter over the whole gathered
        // list, so adapters do not pile up from page to page.
        getAdapters().clear();
        getAdapters().add(new InfoFlowPaiHotAdapter(context, hotEntities));
        setBackgroundRes(R.color.color_f2f2f2);
        setAdapters(getAdapters());
        notifyDataSetChanged();
    }

    @Override
    public void addModuleAdapters(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity moduleItemEntity) {

    }

    public final int findPositionById(int id) {
        // Linear scan that returns the first index with a matching id, or -1 when there is none.
        for (int i = 0; i< hotEntities.size(); i ++){
            if(id == hotEntities.get(i).getId()){
                return i;
            }
        }
        return -1;
    }

    //更新点赞状态
    public void setLikeState(int id, boolean checked) {
        int position = findPositionById(id);
        if(position >=0 ){
            // Reads the like count through a string and parses it back. For example, 12 becomes
            // "12" and then 12 again; checked raises it to 13, unchecked lowers it to 11.
            int likeNum = Integer.parseInt(""+ hotEntities.get(position).getLike_num());
            if(checked){
                likeNum ++;
                hotEntities.get(position).setIs_liked(1);
            }else {
                likeNum --;
                hotEntities.get(position).setIs_liked(0);
            }
            hotEntities.get(position).setLike_num(likeNum);

            this.notifyDataSetChanged();
        }
    }

    @Override
    public boolean shouldCacheViews() {
        return false;
    }
}
