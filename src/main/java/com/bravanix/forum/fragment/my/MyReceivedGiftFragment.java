package com.bravanix.forum.fragment.my;

/**
 * The gifts the logged-in user received.
 */
public class MyReceivedGiftFragment extends MyGiftListFragment {

    @Override
    protected String getGiftType() {
        return "received";
    }
}
