/*
 * Collects every item element directly under a data root into a list of Ad, which stays empty
 * rather than null when none appear.
 */
package co.pridevia.com.models;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class AdList {

    @ElementList(name = "item", inline = true, required = false)
    public ArrayList<Ad> items = new ArrayList<>();

}
