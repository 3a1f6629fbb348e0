/*
 * Pairs a name with a FontAwesome icon that may be null.
 */
package com.pridevia.news.data.model

import com.mikepenz.fontawesome_typeface_library.FontAwesome

class MenuModel(val iivIcon: FontAwesome.Icon?, val name: String)
