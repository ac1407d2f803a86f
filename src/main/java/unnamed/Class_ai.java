/*
 * Reads exactly size bytes from a stream into a new array.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Class_ai {

	public static byte[] sub_123(InputStream stream, int size) throws IOException {
		byte[] data = new byte[size];
		// readFully throws EOFException if the stream ends first.
		new DataInputStream(stream).readFully(data);
		return data;
	}
}
