/*
 * Holds one int constant, file_path, in a class nobody outside can instantiate.
 */
package com.jalrara.network;

public final class R$xml {
  public static final int file_path = 0x7f140000;

  private R$xml() {}
}
