/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.caltetec.library_base.view;

class EmptyStub {}
