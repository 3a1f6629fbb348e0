package com.pridevia.news

import dagger.hilt.android.HiltAndroidApp
import ir.tapsell.plus.TapsellPlus

@HiltAndroidApp
class App : Hilt_App() {

    /**
     * Calls super first so Hilt sets up injection before TapsellPlus is configured.
     */
    override fun onCreate() {
        super.onCreate()
        TapsellPlus.setDebugMode(3)
    }
}
