package lib.im.push;

import com.hyphenate.chat.EMClient;
import com.hyphenate.push.EMPushType;

/**
 * Hands the token a phone maker's push service gave the app to the IM client, with the push type it came from, so
 * the IM server can push through that service.
 */
public class PushTokenHelper {
    private static final PushTokenHelper instance = new PushTokenHelper();

    public static PushTokenHelper getInstance() {
        return instance;
    }

    public void onTokenReceived(EMPushType type, String token) {
        EMClient.getInstance().sendPushTokenToServer(type, token);
    }
}
