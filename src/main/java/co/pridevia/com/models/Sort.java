/*
 * Holds a sort option's label, icon and icon color, all set once. The selection flag starts false
 * under the three-argument constructor, and setSelected can change it later.
 */
package co.pridevia.com.models;

public class Sort {
    private String text;
    private String icon;
    private int iconColor;
    private boolean selected;

    public Sort(String text, String icon, int iconColor) {
        this.text = text;
        this.icon = icon;
        this.iconColor = iconColor;
    }

    public Sort(String text, String icon, int iconColor, boolean selected) {
        this.text = text;
        this.icon = icon;
        this.iconColor = iconColor;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconColor() {
        return iconColor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }


}
