/*
 * Clears Parse's process-wide state at the start of every test's application setup: first the
 * eventually queue reference, then the core plugin registry, then the plugin holder.
 */
package com.parse

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric makes each test's App in the same JVM, and Parse takes one initialisation per process,
 * so Parse's own reset runs before App.onCreate initialises it again. Its command cache has nothing
 * to stop (the test app lacks the network-state permission it listens with), and the thread that
 * Parse.initialize starts may still be making it, so it is dropped rather than destroyed.
 */
class ParseReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Parse.eventuallyQueue = null
        ParseCorePlugins.getInstance().reset()
        ParsePlugins.reset()
    }
}
