/*
 * Checked exception type with no fields or messages of its own.
 */
package com.dravenix.mtmovie.util;

public final class MtimeException extends Exception {
}
