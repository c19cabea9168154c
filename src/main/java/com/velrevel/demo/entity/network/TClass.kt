/*
 * Pairs a score with a name that Gson reads from the JSON key "class", a Kotlin keyword.
 */
package com.velrevel.demo.entity.network

import com.google.gson.annotations.SerializedName

data class TClass(
    @SerializedName("class")
    val className: String,
    val score: Double
)
