/*
 * Plain holder for a full article whose public fields default to empty strings, with one date
 * formatter.
 */
package com.pridevia.news.models;

import com.pridevia.news.helpers.PersianText;

public class NewsBody {
    public String record_id = "";
    public String rutitr = "";
    public String title = "";
    public String subtitle = "";
    public String pdate = "";
    public String hits = "";
    public String cat_id = "";
    public String service_id = "";
    public String sec_id = "";
    public String body = "";

    public NewsBody() {
        super();
    }

    /**
     * Needs a pdate of at least twelve characters and throws otherwise; note the two spaces after
     * the dash, so 202401151830 gives 2024/01/15 -  18:30.
     */
    public String getDateAndTime() {
        String date = String.format("%s/%s/%s -  %s:%s",
                pdate.substring(0, 4), pdate.substring(4, 6), pdate.substring(6, 8),
                pdate.substring(8, 10), pdate.substring(10, 12));
        return PersianText.toPersian(date);
    }
}
