/*
 * Stand-in for vlayout's DelegateAdapter: one RecyclerView adapter that concatenates its sub-adapters.
 * Each (sub-adapter, view type) pair gets a view type of its own, unique across all DelegateAdapters (lists that
 * share a RecycledViewPool never mix up their rows), so the sub-adapters' types are kept apart; a sub-adapter's
 * changes are passed on at its offset.
 */
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Adapter> adapters = new ArrayList<>();
    private final List<AdapterObserver> observers = new ArrayList<>();
    private final List<Adapter> typeAdapters = new ArrayList<>();
    private final List<Integer> typeSubTypes = new ArrayList<>();
    private final List<Integer> typeIds = new ArrayList<>();
    private static int nextTypeId = 1 << 20;

    /**
     * This stub ignores the layout manager and never calls onCreateLayoutHelper, so no
     * sub-adapter's layout helper is applied; vlayout's DelegateAdapter keeps the manager and sets
     * each sub-adapter's layout helper on it whenever the adapters are set.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager) {
    }

    public void setAdapters(List<? extends Adapter> list) {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).unregisterAdapterDataObserver(observers.get(i));
        }
        adapters.clear();
        observers.clear();
        if (list != null) {
            for (Adapter adapter : list) {
                AdapterObserver observer = new AdapterObserver(adapter);
                adapter.registerAdapterDataObserver(observer);
                adapters.add(adapter);
                observers.add(observer);
            }
        }
        notifyDataSetChanged();
    }

    public void removeAdapter(Adapter adapter) {
        List<Adapter> list = new ArrayList<>(adapters);
        if (list.remove(adapter)) {
            setAdapters(list);
        }
    }

    public void clear() {
        setAdapters(null);
    }

    private int offsetOf(Adapter adapter) {
        int offset = 0;
        for (Adapter a : adapters) {
            if (a == adapter) {
                return offset;
            }
            offset += a.getItemCount();
        }
        return -1;
    }

    /** The sub-adapter holding the given global position, or null. */
    private Adapter adapterAt(int position) {
        for (Adapter a : adapters) {
            if (position < a.getItemCount()) {
                return a;
            }
            position -= a.getItemCount();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter a : adapters) {
            count += a.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Adapter adapter = adapterAt(position);
        int subType = adapter.getItemViewType(position - offsetOf(adapter));
        for (int i = 0; i < typeAdapters.size(); i++) {
            if (typeAdapters.get(i) == adapter && typeSubTypes.get(i) == subType) {
                return typeIds.get(i);
            }
        }
        typeAdapters.add(adapter);
        typeSubTypes.add(subType);
        typeIds.add(nextTypeId++);
        return nextTypeId - 1;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int i = typeIds.indexOf(viewType);
        return typeAdapters.get(i).onCreateViewHolder(parent, typeSubTypes.get(i));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Adapter adapter = adapterAt(position);
        int local = position - offsetOf(adapter);
        adapter.onBindViewHolder(holder, local);
        adapter.onBindViewHolderWithOffset(holder, local, position);
    }

    private Adapter adapterOf(RecyclerView.ViewHolder holder) {
        int i = typeIds.indexOf(holder.getItemViewType());
        return i >= 0 ? typeAdapters.get(i) : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = adapterOf(holder);
        if (adapter != null) {
            adapter.onViewRecycled(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = adapterOf(holder);
        if (adapter != null) {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = adapterOf(holder);
        if (adapter != null) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    /** Passes a sub-adapter's changes on at its offset. */
    private class AdapterObserver extends RecyclerView.AdapterDataObserver {
        private final Adapter adapter;

        AdapterObserver(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            int offset = offsetOf(adapter);
            if (offset >= 0) {
                notifyItemRangeChanged(offset + positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            int offset = offsetOf(adapter);
            if (offset >= 0) {
                notifyItemRangeChanged(offset + positionStart, itemCount, payload);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    }

    /** A sub-adapter: its rows, and the helper that says how they are laid out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();

        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }
}
