/*
 * Holds a single uuid string that starts as "0" until setUuid replaces it.
 */
package com.bravanix.forum.entity.cloudad;

/**
 * uuid数据
 */
public final class CloudAdUuidEntity {
    public String uuid = "0";

    public final String getUuid() {
        return uuid;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
