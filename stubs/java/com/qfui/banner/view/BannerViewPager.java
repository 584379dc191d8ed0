/*
 * Stand-in for qfui's banner BannerViewPager (the maker's banner, not served): a ViewPager whose pages are made from
 * a layout per item and bound by a BannerItemBinder. Once started it turns to the next page every 3 s (after the last
 * the first) until its lifecycle ends; an indicator set on it follows the page shown.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.ArrayList;
import java.util.List;

import lib.ui.banner.adapter.BannerItemBinder;

public class BannerViewPager extends ViewPager {
    private static final long INTERVAL = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = this::next;
    private Lifecycle lifecycle;

    public BannerViewPager(@NonNull Context context) {
        super(context);
    }

    public BannerViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setPages(Lifecycle lifecycle, List<T> items, @LayoutRes int layoutId, BannerItemBinder<T> binder) {
        List<T> pages = items == null ? new ArrayList<>() : items;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                binder.bind(view, pages.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (this.lifecycle != lifecycle) {
            this.lifecycle = lifecycle;
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    handler.removeCallbacks(next);
                }
            });
        }
    }

    public void setIndicator(NormalIndicator indicator) {
        indicator.setPageCount(getAdapter() == null ? 0 : getAdapter().getCount());
        indicator.setCurrent(getCurrentItem());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrent(position);
            }
        });
    }

    /** Starts turning the pages. */
    public void start() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    private void next() {
        PagerAdapter adapter = getAdapter();
        if (adapter != null && adapter.getCount() > 1) {
            setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
        }
        handler.postDelayed(next, INTERVAL);
    }
}
