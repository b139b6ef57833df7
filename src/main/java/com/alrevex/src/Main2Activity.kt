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
    var ageFactor:Float = 0.0f
    var heightFactor:Float = 0.0f
    var weightFactor:Float =0.0f
    var genderBase:Int = 0
    var resultWait:Int = 0
    var lvl = 0f
    var buttonsWait:Int = 0
    var fieldsFilled:Int=0
    var sexChosen:Int=0
    var activityChosen:Int=0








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
            genderBase = 66
            ageFactor = 6.8F
            heightFactor=5.0F
            weightFactor=13.7F
        }
        Mfemale.setOnClickListener {
            animrad()
            genderBase= 655
            ageFactor = 4.7F
            heightFactor=1.8F
            weightFactor=9.6F
        }


        //After the user enters the information, when he presses this button, the results will be displayed in a special layout at the bottom
        Mcalc.setOnClickListener {


            // Both counters are reset so the one-second waits in animresultcalc run again each
            // time the sheet opens. Without the reset, a second tap would show the results at
            // once.
            resultWait = 0
            buttonsWait =0

            if(fieldsFilled == 1)
            {

                val mview = layoutInflater.inflate(R.layout.bottem_sheet,null)
                val sheet = BottomSheetDialog(this@Main2Activity)
                calculationcalories(mview)
                sheet.setContentView(mview)
                sheet.show()
                animresultcalc(mview)


            }else if(fieldsFilled == 0){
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
            // fieldsFilled records that all three fields are non-blank. Once sexChosen and
            // activityChosen are set, every edit that leaves the fields filled replays the button
            // animation.
            age.trim().isNotEmpty() && height.trim().isNotEmpty() && weight.trim().isNotEmpty() && sexChosen == 1 && activityChosen==1 -> {
                btncalcanim()
                fieldsFilled=1
            }
            age.trim().isNotEmpty() && height.trim().isNotEmpty() && weight.trim().isNotEmpty() -> {
                fieldsFilled=1
            }
            else -> {
                fieldsFilled=0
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
        // completed. activityChosen is set either way, so this happens at most once.
        if (activityChosen == 0 && sexChosen == 1 && fieldsFilled == 1) {
            btncalcanim()
            activityChosen = 1
        }else{
            activityChosen = 1
        }

    }



    fun animrad()
    {
        // The same rule applies for the sex choice, but here the activity is detected through lvl
        // > 0 because lvl stays 0 until an item is selected.
        if (sexChosen ==0 && fieldsFilled  == 1 && lvl > 0) {
            btncalcanim()
            sexChosen = 1
        }else{
            sexChosen = 1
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
            while (resultWait < 1) {
                resultWait += 1
                SystemClock.sleep(1000)
            }

            Handler(Looper.getMainLooper()).post {
                progressBar.visibility = View.GONE
                calcresult.visibility = View.VISIBLE
                animation200(calcresult)

                val mthr = Thread {
                    while (buttonsWait < 1) {
                        buttonsWait += 1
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
        val Ccal = ((genderBase+(weightFactor*weight.toFloat()) + (heightFactor*height.toFloat()) - (ageFactor*age.toFloat())) * lvl).toInt()

        v.findViewById<TextView>(R.id.calories).text = "$Ccal Kcal"




    }


    fun pcf(v:View,calorieOffset:Int){
        val age = Mage.text.toString()
        val weight = Mweight.text.toString()
        val height = Mheight.text.toString()
        val Ccal = ((genderBase+(weightFactor*weight.toFloat()) + (heightFactor*height.toFloat()) - (ageFactor*age.toFloat())) * lvl).toInt()
        val protein = weight.toFloat()*2.2
        // calorieOffset shifts the calorie target before the split. Protein is 2.2 g per kg, fat
        // takes 25% of the target at 9 kcal/g, and carbs get the rest at 4 kcal/g. For example,
        // 2035 - 250 = 1785 gives protein 154 g, fat 446.25 / 9 = 49 g, and carbs
        // (1785 - 616 - 446.25) / 4 = 180 g.
        val fat = ((Ccal + calorieOffset).toFloat() * 0.25)/9
        val carbs = ((Ccal + calorieOffset) - ((protein*4) + (9*fat)) )/4

        v.findViewById<TextView>(R.id.Mprotien).text = "${protein.toInt()} g"
        v.findViewById<TextView>(R.id.Mcarbs).text = "${carbs.toInt()} g"
        v.findViewById<TextView>(R.id.Mfat).text = "${fat.toInt()} g"

    }







}
