/*
 * Declares the transition kinds as bare constants with no fields or behaviour; values() and
 * ordinal() follow the declaration order, so reordering or inserting changes both.
 */
package com.pribelio.juangker.effect.transition;

/**
 * The single transitions that TransitionGroup combines.
 */
public enum TransitionType {
    PIN_WHEEL,
    SKEW_RIGHT_SPLIT,
    SKEW_LEFT_SPLIT,
    SKEW_RIGHT_MEARGE,
    SKEW_LEFT_MEARGE,
    FOUR_TRIANGLE,
    SQUARE_IN,
    SQUARE_OUT,
    CIRCLE_LEFT_BOTTOM,
    CIRCLE_RIGHT_BOTTOM,
    CIRCLE_IN,
    CIRCLE_OUT,
    DIAMOND_IN,
    DIAMOND_OUT,
    HORIZONTAL_COLUMN_DOWNMASK,
    HORIZONTAL_RECT,
    VERTICAL_RECT,
    RECT_RANDOM,
    CROSS_IN,
    CROSS_OUT,
    ECLIPSE_IN,
    OPEN_DOOR,
    WIND_MILL,
    LEAF
}
