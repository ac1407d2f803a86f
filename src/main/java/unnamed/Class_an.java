/*
 * Rewrites the palette of an in-memory PNG. sub_fc walks the chunks, copies the image, overwrites
 * the PLTE data with the new colours and recomputes that chunk's checksum with sub_1a4, the
 * standard CRC-32 over chunk type and data.
 */
package unnamed;

final class Class_an {
	private static int[] crcTable;

	// replaces the PLTE chunk of a PNG with the given palette (RGB bytes) and mends its CRC
	static byte[] sub_fc(byte[] png, byte[] pal) {
		// Starts after the 8-byte signature and skips length, type, data and CRC (len + 12) per
		// chunk. Without PLTE the input array is returned; a shorter palette keeps the old
		// trailing bytes, a longer one is cut.
		int i = 8;
		while (i + 8 < png.length) {
			int len = (png[i] & 255) << 24 | (png[i + 1] & 255) << 16 | (png[i + 2] & 255) << 8 | png[i + 3] & 255;
			if (png[i + 4] == 'P' && png[i + 5] == 'L' && png[i + 6] == 'T' && png[i + 7] == 'E') {
				byte[] out = new byte[png.length];
				System.arraycopy(png, 0, out, 0, png.length);
				System.arraycopy(pal, 0, out, i + 8, Math.min(len, pal.length));
				int crc = sub_1a4(out, i + 4, len + 4);
				for (int k = 0; k < 4; k++) {
					out[i + 8 + len + k] = (byte) (crc >>> (24 - 8 * k));
				}
				return out;
			}
			i += len + 12;
		}
		return png;
	}

	private static int sub_1a4(byte[] b, int off, int n) {
		if (crcTable == null) {
			crcTable = new int[256];
			for (int k = 0; k < 256; k++) {
				int c = k;
				for (int j = 0; j < 8; j++) {
					c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
				}
				crcTable[k] = c;
			}
		}
		int c = -1;
		for (int k = off; k < off + n; k++) {
			c = crcTable[(c ^ b[k]) & 255] ^ (c >>> 8);
		}
		return ~c;
	}
}
