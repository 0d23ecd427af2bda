package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import static org.junit.Assert.*;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class SFOfflinePayAdapterTest {

	final PayExample game = new PayExample();

	@Test
	public void failureIsUploadedAndOkChargesAgain() throws Exception {
		CompletableFuture<byte[]> body = new CompletableFuture<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			body.complete(x.getRequestBody().readAllBytes());
			x.sendResponseHeaders(200, -1);
			x.close();
		});
		server.start();
		SFUtilsInterface.init(game.activity, "http://127.0.0.1:" + server.getAddress().getPort());
		assertEquals("x: no dialog\n99: no dialog\n1: onFailed FAILED\n1: dialog Buy 100 gold?\n1: onFailed FAILED\n", game.play("x,99,1", "ok"));
		byte[] b = body.get(9, TimeUnit.SECONDS);
		server.stop(0);
		// point 1's failure record, 56 bytes, comes last
		ByteBuffer r = ByteBuffer.wrap(b, b.length - 56, 56).slice();
		assertEquals("118 48 1 200 -1 -1", r.getInt(0) + " " + r.getInt(4) + " " + r.getInt(16) + " " + r.getInt(38) + " "
				+ r.getShort(42) + " " + new String(b, b.length - 2, 2));
	}

	@Test
	public void cancelThenRepeatedCharge() {
		SFUtilsInterface.init(game.activity, null);
		String said = "2: onFailed FAILED\n2: dialog Unlock all levels?\n2: onCanceled \n";
		assertEquals(said, game.play("2", "cancel"));
		// a paid SDK answers each of the three charges
		for (int n = 0; n < 3; n++) {
			assertEquals(said, game.said);
			game.adapter.paySuccess(null);
		}
		assertEquals(said + "2: onSuccess SUCCESS\n", game.said);
		assertTrue(game.activity.getSharedPreferences("sf", 0).contains("paid2"));
	}
}
