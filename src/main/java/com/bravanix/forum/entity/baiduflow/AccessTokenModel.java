package com.bravanix.forum.entity.baiduflow;

/**
 * Baidu's answer to an access-token request: the token and when it expires (seconds since the epoch).
 */
public class AccessTokenModel {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String token;
        public long expire;

        public String getToken() {
            return token;
        }

        public long getExpire() {
            return expire;
        }
    }
}
