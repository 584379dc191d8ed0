/*
 * Collects the parameters for one paged request to an information feed. setParmer takes the page,
 * size and content type from the caller and reads the device's identifiers, IP address and network
 * details through the given Context. toString lists most of the fields as text but leaves out size
 * and cid.
 */
package com.bravanix.forum.entity.baiduflow;

import android.content.Context;
import android.os.Build;

import com.bravanix.forum.MyApplication;

import common.forum.app.util.IpUtils;
import common.forum.app.util.NetworkStateUtils;
import common.forum.app.util.DeviceUtils;

public class BaiduInfoFlowParameter {

    public int page;
    /**
     * Stays 10 until setParmer replaces it with the caller's size.
     */
    public int size = 10;
    public int device_system_type;
    public int device_type;
    public String device_version;
    /**
     * idfa, idfa_md5 and imei_md5 are not assigned by setParmer, so they stay null unless a caller
     * sets them directly.
     */
    public String idfa;
    public String idfa_md5;

    public String imei;
    public String imei_md5;
    public String android_id;

    public String ip_v4;

    public int network_connection_type;
    public int networ_operator_type;
    public int content_type;

    public String cid;

    /**
     * device_system_type, device_type and cid are fixed values here rather than inputs, so every
     * request built this way carries the same three.
     */
    public void setParmer(Context ctx, int page, int contentType, int size) {
        this.page = page;
        this.size = size;
        this.device_system_type = 1;
        this.device_type = 1;
        // Turns the numeric API level into text by concatenation, so 29 becomes "29".
        this.device_version = Build.VERSION.SDK_INT+"";

        this.imei = DeviceUtils.getImei(ctx);
        this.android_id = MyApplication.getAndroidId();
        this.ip_v4 = IpUtils.getIpAddress(ctx);

        this.network_connection_type = NetworkStateUtils.getNetworkConnectionType(ctx);
        this.networ_operator_type = NetworkStateUtils.getNetworkOperatorType(ctx);
        this.content_type = contentType;
        this.cid = "1";
    }


    @Override
    public String toString() {
        return "BaiduInfoFlowParameter{" +
                "page=" + page +
                ", device_system_type=" + device_system_type +
                ", device_type=" + device_type +
                ", device_version='" + device_version + '\'' +
                ", idfa='" + idfa + '\'' +
                ", idfa_md5='" + idfa_md5 + '\'' +
                ", imei='" + imei + '\'' +
                ", imei_md5='" + imei_md5 + '\'' +
                ", android_id='" + android_id + '\'' +
                ", ip_v4='" + ip_v4 + '\'' +
                ", network_connection_type=" + network_connection_type +
                ", network_operator_type=" + networ_operator_type +
                ", content_type=" + content_type +
                '}';
    }

}
