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
        // Rows appear in the order added; titles come from string resources, so they follow the
        // device language.
        var x : ArrayList<data> = ArrayList<data>()



        x.add(data(R.drawable.apple,getString(R.string.Apple)))
        x.add(data(R.drawable.apricot,getString(R.string.Apricot)))
        x.add(data(R.drawable.avocado,getString(R.string.Avocado)))
        x.add(data(R.drawable.banana,getString(R.string.Banana)))
        x.add(data(R.drawable.figs,getString(R.string.Figs)))
        x.add(data(R.drawable.mango,getString(R.string.Mango)))
        x.add(data(R.drawable.orange,getString(R.string.Orange)))
        x.add(data(R.drawable.peach,getString(R.string.Peaches)))
        x.add(data(R.drawable.pineapple,getString(R.string.Pineapple)))
        x.add(data(R.drawable.strawberry,getString(R.string.Strawberries)))

        x.add(data(R.drawable.aubergine,getString(R.string.Aubergine)))
        x.add(data(R.drawable.beans,getString(R.string.Beans)))
        x.add(data(R.drawable.beet,getString(R.string.Beet)))
        x.add(data(R.drawable.broccoli,getString(R.string.Broccoli)))
        x.add(data(R.drawable.carrot,getString(R.string.Carrot)))
        x.add(data(R.drawable.cauliflower,getString(R.string.Cauliflower)))
        x.add(data(R.drawable.corn,getString(R.string.Corn)))
        x.add(data(R.drawable.cucumber,getString(R.string.Cucumber)))
        x.add(data(R.drawable.garlic,getString(R.string.Garlic)))
        x.add(data(R.drawable.lentils,getString(R.string.Lentils)))
        x.add(data(R.drawable.onion,getString(R.string.Onion)))
        x.add(data(R.drawable.peas,getString(R.string.Peas)))
        x.add(data(R.drawable.potato,getString(R.string.Potato)))
        x.add(data(R.drawable.red_chili_pepper,getString(R.string.Pepper)))
        x.add(data(R.drawable.sweet_potato,getString(R.string.Sweet_potato)))
        x.add(data(R.drawable.tomato,getString(R.string.Tomatoes)))
        x.add(data(R.drawable.turnip,getString(R.string.Turnips)))
        x.add(data(R.drawable.bread,getString(R.string.Bread)))
        x.add(data(R.drawable.cereals,getString(R.string.Oats)))
        x.add(data(R.drawable.chicken,getString(R.string.Chickens)))
        x.add(data(R.drawable.egg,getString(R.string.Egg)))
        x.add(data(R.drawable.fish,getString(R.string.Fish)))
        x.add(data(R.drawable.meat,getString(R.string.Beef)))
        x.add(data(R.drawable.milk,getString(R.string.Milk)))
        x.add(data(R.drawable.rice,getString(R.string.Rice)))
        x.add(data(R.drawable.spaghetti,getString(R.string.Spaghetti)))

        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // x is fully filled before it is handed to viewholder.
        findViewById<RecyclerView>(R.id.recycler).adapter = viewholder(x ,this)
        findViewById<ImageButton>(R.id.backbtn1).setOnClickListener {


            // Takes the same path as the system back key.
            onBackPressed()
        }

    }

    /**
     * Runs on every touch before child views see it: if any view has focus, the soft keyboard is
     * hidden, even when the touch lands on that view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val v = currentFocus

        if (v != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(v.windowToken, 0)
        }

        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

}
