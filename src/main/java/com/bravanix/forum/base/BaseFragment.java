/*
 * Wraps the subclass layout and a LoadingView in a FrameLayout root and binds ButterKnife against
 * that root. It runs initViews at most once per created view: from onViewCreated when not lazy,
 * otherwise from the first onResume. The initialized flag is cleared in onCreateView, so a
 * recreated view gets initViews again.
 */
package com.bravanix.forum.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bravanix.forum.wedgit.LoadingView;

import butterknife.ButterKnife;

/**
 * A fragment of the app: its layout with the loading view laid over it, bound by ButterKnife; initViews runs once
 * its view is made, or, for a lazy fragment, when it is first shown.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    public LoadingView loadingView;
    boolean lazyLoad;
    private boolean initialized;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(inflater.inflate(getLayoutId(), root, false));
        loadingView = new LoadingView(inflater.getContext());
        // Added after the content so the loading view is drawn above it, filling the root.
        root.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, root);
        initialized = false;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!lazyLoad) {
            init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reached by non-lazy fragments, where the flag already set in onViewCreated makes
        // this a no-op.
        init();
    }

    private void init() {
        if (!initialized) {
            initialized = true;
            initViews();
        }
    }
}
