/*
 * Declares an empty final class that has no fields or methods and cannot be subclassed.
 */
package com.galnotix;

public final class Placeholder
{
}
