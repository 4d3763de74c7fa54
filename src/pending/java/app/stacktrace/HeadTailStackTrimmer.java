/*
 * Cuts an overlong stack trace down to its first and last frames, dropping the middle.
 */
package app.stacktrace;

public final class HeadTailStackTrimmer implements StackTraceFilter {
    public final int maxFrames;

    public HeadTailStackTrimmer() {
        this.maxFrames = 1024;
    }

    @Override
    public final StackTraceElement[] filter(StackTraceElement[] stack) {
        if (stack.length <= this.maxFrames) {
            return stack;
        }
        // With maxFrames 1024, tailCount and headCount are both 512. For a 3000-frame stack the
        // result holds frames 0–511 followed by 2488–2999.
        int tailCount = this.maxFrames / 2;
        int headCount = this.maxFrames - tailCount;
        // The result has exactly maxFrames entries. Shorter stacks never get here, so both copies
        // stay in bounds.
        StackTraceElement[] result = new StackTraceElement[this.maxFrames];
        System.arraycopy(stack, 0, result, 0, headCount);
        System.arraycopy(stack, stack.length - tailCount, result, headCount, tailCount);
        return result;
    }
}
