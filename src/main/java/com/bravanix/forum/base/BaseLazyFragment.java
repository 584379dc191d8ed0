package com.bravanix.forum.base;

/**
 * A fragment that loads when it is first shown, unless told to load at once.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    public BaseLazyFragment() {
        lazyLoad = true;
    }

    public void setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
    }
}
