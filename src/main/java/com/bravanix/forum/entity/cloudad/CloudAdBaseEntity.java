/*
 * Generic serializable envelope: msg, status and code describe the outcome of a call while data
 * carries its payload of type T.
 */
package com.bravanix.forum.entity.cloudad;

import java.io.Serializable;

/**
 * 云上广告接口基础返回类
 */

public class CloudAdBaseEntity<T> implements Serializable {

    /**
     * Starts as an empty string rather than null, so getMsg returns non-null unless setMsg is
     * given null.
     */
    public String msg = "";
    public boolean status;
    public int code;
    /**
     * Serializing this object also requires the runtime value of data to be Serializable, or
     * writing it throws.
     */
    public T data;


    /**
     * Accessors are final, so subclasses cannot change how these fields are read or written.
     */
    public final boolean getStatus() {
        return status;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final T getData() {
        return data;
    }

    public final void setData(T data) {
        this.data = data;
    }

}
