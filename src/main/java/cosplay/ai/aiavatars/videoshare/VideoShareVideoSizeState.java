/*
 * Immutable width and height of a video with value equality, so two sizes with the same dimensions
 * compare equal and hash alike.
 */
package cosplay.ai.aiavatars.videoshare;

import org.jetbrains.annotations.NotNull;

public final class VideoShareVideoSizeState {
    public final int videoHeight;
    public final int videoWidth;

    /**
     * Arguments come width first and height second, the reverse of the field declarations.
     */
    public VideoShareVideoSizeState(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoShareVideoSizeState(videoWidth=");
        sb.append(this.videoWidth);
        sb.append(", videoHeight=");
        return sb.append(this.videoHeight).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof VideoShareVideoSizeState)) {
            return false;
        }
        VideoShareVideoSizeState videoShareVideoSizeState = (VideoShareVideoSizeState) obj;
        if (this.videoWidth != videoShareVideoSizeState.videoWidth) {
            return false;
        }
        return this.videoHeight == videoShareVideoSizeState.videoHeight;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so width 2 and height 3 hash to 3 + 2*31 =
        // 65.
        return Integer.hashCode(this.videoHeight) + (Integer.hashCode(this.videoWidth) * 31);
    }
}
