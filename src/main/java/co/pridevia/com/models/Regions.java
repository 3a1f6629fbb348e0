/*
 * Gathers every inline item element into a list of Region and returns that same list, which is
 * empty when none appear.
 */
package co.pridevia.com.models;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;

public class Regions {

    @ElementList(inline = true, name = "item", required = false)
    public ArrayList<Region> regions = new ArrayList<Region>();

    public ArrayList<Region> getRegions() {
        return regions;
    }
}
