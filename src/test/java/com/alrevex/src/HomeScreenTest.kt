/*
 * Starts the app through the launch intent that the manifest declares, checks that it is
 * MainActivity and that it reaches RESUMED, then taps its two cards and checks which screen each
 * one starts.
 */
package com.alrevex.src

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /** Starts the app as a launcher would: the manifest's launcher entry, left resumed. */
    @Test
    fun launcherOpensHomeAndCardsStartTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test if the package declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        // The cast fails if the launcher entry is any class other than MainActivity.
        val home = Robolectric.buildActivity(screen, launch).setup().get() as MainActivity
        assertEquals(Lifecycle.State.RESUMED, home.lifecycle.currentState)

        home.findViewById<View>(R.id.calcule).performClick()
        // nextStartedActivity removes the intent it returns, so the next call sees only the intent
        // from the second card.
        assertEquals(Main2Activity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.sourcemenu).performClick()
        assertEquals(source::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
