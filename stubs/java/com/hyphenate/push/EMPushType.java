/*
 * Stand-in for Easemob (Hyphenate) IM's EMPushType (an IM service, not served): the push services a token comes from.
 */
package com.hyphenate.push;

public enum EMPushType {
    HMSPUSH,
    MEIZUPUSH,
    VIVOPUSH
}
