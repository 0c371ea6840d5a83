package com.cyrivia.bombprank.extension

import java.util.Random

/** 5 becomes "05"; two digits and more stay as they are. */
fun Long.convertTwoDigits(): String = toString().padStart(2, '0')

/**
 * The extension compiles to the same static signature, hence the other JVM name.
 */
@JvmName("convertTwoDigitsOf")
fun convertTwoDigits(number: Long): String = number.convertTwoDigits()

/** A random number from [from] up to, not including, [to]. */
fun nextInt(random: Random, from: Int, to: Int): Int = from + random.nextInt(to - from)
