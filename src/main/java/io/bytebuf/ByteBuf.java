/*
 * Declares a byte buffer with three kinds of methods: sequential read and put methods that move a
 * position, absolute accessors that leave it, and Buffer-style control of position, limit and
 * mark. The static factories choose the backing: wrap and allocate follow useNio, while wrapMapped
 * and wrapNio always return a NioByteBuf around the given ByteBuffer.
 */
package io.bytebuf;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public abstract class ByteBuf {
  /**
   * Selects whether {@link #wrap(byte[])} and {@link #allocate(int)} create a
   * {@link NioByteBuf} (when true) or an {@link ArrayByteBuf} (when false).
   */
  public static boolean useNio = true;


  public static ByteBuf wrapMapped(MappedByteBuffer mbb) {
    return new NioByteBuf(mbb);
  }

  public static ByteBuf wrap(byte[] array) {
    // useNio is read on each call, so changing it affects only buffers made afterwards.
    return (useNio) ? NioByteBuf.wrap(array) : ArrayByteBuf.wrap(array);
  }

  public static ByteBuf allocate(int size) {
    return (useNio) ? NioByteBuf.allocate(size) : ArrayByteBuf.allocate(size);
  }

  public static ByteBuf wrapNio(ByteBuffer nioBuffer) {
    return NioByteBuf.wrapNio(nioBuffer);
  }


  /*-------- ByteBuf Methods --------*/

  public abstract byte getByte(int offset);

  public abstract void putByte(byte v);

  public abstract void putChar(char v);

  /**
   * Writes at an index counted from the buffer's start without moving the position.
   */
  public abstract void putIntAt(int offset, int v);

  public abstract void putLong(long value);

  /**
   * Copies the other buffer's remaining bytes at this position and advances past them.
   */
  public abstract void putBuffer(ByteBuf other);

  public abstract void putShort(short v);

  public abstract void getBytes(byte[] dest);

  public abstract void getBytes(byte[] dest, int off, int len);

  public abstract byte[] array();

  public abstract char getChar(int offset);

  /**
   * Added to position2, this gives the array index of the current position, which is how putBuffer
   * in ArrayByteBuf uses it.
   */
  public abstract int arrayOffset();

  public abstract void putBytes(byte[] data);

  public abstract ByteBuf duplicate();

  public abstract void setLimit(int limit);

  /**
   * sets the limit to be the current position, then sets the position to 0
   */
  public abstract void flip2();

  public abstract void setPosition(int position);

  public abstract byte readByte();

  public abstract void putInt(int v);

  public abstract char readChar();

  public abstract int readInt();

  public abstract long readLong();

  public abstract short readShort();


  /*--------- Buffer Methods ---------*/

  public abstract boolean hasArray();

  public abstract boolean hasRemaining();

  public abstract int limit2();

  public abstract void mark2();

  public abstract int position2();

  public abstract int remaining();

  public abstract void reset2();

  public abstract void rewind2();

  public abstract ByteBuf slice();

  public abstract ByteBuffer toByteBuffer();
}
