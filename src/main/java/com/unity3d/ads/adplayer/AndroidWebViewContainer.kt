package com.unity3d.ads.adplayer

import android.os.Build
import android.view.DisplayCutout
import android.view.RoundedCorner
import android.view.WindowInsets

import androidx.annotation.RequiresApi

import kotlin.math.ceil
import kotlin.math.floor

/** Corner names, in the order of the radii passed to [cornerRadii]. */
private val CORNERS = listOf("top-left", "top-right", "bottom-left", "bottom-right")

/**
 * Pairs per-corner radii with their keys:
 * `corner-radius-<corner>` -> radius, e.g. `corner-radius-top-left`.
 */
private fun cornerRadii(radii: List<Int>): List<Pair<String, Int>> =
    CORNERS.zip(radii) { corner, radius -> "corner-radius-$corner" to radius }

/** The cutout's bounding rects, each converted with [outwardDpRect]; empty when there is no cutout. */
@RequiresApi(Build.VERSION_CODES.S)
internal fun cutoutRects(cutout: DisplayCutout?, density: Float): List<List<Int>> =
    (cutout?.boundingRects ?: emptyList()).map { rect ->
        outwardDpRect(rect.left, rect.top, rect.right, rect.bottom, density)
    }

/**
 * Converts device-px edges to an [x, y, width, height] rect in device independent pixels,
 * rounding **outward** (floor the starts, ceil the ends):
 *
 *     x1 = floor( left / density )
 *     y1 = floor(  top / density )
 *     x2 = ceil( right / density )
 *     y2 = ceil( bottom / density )
 *
 *     width = x2 - x1, height = y2 - y1
 */
internal fun outwardDpRect(
    left: Int, top: Int, right: Int, bottom: Int, density: Float,
): List<Int> {
    // Rounding outward keeps the dp rect covering the whole px area. For example, left=3, right=10
    // at density 2 gives x=1 and width=ceil(5)-1=4.
    val x1 = floor(left / density).toInt()
    val y1 = floor(top / density).toInt()
    // Width and height are measured from the floored start, not from the unrounded one, so each
    // can grow by up to 2 dp.
    return listOf(
        x1,
        y1,
        ceil(right / density).toInt() - x1,
        ceil(bottom / density).toInt() - y1,
    )
}

/**
 * Flattens the rects into one pair per value, keyed
 * `<kind>-<i>-<x|y|width|height>` where `i` is the rect's index.
 */
internal fun regionRects(kind: String, rects: List<List<Int>>): List<Pair<String, Int>> =
    rects.flatMapIndexed { i, rect ->
        listOf("x", "y", "width", "height")
            .zip(rect) { key, v -> "$kind-$i-$key" to v }
    }

/**
 * Per-corner radius in **dp**, order [topLeft, topRight, bottomLeft, bottomRight]
 * (0 where [RoundedCorner] is absent):
 *
 *     dp = ceil( radius-in-device-px / density )
 */
@RequiresApi(Build.VERSION_CODES.S)
internal fun roundedCornerRadii(insets: WindowInsets?, density: Float): List<Pair<String, Int>> =
    cornerRadii(
        listOf(
            RoundedCorner.POSITION_TOP_LEFT,
            RoundedCorner.POSITION_TOP_RIGHT,
            RoundedCorner.POSITION_BOTTOM_LEFT,
            RoundedCorner.POSITION_BOTTOM_RIGHT,
        ).map { position ->
            ceil((insets?.getRoundedCorner(position)?.radius ?: 0) / density).toInt()
        }
    )
