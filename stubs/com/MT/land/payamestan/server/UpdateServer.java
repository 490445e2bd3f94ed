/*
 * Stand-in for the app's update server (https://updates.example), which can't be had here. It
 * publishes one notice read from a JSON file (ticker, title, msg, url) and answers
 * GET /webservices/payamestan/notification.php with a JSON array holding that notice, its
 * asktopremium 1 when the request's premium is false and 0 when it is true. It listens on
 * 127.0.0.1; the app is pointed at it by the "updateServer" setting of the "datas" preferences.
 */
package com.MT.land.payamestan.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class UpdateServer {
	private final HttpServer server;
	private final String notice;

	/** Publishes the notice in the file, on the given port (0 takes a free one). */
	public UpdateServer(File noticeFile, int port) throws IOException {
		notice = new String(Files.readAllBytes(noticeFile.toPath()), StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/webservices/payamestan/notification.php", this::answer);
		server.start();
	}

	/** The address that the "updateServer" setting takes. */
	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		boolean premium = query != null && query.contains("premium=true");
		byte[] body;
		try {
			body = ("[" + new JSONObject(notice).put("asktopremium", premium ? 0 : 1) + "]").getBytes(StandardCharsets.UTF_8);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
