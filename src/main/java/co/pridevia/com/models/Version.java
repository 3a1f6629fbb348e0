/*
 * Maps a version element's code, url and maintenance children and ignores any others. An absent
 * child leaves an empty string or false.
 */
package co.pridevia.com.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "version", strict = false)
public class Version {


    @Element(name = "code", required = false)
    public String code = "";

    @Element(name = "url", required = false)
    public String url = "";

    @Element(name = "maintenance", required = false)
    public boolean maintenance =false;
}
