/*
 * Shows a list of food rows, each with an image, a title, a gram-amount field and a button, and
 * turns a typed amount into protein, carbohydrate and fat grams shown in a bottom sheet. The
 * adapter inflates one row per list entry and binds a click handler to it. On a click, the handler
 * picks per-gram values by row position into the shared p, c and f fields. calculatePortion then
 * reads those fields and fills the sheet's text views. The sheet is shown, its labels and rows are
 * animated with animation200, and the field is cleared, while an empty entry only raises a toast
 * through Toaste.
 */
package com.alrevex.src

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * list supplies both the row count and each row's image and title. con builds the
 * BottomSheetDialog, inflates its layout, shows toasts and loads animations, so it needs to be a
 * context that can host a dialog.
 */
class viewholder(var list : ArrayList<data>, var con : Context): RecyclerView.Adapter<viewholder.viewhoder>() {
    /**
     * Looks up the four row views once per inflated row so that every rebind reuses them. Each id
     * must exist in item_recycler, or the null result fails when onBindViewHolder uses it.
     */
    class viewhoder(itemview : View): RecyclerView.ViewHolder(itemview){
        val photo = itemview.findViewById<ImageView>(R.id.item_logo)
        val title = itemview.findViewById<TextView>(R.id.text_title)
        val calcButton = itemview.findViewById<Button>(R.id.igala)
        val edttxt = itemview.findViewById<EditText>(R.id.edittextsrc)
    }

