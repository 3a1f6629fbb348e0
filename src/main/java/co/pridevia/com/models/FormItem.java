/*
 * Wraps a single id string that is set once at construction.
 */
package co.pridevia.com.models;

public class FormItem {
    private String id;

    public FormItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
