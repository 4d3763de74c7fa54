/*
 * Immutable pair of floats with value equality, where equals and hashCode both work field by field
 * so that equal vectors hash alike.
 */
package app.math;

import org.jetbrains.annotations.NotNull;

public final class Vec2 {
	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@NotNull
	public String toString() {
		return "Vector2f(x=" + this.x + ", y=" + this.y + ")";
	}

	public int hashCode() {
		int hashCode = Float.hashCode(this.x);
		return hashCode * 31 + Float.hashCode(this.y);
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Vec2)) {
			return false;
		}
		// Float.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, unlike the ==
		// operator.
		return Float.compare(this.x, ((Vec2) o).x) == 0 && Float.compare(this.y, ((Vec2) o).y) == 0;
	}

	public Vec2() {
		this(0.0F, 0.0F);
	}

	public final float x;
	public final float y;
}
