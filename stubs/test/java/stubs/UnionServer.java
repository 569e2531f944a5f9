/*
 * Stand-in for the SDK's union server (test scope): a JDK HttpServer on loopback, on the port of
 * the host setting in calrarex.properties. It registers devices, signs users in and makes orders,
 * answering {"Code":..,"Message":..,"Data":{..}} with the SDK's bean field names; Code 0 is success.
 */
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public final class UnionServer {
    private final HttpServer server;
    private final String paymentType;
    private final Map<String, Integer> devices = new HashMap<>();
    private final Map<String, Integer> users = new HashMap<>();
    private int lastOrderId = 0;
    /** The order requests the server got, in order. */
    public final List<JsonObject> orders = new ArrayList<>();

    private UnionServer(String paymentType) throws IOException {
        this.paymentType = paymentType;
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/calrarex.properties")) {
            settings.load(in);
        }
        int port = URI.create(settings.getProperty("host")).getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server; its init reply gives this PaymentType. */
    public static UnionServer start(String paymentType) throws IOException {
        return new UnionServer(paymentType);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        JsonObject request = JsonParser.parseString(form.getOrDefault("data", "{}")).getAsJsonObject();
        JsonObject data = new JsonObject();
        String refusal = null;
        switch (exchange.getRequestURI().getPath()) {
            case "/union/basic/init":
                data.addProperty("DeviceId", devices.computeIfAbsent(request.toString(), k -> devices.size() + 1));
                data.addProperty("PaymentType", paymentType);
                JsonObject sdkSetting = new JsonObject();
                sdkSetting.addProperty("MSDKKey", "msdk-" + form.get("app_id"));
                data.add("SdkSetting", sdkSetting);
                break;
            case "/union/users/login":
                if (!request.has("Token") || request.get("Token").getAsString().isEmpty()) {
                    refusal = "Token is missing";
                    break;
                }
                String openId = request.get("OpenId").getAsString();
                data.addProperty("UserId", users.computeIfAbsent(openId, k -> 10000 + users.size() + 1));
                data.addProperty("IsLock", 0);
                data.addProperty("LoginResult", "ok");
                data.addProperty("UserCount", 0);
                break;
            case "/pay/unity/orders":
            case "/pay/unity/otherorders":
                orders.add(request);
                float amount = request.has("Amount") ? request.get("Amount").getAsFloat() : 0;
                if (amount <= 0) {
                    refusal = "Amount must be above 0";
                    break;
                }
                lastOrderId++;
                data.addProperty("OrdersId", lastOrderId);
                data.addProperty("OrdersNum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + lastOrderId);
                data.addProperty("Amount", amount);
                data.addProperty("CreateTime", System.currentTimeMillis() / 1000);
                data.addProperty("TokenId", UUID.randomUUID().toString());
                break;
            default:
                refusal = "Unknown path";
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Code", refusal == null ? 0 : 1);
        reply.addProperty("Message", refusal == null ? "ok" : refusal);
        if (refusal == null) {
            reply.add("Data", data);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
