/*
 * Stand-in for Meizu push SDK's RegisterStatus (a push service, not served): the outcome of the push registration,
 * with the push id Meizu gave the device.
 */
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private final String pushId;

    public RegisterStatus(String pushId) {
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }
}
