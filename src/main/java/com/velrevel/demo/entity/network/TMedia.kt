/*
 * Describes one media file; only width and height are required, as Double values.
 */
package com.velrevel.demo.entity.network

data class TMedia(
    val url: String?,
    val filename: String?,
    val type: String?,
    val mimetype: String?,
    val width: Double,
    val height: Double,
    val numFrames: Int?,
)
