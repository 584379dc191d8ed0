package com.bravanix.forum.fragment.my;

import androidx.viewpager.widget.ViewPager;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseLazyFragment;
import com.bravanix.forum.fragment.adapter.MyGiftPagerAdapter;

/**
 * The logged-in user's gifts (column type BaiduTabEntity.TYPE_MY_GIFT): the received and the sent ones, a tab each.
 */
public class MyGiftFragment extends BaseLazyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_gift;
    }

    @Override
    protected void initViews() {
        ViewPager viewPager = getView().findViewById(R.id.vp_gift);
        viewPager.setAdapter(new MyGiftPagerAdapter(getChildFragmentManager()));
    }
}
