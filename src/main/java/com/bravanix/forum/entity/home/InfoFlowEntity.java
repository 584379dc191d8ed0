package com.bravanix.forum.entity.home;

import com.bravanix.forum.entity.common.CommonAttachEntity;

/**
 * Parts of an info-flow item.
 */
public class InfoFlowEntity {

    /** A picture of an item: its address and size in pixels. */
    public static class AttacheEntity extends CommonAttachEntity {
    }
}
