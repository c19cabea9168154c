/*
 * Groups a list of bounding polygons with a Long time value.
 */
package com.velrevel.demo.entity.network

import java.util.ArrayList

data class TDetection(
    val time: Long,
    val boundingPoly: ArrayList<TPolygon>
)
