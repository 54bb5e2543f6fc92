/*
 * Ordinals are bit positions: DOWN, at ordinal 4, is mask 16, so reordering the constants shifts
 * every later bit.
 */
package events

/**
 * The pointer events a view can listen for, in React Native's order: a view's listener bitmask has
 * bit n set when it listens for the event of ordinal n.
 */
enum class ViewEvent {
    CANCEL, CANCEL_CAPTURE, CLICK, CLICK_CAPTURE, DOWN, DOWN_CAPTURE, ENTER, ENTER_CAPTURE, LEAVE, LEAVE_CAPTURE,
    MOVE, MOVE_CAPTURE, UP, UP_CAPTURE, OUT, OUT_CAPTURE, OVER, OVER_CAPTURE,
}
