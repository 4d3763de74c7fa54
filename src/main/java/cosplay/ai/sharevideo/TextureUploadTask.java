/*
 * Prepares and binds an item's GL texture, applies default parameters, uploads the bitmap, then
 * unbinds.
 */
package cosplay.ai.sharevideo;

import android.opengl.GLES20;
import android.opengl.GLUtils;
import gl.GlTexture;
import gl.GlTextureBinder;

public final class TextureUploadTask implements Runnable {
    public final VideoItem item;

    public TextureUploadTask(VideoItem item) {
        this.item = item;
    }

    @Override
    public final void run() {
        GlTextureBinder.prepare(item.glTexture);
        item.glTexture.bind();
        GlTexture.setDefaultParameters();
        // Level 0 is the base mip level, and the bitmap's own size and format set the texture's.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, item.bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
