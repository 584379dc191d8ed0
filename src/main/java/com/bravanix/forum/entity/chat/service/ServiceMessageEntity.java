/*
 * Groups one message: its messageId, type and pushAt string with a list of ServiceItemEntity
 * items, all reached through plain getters and setters.
 */
package com.bravanix.forum.entity.chat.service;

import java.util.List;

public class ServiceMessageEntity {
    /**
     * Starts as null until set, so callers need a null check before iterating or indexing.
     */
    public List<ServiceItemEntity> items;
    public int messageId;
    public String pushAt;
    public int type;

    public List<ServiceItemEntity> getItems() {
        return items;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getPushAt() {
        return pushAt;
    }

    public int getType() {
        return type;
    }

    public void setItems(List<ServiceItemEntity> items) {
        this.items = items;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setPushAt(String pushAt) {
        this.pushAt = pushAt;
    }

    public void setType(int type) {
        this.type = type;
    }
}
