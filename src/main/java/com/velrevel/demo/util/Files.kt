package com.velrevel.demo.util

import java.io.File

/**
 * The title a screen shows for an image file: its name without the extension.
 */
fun fileTitle(file: File): String = file.nameWithoutExtension
