/*
 * Holds a status code and a message, plus an optional Affair block with its own flag and a data
 * block listing group chats. DataEntity wraps a list of GroupChatDataList rows. Each row describes
 * one group with a numeric id, a string id, a name, a description, a cover and a relate value.
 * Affair carries a title, a description, a link and level, experience and gold values. All fields
 * are public, and their getters and setters do no checks. Both nested row types build their
 * toString from every one of their fields.
 */
package com.bravanix.forum.entity.chat;

import java.util.List;

/**
 * @描述获取关联信息的实体类
 */
public class ChatGroupConnectedHomePageEntity {

    /**
     * Status code held as a plain int; this class does not interpret it.
     */
    public int ret;
    public String text;
    public Affair affair;
    public DataEntity data;
    /**
     * hasaffair is stored separately from affair and nothing here links them, so affair can be
     * null whatever hasaffair holds. Check affair itself before use.
     */
    public int hasaffair;

    public int getHasaffair() {
        return hasaffair;
    }

    public void setHasaffair(int hasaffair) {
        this.hasaffair = hasaffair;
    }

    public Affair getAffair() {
        return affair;
    }

    public void setAffair(Affair affair) {
        this.affair = affair;
    }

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
     * Static nested, so it can be created without an outer instance. Its list stays null until
     * set, so callers must handle null as well as an empty list.
     */
    public static class DataEntity {

        public List<GroupChatDataList> list;

        public List<GroupChatDataList> getList() {
            return list;
        }

        public void setList(List<GroupChatDataList> list) {
            this.list = list;
        }

        /**
         * Static nested two levels deep; outside code refers to it as
         * ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList.
         */
        public static class GroupChatDataList {

            public int gid;
            /**
             * eid is a String kept beside the int gid; neither is derived from the other, and both
             * are set independently.
             */
            public String eid;
            public String name;
            public String desc;
            public String cover;
            /**
             * Plain int with no range check; any value passed to setRelate is stored unchanged.
             */
            public int relate;

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public String getEid() {
                return eid;
            }

            public void setEid(String eid) {
                this.eid = eid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getRelate() {
                return relate;
            }

            public void setRelate(int relate) {
                this.relate = relate;
            }

            @Override
            public String toString() {
                // Builds the text from all six fields, putting string fields in single quotes. A
                // null string prints as the word null, so a name never set gives name='null'
                // rather than name=''.
                return "GroupChatDataList{" +
                        "gid=" + gid +
                        ", eid='" + eid + '\'' +
                        ", name='" + name + '\'' +
                        ", desc='" + desc + '\'' +
                        ", cover='" + cover + '\'' +
                        ", relate=" + relate +
                        '}';
            }
        }
    }

    /**
     * Static nested affair block with display text, a link and level, experience and gold numbers;
     * every accessor reads or writes its field directly.
     */
    public static class Affair{

        public String title;
        public String desc;
        public String link;
        /**
         * The int fields level, exp and gold default to 0 when never set, and nothing here tells
         * that apart from a real 0.
         */
        public int level;
        /**
         * Level name held as text beside the numeric level; the two are set separately and nothing
         * keeps them consistent.
         */
        public String levelname;
        public int exp;
        public int gold;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelname() {
            return levelname;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        @Override
        public String toString() {
            // Prints all seven fields and quotes the string ones; for example, title unset and
            // level 3 gives title='null' and level=3.
            return "Affair{" +
                    "title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    ", link='" + link + '\'' +
                    ", level=" + level +
                    ", levelname='" + levelname + '\'' +
                    ", exp=" + exp +
                    ", gold=" + gold +
                    '}';
        }
    }
}
