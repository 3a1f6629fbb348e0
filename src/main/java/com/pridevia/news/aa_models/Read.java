/*
 * ActiveAndroid table "reads" with one indexed news_id column per row; findById returns the first
 * matching row, or null when there is none.
 */
package com.pridevia.news.aa_models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "reads")
public class Read extends Model {
    @Column(name = "news_id", index = true)
    public int id;

    public Read() {
    }

    public static Read findById(int id) {
        return new Select().from(Read.class).where("news_id = ?", id).executeSingle();
    }
}
