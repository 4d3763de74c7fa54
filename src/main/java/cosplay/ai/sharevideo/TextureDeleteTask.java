/*
 * Runnable that deletes an item's GL texture if one was created, removes the item from the
 * composer's segment list, recomputes segment times, and then invokes the callback.
 */
package cosplay.ai.sharevideo;

import android.opengl.GLES20;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextureDeleteTask implements Runnable {
    public final VideoItem item;
    public final VideoComposer composer;
    public final Function0<Unit> onDone;

    public TextureDeleteTask(VideoItem item, VideoComposer composer, Function0<Unit> onDone) {
        this.item = item;
        this.composer = composer;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        // -1 marks a texture that was never created on the GL side
        if (item.glTexture.id != -1) {
            GLES20.glDeleteTextures(1, new int[]{item.glTexture.id}, 0);
        }
        composer.segments.remove(item);
        // Times are recomputed only after removal so they reflect the shortened list; onDone runs
        // last, once both steps are done.
        composer.computeSegmentTimes();
        onDone.invoke();
    }
}
