/*
 * Stand-in for Agoo's HuaWeiRegister (Alibaba's push channel, not served): the Huawei channel is not registered here.
 */
package org.android.agoo.huawei;

public class HuaWeiRegister {
    public static boolean isChannelRegister = false;
}
