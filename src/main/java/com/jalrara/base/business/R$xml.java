/*
 * Holds one int resource id, file_path, in a non-instantiable class.
 */
package com.jalrara.base.business;

public final class R$xml {
  public static final int file_path = 2132017152;

  private R$xml() {}
}
