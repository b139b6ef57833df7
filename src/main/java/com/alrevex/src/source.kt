/*
 * Screen that lists food items. onCreate builds a list pairing each drawable with its localized
 * title, then hands it, together with this activity, to a vertical RecyclerView through
 * viewholder. The back button calls onBackPressed. dispatchTouchEvent hides the soft keyboard on
 * any touch while a view has focus, then delivers the event as usual.
 */
package com.alrevex.src

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class source : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_source)
        // Rows appear in insertion order: 10 fruits first, then 17 vegetables and legumes, then 9
        // staples and proteins, for 36 entries in all.
        val foods = ArrayList<data>()



        // getString resolves each title for the current locale, and each data object keeps one
        // image and its title together.
        foods.add(data(R.drawable.apple,getString(R.string.Apple)))
        foods.add(data(R.drawable.apricot,getString(R.string.Apricot)))
        foods.add(data(R.drawable.avocado,getString(R.string.Avocado)))
        foods.add(data(R.drawable.banana,getString(R.string.Banana)))
        foods.add(data(R.drawable.figs,getString(R.string.Figs)))
        foods.add(data(R.drawable.mango,getString(R.string.Mango)))
        foods.add(data(R.drawable.orange,getString(R.string.Orange)))
        foods.add(data(R.drawable.peach,getString(R.string.Peaches)))
        foods.add(data(R.drawable.pineapple,getString(R.string.Pineapple)))
        foods.add(data(R.drawable.strawberry,getString(R.string.Strawberries)))

        foods.add(data(R.drawable.aubergine,getString(R.string.Aubergine)))
        foods.add(data(R.drawable.beans,getString(R.string.Beans)))
        foods.add(data(R.drawable.beet,getString(R.string.Beet)))
        foods.add(data(R.drawable.broccoli,getString(R.string.Broccoli)))
        foods.add(data(R.drawable.carrot,getString(R.string.Carrot)))
        foods.add(data(R.drawable.cauliflower,getString(R.string.Cauliflower)))
        foods.add(data(R.drawable.corn,getString(R.string.Corn)))
        foods.add(data(R.drawable.cucumber,getString(R.string.Cucumber)))
        foods.add(data(R.drawable.garlic,getString(R.string.Garlic)))
        foods.add(data(R.drawable.lentils,getString(R.string.Lentils)))
        foods.add(data(R.drawable.onion,getString(R.string.Onion)))
        foods.add(data(R.drawable.peas,getString(R.string.Peas)))
        foods.add(data(R.drawable.potato,getString(R.string.Potato)))
        foods.add(data(R.drawable.red_chili_pepper,getString(R.string.Pepper)))
        foods.add(data(R.drawable.sweet_potato,getString(R.string.Sweet_potato)))
        foods.add(data(R.drawable.tomato,getString(R.string.Tomatoes)))
        foods.add(data(R.drawable.turnip,getString(R.string.Turnips)))
        foods.add(data(R.drawable.bread,getString(R.string.Bread)))
        foods.add(data(R.drawable.cereals,getString(R.string.Oats)))
        foods.add(data(R.drawable.chicken,getString(R.string.Chickens)))
        foods.add(data(R.drawable.egg,getString(R.string.Egg)))
        foods.add(data(R.drawable.fish,getString(R.string.Fish)))
        foods.add(data(R.drawable.meat,getString(R.string.Beef)))
        foods.add(data(R.drawable.milk,getString(R.string.Milk)))
        foods.add(data(R.drawable.rice,getString(R.string.Rice)))
        foods.add(data(R.drawable.spaghetti,getString(R.string.Spaghetti)))

        // Vertical and not reversed, so the first item added is at the top.
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // foods is fully filled before it is handed to viewholder.
        findViewById<RecyclerView>(R.id.recycler).adapter = viewholder(foods ,this)
        // The back arrow behaves like the system back key, closing this screen.
        findViewById<ImageButton>(R.id.backbtn1).setOnClickListener {


            onBackPressed()
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // currentFocus is null when no view has focus, and in that case the keyboard is left
        // alone.
        val v = currentFocus

        if (v != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(v.windowToken, 0)
        }

        // Calling super afterwards means the touch still reaches its target, because hiding the
        // keyboard never consumes the event.
        return super.dispatchTouchEvent(ev)
    }

}
