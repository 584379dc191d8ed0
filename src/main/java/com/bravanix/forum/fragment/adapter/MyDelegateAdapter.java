/*
 * Builds the personal-center page as a stack of module adapters on a VirtualLayoutManager, one
 * group per head item in the server data, and refreshes parts of it in place. updateHead clears
 * the adapter list and passes each item to addModule, and addModuleAdapters turns the four types
 * it handles into adapters. While rebuilding, updateHead also records where the icon-entrance item
 * with subscript 10 sits: its module position, its ViewPager page, and its index within that page.
 * updateMsgTips later follows that recorded path through the views on screen to set the badge from
 * draft counts, so it only has an effect after updateHead and while that module is laid out.
 * headerAdapter and assetAdapter hold the last header and asset modules built, so updateItem and
 * setHeaderText can refresh them without a rebuild.
 */
package com.bravanix.forum.fragment.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowUserAssetAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowUserEntranceAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowUserHeaderAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowUserSettingAdapter;
import com.bravanix.forum.base.module.BaseQfDelegateAdapter;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowUserAssetEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.bravanix.forum.wedgit.MsgView;
import com.wangjing.dbhelper.model.MyDraftEntity;

import lib.app.base.draft.DraftStore;
import lib.user.account.data.UserDataManager;

import java.util.List;

public class MyDelegateAdapter extends BaseQfDelegateAdapter {

    /**
     * Assigned in addModuleAdapters each time a type-132 module is built, so it points to the
     * latest header module. It stays null until then, which updateItem and setHeaderText check
     * before using it.
     */
    public InfoFlowUserHeaderAdapter headerAdapter;
    public InfoFlowUserAssetAdapter assetAdapter;

    /**
     * Module position of the icon entrance holding the subscript-10 item, or -1 when none was
     * found; updateMsgTips does nothing at -1. entrancePage and entryIndex give that item's
     * ViewPager page and its position inside the page.
     */
    public int entrancePosition = -1;
    public int entrancePage = -1;
    public int entryIndex = -1;

