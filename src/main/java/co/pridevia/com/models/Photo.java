package co.pridevia.com.models;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "item")
public class Photo {
    @Text
    public String item;

    public String getUrl() {
        return String.format("http://ads.example%s", item);
    }
}
