package com.bravanix.forum.base.module;

import android.content.Context;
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
import com.bravanix.forum.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowSingleAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The DelegateAdapter of an info-flow page: turns a column's modules into QfModuleAdapters, the subclass's own
 * module types first, then the module types every page knows; a footer row follows them.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {
    public static final int FOOTER_MORE = 1104;
    public static final int FOOTER_NO_MORE = 1105;
    public static final int FOOTER_FAILED = 1106;

    protected Context context;
    private final RecyclerView.RecycledViewPool recycledViewPool;
    private final List<QfModuleAdapter> adapters = new ArrayList<>();
    private final FooterAdapter footer = new FooterAdapter();
    private RecyclerView recyclerView;
    private int backgroundRes;

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(layoutManager);
        this.context = context;
        this.recycledViewPool = recycledViewPool;
    }

    /** Adds the adapters of the module types this page has of its own; adds none for the others. */
    public abstract void addModuleAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity data);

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

    @Override
    public void setAdapters(List<? extends Adapter> list) {
        List<Adapter> all = new ArrayList<>(list == null ? new ArrayList<Adapter>() : list);
        if (footer.state != 0 && !all.isEmpty()) {
            all.add(footer);
        }
        super.setAdapters(all);
    }

    private void refresh() {
        setAdapters(new ArrayList<Adapter>(adapters));
    }

    private void buildModule(ModuleItemEntity data) {
        int before = adapters.size();
        addModuleAdapters(adapters, data);
        if (adapters.size() == before) {
            addDefaultModuleAdapters(data);
        }
        for (int i = before; i < adapters.size(); i++) {
            adapters.get(i).moduleType = data.getType();
        }
    }

    /** The module types every page shows; a module's type is the view type of its adapter. */
    private void addDefaultModuleAdapters(ModuleItemEntity data) {
        QfModuleAdapter adapter = null;
        switch (data.getType()) {
            case 110:
                adapter = new InfoFlowSingleAdapter(context, parseData(data.getData(), InfoFlowListEntity.class));
                break;
            case 111:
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
            default:
                break;
        }
        if (adapter != null) {
            adapter.setLine(data.getLine());
            adapters.add(adapter);
        }
    }

    /** Appends one module. */
    public void addModule(ModuleItemEntity data) {
        buildModule(data);
        refresh();
    }

    /** Starts the page anew with the column's head modules. */
    public void updateHead(ModuleDataEntity.DataEntity data) {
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
        adapters.clear();
        for (ModuleItemEntity item : list) {
            buildModule(item);
        }
        refresh();
    }

    public void resetAdapters() {
        adapters.clear();
        refresh();
    }

    public int indexOfAdapter(Class<?> clazz) {
        for (int i = 0; i < adapters.size(); i++) {
            if (clazz.isInstance(adapters.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /** The page's background (a drawable or colour resource). */
    public void setBackgroundRes(int resId) {
        backgroundRes = resId;
        if (recyclerView != null) {
            recyclerView.setBackgroundResource(resId);
        }
    }

    /** Whether rows scrolled off are kept for reuse as they are; false: they are bound anew each time. */
    public boolean shouldCacheViews() {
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
            recyclerView.setItemViewCacheSize(0);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /** The footer under the modules: FOOTER_MORE, FOOTER_NO_MORE or FOOTER_FAILED. */
    public void setFooterState(int state) {
        footer.state = state;
        refresh();
    }

    public int getFooterState() {
        return footer.state;
    }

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
            text.setText(state == FOOTER_MORE ? R.string.footer_more
                    : state == FOOTER_NO_MORE ? R.string.footer_no_more : R.string.footer_failed);
        }
    }
}
