/*
 * The view's position and size as a currentPosition property. The constructor takes width and
 * height before x and y, so ViewBounds(320, 50, 0, 10) describes currentPosition: { x: 0, y: 10,
 * width: 320, height: 50 }.
 */
package com.lorvira.bridge;

final class ViewBounds extends Property {
    private final int width;
    private final int height;
    private final int x;
    private final int y;

    ViewBounds(int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }

    @Override
    public final String describe() {
        return "currentPosition: { x: " + this.x + ", y: " + this.y + ", width: " + this.width + ", height: "
                + this.height + " }";
    }
}
