/*
 * Immutable three-float value compared field by field with Float.compare, with a hashCode that
 * mixes the three fields by a factor of 31 and a no-arg constructor that gives the origin.
 */
package app.math;

import org.jetbrains.annotations.NotNull;

public final class Vec3 {
	public Vec3(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@NotNull
	public String toString() {
		return "Vector3f(x=" + this.x + ", y=" + this.y + ", z=" + this.z + ")";
	}

	public int hashCode() {
		// For field hashes 1, 2 and 3 this gives (1*31 + 2)*31 + 3 = 1026.
		int hashCode = Float.hashCode(this.x) * 31;
		int hashCode2 = (hashCode + Float.hashCode(this.y)) * 31;
		return Float.hashCode(this.z) + hashCode2;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Vec3)) {
			return false;
		}
		Vec3 vec = (Vec3) o;
		return Float.compare(this.x, vec.x) == 0 && Float.compare(this.y, vec.y) == 0 && Float.compare(this.z, vec.z) == 0;
	}

	public Vec3() {
		this(0.0F, 0.0F, 0.0F);
	}

	public final float x;
	public final float y;
	public final float z;
}
