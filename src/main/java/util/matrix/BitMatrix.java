/*
 * Stores a grid of byte cells as an array of rows, with each cell read and written by x and y.
 * toString renders each cell as two characters: a digit for 0 or 1, and blanks for anything else.
 */
package util.matrix;

/**
 * E.g. bits[r][c] -> bits[y][x]
 */
public final class  BitMatrix {
    public final int width;
    public final int height;
    public final byte[][] bits;

    public BitMatrix(int width, int height) {
        // Allocates height rows of width bytes each, and every cell starts at 0.
        bits = new byte[height][width];
        this.width = width;
        this.height = height;
    }


    /**
     * No checks beyond the array's own: an x outside 0 to width-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final byte get(int x, int y) {
        return bits[y][x];
    }

    public final void set(int x, int y, int value) {
        // Keeps only the low byte, so 257 is stored as 1.
        bits[y][x] = (byte) value;
    }

    public final void setFlag(int x, int y, boolean flag) {
        bits[y][x] = (byte) (flag ? 1 : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(width * 2 * height + 2);
        final int width = this.width;
        for (int y = 0, height = this.height; y < height; ++y) {
            final byte[] bits = this.bits[y];
            for (int x = 0; x < width; ++x) {
                switch (bits[x]) {
                    case 0:
                        sb.append(" 0");
                        break;
                    case 1:
                        sb.append(" 1");
                        break;
                    // Values such as -1 or 2 print as two spaces, which keeps every cell two
                    // characters wide.
                    default:
                        sb.append("  ");
                        break;
                }
            }

            sb.append('\n');
        }

        return sb.toString();
    }
}
