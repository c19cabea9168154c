/*
 * Pairs a vertex list with dimensions, classes and meta; only label may be null.
 */
package com.velrevel.demo.entity.network

data class TPolygon(
    val vertices: ArrayList<Point>,
    val dimensions: TDimension,
    val classes: ArrayList<TClass>,
    val meta: TMeta,
    val label: String?,
)
