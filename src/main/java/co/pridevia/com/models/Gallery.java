/*
 * Collects the item children of a data root into a list of Photo, each built from one element's
 * text; the list is empty when none appear.
 */
package co.pridevia.com.models;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class Gallery {

    @ElementList(name = "item", inline = true, required = false)
    private ArrayList<Photo> photos = new ArrayList<>();

    public ArrayList<Photo> getPhotos() {
        return photos;
    }
}
