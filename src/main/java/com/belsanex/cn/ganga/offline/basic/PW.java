package com.belsanex.cn.ganga.offline.basic;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class PW extends ByteArrayOutputStream implements IPW {

	@Override
	public void writeI16(int v) {
		write(v >> 8);
		write(v);
	}

	@Override
	public void writeI32(int v) {
		writeI16(v >> 16);
		writeI16(v);
	}

	@Override
	public void writeU32(long v) {
		writeI32((int) v);
	}

	@Override
	public void writeI64(long v) {
		writeI32((int) (v >> 32));
		writeI32((int) v);
	}

	@Override
	public void writeUTF8WithLength(String s, int lengthBytes) {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		while (lengthBytes > 0) {
			write(b.length >> 8 * --lengthBytes);
		}
		write(b, 0, b.length);
	}

	@Override
	public void writeI32At(int v, int offset) {
		ByteBuffer.wrap(buf).putInt(offset, v);
	}

	@Override
	public int getLength() {
		return count;
	}
}
