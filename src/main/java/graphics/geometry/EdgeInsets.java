/*
 * Immutable four-sided float insets with value equality; ZERO is the shared all-zero instance.
 */
package graphics.geometry;

public final class EdgeInsets {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public static final EdgeInsets ZERO = new EdgeInsets(0f, 0f, 0f, 0f);

    public EdgeInsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EdgeInsets that)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. So new
        // EdgeInsets(-0f, 0f, 0f, 0f) does not equal ZERO.
        if (Float.compare(left, that.left) != 0) return false;
        if (Float.compare(top, that.top) != 0) return false;
        if (Float.compare(right, that.right) != 0) return false;
        return Float.compare(bottom, that.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode uses the same bit pattern that Float.compare relies on, which keeps
        // hashCode consistent with equals. ZERO hashes to 0 because every term is 0.
        int result = Float.hashCode(left);
        result = 31 * result + Float.hashCode(top);
        result = 31 * result + Float.hashCode(right);
        result = 31 * result + Float.hashCode(bottom);
        return result;
    }

    @Override
    public final String toString() {
        return "EdgeInsets(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
