/*
 * An immutable float rectangle given by its x, y origin and its width and height, compared by
 * value.
 */
package app.geometry;

import app.util.MathUtils;

public final class Rect2 {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public Rect2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0.
        return Float.compare(this.x, rect2.x) == 0 && Float.compare(this.y, rect2.y) == 0 && Float.compare(this.width, rect2.width) == 0 && Float.compare(this.height, rect2.height) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds x, y, width, height in that order; Float.hashCode agrees with Float.compare, which
        // keeps the hashes of equal rectangles equal.
        return Float.hashCode(this.height) + MathUtils.combineHash(this.width, MathUtils.combineHash(this.y, Float.hashCode(this.x) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        float f = this.x;
        float f2 = this.y;
        float f3 = this.width;
        float f4 = this.height;
        // Prints with the prefix Rect, so new Rect2(0, 0, 10, 5) gives Rect(x=0.0, y=0.0,
        // width=10.0, height=5.0).
        StringBuilder sb = new StringBuilder("Rect(x=");
        sb.append(f);
        sb.append(", y=");
        sb.append(f2);
        sb.append(", width=");
        sb.append(f3);
        sb.append(", height=");
        sb.append(f4);
        sb.append(")");
        return sb.toString();
    }
}
