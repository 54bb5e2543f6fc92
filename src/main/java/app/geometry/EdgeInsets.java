/*
 * An immutable value holding four float insets in the order top, right, bottom, left, compared by
 * value.
 */
package app.geometry;

import app.util.MathUtils;

public final class EdgeInsets {
    public final float top;
    public final float right;
    public final float bottom;
    public final float left;

    public EdgeInsets(float top, float right, float bottom, float left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EdgeInsets)) {
            return false;
        }
        EdgeInsets edgeInsets = (EdgeInsets) obj;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==.
        return Float.compare(this.top, edgeInsets.top) == 0 && Float.compare(this.right, edgeInsets.right) == 0 && Float.compare(this.bottom, edgeInsets.bottom) == 0 && Float.compare(this.left, edgeInsets.left) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds top, right, bottom, left in that order; Float.hashCode agrees with Float.compare
        // on NaN and signed zero, so insets that are equal also hash alike.
        return Float.hashCode(this.left) + MathUtils.combineHash(this.bottom, MathUtils.combineHash(this.right, Float.hashCode(this.top) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        float f = this.top;
        float f2 = this.right;
        float f3 = this.bottom;
        float f4 = this.left;
        // Prints, for example, EdgeInsets(top=1.0, right=2.0, bottom=3.0, left=4.0).
        StringBuilder sb = new StringBuilder("EdgeInsets(top=");
        sb.append(f);
        sb.append(", right=");
        sb.append(f2);
        sb.append(", bottom=");
        sb.append(f3);
        sb.append(", left=");
        sb.append(f4);
        sb.append(")");
        return sb.toString();
    }
}
