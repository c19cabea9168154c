/*
 * Describes a model with titles, description, type, endpoint key, submission flag, accepted media
 * types and optional sample media.
 */
package com.velrevel.demo.entity.network

import java.util.ArrayList

data class TAiModel(
    val title: String,
    val subtitle: String?,
    val description: String,
    val type: String,
    val endpointKey: String,
    val allowUserSubmission: Boolean,
    val acceptedMediaTypes: String,
    val sampleMedia: ArrayList<TMediaItem>?
)
