/*
 * Bundles five strings describing a group suggestion, all set at construction and returned
 * unchanged. The class neither checks nor combines them, so groupId and categoryId are kept
 * exactly as given.
 */
package co.pridevia.com.models;

public class SuggestionGroup {
    private String text;
    private String title;
    private String groups;
    private String groupId;
    private String categoryId;

    public SuggestionGroup(String text, String title, String groups, String groupId, String categoryId) {
        this.text = text;
        this.title = title;
        this.groups = groups;
        this.groupId = groupId;
        this.categoryId = categoryId;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getGroups() {
        return groups;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
