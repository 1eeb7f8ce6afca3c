/*
 * Bit-interleaving helpers for Morton-style codes. The spread functions place a value's bits on
 * even positions. The shuffle and unshuffle functions move bits between halves and between even
 * and odd positions using masked xor swaps, each of which exchanges bit groups of a given width.
 */
package unnamed;

public class BitInterleaver {

    // Spreads the low 8 bits so that bit k lands on bit 2k.
    public static int spread8(int x) {
        x = x & 0xff;
        x = (x | (x << 4)) & 0xf0f;
        x = (x | (x << 2)) & 0x3333;
        // Example: 0x81 becomes 0x801, then 0x2001, then 0x4001, so bits 0 and 7 end up on bits 0
        // and 14.
        return (x | (x << 1)) & 0x5555;
    }

    // Spreads the low 16 bits so that bit k lands on bit 2k.
    public static int spread16(int x) {
        x = x & 0xffff;
        x = (x | (x << 8)) & 0xff00ff;
        x = (x | (x << 4)) & 0xf0f0f0f;
        x = (x | (x << 2)) & 0x33333333;
        return (x | (x << 1)) & 0x55555555;
    }

    // Shuffles the two 16-bit halves together, then puts the spread low half
    // in the low word and the spread high half in the high word.
    public static long compact16(int x) {
        // Each t marks the bits that differ between the two groups being swapped, and xoring in t
        // together with t shifted back swaps those groups. Example: 0x00010001 becomes 3 after the
        // four steps, so the result is 0x0000000100000001.
        int t = (x ^ (x >>> 8)) & 0xff00;
        x = x ^ (t ^ (t << 8));
        t = (x ^ (x >>> 4)) & 0xf000f0;
        x = x ^ (t ^ (t << 4));
        t = (x ^ (x >>> 2)) & 0xc0c0c0c;
        x = x ^ (t ^ (t << 2));
        t = (x ^ (x >>> 1)) & 0x22222222;
        x = x ^ (t ^ (t << 1));
        // Masking with a long constant also removes the sign extension that widening a negative
        // int would add.
        return ((x >>> 1) & 0x55555555L) << 32 | (0x55555555L & x);
    }

    // Spreads the low and high 32 bits of x into dst[offset] and dst[offset + 1].
    public static void splitBits(int offset, long x, long[] dst) {
        // dst must have room at index offset + 1. This is the compact16 shuffle at 64-bit width,
        // with five swap steps.
        long t = (x ^ (x >>> 16)) & 0xffff0000L;
        x = x ^ (t ^ (t << 16));
        t = (x ^ (x >>> 8)) & 0xff000000ff00L;
        x = x ^ (t ^ (t << 8));
        t = (x ^ (x >>> 4)) & 0xf000f000f000f0L;
        x = x ^ (t ^ (t << 4));
        t = (x ^ (x >>> 2)) & 0xc0c0c0c0c0c0c0cL;
        x = x ^ (t ^ (t << 2));
        t = (x ^ (x >>> 1)) & 0x2222222222222222L;
        x = x ^ (t ^ (t << 1));
        dst[offset] = x & 0x5555555555555555L;
        dst[offset + 1] = (x >>> 1) & 0x5555555555555555L;
    }

    // Inverse shuffle: even bits go to the low 32 bits, odd bits to the high 32 bits.
    public static long compact64(long x) {
        // Applies the splitBits swaps in reverse order and keeps all 64 bits; for example, 3
        // becomes 0x0000000100000001.
        long t = (x ^ (x >>> 1)) & 0x2222222222222222L;
        x = x ^ (t ^ (t << 1));
        t = (x ^ (x >>> 2)) & 0xc0c0c0c0c0c0c0cL;
        x = x ^ (t ^ (t << 2));
        t = (x ^ (x >>> 4)) & 0xf000f000f000f0L;
        x = x ^ (t ^ (t << 4));
        t = (x ^ (x >>> 8)) & 0xff000000ff00L;
        x = x ^ (t ^ (t << 8));
        t = (x ^ (x >>> 16)) & 0xffff0000L;
        return x ^ (t ^ (t << 16));
    }
}
