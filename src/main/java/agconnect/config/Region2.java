/*
 * Models a fixed set of regions as constants that differ only by an integer code, maps each code
 * to a two-letter name, and compares regions by that code.
 */
package agconnect.config;

import java.util.Arrays;

/**
 * Region
 */
public final class Region2 {
    private final int code;

    private Region2(int code) {
        this.code = code;
    }

    public static final Region2 DEFAULT = new Region2(0);

    public static final Region2 CN = new Region2(1);

    public static final Region2 DE = new Region2(2);

    public static final Region2 RU = new Region2(3);

    public static final Region2 SG = new Region2(4);

    /**
     * Any code outside 1 to 4, including the 0 of DEFAULT, yields UNKNOWN.
     */
    public String getRegionCode() {
        switch (code) {
            case 1:
                return "CN";
            case 2:
                return "DE";
            case 3:
                return "RU";
            case 4:
                return "SG";
            default:
                return "UNKNOWN";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The private constructor means only the five constants exist, so equality by code matches
        // identity.
        if (o == null || getClass() != o.getClass()) return false;
        Region2 that = (Region2) o;
        return code == that.code;
    }
    @Override
    public int hashCode() {
        return hash(code);
    }

    /**
     * Varargs boxes the code into a one-element array, so the hash is 31 plus the code; for
     * example, CN gives 32.
     */
    private int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
