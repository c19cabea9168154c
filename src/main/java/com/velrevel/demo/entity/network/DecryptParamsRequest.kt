/*
 * Wraps a single hash string in a data class.
 */
package com.velrevel.demo.entity.network

data class DecryptParamsRequest(
    val hash: String
)
