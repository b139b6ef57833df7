/*
 * Pairs a drawable resource id with a display title for one list row.
 */
package com.alrevex.src

data class data(var image :Int,var title :String )
