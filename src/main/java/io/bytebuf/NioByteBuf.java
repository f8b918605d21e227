/*
 * Adapts a java.nio.ByteBuffer to the ByteBuf API by passing each instance method to it, so
 * position, limit, mark and byte order are those of the wrapped buffer. ByteBuffer's default
 * big-endian order matches the hand-written order of ArrayByteBuf unless the wrapped buffer's
 * order was changed.
 */
package io.bytebuf;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class NioByteBuf extends ByteBuf {
  private java.nio.ByteBuffer buffer;

  public NioByteBuf(ByteBuffer buffer) {
    this.buffer = buffer;
  }


  @Override public byte[] array() {
    // Throws for buffers with no accessible array, such as mapped or direct ones, so check
    // hasArray first.
    return buffer.array();
  }

  @Override public int arrayOffset() {
    return buffer.arrayOffset();
  }

  /**
   * The cast binds the call to Buffer's method, whose return type is Buffer, rather than a
   * covariant ByteBuffer override; the same holds for the other casts here.
   */
  @Override public void flip2() {
    ((Buffer) buffer).flip();
  }

  @Override public byte readByte() {
    return buffer.get();
  }

  @Override public boolean equals(Object obj) {
    // Equal to another NioByteBuf whose remaining bytes are equal, matching hashCode.
    return obj instanceof NioByteBuf && buffer.equals(((NioByteBuf) obj).buffer);
  }

  @Override public char readChar() {
    return buffer.getChar();
  }

  @Override public int readInt() {
    return buffer.getInt();
  }

  @Override public long readLong() {
    return buffer.getLong();
  }

  @Override public int hashCode() {
    // Depends only on the remaining bytes, so the hash changes as the position moves.
    return buffer.hashCode();
  }

  @Override public short readShort() {
    return buffer.getShort();
  }

  @Override public boolean hasArray() {
    return buffer.hasArray();
  }

  @Override public boolean hasRemaining() {
    return buffer.hasRemaining();
  }

  @Override public int limit2() {
    return buffer.limit();
  }

  @Override public void mark2() {
    ((Buffer) buffer).mark();
  }

  @Override public int position2() {
    return buffer.position();
  }

  @Override public int remaining() {
    return buffer.remaining();
  }

  @Override public void reset2() {
    ((Buffer) buffer).reset();
  }

  @Override public void rewind2() {
    ((Buffer) buffer).rewind();
  }

  /**
   * Returns the live buffer, so position changes made through it show in this one.
   */
  @Override public ByteBuffer toByteBuffer() {
    return buffer;
  }

  @Override public String toString() {
    return buffer.toString();
  }


  public static NioByteBuf allocate(int size) {
    return new NioByteBuf(java.nio.ByteBuffer.allocate(size));
  }

  @Override public void getBytes(byte[] dest, int off, int len) {
    buffer.get(dest, off, len);
  }

  @Override public char getChar(int offset) {
    return buffer.getChar(offset);
  }

  @Override public NioByteBuf duplicate() {
    // Copies position, limit and mark, but the copy's byte order is reset to big-endian.
    return new NioByteBuf(buffer.duplicate());
  }

  @Override public void setPosition(int position) {
    ((Buffer) buffer).position(position);
  }

  @Override public void putInt(int v) {
    buffer.putInt(v);
  }

  @Override public NioByteBuf slice() {
    // The slice starts at the current position, holds only the remaining bytes and, like
    // duplicate, has big-endian order.
    return new NioByteBuf(buffer.slice());
  }

  @Override public void getBytes(byte[] dest) {
    buffer.get(dest);
  }

  @Override public void putBytes(byte[] data) {
    buffer.put(data);
  }

  @Override public void setLimit(int limit) {
    ((Buffer) buffer).limit(limit);
  }

  public static NioByteBuf wrap(byte[] array) {
    return new NioByteBuf(java.nio.ByteBuffer.wrap(array));
  }

  @Override public byte getByte(int offset) {
    // Takes an absolute index from the buffer's own 0 and leaves the position unchanged; getChar
    // and putIntAt work the same way.
    return buffer.get(offset);
  }

  @Override public void putByte(byte v) {
    buffer.put(v);
  }

  @Override public void putBuffer(ByteBuf other) {
    // For a NioByteBuf argument, the shared ByteBuffer's position advances to its limit.
    // BufferOverflowException is thrown if this buffer has less room than the argument has
    // remaining bytes.
    buffer.put(other.toByteBuffer());
  }

  @Override public void putChar(char v) {
    buffer.putChar(v);
  }

  @Override public void putIntAt(int offset, int v) {
    buffer.putInt(offset, v);
  }

  @Override public void putLong(long v) {
    buffer.putLong(v);
  }

  @Override public void putShort(short v) {
    buffer.putShort(v);
  }

  public static NioByteBuf wrapNio(ByteBuffer nioBuffer) {
    return new NioByteBuf(nioBuffer);
  }
}
