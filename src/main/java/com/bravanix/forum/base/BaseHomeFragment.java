package com.bravanix.forum.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A fragment with a tab bar of its own: when it is first shown it makes its title, sets its tab bar up, sets its
 * listeners and loads its data, in that order. No skin module is configured for the app's screens, so the tab bar
 * gets null: the fragment's own defaults.
 */
public abstract class BaseHomeFragment extends BaseLazyFragment {
    private boolean homeInitialized;

    public abstract void initTitle();

    public abstract void initListeners();

    public abstract void initData();

    /** The fragment's data has been refreshed. */
    public abstract void onRefreshFinished();

    /** Sets the tab bar up from the skin module (null: none configured). */
    public abstract void setupTabBar(Module module);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeInitialized = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!homeInitialized) {
            homeInitialized = true;
            initTitle();
            setupTabBar(null);
            initListeners();
            initData();
        }
    }
}
