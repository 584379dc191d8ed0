package com.bravanix.forum.fragment.my;

/**
 * The gifts the logged-in user sent.
 */
public class MySentGiftFragment extends MyGiftListFragment {

    @Override
    protected String getGiftType() {
        return "sent";
    }
}
