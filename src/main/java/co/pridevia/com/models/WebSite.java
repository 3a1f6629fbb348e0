/*
 * Holds a link's title and url plus an icon name; the two-argument constructor keeps the default
 * icon "gmd-language".
 */
package co.pridevia.com.models;

public class WebSite {
    private String title;
    private String url;
    private String icon = "gmd-language";

    public WebSite(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public WebSite(String title, String url, String icon) {
        this(title, url);
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }
}
