package com.alrevex.src

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tiper.MaterialSpinner

import kotlinx.android.synthetic.main.calcule.*

// Declare the Main Activity class and inherit the functions from the interface "TextWatcher"

@Suppress("DEPRECATION")
class Main2Activity : AppCompatActivity(), TextWatcher {


    //Declaring Some important variables for later use
    var bage:Float = 0.0f
    var bheight:Float = 0.0f
    var bwieght:Float =0.0f
    var gerand:Int = 0
    var i:Int = 0
    var lvl = 0f
    var u:Int = 0
    var x:Int=0
    var y:Int=0
    var z:Int=0








    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.calcule)


        // Starting the text animation
        textanimation()


        // Initializing an array list to the spinner
        val spinnerItems = arrayListOf<String>("Without sport","Light sport","Moderate sport","Strong sport")
        val spinnerAdapter = ArrayAdapter<String>(this@Main2Activity, R.layout.spinner, R.id.textspinner, spinnerItems)
        spinn.adapter = spinnerAdapter

        //Here I register this activity as the "TextWatcher" of the inputs
        Mage.addTextChangedListener(this)
        Mheight.addTextChangedListener(this)
        Mweight.addTextChangedListener(this)

        //Calling the function that controls the user's choices in the option list
        option()


        //When the user selects the sex, this code will execute
        Mmale.setOnClickListener {
            animrad()
            // These four values stay 0 until a sex is chosen.
            gerand = 66
            bage = 6.8F
            bheight=5.0F
            bwieght=13.7F
        }
        Mfemale.setOnClickListener {
            animrad()
            gerand= 655
            bage = 4.7F
            bheight=1.8F
            bwieght=9.6F
        }


        //After the user enters the information, when he presses this button, the results will be displayed in a special layout at the bottom
        Mcalc.setOnClickListener {


            // Both counters are reset so the one-second waits in animresultcalc run again each
            // time the sheet opens. Without the reset, a second tap would show the results at
            // once.
            i = 0
            u =0

            if(x == 1)
            {

                val mview = layoutInflater.inflate(R.layout.bottem_sheet,null)
                val shit = BottomSheetDialog(this@Main2Activity)
                calculationcalories(mview)
                shit.setContentView(mview)
                shit.show()
                animresultcalc(mview)


            }else if(x == 0){
                Toaste(this,"Please complete your information")
            }

        }
        backbtn.setOnClickListener {
            onBackPressed()
        }






    }

    //That code is for hiding keyboard when the user click anywhere on screen
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // The keyboard is hidden on every touch, but the event is still passed on, so views keep
        // receiving it.
        return super.dispatchTouchEvent(ev)
    }

    //This is implementation for the interface "TextWatcher", it wroking for checking the info of user
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        val age = Mage.text.toString()
        val height = Mheight.text.toString()
        val weight = Mweight.text.toString()
        when {
            // x records that all three fields are non-blank, y that a sex was chosen, and z that
            // an activity was chosen. Once y and z are set, every edit that leaves the fields
            // filled replays the button animation.
            age.trim().isNotEmpty() && height.trim().isNotEmpty() && weight.trim().isNotEmpty() && y == 1 && z==1 -> {
                btncalcanim()
                x=1
            }
            age.trim().isNotEmpty() && height.trim().isNotEmpty() && weight.trim().isNotEmpty() -> {
                x=1
            }
            else -> {
                x=0
            }
        }
    }


    // Animation for firest background layout
    fun textanimation()
    {
        val aniti = AnimationUtils.loadAnimation(this,R.anim.textanime)
        textanim.startAnimation(aniti)
    }


    //This fun is the listener to the user selection in the option list
    fun option()
    {

        class OptionListener : AdapterView.OnItemSelectedListener,MaterialSpinner.OnItemSelectedListener {
            override fun onNothingSelected(parent: MaterialSpinner) {

                TODO("not implemented")
            }

            override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {


                // Positions follow the order of spinnerItems and map to multipliers 1.2, 1.375,
                // 1.55 and 1.725.
                if (position == 0) {
                    animoption()
                    lvl= 1.2f
                } else
                    if (position == 1) {
                        animoption()
                        lvl= 1.375f
                    }
                    else
                        if (position == 2) {
                            animoption()
                            lvl= 1.55f
                        }

                        else
                            if (position == 3) {
                                animoption()
                                lvl= 1.725f
                            }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("not implemented")
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                TODO("not implemented")
            }


        }

        spinn.setOnItemSelectedListener(OptionListener())

    }



    fun animoption()
    {
        // The button appears when the activity choice is the last of the three inputs to be
        // completed. z is set either way, so this happens at most once.
        if (z == 0 && y == 1 && x == 1) {
            btncalcanim()
            z = 1
        }else{
            z = 1
        }

    }



    fun animrad()
    {
        // The same rule applies for the sex choice, but here the activity is detected through lvl
        // > 0 because lvl stays 0 until an item is selected.
        if (y ==0 && x  == 1 && lvl > 0) {
            btncalcanim()
            y = 1
        }else{
            y = 1
        }
    }


    //Animation for to button to appear
    fun btncalcanim()
    {
        val btncalcAnim = AnimationUtils.loadAnimation(this,R.anim.calcbottom)
        Mcalc.isEnabled = true
        Mcalc.visibility = View.VISIBLE
        Mcalc.startAnimation(btncalcAnim)

    }

    fun Toaste(context: Context, msg:String)
    {
        Toast.makeText( context,msg , Toast.LENGTH_LONG).show()
    }

    fun animresultcalc(v:View)
    {
        var progressBar = v.findViewById<ProgressBar>(R.id.progressbar)
        var calcresult = v.findViewById<LinearLayout>(R.id.calcresult)
        // Each wait loop runs once and sleeps about one second off the main thread. Views are then
        // changed only inside main-looper posts: first the result, then the title and buttons a
        // second later.
        val thr =  Thread {
            while (i < 1) {
                i += 1
                SystemClock.sleep(1000)
            }

            Handler(Looper.getMainLooper()).post {
                progressBar.visibility = View.GONE
                calcresult.visibility = View.VISIBLE
                animation200(calcresult)

                val mthr = Thread {
                    while (u < 1) {
                        u += 1
                        SystemClock.sleep(1000)
                    }
                    Handler(Looper.getMainLooper()).post {
                        v.findViewById<LinearLayout>(R.id.tit).visibility = View.VISIBLE
                        v.findViewById<LinearLayout>(R.id.allbtn).visibility = View.VISIBLE
                        animation200(v.findViewById(R.id.allbtn))
                    }

                }
                mthr.start()


            }
        }
        thr.start()

        // Slim, stable and ampli offset the target by -250, 0 and +250 kcal.
        v.findViewById<Button>(R.id.Mslim).setOnClickListener {
            pcf(v,-250)
            v.findViewById<CardView>(R.id.Mcard_ruslt).visibility = View.VISIBLE
            animation200(v.findViewById(R.id.Mcard_ruslt))
        }
        v.findViewById<Button>(R.id.Mstable).setOnClickListener {
            pcf(v,0)
            v.findViewById<CardView>(R.id.Mcard_ruslt).visibility = View.VISIBLE
            animation200(v.findViewById(R.id.Mcard_ruslt))
        }
        v.findViewById<Button>(R.id.Mampli).setOnClickListener {
            pcf(v,250)
            v.findViewById<CardView>(R.id.Mcard_ruslt).visibility = View.VISIBLE
            animation200(v.findViewById(R.id.Mcard_ruslt))
        }

    }

    fun animation200(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(this,R.anim.bottom_sheet_anim))
    }



    fun calculationcalories(v:View)
    {


        val age = Mage.text.toString()
        val weight = Mweight.text.toString()
        val height = Mheight.text.toString()

        // The daily total uses the coefficients set by the sex buttons and the multiplier from the
        // activity list, and toInt() drops the fraction. For example, male, 70 kg, 175 cm, 30
        // years, no sport: (66 + 13.7*70 + 5*175 - 6.8*30) * 1.2 = 1696 * 1.2 = 2035.2, shown as
        // 2035. toFloat() throws NumberFormatException on non-numeric text, since onTextChanged
        // only checks for blank fields.
        val Ccal = ((gerand+(bwieght*weight.toFloat()) + (bheight*height.toFloat()) - (bage*age.toFloat())) * lvl).toInt()

        v.findViewById<TextView>(R.id.calories).text = "$Ccal Kcal"




    }


    fun pcf(v:View,fatRetio:Int){
        val age = Mage.text.toString()
        val weight = Mweight.text.toString()
        val height = Mheight.text.toString()
        val Ccal = ((gerand+(bwieght*weight.toFloat()) + (bheight*height.toFloat()) - (bage*age.toFloat())) * lvl).toInt()
        val protien = weight.toFloat()*2.2
        // fatRetio shifts the calorie target before the split. Protein is 2.2 g per kg, fat takes
        // 25% of the target at 9 kcal/g, and carbs get the rest at 4 kcal/g. For example, 2035 -
        // 250 = 1785 gives protein 154 g, fat 446.25 / 9 = 49 g, and carbs (1785 - 616 - 446.25) /
        // 4 = 180 g.
        val fat = ((Ccal + fatRetio).toFloat() * 0.25)/9
        val carbs = ((Ccal + fatRetio) - ((protien*4) + (9*fat)) )/4

        v.findViewById<TextView>(R.id.Mprotien).text = "${protien.toInt()} g"
        v.findViewById<TextView>(R.id.Mcarbs).text = "${carbs.toInt()} g"
        v.findViewById<TextView>(R.id.Mfat).text = "${fat.toInt()} g"

    }







}
