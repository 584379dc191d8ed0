/*
 * Stand-in for Agoo's NotifManager (Alibaba's push channel, not served): a plain stand-in that keeps the third-party
 * push tokens reported to it.
 */
package org.android.agoo.control;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotifManager {
    /** The tokens reported, in order: [token, type]. */
    public static final List<List<String>> reportedTokens = new CopyOnWriteArrayList<>();

    public void init(Context context) {
    }

    public void reportThirdPushToken(String token, String type) {
        reportedTokens.add(Arrays.asList(token, type));
    }
}
