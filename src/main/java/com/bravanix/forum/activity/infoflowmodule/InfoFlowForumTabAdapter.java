/*
 * Provides one sticky row holding a tab bar, with one tab per ForumTabEntity titled by its tab
 * info. The tabs and the select listener are wired only once, when the holder is constructed.
 * bindViewHolder does nothing, so later changes to tabs do not reach a holder that already exists.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.R;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.forum.ForumTabEntity;
import com.bravanix.forum.wedgit.CommonTabLayout;

import app.forum.core.widget.listener.OnTabSelectListener;
import app.forum.core.widget.listener.TabEntity;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab资讯列表顶部切换区
 *
 */
public class InfoFlowForumTabAdapter extends QfModuleAdapter<List<ForumTabEntity>, RecyclerView.ViewHolder> {

    public Context context;
    public OnTabSelectListener tabListener;
    /**
     * Created once from the constructor's context and reused for every holder this adapter
     * inflates.
     */
    public LayoutInflater inflater;
    public List<ForumTabEntity> tabs;

    public InfoFlowForumTabAdapter(Context context, OnTabSelectListener tabListener, List<ForumTabEntity> tabs) {
        this.context = context;
        this.tabListener = tabListener;
        inflater = LayoutInflater.from(context);
        this.tabs = tabs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(inflater.inflate(R.layout.item_info_flow_forum_tab, parent, false));
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // StickyLayoutHelper pins this row to the top of the list once it is scrolled past, so the
        // tab bar stays reachable.
        return new StickyLayoutHelper();
    }

    @Override
    public List<ForumTabEntity> getEntity() {
        return tabs;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public int getItemViewType(int position) {
        return 1013;
    }


    /**
     * Holds a title and two icon resource ids, which it hands back to the tab layout through the
     * TabEntity getters.
     */
    public class TabItem implements TabEntity {

        public int selectedIcon;
        public int unselectedIcon;
        public String title;

        public TabItem(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }


    public class TabViewHolder extends RecyclerView.ViewHolder {

        public CommonTabLayout tabLayout;

        public TabViewHolder(View itemView) {
            super(itemView);
            tabLayout = itemView.findViewById(R.id.tabLayout);

            // With null tabs, the tab layout is left without data and without the select listener.
            if (tabs == null) {
                return;
            }

            ArrayList<TabEntity> tabEntities = new ArrayList<>();
            for (ForumTabEntity tab : tabs) {
                // Both icon resources are passed as 0, so each tab gets its title from getTab_info
                // and no icon ids.
                tabEntities.add(new TabItem(tab.getTab_info(), 0, 0));
            }

            tabLayout.setTabData(tabEntities);
            // Every holder shares the single listener the adapter received in its constructor.
            tabLayout.setOnTabSelectListener(tabListener);
        }
    }
}
