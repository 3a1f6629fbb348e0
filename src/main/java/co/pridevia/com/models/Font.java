/*
 * Pairs a font name with a typeface string and an extra size offset, none of which change after
 * construction.
 */
package co.pridevia.com.models;

public class Font {
    private String name = "";
    private String typeface = "";
    private int extraFontSize = 0;

    public Font(String name, String typeface) {
        this.name = name;
        this.typeface = typeface;
    }

    public Font(String name, String typeface, int extraFontSize) {
        this.name = name;
        this.typeface = typeface;
        this.extraFontSize = extraFontSize;
    }

    public String getName() {
        return name;
    }

    public String getTypeface() {
        return typeface;
    }

    public int getExtraFontSize() {
        return extraFontSize;
    }

    @Override
    public String toString() {
        // Joins the three values with hyphens, so name "Sans", typeface "bold" and offset 2 give
        // "Sans-bold-2". With the two-argument constructor the string ends in "-0".
        return getName() + "-" + getTypeface() + "-" + getExtraFontSize();
    }
}
