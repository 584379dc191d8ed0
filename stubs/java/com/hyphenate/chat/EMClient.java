/*
 * Stand-in for Easemob (Hyphenate) IM's EMClient (an IM service, not served): a plain stand-in that keeps the push
 * tokens handed to it for the IM server.
 */
package com.hyphenate.chat;

import com.hyphenate.push.EMPushType;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient instance = new EMClient();
    /** The push tokens handed over, in order: [push type, token], for HMS [HMSPUSH, app id, token]. */
    public final List<List<String>> pushTokens = new CopyOnWriteArrayList<>();

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * Only records the token; Easemob's client sends it to its server.
     */
    public void sendHMSPushTokenToServer(String appId, String token) {
        pushTokens.add(Arrays.asList(EMPushType.HMSPUSH.name(), appId, token));
    }

    public void sendPushTokenToServer(EMPushType type, String token) {
        pushTokens.add(Arrays.asList(type.name(), token));
    }
}
