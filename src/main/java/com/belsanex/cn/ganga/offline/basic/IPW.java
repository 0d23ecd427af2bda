package com.belsanex.cn.ganga.offline.basic;

/** Writes a binary record, big-endian. */
public interface IPW {
	void writeI16(int v);
	void writeI32(int v);
	void writeU32(long v);
	void writeI64(long v);
	void writeUTF8WithLength(String s, int lengthBytes);
	void writeI32At(int v, int offset);
	int getLength();
	byte[] toByteArray();
}
