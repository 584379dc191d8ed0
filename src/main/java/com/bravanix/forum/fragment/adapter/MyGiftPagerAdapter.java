/*
 * Backs a two-page gift pager: page 0 is the received-gift fragment and page 1 the sent-gift
 * fragment, each titled from the titles array. Each getItem call builds a new fragment. Besides
 * the base cleanup, destroyItem commits a transaction that removes the fragment from its manager.
 */
package com.bravanix.forum.fragment.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.bravanix.forum.fragment.my.MyReceivedGiftFragment;
import com.bravanix.forum.fragment.my.MySentGiftFragment;

public class MyGiftPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Indexed by page position, so its length must match getCount.
     */
    public String[] titles = new String[]{"我收到的", "我送出的"};

    public MyGiftPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MyReceivedGiftFragment();
            case 1:
                return new MySentGiftFragment();
            // Any position other than 0 or 1 falls back to the received-gift page.
            default:
                return new MyReceivedGiftFragment();
        }
    }


    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment) object;
        FragmentManager manager = fragment.getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.remove(fragment);
        ft.commit();
    }
}
