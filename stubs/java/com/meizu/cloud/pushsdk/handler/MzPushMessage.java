/*
 * Stand-in for Meizu push SDK's MzPushMessage (a push service, not served): a notification message, as plain as the
 * app uses it.
 */
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
}