    public MyDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    /**
     * 根据新数据重建全部模块
     *
     * @param head 模块数据
     */
    @Override
    public void updateHead(ModuleDataEntity.DataEntity head) {

        //清空数据
        getAdapters().clear();
        // Reset on every rebuild, so new data without such an entrance makes updateMsgTips skip
        // its work.
        entrancePosition = -1;

        List<ModuleItemEntity> heads = head.getHead();

        //动态添加布局
        if (heads != null && heads.size() > 0) {
            for (int i = 0; i < heads.size(); i++) {
                ModuleItemEntity data = heads.get(i);

                addModule(data);
                // Parsing errors are caught per module, so one bad item neither stops the loop nor
                // removes the module already added for it.
                try {
                    //记录角标(subscript为10)入口所在的模块、页和位置
                    if (data.getType() == 209) {
                        InfoFlowIconEntranceEntity entity = BaseQfDelegateAdapter.parseData(data.getData(), InfoFlowIconEntranceEntity.class);
                        if (entity != null && entity.getItems() != null) {
                            if (entity.getItems().size() > 0) {
                                for (int j = 0; j < entity.getItems().size(); j++){
                                    InfoFlowIconEntranceEntity.Item item = entity.getItems().get(j);
                                    if (item.getSubscript() == 10){
                                        entrancePosition = i;
                                        if(entity.getRow_num() != 0) {
                                            // A page holds rows times items per row. With 2 rows
                                            // of 4 (8 per page), item j = 11 gives page 11 / 8 = 1
                                            // and index 11 % 8 = 3.
                                            entrancePage = j / (entity.getRow_num() * entity.getItem_per_row());
                                            entryIndex = j % (entity.getRow_num() * entity.getItem_per_row());
                                        } else {
                                            // With row_num 0 all items are taken as one page, so
                                            // the index is j itself.
                                            entrancePage = 0;
                                            entryIndex = j;
                                        }
                                        // Only the first subscript-10 item in a module counts, but
                                        // a later module that also has one overwrites all three
                                        // fields, because the outer loop keeps going.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
        //根据新数据生成Adapter
        setAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * 部分刷新数据（不改变布局）
     *
     * @param data 更新数据
     */
    public void updateItem(ModuleItemEntity data) {
        // Only header (132) and asset (133) modules can be refreshed in place. The new data goes
        // into the existing adapter, other types are ignored, and nothing happens if that module
        // was never built.
        int type = data.getType();
        switch (type) {
            case 132: //用户头部
                if (headerAdapter != null) {
                    InfoFlowUserHeaderEntity entity = BaseQfDelegateAdapter.parseData(data.getData(),
                            InfoFlowUserHeaderEntity.class);
                    headerAdapter.updateData(entity);
                }
                break;
            case 133: //用户资产
                if (assetAdapter != null) {
                    InfoFlowUserAssetEntity entity = BaseQfDelegateAdapter.parseData(data.getData(),
                            InfoFlowUserAssetEntity.class);
                    assetAdapter.updateData(entity);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 设置头部模块的文字
     *
     * @param text 文字
     */
    public void setHeaderText(String text) {
        if (this.headerAdapter != null) {
            headerAdapter.updateText(text);
        }
    }

    /**
     * 根据草稿数量更新入口上的角标
     *
     */
    public void updateMsgTips(VirtualLayoutManager vlm) {
        // The badge is only touched for a logged-in user; otherwise it keeps its current state.
        if(UserDataManager.getInstance().isLogin()) {
            List<MyDraftEntity> drafts = DraftStore.getFailedDrafts();
            // A null or empty draft list counts as zero.
            int failedCount = 0;
            if (drafts != null && drafts.size() != 0)
                failedCount += drafts.size();

            List<MyDraftEntity> pendingDrafts = DraftStore.getPendingDrafts();
            int pendingCount = 0;
            if (pendingDrafts != null && pendingDrafts.size() != 0) {
                pendingCount += pendingDrafts.size();
            }

            //找到入口上的角标并更新
            try {
                // The badge is reached by a chain of view lookups: the module view by position,
                // its ViewPager, the page's RecyclerView, then the item view. If any step returns
                // null, for example because the module is scrolled off screen, the badge is left
                // unchanged.
                if (entrancePosition > -1) {
                    View iconView = vlm.findViewByPosition(entrancePosition);
                    if(iconView != null) {
                        ViewPager pagerView = iconView.findViewById(R.id.viewpager);
                        if(pagerView != null && entrancePage > -1) {
                            // The page child is cast to RecyclerView; if it is a different view
                            // type the cast throws, and the catch below absorbs it.
                            RecyclerView recyclerView = (RecyclerView) pagerView.getChildAt(entrancePage);
                            if(recyclerView != null && recyclerView.getLayoutManager() != null) {
                                View contentView = recyclerView.getLayoutManager().findViewByPosition(entryIndex);
                                if (contentView != null) {
                                    MsgView msg_tip = contentView.findViewById(R.id.msg_tip);
                                    if (msg_tip != null) {
                                        // Failed drafts take priority over pending ones. With 2
                                        // failed and 5 pending, the color_ff0000 background shows
                                        // 2. With 0 failed and 5 pending, color_999999 shows 5.
                                        // With none, the badge is made INVISIBLE, so it still
                                        // keeps its layout space.
                                        if (failedCount > 0) {
                                            msg_tip.setVisibility(View.VISIBLE);
                                            msg_tip.setBackgroundColor(context.getResources().getColor(R.color.color_ff0000));
                                            msg_tip.setCount(failedCount);
                                        } else if (pendingCount > 0) {
                                            msg_tip.setVisibility(View.VISIBLE);
                                            msg_tip.setBackgroundColor(context.getResources().getColor(R.color.color_999999));
                                            msg_tip.setCount(pendingCount);
                                        } else {
                                            msg_tip.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 生成具体的adapter
     *
     * @param adapters adapter列表
     * @param data     数据
     */
    @Override
    public void addModuleAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity data) {

        // Each known type parses its data and adds one adapter only when parsing returns non-null,
        // so an item that fails to parse leaves no module. Unknown types add nothing. Every
        // adapter added receives the item's line value through setLine.
        switch (data.getType()) {
            case 132: //用户头部
                InfoFlowUserHeaderEntity userHeaderEntity = BaseQfDelegateAdapter.parseData(data.getData(),
                        InfoFlowUserHeaderEntity.class);
                if (userHeaderEntity != null) {
                    headerAdapter = new InfoFlowUserHeaderAdapter(context, userHeaderEntity);
                    headerAdapter.setLine(data.getLine());
                    adapters.add(headerAdapter);
                }
                break;
            case 133: //用户资产
                InfoFlowUserAssetEntity assetEntity = BaseQfDelegateAdapter.parseData(data.getData(),
                        InfoFlowUserAssetEntity.class);
                if (assetEntity != null) {
                    assetAdapter = new InfoFlowUserAssetAdapter(context, assetEntity);
                    assetAdapter.setLine(data.getLine());
                    adapters.add(assetAdapter);
                }
                break;
            case 209: //图标入口
                InfoFlowIconEntranceEntity entranceEntity = BaseQfDelegateAdapter.parseData(data.getData(),
                        InfoFlowIconEntranceEntity.class);
                if (entranceEntity != null) {
                    // Raises the shared pool's limit for view type 1000 to 30 before creating the
                    // entrance adapter, which is given the same pool.
                    getRecycledViewPool().setMaxRecycledViews(1000, 30);
                    InfoFlowUserEntranceAdapter iconEntranceAdapter = new InfoFlowUserEntranceAdapter(context,
                            entranceEntity, getRecycledViewPool());
                    iconEntranceAdapter.setLine(data.getLine());
                    adapters.add(iconEntranceAdapter);
                }
                break;
            case 208: //设置
                InfoFlowUserSettingEntity settingEntity = BaseQfDelegateAdapter.parseData(data.getData(),
                        InfoFlowUserSettingEntity.class);
                if (settingEntity != null) {
                    // Same for view type 1018, set before creating the settings adapter, which
                    // also shares the pool.
                    getRecycledViewPool().setMaxRecycledViews(1018, 30);
                    InfoFlowUserSettingAdapter infoFlowUserSettingAdapter = new InfoFlowUserSettingAdapter(context,
                            settingEntity, getRecycledViewPool());
                    infoFlowUserSettingAdapter.setLine(data.getLine());
                    adapters.add(infoFlowUserSettingAdapter);
                }
                break;
        }
    }
}
