/*
 * Extension functions that set a View's visibility, either directly or choosing between VISIBLE
 * and GONE, or VISIBLE and INVISIBLE, from a boolean.
 */
@file:JvmName("ViewKt")

package com.norsadex.wakeupalarm.common

import android.view.View

fun View.beVisibleIf(beVisible: Boolean) = if (beVisible) beVisible() else beGone()

fun View.beVisibleElseInvisible(beVisible: Boolean) =
    if (beVisible) beVisible() else beInvisible()

/**
 * beGoneIf(true) hides with GONE; beGoneIf(false) makes the view visible.
 */
fun View.beGoneIf(beGone: Boolean) = beVisibleIf(!beGone)

fun View.beInvisible() { visibility = View.INVISIBLE }

fun View.beVisible() { visibility = View.VISIBLE }

fun View.beGone() { visibility = View.GONE }
