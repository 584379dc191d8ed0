/*
 * Holds the parsed result of the Pai recommendation request: the base entity's data is a
 * DataEntity that carries two lists, the recommended posts (BarEntity) and the recommended topics
 * (TopicsEntity). PaiRecommendFragment reads both lists after a successful call and gives each
 * list to its own horizontal adapter. Every class here only stores values, and the getters return
 * the fields exactly as they were set.
 */
package com.bravanix.forum.entity.pai;

import com.bravanix.forum.base.retrofit.BaseEntity;

import java.util.List;

/**
 * The Pai recommendations: posts of the day (bars) and recommended topics.
 */
public class PaiRecommendEntity extends BaseEntity<PaiRecommendEntity.DataEntity> {

    /**
     * Either list is null until its setter runs, and PaiRecommendFragment passes both lists to its
     * adapters without checking them.
     */
    public static class DataEntity {
        /**
         * The recommended posts, shown in the first horizontal row of PaiRecommendFragment.
         */
        private List<BarEntity> bars;
        /**
         * The recommended topics, shown in the second horizontal row.
         */
        private List<TopicsEntity> topics;

        public List<BarEntity> getBars() {
            return bars;
        }

        public void setBars(List<BarEntity> bars) {
            this.bars = bars;
        }

        public List<TopicsEntity> getTopics() {
            return topics;
        }

        public void setTopics(List<TopicsEntity> topics) {
            this.topics = topics;
        }

        /** A recommended post: its cover picture, or its text when it has none, and its author. */
        public static class BarEntity {
            /**
             * The post's own id. The user_id field below belongs to the post's author.
             */
            private int id;
            private String cover;
            private String content;
            /**
             * This id goes with nickname and avatar below, and together they describe the author
             * rather than the post.
             */
            private int user_id;
            private String nickname;
            private String avatar;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /** A recommended topic: its name, icon and how many take part (num_str). */
        public static class TopicsEntity {
            private int id;
            private String name;
            private String icon;
            /**
             * The count is kept as text, so it is shown as received and is not a number to compute
             * with.
             */
            private String num_str;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getNum_str() {
                return num_str;
            }

            public void setNum_str(String num_str) {
                this.num_str = num_str;
            }
        }
    }
}
