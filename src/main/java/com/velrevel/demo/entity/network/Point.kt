package com.velrevel.demo.entity.network

/**
 * One polygon vertex; the server sends fractional coordinates.
 */
data class Point(val x: Double, val y: Double)
