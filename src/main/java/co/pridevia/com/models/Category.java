/*
 * Maps a group element's id and name attributes; non-strict parsing skips other content, and a
 * missing name leaves an empty string.
 */
package co.pridevia.com.models;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A category inside a business group (a group element of its item).
 */
@Root(name = "group", strict = false)
public class Category {

    /**
     * Required by default, so an element without an id attribute fails parsing.
     */
    @Attribute(name = "id")
    public String id;

    @Attribute(name = "name", required = false)
    public String name = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
