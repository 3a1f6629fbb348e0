/*
 * Maps a data root to one AdDetail; its item child must be present because required is not
 * relaxed, while other children are ignored.
 */
package co.pridevia.com.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class AdDetailResponse {
    @Element(name = "item")
    private AdDetail adDetail;

    public AdDetail getAdDetail() {
        return adDetail;
    }

}
