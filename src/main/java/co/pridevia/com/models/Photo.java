/*
 * Takes an item element's text as a path, and getUrl prefixes it with AdRequestFactory.host()
 * without adding a slash between them.
 */
package co.pridevia.com.models;

import co.pridevia.com.AdRequestFactory;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "item")
public class Photo {
    @Text
    public String item;

    public String getUrl() {
        return String.format("%s%s", AdRequestFactory.host(), item);
    }
}
