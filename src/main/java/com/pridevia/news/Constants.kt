/*
 * A test-mode flag and the names of three app stores.
 */
package com.pridevia.news

const val MODE_TEST = true

const val CAFE_BAZAR = "Bazaar"
const val GOOGLE_PLAY = "Google"
const val MYKET = "Myket"
