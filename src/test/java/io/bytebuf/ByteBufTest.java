/*
 * Tests ByteBuf in both kinds that the static flag useNio selects at wrap or allocate, plus the
 * buffers made over an NIO ByteBuffer and over a mapped file. useNio is shared static state, so
 * restoreDefault sets it back to true after every test; otherwise a test that ends with it false
 * would change the next test. The tests write with relative puts, then use flip, mark, reset,
 * rewind and absolute gets to check positions, limits and big-endian byte order in each kind.
 */
package io.bytebuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class ByteBufTest {
  @After public void restoreDefault() {
    ByteBuf.useNio = true;
  }

  /** Every way of making a buffer, each over 32 fresh zero bytes. */
  private static List<ByteBuf> buffers() throws Exception {
    List<ByteBuf> all = new ArrayList<>();
    for (boolean nio : new boolean[] {true, false}) {
      ByteBuf.useNio = nio;
      all.add(ByteBuf.wrap(new byte[32]));
      all.add(ByteBuf.allocate(32));
    }
    all.add(ByteBuf.wrapNio(ByteBuffer.allocate(32)));
    File file = File.createTempFile("bytebuf", ".bin");
    file.deleteOnExit();
    // A mapping stays valid after its channel is closed, so closing the file here leaves the
    // mapped buffer usable.
    try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
      all.add(ByteBuf.wrapMapped(raf.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, 32)));
    }
    return all;
  }

  @Test public void everyKindWritesAndReadsBackWhatItWrote() throws Exception {
    for (ByteBuf buf : buffers()) {
      buf.putByte((byte) -7);
      buf.putShort((short) -2);
      buf.putChar('\u20ac');
      buf.putInt(0x80000001);
      buf.putLong(0x0102030405060708L);
      buf.putIntAt(20, 42);
      // The puts take 1+2+2+4+8 = 17 bytes, so flip2 sets the limit to 17. putIntAt(20, 42) wrote
      // past that at an absolute index and did not move the position.
      buf.flip2();
      assertEquals(17, buf.limit2());
      assertEquals(-7, buf.readByte());
      buf.mark2();
      assertEquals(-2, buf.readShort());
      assertEquals('\u20ac', buf.readChar());
      buf.reset2();
      assertEquals(-2, buf.readShort());
      // Index 3 is past the byte at 0 and the short at 1 and 2, and an absolute get leaves the
      // position where it was.
      assertEquals('\u20ac', buf.getChar(3));
      // The int starts at 1+2+2 = 5 and the long runs from 9 to the limit 17, so afterwards
      // nothing remains.
      buf.setPosition(5);
      assertEquals(0x80000001, buf.readInt());
      assertEquals(0x0102030405060708L, buf.readLong());
      assertFalse(buf.hasRemaining());
      buf.rewind2();
      assertEquals(0, buf.position2());
      assertEquals(17, buf.remaining());
      // The limit must be raised past 17 before the int at 20 can be read.
      buf.setLimit(32);
      buf.setPosition(20);
      assertEquals(42, buf.readInt());
      // Index 16 is the long's last byte, 0x08, so the least significant byte was stored last.
      assertEquals(8, buf.getByte(16));
    }
  }

  @Test public void bytesAreBigEndianInBothKinds() {
    for (boolean nio : new boolean[] {true, false}) {
      ByteBuf.useNio = nio;
      ByteBuf buf = ByteBuf.allocate(14);
      buf.putInt(0x01020304);
      buf.putShort((short) 0x0506);
      buf.putLong(0x0708090a0b0c0d0eL);
      // The writes fill all 4+2+8 = 14 bytes, most significant byte first in each value.
      assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}, buf.array());
    }
  }

  @Test public void sliceAndDuplicateShareContentWithTheirOwnOffsets() {
    for (boolean nio : new boolean[] {true, false}) {
      ByteBuf.useNio = nio;
      ByteBuf buf = ByteBuf.wrap(new byte[] {0, 1, 2, 3, 4, 5, 6, 7});
      buf.setPosition(3);
      ByteBuf slice = buf.slice();
      // The slice begins at the parent's position 3 and shares its array, keeping 8-3 = 5 bytes as
      // its limit and its own position from 0.
      assertEquals(3, slice.arrayOffset());
      assertEquals(0, slice.position2());
      assertEquals(5, slice.limit2());
      assertEquals(3, slice.getByte(0));
      slice.putByte((byte) 30);
      slice.putByte((byte) 40);
      assertEquals(30, buf.getByte(3));
      slice.flip2();
      assertEquals(0, slice.position2());
      // Two bytes were put, so flip2 sets the limit to 2.
      assertEquals(2, slice.limit2());
      assertEquals(30, slice.readByte());
      slice.rewind2();
      assertEquals(30, slice.readByte());

      ByteBuf dup = buf.duplicate();
      assertEquals(3, dup.position2());
      dup.putByte((byte) 99);
      assertEquals(99, buf.getByte(3));
      // The duplicate starts at the parent's position but moves on its own, and its write still
      // lands in the shared bytes.
      assertEquals(3, buf.position2());
    }
  }

  @Test public void putBufferCopiesTheOtherKindsRemainingBytes() {
    for (boolean nio : new boolean[] {true, false}) {
      // Each source is built with the opposite flag to its target, so bytes are copied from each
      // kind into the other.
      ByteBuf.useNio = !nio;
      ByteBuf source = ByteBuf.wrap(new byte[] {9, 8, 7, 6, 5});
      source.setPosition(1);
      ByteBuf from = source.slice();
      // The slice holds 8,7,6,5, and position 1 leaves 7,6,5 remaining to be copied.
      from.setPosition(1);
      ByteBuf.useNio = nio;
      ByteBuf target = ByteBuf.allocate(6);
      target.putByte((byte) 1);
      target.putBuffer(from);
      assertEquals(4, target.position2());
      assertTrue(target.hasArray());
      // 1 followed by the three copied bytes moves the position to 4, leaving two zeros.
      assertArrayEquals(new byte[] {1, 7, 6, 5, 0, 0}, target.array());
      ByteBuffer view = target.toByteBuffer();
      // The view's 6-4 = 2 remaining bytes show it keeps the target's position and limit.
      assertEquals(2, view.remaining());
    }
  }

  @Test public void nioBuffersWithEqualRemainingBytesAreEqual() {
    ByteBuf.useNio = true;
    ByteBuf one = ByteBuf.wrap(new byte[] {1, 2, 3});
    ByteBuf two = ByteBuf.wrap(new byte[] {1, 2, 3});
    assertEquals(one, one);
    assertEquals(one, two);
    assertEquals(one.hashCode(), two.hashCode());
    two.readByte();
    // After one read, two has only 2,3 remaining, so equality depends on the remaining bytes and
    // not on the whole array.
    assertFalse(one.equals(two));
  }
}
