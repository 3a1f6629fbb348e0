/*
 * Maps a page element's optional body child to a string, which is empty when the element is
 * absent.
 */
package co.pridevia.com.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "page")
public class Page {

    @Element(name = "body", required = false)
    public String body = "";

    public String getBody() {
        return body;
    }

}
