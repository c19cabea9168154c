/*
 * Holds one record's ids, versions, owner ids and charge, all nullable, alongside a required
 * TMedia.
 */
package com.velrevel.demo.entity.network

data class TInput(
    val id: String?,
    val charge: Double?,
    val model: String?,
    val inferenceClientVersion: String?,
    val modelVersion: Int?,
    val modelType: String?,
    val createdOn: String?,
    val configVersion: Int?,
    val configTag: String?,
    val userId: Int?,
    val projectId: Int?,
    val media: TMedia,
)
