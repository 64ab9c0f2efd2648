/*
 * Holds a width, a height and a squared norm, with equality and hashing over all three fields.
 * compareTo orders mainly by squared norm, returning the difference of the two values.
 */
package com.velronor.merchant.shared.utils;

import java.util.Locale;

public final class Size implements Comparable<Size> {

    private int width;
    private int height;
    private int normSquared;

    @Override
    public int compareTo(Size size) {
        if (equals(size)) {
            return 0;
        }

        // On equal squared norms, a smaller width puts this size first.
        if (normSquared == size.normSquared && width < size.width) {
            return -1;
        }

        return normSquared - size.normSquared;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        Size size = (Size) other;

        return normSquared == size.normSquared
                && width == size.width
                && height == size.height;
    }

    @Override
    public String toString() {
        // Formats as width x height, e.g. 640x480.
        return String.format(Locale.getDefault(), "%dx%d", width, height);
    }

    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        result = 31 * result + normSquared;
        return result;
    }
}
