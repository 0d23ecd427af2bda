import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.EOFException;
import java.net.InetSocketAddress;

// Stand-in for the statistics server: prints each record it is sent.
public class StatsServer {

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", x -> {
			DataInputStream in = new DataInputStream(x.getRequestBody());
			try {
				while (true) {
					System.out.println(in.readInt() + " " + in.readInt() + " " + in.readLong() + " " + in.readInt() + " " + in.readInt() + " "
							+ in.readUTF() + " " + in.readInt() + " " + in.readUnsignedShort() + " " + in.readLong() + " " + in.readUTF());
				}
			} catch (EOFException e) {
			}
			x.sendResponseHeaders(200, -1);
			x.close();
		});
		server.start();
	}
}
