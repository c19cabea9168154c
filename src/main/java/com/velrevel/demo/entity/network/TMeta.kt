/*
 * Carries a type, clarity value and id, any of which may be null.
 */
package com.velrevel.demo.entity.network

data class TMeta(
    val type: String?,
    val clarity: Double?,
    val id: String?
)
