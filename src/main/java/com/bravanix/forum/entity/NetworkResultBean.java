package com.bravanix.forum.entity;

/**
 * One check of the network diagnosis: its name and its result.
 */
public class NetworkResultBean {
    private final String name;
    private final String result;

    public NetworkResultBean(String name, String result) {
        this.name = name;
        this.result = result;
    }

    public String getName() {
        return name;
    }

    public String getResult() {
        return result;
    }
}
