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

    /** The hooks a screen that hosts columns calls; a column overrides those it has something for. */
    public void onPrepare() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public View getHeaderView() {
        return null;
    }

    public void applySkinModule(Module module) {
    }

    public void stopRefresh() {
    }

    public int getContentHeight() {
        return getView() == null ? 0 : getView().getMeasuredHeight();
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }
}
