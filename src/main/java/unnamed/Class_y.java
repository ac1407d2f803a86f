/*
 * Loads numbered resource blobs as bytes, strings or int lists, and caches them by id in a
 * Hashtable. An id names either a standalone class-path resource or an entry inside a packed
 * block. openStream resolves both. openBlock reads a block's header and keeps its stream open, so
 * later entries in that block are read forward without reopening. openStream leaves readLimit and
 * lastBlock for sub_a59 to read straight after the call. sub_903 must run first to fill indexTable
 * and the names that indirect ids and sub_9d3 rely on.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public final class Class_y {

    public static boolean rawIds = false;
    /**
     * When set, every loader drops the entry from the cache after handing it out, so nothing stays
     * cached.
     */
    public static boolean discardAfterRead = false;
    public static int loadIndex = 0;
    public static boolean var_84c = false;
    /**
     * These fields describe the one block currently open; blockPos counts the bytes already
     * consumed from blockStream.
     */
    private static int blockIndex;
    private static int blockPos;
    /**
     * readLimit and lastBlock are side results of the latest openStream call: either the length of
     * a cached copy, or the entry bytes already read from a block.
     */
    private static int readLimit;
    private static int[] blockIds;
    private static int[] blockOffsets;
    private static InputStream blockStream;
    private static byte[] copyBuffer = new byte[128];
    private static Hashtable cache;
    private static byte[] lastBlock;
    public static String[] paths;
    public static String[] names;
    private static int[] nameBlocks;
    public static int[] indexTable;
    public static int currentName;
    /**
     * Holds whole block resources read while fromResources is set, so rewinding a block reopens it
     * from memory.
     */
    private static Hashtable resourceCache = new Hashtable();
    private static boolean fromResources = false;

    static {
        cache = new Hashtable();
    }

    // Reads the id index table and the name list from the packed index resource.
    public static void sub_903() {
        try {
            DataInputStream stream;
            // The layout is an int count and that many ints, then a one-byte name count, then for
            // each name two UTF strings and an int used as its block. An IOException is swallowed,
            // leaving later arrays partly filled or unset.
            indexTable = new int[(stream = new DataInputStream(openStream(537395728))).readInt()];
            for(int i = 0; i < indexTable.length; ++i) {
                indexTable[i] = stream.readInt();
            }

            int count;
            names = new String[count = readByte(stream)];
            paths = new String[count];
            nameBlocks = new int[count];
            for(int i = 0; i < count; ++i) {
                names[i] = stream.readUTF();
                paths[i] = stream.readUTF();
                nameBlocks[i] = stream.readInt();
            }
        } catch (IOException e) {
        }
    }

    /**
     * Selects the name index used by block 255 ids. "multi" selects -1, and an unknown name leaves
     * 0. Clearing the cache keeps entries loaded under the previous name from being reused.
     */
    public static void sub_9d3(String name) {
        currentName = 0;
        if(!"multi".equals(name)) {
            for(int i = 0; i < names.length; ++i) {
                if(names[i].equals(name)) {
                    currentName = i;
                    break;
                }
            }
        } else {
            currentName = -1;
        }

        cache.clear();
    }

    public static byte[] sub_a59(int id) {
        byte[] data;
        // Ids whose masked bits equal 100663296 are indirect: their low 15 bits index indexTable
        // for the real id.
        if((id & 520093696) == 100663296) {
            id = indexTable[id & 32767];
        }

        data = null;
        Integer key = new Integer(id);
        // Ids whose masked bits equal 16777216 skip the cache lookup and are read again on every
        // call.
        if((id & 520093696) != 16777216) {
            data = (byte[])((byte[])cache.get(key));
        }

        InputStream stream;
        if(data == null && (stream = openStream(id)) != null) {
            try {
                // openStream has just set these values. A block entry is already in lastBlock, a
                // cached copy has a known length, and anything else is copied in 128-byte chunks
                // until end of stream.
                if(lastBlock != null) {
                    data = lastBlock;
                } else if(readLimit >= 0) {
                    data = Class_ai.sub_123(stream, readLimit);
                } else {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    int read = 0;

                    while((read = stream.read(copyBuffer)) != -1) {
                        out.write(copyBuffer, 0, read);
                    }

                    stream.close();
                    data = out.toByteArray();
                }

                if(data != null) {
                    cache.put(key, data);
                }
            } catch (IOException e) {
                ;
            }
        }

        if(discardAfterRead) {
            cache.remove(key);
        }

        return data;
    }

    public static InputStream openStream(int id) {
        if((id & 520093696) == 100663296) {
            id = indexTable[id & 32767];
        }

        // These are cleared first so sub_a59 never sees values left from an earlier call.
        readLimit = -1;
        lastBlock = null;

        try {
            InputStream stream = null;
            byte[] cached = null;
            Integer key = new Integer(id);
            if((id & 520093696) != 16777216) {
                cached = (byte[])((byte[])cache.get(key));
            }

            // The entry is dropped even when it is about to be returned.
            if(discardAfterRead) {
                cache.remove(key);
            }

            if(cached != null) {
                readLimit = cached.length;
                stream = new ByteArrayInputStream(cached);
            } else {
                int block;
                int entryId;
                // For a packed id, bits 16 to 23 pick the block and the low 15 bits the entry.
                // Block 255 means the current name's block from sub_9d3.
                if((id & 536870912) != 0) {
                    block = id >>> 16 & 255;
                    entryId = id & 32767;
                    if(block == 255) {
                        block = nameBlocks[currentName] & 32767;
                    }

                    if(block != blockIndex) {
                        openBlock(block);
                    }

                    int entry;
                    // A linear search that compares the low 15 bits of each stored id.
                    for(entry = 0; entry < blockIds.length && (blockIds[entry] & 32767) != entryId; ++entry) {
                        ;
                    }

                    int offset = blockOffsets[entry];
                    int length = blockOffsets[entry + 1] - offset;
                    // The block stream is only skipped forward, so an entry behind the current
                    // position forces a reopen back to the header.
                    if(offset < blockPos) {
                        openBlock(block);
                    }

                    // offset becomes the distance to skip from the current block position
                    if((offset -= blockPos) > 0) {
                        blockStream.skip((long)offset);
                    }

                    lastBlock = Class_ai.sub_123(blockStream, length);
                    stream = new ByteArrayInputStream(lastBlock);
                    // blockPos ends at the entry's end. At position 20, an entry at 50 with length
                    // 10 skips 30 and leaves 60.
                    blockPos += offset + length;
                } else {
                    System.out.println("//Debug: naked: " + (id & 520093696));
                    // A standalone resource is named by its low 15 bits in hexadecimal under the
                    // class-path root.
                    String path = "/" + Integer.toHexString(id & 32767);
                    System.out.println("//Debug: opening: " + path);
                    // Set only while openBlock opens a block, so block files are read whole into
                    // resourceCache and reused on later rewinds.
                    if(fromResources) {
                        byte[] resource;
                        if((resource = (byte[])((byte[])resourceCache.get(new Integer(id)))) == null) {
                            InputStream resourceStream = path.getClass().getResourceAsStream(path);
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            int read = 0;

                            while((read = resourceStream.read()) >= 0) {
                                out.write(read);
                            }

                            resourceStream.close();
                            resource = out.toByteArray();
                            resourceCache.put(new Integer(id), resource);
                            out.close();
                        }

                        stream = new ByteArrayInputStream(resource);
                    } else {
                        stream = path.getClass().getResourceAsStream(path);
                    }

                    if(stream == null) {
                        return null;
                    }
                }
            }

            return stream;
        } catch (IOException e) {
            return null;
        }
    }

    // Opens a packed block and reads its header: entry ids and entry offsets.
    private static void openBlock(int index) {
        try {
            if(blockStream != null) {
                blockStream.close();
            }

            // Only the low 15 bits are kept, so sub_1168 can pass a full tagged id.
            blockIndex = index & 32767;
            fromResources = true;
            blockStream = openStream(blockIndex);
            fromResources = false;
            int flags;
            // The header starts with two-byte flags, where 32768 marks consecutive ids from one
            // stored first id and 16384 marks four-byte offsets; a two-byte count follows.
            boolean sequentialIds = ((flags = readShort(blockStream)) & 32768) != 0;
            boolean wideOffsets = (flags & 16384) != 0;
            int count;
            blockIds = new int[count = readShort(blockStream)];
            blockOffsets = new int[count + 1];
            // Counts the header bytes: 4 for flags and count, 2 per offset, 4 for the closing
            // offset, 2 more per offset when wide, plus the first id or 2 per explicit id. Three
            // narrow entries with explicit ids give 4 + 6 + 4 + 6 = 20.
            blockPos = 4 + (count << 1) + 4;
            if(wideOffsets) {
                blockPos += count << 1;
            }

            int firstId = 0;
            if(sequentialIds) {
                firstId = readShort(blockStream);
                blockPos += 2;
            }

            for(int i = 0; i < count; ++i) {
                if(sequentialIds) {
                    blockIds[i] = firstId + i;
                } else {
                    blockIds[i] = readShort(blockStream);
                    blockPos += 2;
                }

                // Each id gets the block number from bit 16 up and bit 536870912, so it has the
                // same form as a packed id.
                blockIds[i] |= blockIndex << 16 | 536870912;
                blockOffsets[i] = wideOffsets ? readInt(blockStream) : readShort(blockStream);
            }

            // The closing offset is always four bytes and marks the end of the last entry.
            blockOffsets[count] = readInt(blockStream);
        } catch (IOException e) {
        }
    }

    public static String sub_1076(int id) {
        // With rawIds set, ids in the current name's block come back as their decimal number
        // instead of text, and 0 and 32767 give null.
        if(rawIds && (id & 536870912) != 0 && (id >> 16 & 255) == 255) {
            return String.valueOf(id);
        } else if(id != 0 && id != '\u7fff') {
            try {
                Integer key = new Integer(id);
                Object cached;
                // Decoded text replaces the cached bytes under the same key unless
                // discardAfterRead is set. A missing blob makes the String constructor throw, and
                // the catch turns that into null.
                if((cached = cache.get(key)) instanceof String) {
                    return (String)cached;
                } else {
                    String text = new String(sub_a59(id), "UTF-8");
                    if(discardAfterRead) {
                        cache.remove(key);
                    } else {
                        cache.put(key, text);
                    }

                    return text;
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public static int[] sub_1168(int id) {
        // A list resource is a two-byte count followed by four-byte values. A failed read falls
        // through to the later checks and, at worst, the one-element result.
        if((id & 520093696) == 83886080) {
            try {
                InputStream stream;
                int[] values = new int[readShort(stream = openStream(id))];
                for(int i = 0; i < values.length; ++i) {
                    values[i] = readInt(stream);
                }

                return values;
            } catch (IOException e) {
            }
        }

        // openBlock allocates a fresh blockIds array on each call, so later block opens leave the
        // returned array unchanged.
        if((id & 520093696) == 134217728) {
            openBlock(id);
            return blockIds;
        }

        return new int[]{id};
    }

    /**
     * loadIndex is public and tracks progress. Before each item, Class_ax.sub_2b2(100L) is called
     * repeatedly while var_84c is set.
     */
    public static byte[][] sub_120c(int[] ids) {
        byte[][] result = new byte[ids.length][];

        for(loadIndex = 0; loadIndex < ids.length; ++loadIndex) {
            while(var_84c) {
                Class_ax.sub_2b2(100L);
            }

            result[loadIndex] = sub_a59(ids[loadIndex]);
        }

        return result;
    }

    public static void sub_1299(int id) {
        cache.remove(new Integer(id));
    }

    // Reads a big-endian unsigned value of the given byte size.
    private static int readUnsigned(InputStream stream, int size) throws IOException {
        // Each byte is masked to 0 to 255, so end of stream (-1) reads as 255 instead of throwing.
        // Bytes 1 and 2 with size 2 give 258, and a size 4 value with a top byte of 128 or more
        // comes out negative.
        int value = 0;
        size--;
        while(true) {
            value |= (stream.read() & 255) << (size << 3);
            if(size == 0) {
                return value;
            }
            size--;
        }
    }

    private static int readByte(InputStream stream) throws IOException {
        return readUnsigned(stream, 1);
    }

    private static int readShort(InputStream stream) throws IOException {
        return readUnsigned(stream, 2);
    }

    private static int readInt(InputStream stream) throws IOException {
        return readUnsigned(stream, 4);
    }
}
