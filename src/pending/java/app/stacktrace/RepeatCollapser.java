/*
 * Shortens a stack trace by limiting how often a block of frames repeats back to back. The map
 * stores the latest index at which each frame started a step. When a frame was seen before,
 * isRepeat checks whether the frames since then appear again right away. If they do, the whole
 * block is copied or skipped in one step.
 */
package app.stacktrace;

import java.util.HashMap;

public final class RepeatCollapser implements StackTraceFilter {
    @Override
    public final StackTraceElement[] filter(StackTraceElement[] stack) {
        // Maps a frame to the index where it most recently started a step. Frames inside a skipped
        // or block-copied span are never recorded.
        HashMap<StackTraceElement, Integer> seen = new HashMap<>();
        StackTraceElement[] buffer = new StackTraceElement[stack.length];
        int repeatCount = 1;
        int index = 0;
        int next;
        // Repeated frame sequences are kept at most 10 times in a row; further repeats are skipped.
        for (int i = 0; i < stack.length; i = next + 1) {
            StackTraceElement frame = stack[i];
            Integer knownIndex = seen.get(frame);
            // Example: A B A B at i=2. A was last at 0, and isRepeat confirms stack[0..1] equals
            // stack[2..3], so len is 2.
            if (knownIndex != null && this.isRepeat(stack, knownIndex, i)) {
                int len = i - knownIndex;
                // repeatCount starts at 1 for the first copy, so blocks are copied until the count
                // reaches 10. Later identical blocks are dropped.
                if (repeatCount < 10) {
                    System.arraycopy(stack, i, buffer, index, len);
                    index += len;
                    repeatCount++;
                }
                // The loop adds 1 to next, so i jumps past the whole block. In the example, i
                // moves from 2 to 4.
                next = i + len - 1;
            } else {
                buffer[index++] = stack[i];
                // Any frame that is not part of a repeat resets the count, so a new run of repeats
                // gets its own limit of 10.
                repeatCount = 1;
                next = i;
            }
            seen.put(frame, i);
        }
        StackTraceElement[] result = new StackTraceElement[index];
        System.arraycopy(buffer, 0, result, 0, index);
        // When nothing was dropped, the original array is returned rather than the copy.
        return result.length < stack.length ? result : stack;
    }

    /**
     * Returns true when the span starting at firstIdx and the equally long span starting at
     * secondIdx match frame by frame. It returns false when the second span would run past the end
     * of the stack.
     */
    private boolean isRepeat(StackTraceElement[] stack, int firstIdx, int secondIdx) {
        int span = secondIdx - firstIdx;
        if (secondIdx + span > stack.length) {
            return false;
        }
        for (int i = 0; i < span; ++i) {
            if (!stack[firstIdx + i].equals(stack[secondIdx + i])) {
                return false;
            }
        }
        return true;
    }
}
