/*
 * Response holder for a list of chat entries: Data wraps an ArrayList of Chat, each with a
 * question, a reply, the driver's name and a creation time.
 */
package com.telroto.driverhelper.bean;

import java.util.ArrayList;

public class ChatListEntity extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Chat {
        private String content;
        private String createTime;
        private String driverName;
        private String replyContent;

        /**
         * The getters rename fields: getAnswer reads replyContent, getQuestion reads content, and
         * getName reads driverName.
         */
        public String getAnswer() {
            return replyContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getName() {
            return driverName;
        }

        public String getQuestion() {
            return content;
        }
    }

    public class Data {
        ArrayList<Chat> list;

        public Data(ArrayList<Chat> list) {
            this.list = list;
        }

        public ArrayList<Chat> getList() {
            return list;
        }
    }
}
