package com.bravanix.forum.base.module;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * One module of an info-flow page: binds one entity, gives its LayoutHelper, reports its exposure.
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
    int moduleType;
    private int line;
    private int position = -1;
    private boolean exposed;

    public abstract LayoutHelper createLayoutHelper();

    public abstract void bindViewHolder(@NonNull VH holder, int position, int offsetTotal);

    public abstract T getEntity();

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return createLayoutHelper();
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        this.position = offsetTotal - position;
        bindViewHolder(holder, position, offsetTotal);
        if (!exposed) {
            exposed = onItemExposed(holder, getEntity());
        }
    }

    /** Reports that the module was shown; true once it is reported. */
    public boolean onItemExposed(VH holder, T entity) {
        return false;
    }

    /** The module type the server gave this module. */
    public int getModuleType() {
        return moduleType;
    }

    /** The row position of the module's first row in the page. */
    public int getPosition() {
        return position;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public Object getItemId() {
        return null;
    }

    public void removeModule(DelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters, QfModuleAdapter adapter) {
        adapters.remove(adapter);
        delegateAdapter.removeAdapter(adapter);
    }
}
