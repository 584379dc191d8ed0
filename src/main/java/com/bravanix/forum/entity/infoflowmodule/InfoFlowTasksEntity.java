/*
 * Holds a task module: the inherited header and items list, typed to ItemsBean, plus the link of
 * the header's right text. ItemsBean fields are public and are also exposed through getters.
 */
package com.bravanix.forum.entity.infoflowmodule;

import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Module 216: a header over three pictured tasks.
 */
public class InfoFlowTasksEntity extends ModuleItemBaseData<InfoFlowTasksEntity.ItemsBean> {
    /** The link of the header's right text. */
    public String direct;

    public String getDirect() {
        return direct;
    }

    /**
     * One task. The three tasks named in the class comment are not enforced here; items holds
     * however many are given.
     */
    public static class ItemsBean {
        public int task_id;
        public String title;
        public String image;
        public String direct;
        /**
         * An int flag that reads 0 when never set.
         */
        public int need_login;

        public int getTask_id() {
            return task_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getDirect() {
            return direct;
        }

        public int getNeed_login() {
            return need_login;
        }
    }
}
