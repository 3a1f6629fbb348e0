/*
 * An immutable value holding a comment's text, fixed at construction.
 */
package com.pridevia.news.utils;

public class CommentEvent {
    private final String text;

    public CommentEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
