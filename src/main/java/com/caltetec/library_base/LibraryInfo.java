/*
 * Declares an empty final class with no members or behavior.
 */
package com.caltetec.library_base;

public final class LibraryInfo {
}
