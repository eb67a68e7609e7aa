/*
 * Wraps a list of Message notices in Data; each Message has a title, content, creation time,
 * Integer type, and a code and name pair. The outer class and both nested types are Serializable.
 */
package com.telroto.driverhelper.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageEntity extends BaseEntity implements Serializable{

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Message implements Serializable{

        private String createTime;
        private String noticeContent;
        private String noticeTitle;
        private Integer type;

        private String code;
        private String name;

        /**
         * Sets only code and name; title, content, creation time and type stay null.
         */
        public Message(String code, String name){
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getContent() {
            return noticeContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return noticeTitle;
        }

        public Integer getType() {
            return type;
        }
    }

    /**
     * As an inner class, Data holds a reference to its enclosing MessageEntity, so serializing
     * Data also serializes that outer object.
     */
    public class Data implements Serializable{
        ArrayList<Message> list;

        public Data(ArrayList<Message> list) {
            this.list = list;
        }

        public ArrayList<Message> getList() {
            return list;
        }
    }

}
