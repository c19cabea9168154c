/*
 * Requires type and data, while src may be null and poster defaults to null.
 */
package com.velrevel.demo.entity.network

data class TMediaItem(
    val type: String,
    val src: String?,
    val data: String,
    val poster: String? = null,
)
