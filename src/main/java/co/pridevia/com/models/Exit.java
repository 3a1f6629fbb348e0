/*
 * Holds a display text, an icon string and an icon color for one entry, all fixed at construction.
 * The three-argument constructor leaves the icon size at 16, while the four-argument one replaces
 * it with the given value.
 */
package co.pridevia.com.models;

public class Exit {
    private String text;
    private String icon;
    private int iconColor;
    private int iconSize = 16;

    public Exit(String text, String icon, int iconColor) {
        this.text = text;
        this.icon = icon;
        this.iconColor = iconColor;
    }

    public Exit(String text, String icon, int iconColor, int iconSize) {
        this.text = text;
        this.icon = icon;
        this.iconColor = iconColor;
        this.iconSize = iconSize;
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

    public int getIconSize() {
        return iconSize;
    }


}
