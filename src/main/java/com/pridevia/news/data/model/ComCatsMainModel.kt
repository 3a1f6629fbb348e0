/*
 * Extends ComCatsChildModel with a mutable child list that may be null.
 */
package com.pridevia.news.data.model

import java.util.ArrayList

class ComCatsMainModel(
    id: String,
    name: String,
    icon: String,
    color: String,
    var group: ArrayList<ComCatsChildModel>?
) : ComCatsChildModel(id, name, icon, color)
