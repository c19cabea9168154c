/*
 * Groups a list of scored classes with a Long time value.
 */
package com.velrevel.demo.entity.network

import java.util.ArrayList

data class TClassification(
    val time: Long,
    val classes: ArrayList<TClass>
)
