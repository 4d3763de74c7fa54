/*
 * Limits a stack trace to 1024 frames. It tries each given filter in turn and, if none brings the
 * length down, cuts the result with a HeadTailStackTrimmer. Each filter sees the original stack,
 * so their results do not build on one another.
 */
package app.stacktrace;

public final class CompositeStackFilter implements StackTraceFilter {
    public final StackTraceFilter[] filters;

    public final HeadTailStackTrimmer truncator;

    public CompositeStackFilter(StackTraceFilter... filters) {
        this.filters = filters;
        this.truncator = new HeadTailStackTrimmer();
    }

    @Override
    public final StackTraceElement[] filter(StackTraceElement[] stack) {
        // Stacks already at 1024 frames or fewer come back unchanged, as the same array, and no
        // filter runs.
        if (stack.length <= 1024) {
            return stack;
        }
        StackTraceElement[] result = stack;
        // Each filter is applied to the original stack until one brings it under the limit.
        for (StackTraceFilter f : this.filters) {
            if (result.length <= 1024) {
                break;
            }
            result = f.filter(stack);
        }
        // Example: 3000 frames, and the only filter returns 1500. The trimmer then returns 1024
        // frames. With no filters at all, result is the input stack and goes straight to the
        // trimmer.
        return result.length > 1024 ? this.truncator.filter(result) : result;
    }
}
