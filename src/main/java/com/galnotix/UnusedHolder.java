/*
 * Declares an empty final class with no fields or methods.
 */
package com.galnotix;

public final class UnusedHolder
{
}
