package com.brivator.arkade;

/**
 * Binding variable ids, as the data-binding compiler numbers them for this app's layouts.
 */
public class BR {
  /**
   * Id 0 stands for every variable at once in change notifications.
   */
  public static final int _all = 0;

  public static final int item = 1;

  /**
   * ActivityAboutBindingImpl.setVariable matches this id as the literal 2.
   */
  public static final int viewModel = 2;
}
