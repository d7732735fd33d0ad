/*
 * The three view states AdController moves between; it starts at DEFAULT.
 */
package com.lorvira.bridge;

public enum ViewState {
    DEFAULT, EXPANDED, HIDDEN
}
