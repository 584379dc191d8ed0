/*
 * Stand-in for Meizu push SDK's SubTagsStatus (a push service, not served): a status the SDK hands its receiver, as plain as
 * the app uses it.
 */
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
}
