/*
 * Holds one int id, file_path, for an XML resource lookup.
 */
package com.jalrara.login;

public final class R$xml {
    public static final int file_path = 0x7f140000;

    private R$xml() {
    }
}
