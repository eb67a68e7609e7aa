/*
 * Models a three-level tree: a Table with a name, detail, method and score holds a list of Items,
 * and each Item holds a topicId, a name, a score and a list of Choose entries, each a name and a
 * score. Choose and Item are inner classes, so creating them with new needs an enclosing Table.
 */
package com.telroto.driverhelper.bean;

import java.util.ArrayList;

public class Table {

    private String detail;
    private ArrayList<Item> item;
    private String method;
    private String name;
    private int score;

    public String getDetail() {
        return detail;
    }

    public ArrayList<Item> getItem() {
        return item;
    }

    public String getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public class Choose{

        private String name;
        private int score;

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }
    }

    public class Item{

        private ArrayList<Choose> list;
        private String name;
        private int score;
        private String topicId;

        public ArrayList<Choose> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }

        public String getTopicId() {
            return topicId;
        }
    }
}
