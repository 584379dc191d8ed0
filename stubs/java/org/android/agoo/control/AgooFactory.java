/*
 * Stand-in for Agoo's AgooFactory (Alibaba's push channel, not served): a plain stand-in that keeps the messages
 * handed to it.
 */
package org.android.agoo.control;

import android.content.Context;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AgooFactory {
    /** The messages received, in order: [source, message text]. */
    public static final List<List<String>> receivedMessages = new CopyOnWriteArrayList<>();

    /** The third argument is Agoo's MessageService, which nothing here needs. */
    public void init(Context context, NotifManager notifManager, Object messageService) {
    }

    public void msgRecevie(byte[] message, String source, Bundle extData) {
        receivedMessages.add(Arrays.asList(source, new String(message, StandardCharsets.UTF_8)));
    }
}
