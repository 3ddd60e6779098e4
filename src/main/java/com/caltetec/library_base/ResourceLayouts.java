package com.caltetec.library_base;

public final class ResourceLayouts {
  public static final int item_dialog_list = 0x7f040046;
}
