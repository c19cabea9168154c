/*
 * Holds a typed output list alongside its input and two URLs.
 */
package com.velrevel.demo.entity.network

import java.util.ArrayList

data class ClassifyResponse<T>(
    val output: ArrayList<T>,
    val input: TInput,
    val mediaUrl:String,
    val resultsUrl: String
)
