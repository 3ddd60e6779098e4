/*
 * Declares an empty package-private class with no members.
 */
package com.caltetec.zkthotel.adapter;

class EmptyPlaceholder {
}
