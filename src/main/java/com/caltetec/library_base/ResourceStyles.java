package com.caltetec.library_base;

public final class ResourceStyles {
  public static final int AlertDialog = 0x7f0b0000;
}
