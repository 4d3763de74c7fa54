/*
 * Immutable four-float value with field-by-field equality through Float.compare, returning false
 * at the first component that differs, and a hashCode built with a factor of 31 over the same four
 * fields.
 */
package app.math;

import org.jetbrains.annotations.NotNull;

public final class Vec4 {
	public Vec4(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	@NotNull
	public String toString() {
		// The fourth component is printed under the label a, although the field is w.
		return "Vector4f(x=" + this.x + ", y=" + this.y + ", z=" + this.z + ", a=" + this.w + ")";
	}

	public int hashCode() {
		// Field hashes 1, 2, 3 and 4 give ((1*31 + 2)*31 + 3)*31 + 4 = 31810.
		int hashCode = Float.hashCode(this.x) * 31;
		int hashCode2 = (hashCode + Float.hashCode(this.y)) * 31;
		int hashCode3 = (hashCode2 + Float.hashCode(this.z)) * 31;
		return Float.hashCode(this.w) + hashCode3;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Vec4)) {
			return false;
		}
		Vec4 vec = (Vec4) o;
		if (Float.compare(this.x, vec.x) != 0) {
			return false;
		}
		if (Float.compare(this.y, vec.y) != 0) {
			return false;
		}
		if (Float.compare(this.z, vec.z) != 0) {
			return false;
		}
		return Float.compare(this.w, vec.w) == 0;
	}


	public Vec4() {
		this(0.0F, 0.0F, 0.0F, 0.0F);
	}

	public final float x;
	public final float y;
	public final float z;
	public final float w;
}