    /**
     * Per-gram protein, carbohydrate and fat are shared by every row. Each click overwrites them
     * before calculatePortion reads them.
     */
    var p:Float = 0F
    var c:Float = 0F
    var f:Float = 0F

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewhoder {
     // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
     // still lets the layout's params apply.
     val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recycler,parent,false)
     return viewhoder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each bind replaces the button's listener, so a recycled row never keeps the handler of the
     * item it showed before. The listener captures this bind's position and holder.
     */
    override fun onBindViewHolder(holder: viewhoder, position: Int) {
        val data = list[position]
        holder.photo.setImageResource(data.image)
        holder.title.text = data.title

        holder.calcButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Both strings are read from the views at click time, so the title is whatever the
                // row currently shows.
                val amount = holder.edttxt.text.toString()
                val foodTitle = holder.title.text.toString()

                // Input made only of spaces counts as empty and leads to the toast instead of the
                // sheet.
                if(amount.trim().isNotEmpty()){
                    // A null root is passed because the dialog becomes the view's parent through
                    // setContentView.
                    val bottemsheetView = LayoutInflater.from(con).inflate(R.layout.bottem_sheet_source,null)
                    val bottemsheetDialog = BottomSheetDialog(con)

                    // protein, fat and carbohydrate per gram of the item at this position
                    when (position) {
                        0 -> { p = 0.0029f; f = 0.00145f; c = 0.14f }
                        1 -> { p = 0.014f; f = 0.004f; c = 0.11f }
                        2 -> { p = 0.02f; f = 0.14f; c = 0.09f }
                        3 -> { p = 0.01f; f = 0.003f; c = 0.22f }
                        4 -> { p = 0.008f; f = 0.004f; c = 0.192f }
                        5 -> { p = 0.005f; f = 0.002f; c = 0.17f }
                        6 -> { p = 0.01f; f = 0.003f; c = 0.09f }
                        7 -> { p = 0.036f; f = 0.0075f; c = 0.613f }
                        8 -> { p = 0.005f; f = 0.001f; c = 0.13f }
                        9 -> { p = 0.007f; f = 0.002f; c = 0.077f }
                        10 -> { p = 0.012f; f = 0.0018f; c = 0.06f }
                        11 -> { p = 0.08f; f = 0.005f; c = 0.22f }
                        12 -> { p = 0.01f; f = 0.001f; c = 0.1f }
                        13 -> { p = 0.02f; f = 0.001f; c = 0.053f }
                        14 -> { p = 0.009f; f = 0.003f; c = 0.095f }
                        15 -> { p = 0.02f; f = 0.001f; c = 0.053f }
                        16 -> { p = 0.026f; f = 0.007f; c = 0.279f }
                        17 -> { p = 0.006f; f = 0.0f; c = 0.036f }
                        18 -> { p = 0.066f; f = 0.0f; c = 0.333f }
                        19 -> { p = 0.09f; f = 0.004f; c = 0.202f }
                        20 -> { p = 0.01f; f = 0.001f; c = 0.1f }
                        21 -> { p = 0.026f; f = 0.001f; c = 0.076f }
                        22 -> { p = 0.02f; f = 0.0f; c = 0.28f }
                        23 -> { p = 0.017f; f = 0.004f; c = 0.08f }
                        24 -> { p = 0.015f; f = 0.0f; c = 0.2f }
                        25 -> { p = 0.008f; f = 0.0016f; c = 0.039f }
                        26 -> { p = 0.032f; f = 0.007f; c = 0.1f }
                        27 -> { p = 0.076f; f = 0.04f; c = 0.5f }
                        28 -> { p = 0.128f; f = 0.064f; c = 0.675f }
                        29 -> { p = 0.214f; f = 0.0305f; c = 0.0f }
                        30 -> { p = 0.126f; f = 0.1f; c = 0.008f }
                        31 -> { p = 0.263f; f = 0.01f; c = 0.0f }
                        32 -> { p = 0.24f; f = 0.2f; c = 0.0f }
                        33 -> { p = 0.06f; f = 0.07f; c = 0.053f }
                        34 -> { p = 0.026f; f = 0.0027f; c = 0.281f }
                        35 -> { p = 0.047f; f = 0.0067f; c = 0.283f }
                    }


                    // This must run after the when, so that calculatePortion uses this row's values.
                    calculatePortion(bottemsheetView,amount,foodTitle)

                    // The sheet's texts are filled before it is shown, and the six animations are
                    // started only after show.
                    bottemsheetDialog.setContentView(bottemsheetView)
                    bottemsheetDialog.show()
                    animation200(bottemsheetView.findViewById<TextView>(R.id.pro),R.anim.text_p)
                    animation200(bottemsheetView.findViewById<TextView>(R.id.carb),R.anim.text_c)
                    animation200(bottemsheetView.findViewById<TextView>(R.id.fat),R.anim.text_f)
                    animation200(bottemsheetView.findViewById<LinearLayout>(R.id.laypro),R.anim.bottom_sheet_p)
                    animation200(bottemsheetView.findViewById<LinearLayout>(R.id.laycarb),R.anim.bottom_sheet_c)
                    animation200(bottemsheetView.findViewById<LinearLayout>(R.id.layfat),R.anim.bottom_sheet_f)
                    // Clearing the field after the sheet opens means the next click on this row
                    // needs a new amount.
                    holder.edttxt.setText(null)
                }else{
                    Toaste(con,"Type the food block")
                }
            }
        })
    }
    /**
     * Every message is shown with LENGTH_LONG.
     */
    fun Toaste(context: Context , msg:String){
        Toast.makeText(context,msg , Toast.LENGTH_LONG).show()
    }

    /**
     * edt is trimmed and parsed as a decimal, so "1.5", surrounding spaces and large values are
     * taken. Results truncate toward zero: 150 g with p=0.014, c=0.11, f=0.004 gives 2, 16 and
     * 0 g.
     */
    fun calculatePortion(v:View,edt:String,title:String){
        val grams = edt.trim().toFloat()
        val protein = (grams*p).toInt()
        val carbs = (grams*c).toInt()
        val fat = (grams*f).toInt()

        val defaultText = v.findViewById<TextView>(R.id.default_text)
        // edt is echoed untrimmed, so any spaces typed around the number appear in this sentence,
        // unlike in the parsed grams.
        defaultText.text = "Contains "+edt+" g of "+title
        v.findViewById<TextView>(R.id.pro).apply {
            text = "$protein g"
        }
        v.findViewById<TextView>(R.id.carb).apply {
            text = "$carbs g"
        }
        v.findViewById<TextView>(R.id.fat).apply {
            text = "$fat g"
        }
    }
    /**
     * Loads the animation from con on each call rather than caching it, so each view gets its own
     * Animation instance.
     */
    fun animation200(view : View , anim:Int){
        view.startAnimation(AnimationUtils.loadAnimation(con,anim))
    }

}
