package com.pridevia.news.data.model

import java.io.Serializable

/** A news category, passed to the category screen. */
class Category : Serializable
