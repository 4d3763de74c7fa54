package app.math;

import android.opengl.Matrix;

/**
 * A 4x4 column-major matrix as GL takes it; it starts as the identity.
 */
public final class Mat4 {
	public final float[] values = new float[16];

	public Mat4(int offset) {
		Matrix.setIdentityM(this.values, offset);
	}
}
