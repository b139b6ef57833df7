/*
 * Exercises the food list screen, the activity named source. Each row has a grams field and a
 * button. Tapping the button opens a dialog with the portion's label and its protein, carbs and
 * fat. portion scrolls to a row, fills it, taps it and returns those four texts in order.
 */
package com.alrevex.src

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FoodListTest {
    private val screen = Robolectric.buildActivity(source::class.java).setup().get()
    private val recycler = screen.findViewById<RecyclerView>(R.id.recycler)

    private fun row(position: Int): View {
        // RecyclerView binds only rows that are laid out, so the test scrolls first and idles the
        // looper to run layout. Otherwise findViewHolderForAdapterPosition gives null and the !!
        // fails.
        recycler.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Types grams in a row, taps its button and reads the sheet's four lines. */
    private fun portion(position: Int, grams: String): List<String> {
        val row = row(position)
        row.findViewById<EditText>(R.id.edittextsrc).setText(grams)
        row.findViewById<View>(R.id.igala).performClick()
        // The tap clears the grams field after reading it.
        assertEquals("", row.findViewById<EditText>(R.id.edittextsrc).text.toString())
        val sheet = ShadowDialog.getLatestDialog()
        return listOf(R.id.default_text, R.id.pro, R.id.carb, R.id.fat).map { sheet.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun typedPortionGivesItsMacrosInTheListOrder() {
        // The list holds 36 foods, so position 35, checked below, is the last row.
        assertEquals(36, recycler.adapter!!.itemCount)
        assertEquals(listOf("Contains 150 g of Apricot", "2 g", "16 g", "0 g"), portion(1, "150"))
        // 150.5 g keeps its decimal in the label but gives the same whole-gram macros as 150 g.
        assertEquals(listOf("Contains 150.5 g of Apricot", "2 g", "16 g", "0 g"), portion(1, "150.5"))
        assertEquals(listOf("Contains 100 g of Peaches", "3 g", "61 g", "0 g"), portion(7, "100"))
        assertEquals("Spaghetti", row(35).findViewById<TextView>(R.id.text_title).text)
    }

    @Test
    fun blankPortionShowsToast() {
        // Row 0's field was never filled, so the tap sees a blank portion.
        row(0).findViewById<View>(R.id.igala).performClick()
        assertEquals("Type the food block", ShadowToast.getTextOfLatestToast())
    }
}
