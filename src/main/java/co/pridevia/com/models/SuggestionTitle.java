/*
 * Wraps one text string that is set at construction.
 */
package co.pridevia.com.models;

public class SuggestionTitle {
    private String text;

    public SuggestionTitle(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
