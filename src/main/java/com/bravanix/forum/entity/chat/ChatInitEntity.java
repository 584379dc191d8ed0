/*
 * Holds a status code, a message and a DataEntity with chat setup details. DataEntity carries the
 * chat account, a service-account flag, a ChatPermissionEntity, a list of ServiceMenuEntity
 * entries, a service id and a bottom mode. All accessors read or write fields directly. The only
 * preset value is bottom_mode, which starts at 1 while every other field starts at its type's
 * default.
 */
package com.bravanix.forum.entity.chat;

import com.bravanix.forum.entity.chat.service.ServiceMenuEntity;

import java.util.List;

public class ChatInitEntity {

    public int ret;
    public String text;
    public DataEntity data;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested, so it can be created on its own. Its object and list fields stay null until
     * set.
     */
    public static class DataEntity {

        public String account;
        /**
         * Int flag whose values are not checked here; it defaults to 0 when never set.
         */
        public int isServiceAccount;
        /**
         * Reuses ChatPermissionEntity, so its getForbid_reason null-to-empty behaviour applies
         * here too. The reference itself stays null until set.
         */
        public ChatPermissionEntity permission;

        public ChatPermissionEntity getPermission() {
            return permission;
        }

        public void setPermission(ChatPermissionEntity permission) {
            this.permission = permission;
        }

        /**
         * Declared mid-class next to its accessors; the list stays null until set and may also be
         * empty.
         */
        public List<ServiceMenuEntity> serviceMenus;

        public List<ServiceMenuEntity> getServiceMenus() {
            return serviceMenus;
        }

        public void setServiceMenus(List<ServiceMenuEntity> serviceMenus) {
            this.serviceMenus = serviceMenus;
        }

        /**
         * Plain int id that defaults to 0 when never set, which nothing here tells apart from a
         * real id of 0.
         */
        public int serviceId;

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        //默认为1普通模式，2、按键模式，3、输入模式
        public int bottom_mode=1;

        public void setAccount(String account) {
            this.account = account;
        }

        public void setIsServiceAccount(int isServiceAccount) {
            this.isServiceAccount = isServiceAccount;
        }

        public String getAccount() {
            return account;
        }

        public int getIsServiceAccount() {
            return isServiceAccount;
        }

        public int getBottom_mode() {
            return bottom_mode;
        }

        /**
         * Accepts any int. The three modes listed on the field are not enforced, so a value such
         * as 4 is stored and returned as it is.
         */
        public void setBottom_mode(int bottom_mode) {
            this.bottom_mode = bottom_mode;
        }
    }
}
