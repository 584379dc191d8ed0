/*
 * Adds to BaseResultEntity a data list of MyMeetList rows, one row per person. Each row is a plain
 * bean, and its profile tags come through a UserTagEntity. Getters return the stored references
 * and setters replace them.
 */
package com.bravanix.forum.entity.my;

import com.bravanix.forum.entity.BaseResultEntity;

import java.util.List;

/**
 * A page of a meet list: the people in it.
 */
public class MyMeetEntity extends BaseResultEntity {
    /**
     * Stays null until set.
     */
    private List<MyMeetList> data;

    public List<MyMeetList> getData() {
        return data;
    }

    public void setData(List<MyMeetList> data) {
        this.data = data;
    }

    /** One person of a meet list. */
    public static class MyMeetList {
        private int user_id;
        private String user_name;
        private String avatar;
        /**
         * Badges are kept as plain strings.
         */
        private List<String> badges;
        /**
         * Age, height and distance are all strings, so their units and format come exactly as
         * given and are not parsed here.
         */
        private String age;
        private String height;
        private String distance;
        /**
         * Gender (1 male, 2 female), level name and meet flag, held in one UserTagEntity. Null
         * when never set.
         */
        private UserTagEntity tags;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public List<String> getBadges() {
            return badges;
        }

        public void setBadges(List<String> badges) {
            this.badges = badges;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public UserTagEntity getTags() {
            return tags;
        }

        public void setTags(UserTagEntity tags) {
            this.tags = tags;
        }
    }
}
