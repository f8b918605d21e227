/*
 * Implements the buffer over a byte array seen from an offset. Position, limit and mark hold
 * absolute array indices, and offset is the array index of view index 0. setPosition, setLimit,
 * position2, limit2, getByte and setByteAt add or subtract offset, while the read and put methods
 * index the array directly with position. Multi-byte values are split and built by hand in
 * big-endian order. slice and duplicate share the array, so writes through one view show in the
 * other.
 */
package io.bytebuf;

import java.nio.ByteBuffer;

public final class ArrayByteBuf extends ByteBuf {
  public ArrayByteBuf(byte[] array) {
    // A null array gets limit 0, so hasRemaining returns false.
    this(array, 0, 0, array == null ? 0 : array.length);
  }

  public static ByteBuf allocate(int capacity) {
    return new ArrayByteBuf(new byte[capacity]);
  }

  @Override public byte getByte(int offset) {
    return array[offset + this.offset];
  }

  @Override public int arrayOffset() {
    return offset;
  }

  @Override public void setLimit(int limit) {
    // Converts a view-relative value to an array index: offset 10 and setLimit(5) store limit 15.
    this.limit = offset + limit;
  }

  @Override public void setPosition(int position) {
    this.position = position + offset;
  }

  @Override public byte readByte() {
    return array[position++];
  }

  @Override public int readInt() {
    // Masking with 0xff stops sign extension, so byte 0x80 adds 128, not -128. Bytes 01 02 03 04
    // give 0x01020304, and position moves only after all four reads succeed.
    int ret = ((array[position] & 0xff) << 24) + ((array[position+1] & 0xff) << 16)
        + ((array[position+2] & 0xff) << 8) + ((array[position+3] & 0xff));
    position += 4;
    return ret;
  }

  @Override public long readLong() {
    // Each byte is widened to long before shifting, since an int shift by 56 would be taken modulo
    // 32.
    return ((long) (0xff & readByte()) << 56L)
        + ((long) (0xff & readByte()) << 48L)
        + ((long) (0xff & readByte()) << 40L)
        + ((long) (0xff & readByte()) << 32L)
        + ((long) (0xff & readByte()) << 24L)
        + ((long) (0xff & readByte()) << 16L)
        + ((long) (0xff & readByte()) << 8L)
        + ((0xff & readByte()));
  }

  @Override public short readShort() {
    int ret = ((array[position] & 0xff) << 8) + ((array[position+1] & 0xff));
    position += 2;
    return (short) ret;
  }


  /*--------- Buffer Methods ---------*/

  @Override public boolean hasRemaining() {
    return position < limit;
  }

  @Override public int limit2() {
    return limit - offset;
  }

  @Override public void mark2() {
    mark = position;
  }

  @Override public int position2() {
    return position - offset;
  }

  @Override public int remaining() {
    return limit - position;
  }

  @Override public void reset2() {
    position = mark;
  }

  @Override public void rewind2() {
    position = offset;
  }

  @Override public ByteBuf slice() {
    // The new view's offset is the current position: position 10 and limit 20 give a slice with
    // position2 0 and limit2 10 over the same array.
    return new ArrayByteBuf(array, position, position, limit);
  }

  @Override public ByteBuffer toByteBuffer() {
    // The wrapper shares the array and spans the remaining bytes, but its position and limit move
    // independently of this buffer's.
    return ByteBuffer.wrap(array, position, limit - position);
  }


  private final byte[] array;

  private int mark;
  private int offset;
  private int position;
  private int limit;

  public ArrayByteBuf(byte[] array, int offset, int position, int limit) {
    this.array = array;
    this.offset = offset;
    this.position = position;
    this.limit = limit;
  }

  @Override public void getBytes(byte[] dest) {
    // Callers must ensure remaining() covers dest.length, because only the array's end is checked,
    // by System.arraycopy.
    System.arraycopy(array, position, dest, 0, dest.length);
    position += dest.length;
  }

  @Override public char getChar(int offset) {
    return (char) (((getByte(offset) & 0xff) << 8) + (getByte(offset+1) & 0xff));
  }

  @Override public ByteBuf duplicate() {
    return new ArrayByteBuf(array, offset, position, limit);
  }

  @Override public void flip2() {
    // The limit becomes the absolute end of the written data, and reading restarts at the view
    // start.
    limit = position;
    position = offset;
  }

  @Override public void putInt(int v) {
    putByte((byte) (v >> 24 & 0xff));
    putByte((byte) (v >> 16 & 0xff));
    putByte((byte) (v >> 8 & 0xff));
    putByte((byte) (v & 0xff));
  }

  @Override public char readChar() {
    return (char) (((readByte() & 0xff) << 8) + (readByte() & 0xff));
  }

  public static ByteBuf wrap(byte[] array) {
    return new ArrayByteBuf(array);
  }

  @Override public byte[] array() {
    return array;
  }

  @Override public void putBytes(byte[] data) {
    int size = data.length;
    System.arraycopy(data, 0, array, position, size);
    position += size;
  }

  public void setByteAt(int offset, byte b) {
    array[offset + this.offset] = b;
  }

  @Override public void putByte(byte b) {
    array[position++] = b;
  }

  @Override public void putShort(short v) {
    putByte((byte) (v >> 8 & 0xff));
    putByte((byte) (v & 0xff));
  }

  @Override public void putBuffer(ByteBuf other) {
    int size = other.remaining();
    // position2 plus arrayOffset is the source array index: offset 4 and position2 2 read from
    // index 6. The other buffer's position is not changed.
    System.arraycopy(other.array(), other.position2() + other.arrayOffset(), array, position, size);
    position += size;
  }

  @Override public void putIntAt(int offset, int v) {
    setByteAt(offset, (byte) (v >> 24 & 0xff));
    setByteAt(offset+1, (byte) (v >> 16 & 0xff));
    setByteAt(offset+2, (byte) (v >> 8 & 0xff));
    setByteAt(offset+3, (byte) (v & 0xff));
  }

  @Override public void putLong(long v) {
    putByte((byte) ((v >> 56) & 0xffL));
    putByte((byte) ((v >> 48) & 0xffL));
    putByte((byte) ((v >> 40) & 0xffL));
    putByte((byte) ((v >> 32) & 0xffL));
    putByte((byte) ((v >> 24) & 0xffL));
    putByte((byte) ((v >> 16) & 0xffL));
    putByte((byte) ((v >> 8) & 0xffL));
    putByte((byte) ((v) & 0xffL));
  }

  @Override public void putChar(char v) {
    putByte((byte) (v >> 8 & 0xff));
    putByte((byte) (v & 0xff));
  }

  @Override public void getBytes(byte[] dest, int off, int len) {
    System.arraycopy(array, position, dest, off, len);
    position += len;
  }

  @Override public boolean hasArray() {
    return true;
  }
}
