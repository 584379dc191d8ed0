/*
 * Builds the vlayout DelegateAdapter of an info-flow page from module descriptions. For each
 * module, buildModule first lets the subclass add adapters through addModuleAdapters, uses the
 * built-in types only when the subclass added none, then stamps the module's type on each new
 * adapter. The adapters list is the state everything shares: addModule, updateHead, setData and
 * resetAdapters change it, and refresh then hands a copy to setAdapters, which appends the footer
 * row. Some built-in adapters receive this adapter or the list itself, and count-down modules
 * remove themselves through removeEndedModule.
 */
package com.bravanix.forum.base.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowBannerAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowBannerViewAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowBigPicBannerAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowCardAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowCountDownAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowDividerAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowForumTabAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowHotVideoAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowMakeFriendAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowMasterAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowNearByPeopleAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowSearchAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowSearchTopicAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowSectionRecommendAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowSingleAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowSmallPicCardAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowStickTopAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowTasksAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowTextGridAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.bravanix.forum.activity.infoflowmodule.SmartCloudAdapter;
import com.bravanix.forum.activity.infoflowmodule.TextTopicAdapter;
import com.bravanix.forum.entity.chat.InfoFlowNearByPeople;
import com.bravanix.forum.entity.cloudad.SmartCloudAdEntity;
import com.bravanix.forum.entity.forum.ForumTabEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowCardEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.bravanix.forum.classify.adapter.RecruitAdapter;
import com.bravanix.forum.classify.adapter.SecondHouseAdapter;
import com.bravanix.forum.classify.entity.ClassifyItemEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowMakeFriendEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowMasterEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowSearchEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowStickTopEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowTasksEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.bravanix.forum.entity.infoflowmodule.TextTopicEntiy;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.bravanix.forum.entity.pai.InfoFlowTopicEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The DelegateAdapter of an info-flow page: turns a column's modules into QfModuleAdapters, the subclass's own
 * module types first, then the module types every page knows; a footer row follows them.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {
    /**
     * Footer states, set through setFooterState; footer.state starts at 0, which means no footer
     * row at all. The state is also the footer row's view type.
     */
    public static final int FOOTER_MORE = 1104;
    public static final int FOOTER_NO_MORE = 1105;
    public static final int FOOTER_FAILED = 1106;

    /**
     * The context handed to every built-in module adapter.
     */
    protected Context context;
    /**
     * One pool given to the adapters that hold nested lists, so their inner rows can be reused
     * across modules.
     */
    private final RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * The page's module adapters in display order. The adapters of types 111 to 114 receive this
     * same list, so they see every later change to it.
     */
    private final List<QfModuleAdapter> adapters = new ArrayList<>();
    /**
     * One footer instance for the page's lifetime; setAdapters removes it and adds it back, so it
     * appears at most once and only at the end.
     */
    private final FooterAdapter footer = new FooterAdapter();
    /**
     * Set only while the adapter is attached, between onAttachedToRecyclerView and
     * onDetachedFromRecyclerView.
     */
    private RecyclerView recyclerView;
    /**
     * 0 means no background has been set; the value is kept so it can be applied when the view
     * attaches later.
     */
    private int backgroundRes;

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(layoutManager);
        this.context = context;
        this.recycledViewPool = recycledViewPool;
    }

    /** Adds the adapters of the module types this page has of its own; adds none for the others. */
    public abstract void addModuleAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity data);

    /**
     * Converts a module's raw data into clazz. Null gives null, and a fastjson JSONObject is
     * converted directly. Any other object is first written out as JSON text and then parsed back,
     * so a Map with a key "show" ends up in the matching field of the entity.
     */
    public static <T> T parseData(Object data, Class<T> clazz) {
        if (data == null) {
            return null;
        }
        if (data instanceof JSONObject) {
            return ((JSONObject) data).toJavaObject(clazz);
        }
        return JSON.parseObject(JSON.toJSONString(data), clazz);
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    public List<QfModuleAdapter> getAdapters() {
        return adapters;
    }

    /**
     * Overridden so that every caller, not just refresh, gets the footer rule applied.
     */
    @Override
    public void setAdapters(List<? extends Adapter> list) {
        // Works on a copy, so the caller's list is never changed; a null list counts as empty.
        List<Adapter> all = new ArrayList<>(list == null ? new ArrayList<Adapter>() : list);
        // Drops the footer if the caller passed it in, so it can only be added back at the end.
        all.remove(footer);
        // Needs both a footer state and at least one module. For example, FOOTER_NO_MORE on a page
        // with no modules shows nothing at all.
        if (footer.state != 0 && !all.isEmpty()) {
            all.add(footer);
        }
        super.setAdapters(all);
    }

    /**
     * Passes a copy, so the footer that setAdapters appends never enters adapters.
     */
    private void refresh() {
        setAdapters(new ArrayList<Adapter>(adapters));
    }

    /** A module whose time is over (a count-down at its end) leaves the page, once the row being bound is done. */
    private void removeEndedModule(Adapter adapter) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // remove returns false when the module has already left the list, for example after
            // updateHead cleared it. In that case the page is not rebuilt.
            if (adapters.remove(adapter)) {
                refresh();
            }
        });
    }

    /**
     * Remembers the list size, so it can tell which adapters this one module added.
     */
    private void buildModule(ModuleItemEntity data) {
        int before = adapters.size();
        addModuleAdapters(adapters, data);
        // The built-in types are a fallback: a subclass that adds anything for a type overrides
        // that type. When neither side adds an adapter, the module is skipped silently.
        if (adapters.size() == before) {
            addDefaultModuleAdapters(data);
        }
        // Stamps only the adapters added for this module. For example, with 3 adapters before and
        // 2 added, indices 3 and 4 get data.getType().
        for (int i = before; i < adapters.size(); i++) {
            adapters.get(i).moduleType = data.getType();
        }
    }

    /** The module types every page shows; a module's type is the view type of its adapter. */
    private void addDefaultModuleAdapters(ModuleItemEntity data) {
        QfModuleAdapter adapter = null;
        switch (data.getType()) {
            case 0:
                // The smart-cloud adapter is given this page adapter.
                adapter = new SmartCloudAdapter(context, parseData(data.getData(), SmartCloudAdEntity.class), this);
                break;
            case 204:
                adapter = new InfoFlowCardAdapter(context, parseData(data.getData(), InfoFlowCardEntity.class), recycledViewPool);
                break;
            case 211:
                adapter = new InfoFlowMasterAdapter(context, parseData(data.getData(), InfoFlowMasterEntity.class), recycledViewPool);
                break;
            case 214:
                adapter = new InfoFlowSectionRecommendAdapter(context, parseData(data.getData(), InfoFlowSectionRecommendEntity.class), recycledViewPool);
                break;
            case 216:
                adapter = new InfoFlowTasksAdapter(context, parseData(data.getData(), InfoFlowTasksEntity.class));
                break;
            case 217:
                adapter = new TextTopicAdapter(context, parseData(data.getData(), TextTopicEntiy.class), recycledViewPool);
                break;
            case 218:
                adapter = new InfoFlowMakeFriendAdapter(context, parseData(data.getData(), InfoFlowMakeFriendEntity.class), recycledViewPool);
                break;
            case 219:
                adapter = new InfoFlowHotVideoAdapter(context, parseData(data.getData(), InfoFlowHotVideoEntity.class));
                break;
            // Both count-down types share one adapter, which gets removeEndedModule to call when
            // its time is over.
            case 1034:
            case 1035:
                adapter = new InfoFlowCountDownAdapter(context, parseData(data.getData(), InfoFlowCountDownEntity.class), this::removeEndedModule);
                break;
            case 2042:
                adapter = new InfoFlowSmallPicCardAdapter(context, parseData(data.getData(), InfoFlowSmallPicCardEntity.class), recycledViewPool);
                break;
            case 2103:
                adapter = new InfoFlowBigPicBannerAdapter(context, parseData(data.getData(), InfoFlowBigPicBannerEntity.class));
                break;
            case 2106:
                adapter = new InfoFlowTextGridAdapter(context, parseData(data.getData(), InfoFlowTextGridEntity.class));
                break;
            case 110:
                adapter = new InfoFlowSingleAdapter(context, parseData(data.getData(), InfoFlowListEntity.class));
                break;
            case 111:
                // Types 111 to 114 get this adapter and the live adapters list.
                adapter = new InfoFlowNoImageAdapter(context, parseData(data.getData(), InfoFlowListEntity.class), this, adapters);
                break;
            case 112:
                adapter = new InfoFlowOneImageAdapter(context, parseData(data.getData(), InfoFlowListEntity.class), this, adapters);
                break;
            case 113:
                adapter = new InfoFlowThreeImageAdapter(context, parseData(data.getData(), InfoFlowListEntity.class), this, adapters);
                break;
            case 114:
                adapter = new InfoFlowBannerAdapter(context, parseData(data.getData(), InfoFlowListEntity.class), this, adapters);
                break;
            case 116:
                InfoFlowStickTopEntity stickTop = parseData(data.getData(), InfoFlowStickTopEntity.class);
                // A stick-top module with no data, or with show at 0 or less, adds no row.
                if (stickTop != null && stickTop.getShow() > 0) {
                    // adapters.size() is the index this adapter will take, because it is added
                    // right after the switch. With 2 adapters before it, it becomes index 2.
                    adapter = new InfoFlowStickTopAdapter(context, stickTop, recycledViewPool, stickTop.getShow(), adapters.size());
                }
                break;
            case 117:
                adapter = new InfoFlowNearByPeopleAdapter(context, parseData(data.getData(), InfoFlowNearByPeople.class));
                break;
            case 118:
                adapter = new InfoFlowSearchTopicAdapter(context, parseData(data.getData(), InfoFlowTopicEntity.class));
                break;
            case 131:
                adapter = new InfoFlowSearchAdapter(context, parseData(data.getData(), InfoFlowSearchEntity.class));
                break;
            case 201:
                adapter = new InfoFlowIconEntranceAdapter(context, parseData(data.getData(), InfoFlowIconEntranceEntity.class), recycledViewPool);
                break;
            case 1007:
                adapter = new InfoFlowSpecialTopAdapter(context, parseData(data.getData(), InfoFlowSpecialEntity.class));
                break;
            case 1008:
                adapter = new InfoFlowSpecialFootAdapter(context, parseData(data.getData(), InfoFlowSpecialEntity.class));
                break;
            case 1013:
                // The forum-tab adapter gets null as its second argument, plus the module's
                // "items" list.
                adapter = new InfoFlowForumTabAdapter(context, null, parseItems(data, ForumTabEntity.class));
                break;
            case 5021:
                adapter = new InfoFlowBannerViewAdapter(context, parseItems(data, ModuleItemEntity.class),
                        data.getData() == null ? null : data.getData().getString("tag"));
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                // Dividers are set up through their fields rather than a constructor; types 1 to 4
                // become the divider's view type.
                InfoFlowDividerAdapter divider = new InfoFlowDividerAdapter();
                divider.context = context;
                divider.viewType = data.getType();
                adapter = divider;
                break;
            case 316:
                // a classified item: a recruitment row when its fields hold a position, else a priced row
                ClassifyItemEntity classifyItem = parseData(data.getData(), ClassifyItemEntity.class);
                // Classified data that fails to parse adds no row.
                if (classifyItem == null) {
                    break;
                }
                if (classifyItem.getVarInList() != null && classifyItem.getVarInList().getPosition() != null) {
                    adapter = new RecruitAdapter(context, classifyItem);
                } else {
                    adapter = new SecondHouseAdapter(context, classifyItem);
                }
                break;
            // Any type not listed here adds nothing, so the module is dropped.
            default:
                break;
        }
        // setLine runs before the adapter joins the list; a null adapter leaves the list
        // unchanged.
        if (adapter != null) {
            adapter.setLine(data.getLine());
            adapters.add(adapter);
        }
    }

    /** The list under "items" of a module whose data is a list. */
    private static <T> List<T> parseItems(ModuleItemEntity data, Class<T> clazz) {
        // Gives null when the module has no data or no "items" array, and each adapter that uses
        // it receives that null.
        if (data.getData() == null || data.getData().getJSONArray("items") == null) {
            return null;
        }
        return data.getData().getJSONArray("items").toJavaList(clazz);
    }

    /** Appends one module. */
    public void addModule(ModuleItemEntity data) {
        // The new module goes after all existing ones, and the footer stays last because of
        // setAdapters.
        buildModule(data);
        refresh();
    }

    /** Starts the page anew with the column's head modules. */
    public void updateHead(ModuleDataEntity.DataEntity data) {
        // Null data, or data without a head, leaves an empty page; since there are no modules, no
        // footer shows either.
        adapters.clear();
        if (data != null && data.getHead() != null) {
            for (ModuleItemEntity item : data.getHead()) {
                buildModule(item);
            }
        }
        refresh();
    }

    /** Shows just these modules. */
    public void setData(List<ModuleItemEntity> list) {
        // Replaces every module, including any added by updateHead or addModule.
        adapters.clear();
        for (ModuleItemEntity item : list) {
            buildModule(item);
        }
        refresh();
    }

    public void resetAdapters() {
        // With no modules left, the footer row disappears too.
        adapters.clear();
        refresh();
    }

    /**
     * Gives the index in adapters of the first adapter of clazz or a subclass of it, or -1 if
     * there is none. This is an index into the module list, not a row position.
     */
    public int indexOfAdapter(Class<?> clazz) {
        for (int i = 0; i < adapters.size(); i++) {
            if (clazz.isInstance(adapters.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * position is a row position in the whole combined list, not an index into adapters.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /** The page's background (a drawable or colour resource). */
    public void setBackgroundRes(int resId) {
        backgroundRes = resId;
        // When not attached, the value is only stored and onAttachedToRecyclerView applies it
        // later.
        if (recyclerView != null) {
            recyclerView.setBackgroundResource(resId);
        }
    }

    /** Whether rows scrolled off are kept for reuse as they are; false: they are bound anew each time. */
    public boolean shouldCacheViews() {
        // Subclasses override this to return false.
        return true;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        if (backgroundRes != 0) {
            recyclerView.setBackgroundResource(backgroundRes);
        }
        if (!shouldCacheViews()) {
            // A cache size of 0 sends off-screen rows to the pool instead of the view cache, so
            // every row is bound again when it comes back.
            recyclerView.setItemViewCacheSize(0);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared so that a later setBackgroundRes does not touch a view the adapter has left.
        this.recyclerView = null;
    }

    /** The footer under the modules: FOOTER_MORE, FOOTER_NO_MORE or FOOTER_FAILED. */
    public void setFooterState(int state) {
        // The refresh adds or removes the footer row at once; setting 0 hides it.
        footer.state = state;
        refresh();
    }

    public int getFooterState() {
        return footer.state;
    }

    /**
     * One footer row laid out linearly, whose text follows the page's footer state.
     */
    private static class FooterAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        int state;

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Using the state as the view type keeps holders for different states apart.
            return state;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView text = holder.itemView.findViewById(R.id.tv_footer);
            // Any state other than FOOTER_MORE and FOOTER_NO_MORE shows the failed text.
            text.setText(state == FOOTER_MORE ? R.string.footer_more
                    : state == FOOTER_NO_MORE ? R.string.footer_no_more : R.string.footer_failed);
        }
    }
}
