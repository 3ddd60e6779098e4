/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.caltetec.zkthotel.adapter;

class UnusedPlaceholderOne {
}
