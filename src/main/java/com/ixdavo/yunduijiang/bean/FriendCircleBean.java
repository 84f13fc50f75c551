/*
 * Models one page of the neighbours' feed as nested static classes: the page holds a list of
 * posts, and each post holds its own lists of comments and likes. All the classes are plain
 * holders with getters and setters and no logic, so list fields stay null when never set. The
 * inner CommentBean also serves as the element type of the top-level CommentBean reply.
 */
package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * One page of the neighbours' feed: the posts under "date".
 */
public class FriendCircleBean {
    /**
     * The field is named date although its elements are posts, and getDate and setDate follow that
     * name.
     */
    private List<DateBean> date;

    public List<DateBean> getDate() {
        return date;
    }

    public void setDate(List<DateBean> date) {
        this.date = date;
    }

    /**
     * One post: author (user_id, nickName, avatar portrait_domain + portrait_file_name), text,
     * comma-separated picture addresses, createTime "yyyy-MM-dd HH:mm:ss", whether the user liked
     * it, its comments and likes.
     */
    public static class DateBean {
        /**
         * Ids are boxed Long, so they can be null and must be compared with equals, not ==.
         */
        private Long id;
        private Long user_id;
        /**
         * The getter is named isIsLike because the field already begins with is; the field
         * defaults to false.
         */
        private boolean isLike;
        /**
         * Kept as text; turning it into a date is left to the caller.
         */
        private String createTime;
        private String content;
        /**
         * One string holds every picture address; the caller splits it on commas.
         */
        private String images;
        private String nickName;
        /**
         * The avatar address comes in two parts, domain and file name, which the caller joins.
         */
        private String portrait_domain;
        private String portrait_file_name;
        /**
         * Comments and likes are lists of the inner classes below; either may be null when not
         * set.
         */
        private List<CommentBean> comment;
        private List<LikeBean> like;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getUser_id() {
            return user_id;
        }

        public void setUser_id(Long user_id) {
            this.user_id = user_id;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPortrait_domain() {
            return portrait_domain;
        }

        public void setPortrait_domain(String portrait_domain) {
            this.portrait_domain = portrait_domain;
        }

        public String getPortrait_file_name() {
            return portrait_file_name;
        }

        public void setPortrait_file_name(String portrait_file_name) {
            this.portrait_file_name = portrait_file_name;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public List<LikeBean> getLike() {
            return like;
        }

        public void setLike(List<LikeBean> like) {
            this.like = like;
        }

        /**
         * One comment of a post; reply_user_id and reply_nick_name name the user it
         * answers (empty for a plain comment).
         */
        public static class CommentBean {
            /**
             * As on the post, ids are Long objects and may be null.
             */
            private Long id;
            private Long user_id;
            private String nick_name;
            private String content;
            /**
             * Boxed so a plain comment can leave it null, which a primitive long could not hold.
             */
            private Long reply_user_id;
            private String reply_nick_name;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public Long getUser_id() {
                return user_id;
            }

            public void setUser_id(Long user_id) {
                this.user_id = user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Long getReply_user_id() {
                return reply_user_id;
            }

            public void setReply_user_id(Long reply_user_id) {
                this.reply_user_id = reply_user_id;
            }

            public String getReply_nick_name() {
                return reply_nick_name;
            }

            public void setReply_nick_name(String reply_nick_name) {
                this.reply_nick_name = reply_nick_name;
            }
        }

        /**
         * One like of a post.
         */
        public static class LikeBean {
            private String nick_name;
            /**
             * Unlike the post and comment classes, a like keeps user_id as a String, so matching
             * it against a Long user_id needs a conversion first.
             */
            private String user_id;

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
