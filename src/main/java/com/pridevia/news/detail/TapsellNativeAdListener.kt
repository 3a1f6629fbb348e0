/*
 * Declares a named AdShowListener subclass that overrides nothing, so only inherited callbacks
 * apply.
 */
package com.pridevia.news.detail

import ir.tapsell.plus.AdShowListener

class TapsellNativeAdListener : AdShowListener()
