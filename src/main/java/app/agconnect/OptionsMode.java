/*
 * Value object wrapping an integer mode, with shared constants for modes 0 to 4. Equality and
 * hashing depend only on that integer, so a newly constructed OptionsMode(2) equals MODE_2.
 */
package app.agconnect;

import java.util.Arrays;

public final class OptionsMode {

    public final int mode;

    public OptionsMode(int mode) {
        this.mode = mode;
    }

    public static final OptionsMode MODE_0 = new OptionsMode(0);
    public static final OptionsMode MODE_1 = new OptionsMode(1);
    public static final OptionsMode MODE_2 = new OptionsMode(2);
    public static final OptionsMode MODE_3 = new OptionsMode(3);
    public static final OptionsMode MODE_4 = new OptionsMode(4);

    public final int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || OptionsMode.class != o.getClass()) {
            return false;
        }
        OptionsMode optionsMode = (OptionsMode) o;
        return mode == optionsMode.mode;
    }

    @Override
    public int hashCode() {
        // The int is boxed into a one-element array, so the hash is 31 + mode, e.g. 33 for MODE_2.
        return hash(mode);
    }
}
