/*
 * Drives the calorie calculator screen, Main2Activity, as a user would. It types age, height and
 * weight, taps a sex button, picks an activity level and taps calculate. It then reads the result
 * sheet, calling sheetWhen before each read because the sheet's views appear later. The three
 * tests cover the calorie total with the macro grams for each goal button, checking that the order
 * of choices does not change the result, and a missing field giving a toast instead of a sheet.
 */
package com.alrevex.src

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CalculatorTest {
    /**
     * JUnit builds a new test instance for each test method, so every test starts from its own
     * freshly created, started and resumed activity.
     */
    private val screen = Robolectric.buildActivity(Main2Activity::class.java).setup().get()

    private fun type(age: String, height: String, weight: String) {
        screen.findViewById<EditText>(R.id.Mage).setText(age)
        screen.findViewById<EditText>(R.id.Mheight).setText(height)
        screen.findViewById<EditText>(R.id.Mweight).setText(weight)
    }

    /** Picks an activity through the spinner, as a user taps it. */
    private fun chooseActivity(position: Int) {
        screen.findViewById<View>(R.id.spinn).performClick()
        // Tapping the spinner opens an AlertDialog whose whole view is a ListView, so the latest
        // alert dialog is that list. A position indexes the spinner adapter's order.
        val items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as ListView
        items.performItemClick(null, position, position.toLong())
    }

    /** The result sheet fills from background threads: waits for their posts to the main looper. */
    private fun sheetWhen(shown: Int): View {
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val end = System.currentTimeMillis() + 10_000
        // Waits in 20 ms steps, idling the main looper after each sleep. The loop ends when the
        // awaited view becomes VISIBLE, or fails the assertion after 10 s.
        while (sheet.findViewById<View>(shown)!!.visibility != View.VISIBLE) {
            assertTrue("sheet not filled in time", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Returns the decor view so later lookups search the whole sheet.
        return sheet.window!!.decorView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun dailyCaloriesThenMacroSplitForEachGoal() {
        type("30", "175", "70")
        screen.findViewById<View>(R.id.Mmale).performClick()
        val calc = screen.findViewById<View>(R.id.Mcalc)
        // Calculate stays disabled while no activity level is chosen, even with every field and
        // the sex already set.
        assertFalse(calc.isEnabled)
        chooseActivity(0)
        assertEquals(View.VISIBLE, calc.visibility)
        assertTrue(calc.isEnabled)

        calc.performClick()
        // The expected figures are the activity's own output for a 30-year-old male, 175 cm and 70
        // kg, at activity position 0.
        assertEquals("2035 Kcal", text(sheetWhen(R.id.calcresult), R.id.calories))
        // Waits again, because the goal buttons become visible separately from the calorie text.
        val sheet = sheetWhen(R.id.allbtn)
        sheet.findViewById<View>(R.id.Mslim).performClick()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.Mcard_ruslt).visibility)
        assertEquals(listOf("154 g", "180 g", "49 g"), listOf(text(sheet, R.id.Mprotien), text(sheet, R.id.Mcarbs), text(sheet, R.id.Mfat)))
        sheet.findViewById<View>(R.id.Mstable).performClick()
        // After switching goals, only carbs and fat are asserted, against the same sheet view.
        assertEquals(listOf("227 g", "56 g"), listOf(text(sheet, R.id.Mcarbs), text(sheet, R.id.Mfat)))
        sheet.findViewById<View>(R.id.Mampli).performClick()
        assertEquals(listOf("274 g", "63 g"), listOf(text(sheet, R.id.Mcarbs), text(sheet, R.id.Mfat)))
    }

    @Test
    fun femaleCoefficientsAndModerateSportWhateverTheOrderOfChoices() {
        type("25", "165", "60")
        // Activity is chosen before sex here, the reverse of the first test, so the result must
        // not depend on the order of choices.
        chooseActivity(2)
        screen.findViewById<View>(R.id.Mfemale).performClick()
        screen.findViewById<View>(R.id.Mcalc).performClick()
        assertEquals("2186 Kcal", text(sheetWhen(R.id.calcresult), R.id.calories))
    }

    @Test
    fun incompleteInformationShowsToastInsteadOfSheet() {
        type("30", "175", "70")
        screen.findViewById<View>(R.id.Mmale).performClick()
        chooseActivity(1)
        // Only weight is emptied after everything else is set, so this single blank field is what
        // must block the sheet.
        screen.findViewById<EditText>(R.id.Mweight).setText("")
        screen.findViewById<View>(R.id.Mcalc).performClick()
        assertEquals("Please complete your information", ShadowToast.getTextOfLatestToast())
        // The latest dialog may still be the spinner's AlertDialog, so the check is only that it
        // is not a BottomSheetDialog.
        assertFalse(ShadowDialog.getLatestDialog() is BottomSheetDialog)
    }
}
