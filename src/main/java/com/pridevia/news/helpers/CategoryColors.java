/*
 * Picks one of two ColorCategory sets from the service id alone. A null serviceId compares unequal
 * and gets CATEGORY2, so ("23", x) gives CATEGORY3 and ("7", x) gives CATEGORY2.
 */
package com.pridevia.news.helpers;

import com.pridevia.news.theme.ColorCategory;

/** The colour set of a news item: the second service ("23") has its own, the rest share one. */
public class CategoryColors {
    public static ColorCategory forCategory(String serviceId, String catId) {
        return "23".equals(serviceId) ? ColorCategory.CATEGORY3 : ColorCategory.CATEGORY2;
    }
}
