/*
 * Holds a suggestion's title and link, and derives an id from the link's path.
 */
package co.pridevia.com.models;

public class SuggestionAd {

    public SuggestionAd() {
    }

    public SuggestionAd(String title, String link) {
        Title = title;
        Link = link;
    }

    private String Title;
    private String Link;

    /**
     * Takes the third slash-separated piece: "/ad/42" splits into "", "ad" and "42", giving "42".
     * Fewer pieces throw ArrayIndexOutOfBoundsException.
     */
    public String getId() {
        return getLink().split("/")[2];
    }

    public String getTitle() {
        return Title;
    }

    public String getLink() {
        return Link;
    }

}
