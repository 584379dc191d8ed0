/*
 * Holds one hot Pai post for the grid. The author's details are nested in AuthorEntity, and the
 * attachments use AttachesEntity, which adds a type to CommonAttachEntity. Members are plain
 * getters and setters, except hasLiked, which turns the int like flag into a boolean.
 */
package com.bravanix.forum.entity.infoflowmodule;

import com.bravanix.forum.entity.common.CommonAttachEntity;
import com.bravanix.forum.entity.my.UserTagEntity;

import java.util.List;

/**
 * A hot Pai post of the hot-posts grid: its pictures or video, text, link, likes and author.
 */
public class InfoFlowPaiHotEntity {
    private int id;
    private int like_num;
    /**
     * Only the value 1 makes hasLiked true.
     */
    private int is_liked;
    private List<AttachesEntity> attaches;
    /**
     * Video length kept as a string and not parsed here.
     */
    private String video_time;
    private String direct;
    private String content;
    private AuthorEntity author;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public List<AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public AuthorEntity getAuthor() {
        return author;
    }

    public void setAuthor(AuthorEntity author) {
        this.author = author;
    }

    /**
     * This is a strict comparison with 1: a flag of 1 gives true, while 0, 2 or -1 give false. A
     * change made with setIs_liked shows on the next call.
     */
    public boolean hasLiked() {
        return is_liked == 1;
    }

    /** A picture (type 1) or video (type 2) of the post. */
    public static class AttachesEntity extends CommonAttachEntity {
        /**
         * Reads 0 when never set, which is neither the picture code nor the video code.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * The post's author, nested rather than flat as it is in InfoFlowPaiEntity. Gender, level and
     * meet status are reached through tags.
     */
    public static class AuthorEntity {
        private int uid;
        private String username;
        private String avatar;
        /**
         * Null when never set, so reading the author's gender through it needs a null check.
         */
        private UserTagEntity tags;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public UserTagEntity getTags() {
            return tags;
        }

        public void setTags(UserTagEntity tags) {
            this.tags = tags;
        }
    }
}
