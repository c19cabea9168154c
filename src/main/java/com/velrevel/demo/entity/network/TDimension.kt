/*
 * Holds four Double edges; no ordering between them is enforced.
 */
package com.velrevel.demo.entity.network

data class TDimension(
    val top: Double,
    val bottom: Double,
    val left: Double,
    val right: Double
)
