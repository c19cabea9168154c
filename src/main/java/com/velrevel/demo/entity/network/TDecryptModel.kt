/*
 * Holds demo, media, data and model descriptors as strings, plus a flag for showing confidence.
 */
package com.velrevel.demo.entity.network

data class TDecryptModel(
    val demoType: String,
    val demoModel: String,
    val mediaUrl: String,
    val mediaType: String,
    val dataUrl: String,
    val dataType: String,
    val modelType: String,
    val showConfidence: Boolean
)
