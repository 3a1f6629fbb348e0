/*
 * Holds one comment with its vote counts and any nested replies, and formats its fields for
 * display; the isChild flag is set afterwards through a fluent setter.
 */
package com.pridevia.news.models;

import com.pridevia.news.helpers.PersianText;

public class Comment {
    private String comment_id = "";
    private String cid = "";
    private String comment_name = "";
    private String comment_message = "";
    private String comment_date = "";
    private int up_rate = 0;
    private int down_rate = 0;

    private Comment[] childs = null;

    /**
     * Marked transient, so it is left out of serialization and has to be set again with
     * isChild(boolean) after parsing.
     */
    private transient boolean isChild = false;

    public String getId() {
        return comment_id;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        // A blank or whitespace-only name is replaced by a fixed placeholder.
        if(comment_name.trim().equals(""))
            return "بدون نام";
        return comment_name;
    }

    public String getMessage() {
        return comment_message;
    }

    public String getDate() {
        return comment_date;
    }

    public String getDateAndTime() {
        // Expects comment_date to hold at least twelve characters laid out as year, month, day,
        // hour and minute; for example 202401151830 becomes 2024/01/15 - 18:30 before
        // PersianText.toPersian runs, and a shorter string throws StringIndexOutOfBoundsException.
        String date = String.format("%s/%s/%s - %s:%s",
                comment_date.substring(0, 4),
                comment_date.substring(4, 6),
                comment_date.substring(6, 8),
                comment_date.substring(8, 10),
                comment_date.substring(10, 12));
        return PersianText.toPersian(date);
    }

    public int getUpRate() {
        return up_rate;
    }

    public int getDownRate() {
        return down_rate;
    }

    public Comment[] getChilds() {
        // Returns an empty array instead of null when no replies were set, so callers can iterate
        // directly.
        if(childs == null)
            return new Comment[0];
        return childs;
    }

    public Comment isChild(boolean isChild) {
        this.isChild = isChild;
        return this;
    }

    public boolean isChild() {
        return this.isChild;
    }
}
