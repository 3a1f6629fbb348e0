/*
 * Describes a region parsed from an item element: an id, a name, a comma-separated position and a
 * priority. Icon, color and selection values come only from code, not from XML. getX and getY
 * parse the two halves of the position on each call. byId searches the region list held by the App
 * instance.
 */
package co.pridevia.com.models;

import com.pridevia.news.App;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false ignores unknown children, and each mapped child falls back to its initializer
 * when absent.
 */
@Root(name = "item",strict = false)
public class Region {

    @Element(name = "id", required = false)
    public String id = "";

    @Element(name = "name", required = false)
    public String name = "";

    @Element(name = "geopos", required = false)
    public String geopos = "";

    @Element(name = "priority", required = false)
    public String priority = "";

    /**
     * These defaults apply to parsed regions and to any constructor that does not take an icon or
     * color.
     */
    private String icon = "gmd-location-on";
    private int color = 0xff3f51b5;

    private boolean selected = false;

    public Region() {
    }

    public Region(String id, String name, String geopos) {
        this.id = id;
        this.name = name;
        this.geopos = geopos;
    }
    public Region(String id, String name, String icon, int color) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.color = color;
    }
    public Region(String id, String name, String geopos, int color, boolean selected) {
        this.id = id;
        this.name = name;
        this.geopos = geopos;
        this.color = color;
        this.selected = selected;
    }

    public Region(String id, String name, String geopos, String icon, int color) {
        this.id = id;
        this.name = name;
        this.geopos = geopos;
        this.icon = icon;
        this.color = color;
    }

    public Region(String id, String name, String geopos, String icon, int color, boolean selected) {
        this.id = id;
        this.name = name;
        this.geopos = geopos;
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

    /**
     * Parses the text before the first comma, so geopos "35.7,51.4" gives 35.7 here and 51.4 from
     * getY. A non-numeric part makes Float.parseFloat throw NumberFormatException.
     */
    public float getX() {
        return Float.parseFloat(this.geopos.split(",")[0]);
    }

    /**
     * A geopos without a comma leaves index 1 out of range and throws
     * ArrayIndexOutOfBoundsException.
     */
    public float getY() {
        return Float.parseFloat(this.geopos.split(",")[1]);
    }

    public String getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the first region in the App instance's list whose id equals the argument. Returns
     * null when the list is empty or nothing matches.
     */
    public static Region byId(String id) {
        if (App.getInstance().getRegions().size() > 0) {
            for (Region item : App.getInstance().getRegions()) {
                if (item.getId().equals(id))
                    return item;
            }
        }
        return null;
    }
}
