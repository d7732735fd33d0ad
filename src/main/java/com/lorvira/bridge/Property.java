/*
 * Subclasses supply only describe(); AdContainer.addProperty wraps that text in a fireChangeEvent
 * call.
 */
package com.lorvira.bridge;

/**
 * One property that the page's bridge is told, as the JavaScript "key: value" it describes.
 */
abstract class Property {
    public abstract String describe();
}
