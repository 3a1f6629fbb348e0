/*
 * Gathers every inline item element into a list of Group, which is left empty when none appear.
 */
package co.pridevia.com.models;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;

public class Categories {
    @ElementList(name = "item", inline = true, required = false)
    public ArrayList<Group> groups = new ArrayList<>();
}
