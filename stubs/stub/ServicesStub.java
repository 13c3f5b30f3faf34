// Stand-in for the services' server (services.example:8080): keeps and prints each request's fields,
// answers 200 with what it stored, 400 without email. Run: java stubs/stub/ServicesStub.java PORT
package stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ServicesStub {
	public final List<Map<String, String>> clientes = new CopyOnWriteArrayList<>();
	public final List<Map<String, String>> posicoes = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	public ServicesStub(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/web/cliente/cadastra", e -> cadastra(e, clientes));
		server.createContext("/web/posicao/cadastra", e -> cadastra(e, posicoes));
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void cadastra(HttpExchange e, List<Map<String, String>> lista) throws IOException {
		Map<String, String> campos = new TreeMap<>();
		String query = e.getRequestURI().getRawQuery();
		for (String par : query == null ? new String[0] : query.split("&")) {
			String[] kv = par.split("=", 2);
			campos.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
		}
		System.out.println(e.getRequestURI().getPath() + " " + campos);
		String email = campos.get("email");
		int status = 400;
		String json = "{\"erro\":\"email is required\"}";
		if (email != null && !email.isBlank()) {
			lista.add(campos);
			status = 200;
			json = "{\"id\":" + lista.size() + ",\"email\":\"" + email.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
		}
		byte[] corpo = json.getBytes(UTF_8);
		e.sendResponseHeaders(status, corpo.length);
		try (OutputStream out = e.getResponseBody()) {
			out.write(corpo);
		}
	}

	public static void main(String[] args) throws IOException {
		new ServicesStub(Integer.parseInt(args[0]));
	}
}
