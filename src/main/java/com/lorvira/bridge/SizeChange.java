/*
 * A property whose describe text gives the new size; for example, width 320 and height 50 give
 * "sizeChange: { width: 320, height: 50 }".
 */
package com.lorvira.bridge;

final class SizeChange extends Property {
    private final int width;
    private final int height;

    SizeChange(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String describe() {
        return "sizeChange: { width: " + this.width + ", height: " + this.height + " }";
    }
}
