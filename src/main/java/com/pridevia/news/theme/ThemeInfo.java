/*
 * Finds a news item's category name by matching its cat_id against the category list in Options.
 */
package com.pridevia.news.theme;

import com.pridevia.news.Options;
import com.pridevia.news.data.model.IrCatsMainModel;
import com.pridevia.news.models.News;

/** The category a news item belongs to, named as in the stored news categories. */
public class ThemeInfo {
    private final String name;

    private ThemeInfo(String name) {
        this.name = name;
    }

    public static ThemeInfo forNews(News news) {
        // A linear scan in which the first category with an equal id wins. No match, including an
        // empty list, gives a ThemeInfo with an empty name.
        for (IrCatsMainModel cat : Options.INSTANCE.getIrCatList()) {
            if (cat.getId().equals(news.getCatId())) {
                return new ThemeInfo(cat.getName());
            }
        }
        return new ThemeInfo("");
    }

    public String getName() {
        return name;
    }
}
