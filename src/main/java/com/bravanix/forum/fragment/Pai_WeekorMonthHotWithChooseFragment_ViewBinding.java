/*
 * Copies two required views from a fragment's root view into that fragment's fields, and later
 * clears them through the Butter Knife Unbinder contract. The constructor must run before unbind,
 * and unbind works only once.
 */
package com.bravanix.forum.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.forum.R;
import com.bravanix.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class Pai_WeekorMonthHotWithChooseFragment_ViewBinding implements Unbinder {
  public Pai_WeekorMonthHotWithChooseFragment target;

  @UiThread
  public Pai_WeekorMonthHotWithChooseFragment_ViewBinding(
      Pai_WeekorMonthHotWithChooseFragment target, View source) {
    this.target = target;

    // The lookup fails, naming this field, if the id is absent or the view is not this type.
    target.refreshRecycleView = Utils.findRequiredViewAsType(source,R.id.recyclerView, "field 'refreshRecycleView'", PullRefreshRecycleView.class);
    target.mainTabBar = Utils.findRequiredViewAsType(source,R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pai_WeekorMonthHotWithChooseFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to both bound views.
    target.refreshRecycleView = null;
    target.mainTabBar = null;
  }
}
