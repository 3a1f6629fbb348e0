/*
 * Represents one group parsed from an item element's attributes, with its nested group elements as
 * Category children. A selection flag is kept only in code, since it is not annotated for XML.
 * getGroupId and getAllCategoryIds turn the group into query fragments of groupId parameters
 * joined by &. The id "-1" makes getGroupId list the child categories instead of naming the group
 * itself.
 */
package co.pridevia.com.models;

import android.text.TextUtils;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict = false lets unknown attributes and elements pass, but the five attributes keep Simple
 * XML's default of required, so an item missing any of them fails to parse.
 */
@Root(name = "item",strict = false)
public class Group {

    @Attribute(name = "id")
    public String id;

    @Attribute(name = "name")
    public String name;

    @Attribute(name = "typeface")
    public String typeface;

    @Attribute(name = "icon")
    public String icon;

    @Attribute(name = "color")
    public String color;

    /**
     * Stays an empty list when no group children exist, and the constructors without a categories
     * argument keep that empty list.
     */
    @ElementList(name = "group", inline = true, required = false)
    public ArrayList<Category> categories = new ArrayList<>();

    private boolean selected = false;

    public Group() {
    }

    public Group(String id, String name, String typeface, String icon, String color) {
        this.id = id;
        this.name = name;
        this.typeface = typeface;
        this.icon = icon;
        this.color = color;
    }


    /**
     * Stores the given list reference, so passing null makes getGroupId and getAllCategoryIds
     * throw NullPointerException on size().
     */
    public Group(String id, String name, String typeface, String icon, String color, ArrayList<Category> categories) {
        this.id = id;
        this.name = name;
        this.typeface = typeface;
        this.icon = icon;
        this.color = color;
        this.categories = categories;
    }

    public Group(String id, String name, String typeface, String icon, String color, ArrayList<Category> categories, boolean selected) {
        this.id = id;
        this.name = name;
        this.typeface = typeface;
        this.icon = icon;
        this.color = color;
        this.categories = categories;
        this.selected = selected;
    }



    public Group(String id, String name, String typeface, String icon, String color, boolean selected) {
        this.id = id;
        this.name = name;
        this.typeface = typeface;
        this.icon = icon;
        this.color = color;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTypeface() {
        return typeface;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Three cases apply. No categories gives "groupId=0" whatever the id. Id "-1" with categories
     * 3 and 7 gives "groupId=3&groupId=7". Any other id, say 5, gives "groupId=5" even when
     * categories exist.
     */
    public String getGroupId() {
        String result = "";
        // group id "-1" stands for all its categories
        if (getCategories().size() > 0) {

            if (getId().equals("-1")) {

                ArrayList<String> tempGroups = new ArrayList<String>();
                for (Category item : getCategories()) {
                    tempGroups.add("groupId=" + item.getId());
                }
                // TextUtils.join places & only between parameters, so a single category yields no
                // separator.
                result = TextUtils.join("&", tempGroups);

            } else {
                result = "groupId=" + getId();
            }

        } else {
            result = "groupId=0";
        }
        return result;
    }

    /**
     * Works like the "-1" branch of getGroupId but ignores the id. Categories 3 and 7 give
     * "groupId=3&groupId=7", and none give "groupId=0".
     */
    public String getAllCategoryIds() {
        String result = "";
//return all category ids
        if (getCategories().size() > 0) {

                ArrayList<String> tempGroups = new ArrayList<String>();
                for (Category item : getCategories()) {
                    tempGroups.add("groupId=" + item.getId());
                }
                result = TextUtils.join("&", tempGroups);
        } else {
            result = "groupId=0";
        }
        return result;
    }
}
