package com.pridevia.news.aa_models;

import com.a.a.a_2;
import com.a.a.d_2;
import com.a.c.e;
import com.a.f;

@d_2(a = "reads")
public class Read extends f {
    @a_2(a = "news_id", k = true)
    public int id;

    public Read() {
    }

    /**
     * The id argument fills the single ? in the news_id condition.
     */
    public static Read findById(int id) {
        return new e().a(Read.class).a("news_id = ?", id).c();
    }
}
