package com.bravanix.forum.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * The fragment of a column (ColumnFragmentFactory makes it from the column's type): what a column offers the screen
 * that hosts it, and the column's floating entrance, shown in the column's root (floatContainer).
 */
public abstract class BaseColumnFragment extends BaseLazyFragment {
    protected FloatEntrance floatEntrance;
    protected ViewGroup floatContainer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        floatContainer = (ViewGroup) root;
        return root;
    }

    public abstract void onPrepare();

    public abstract void onVisible();

    public abstract void onInvisible();

    public abstract View getHeaderView();

    public abstract void applySkinModule(Module module);

    public abstract void stopRefresh();

    public abstract int getContentHeight();

    public abstract FloatEntrance getFloatEntrance();
}
