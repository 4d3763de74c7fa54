package app.gl.attrib

import android.opengl.GLES20
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * vertices holds componentCount floats per vertex. For example, 3 components and 4 vertices make
 * 12 floats, which is a 48-byte buffer.
 */
class FloatBufferAttribute(name: String, @JvmField val vertices: FloatArray, @JvmField val componentCount: Int) : AbstractAttribute<FloatArray>(name) {
    // Direct buffer in native byte order, rewound so GL reads from the start
    @JvmField
    val buffer: FloatBuffer = ByteBuffer
        .allocateDirect(vertices.size * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .put(vertices).also { (it as Buffer).position(0) }

    /**
     * The location is checked before the attribute array is enabled, so a missing attribute throws
     * before any GL call uses it.
     */
    fun bind() {
        checkValid()
        GLES20.glEnableVertexAttribArray(location)
        checkValid()
        // Tightly packed floats: the stride is componentCount * 4 bytes
        GLES20.glVertexAttribPointer(location, componentCount, GLES20.GL_FLOAT, false, componentCount * 4, buffer)
    }
}
