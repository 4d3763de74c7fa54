/*
 * Uploads an item's bitmap into its GL texture by preparing, binding, setting default parameters,
 * filling level 0 and unbinding.
 */
package cosplay.ai.sharevideo;

import android.opengl.GLES20;
import android.opengl.GLUtils;
import gl.GlTexture;
import gl.GlTextureBinder;

public final class TextureUploadRetryTask implements Runnable {
    public final VideoItem item;

    public TextureUploadRetryTask(VideoItem item) {
        this.item = item;
    }

    @Override
    public final void run() {
        GlTextureBinder.prepare(item.glTexture);
        item.glTexture.bind();
        GlTexture.setDefaultParameters();
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, item.bitmap, 0);
        // Binding 0 afterwards keeps later GL_TEXTURE_2D calls from changing this texture.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
