// Stands in for the restaurant's API host (RestaurantAPIOnlineV1.asmx) with its images, the directions service and the payment page.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ApiServer {
    static final String API_PATH = "/RestaurantAPIOnlineV1.asmx/";

    private final HttpServer http;
    private final JsonObject data;
    private final Services services;

    private ApiServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        this.services = new Services(data);
    }

    public static ApiServer start(int port) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ApiServer server = new ApiServer(http, JsonParser.parseString(text).getAsJsonObject());
        http.createContext(API_PATH, server::handleApi);
        http.createContext("/maps/api/directions/json", server::handleDirections);
        http.createContext("/pay/", server::handlePay);
        http.createContext("/images/", server::handleImage);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The live state: tests read and change it directly. */
    public JsonObject data() {
        return data;
    }

    /** Marks an order paid, as the payment service would; the only way an order becomes paid. */
    public void markPaid(String orderId) {
        synchronized (data) {
            services.markPaid(orderId);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    private void handleApi(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(API_PATH.length());
        JsonObject reply;
        synchronized (data) {
            if (name.equals("AppRestaurantAPI.aspx")) {
                reply = services.tableReservation(query(ex));
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                reply = services.call(name, body, baseUrl());
            }
        }
        if (reply == null) {
            reply = new JsonObject();
            reply.addProperty("status", 2);
            reply.addProperty("message", "Unknown service " + name);
            send(ex, 404, "application/json", reply.toString());
        } else {
            // Image paths in the data are the server's own: the answer gives them with its address.
            send(ex, 200, "application/json", reply.toString().replace("\"/images/", "\"" + baseUrl() + "/images/"));
        }
    }

    private void handleImage(HttpExchange ex) throws IOException {
        Path file = Paths.get("stubs/server/images").resolve(Paths.get(ex.getRequestURI().getPath()).getFileName());
        if (!Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "No image " + file.getFileName());
            return;
        }
        send(ex, 200, "image/png", Files.readAllBytes(file));
    }

    /**
     * Unlike the Google Directions service, which routes along roads and geocodes place names,
     * this accepts only "lat,lng" pairs in range. It answers with one straight step to the
     * destination.
     */
    private void handleDirections(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        double[] from = point(q.get("origin"));
        double[] to = point(q.get("destination"));
        JsonObject reply = new JsonObject();
        JsonArray routes = new JsonArray();
        if (from == null || to == null) {
            reply.addProperty("status", "NOT_FOUND");
        } else {
            double km = Services.miles(from[0], from[1], to[0], to[1]) * Services.KM_PER_MILE;
            JsonObject step = new JsonObject();
            step.addProperty("html_instructions", "Head to <b>destination</b>");
            step.add("distance", text(String.format(Locale.ROOT, "%.1f km", km)));
            // The time assumes 40 km/h with a 1-minute floor, where the real service uses road
            // speeds. For example, 20 km gives 20 / 40 * 60 = 30 mins.
            step.add("duration", text(Math.max(1, Math.round(km / 40 * 60)) + " mins"));
            JsonObject end = new JsonObject();
            end.addProperty("lat", to[0]);
            end.addProperty("lng", to[1]);
            step.add("end_location", end);
            JsonArray steps = new JsonArray();
            steps.add(step);
            JsonObject leg = new JsonObject();
            leg.add("steps", steps);
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonObject route = new JsonObject();
            route.add("legs", legs);
            routes.add(route);
            reply.addProperty("status", "OK");
        }
        reply.add("routes", routes);
        send(ex, 200, "application/json", reply.toString());
    }

    private void handlePay(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        String orderId = parts.length > 2 ? parts[2] : "";
        JsonObject order;
        synchronized (data) {
            order = services.findOrder(orderId);
        }
        if (order == null) {
            send(ex, 404, "text/html", page("Order not found", "<p>There is no order " + orderId + ".</p>"));
            return;
        }
        String orderNo = order.get("orderNo").getAsString();
        if (parts.length > 3 && parts[3].equals("cancelOrder")) {
            send(ex, 200, "text/html", page("Payment cancelled", "<p>Payment for order #" + orderNo + " was cancelled.</p>"));
            return;
        }
        String status = order.get("status").getAsString();
        String shown = status.equals("Paid") ? "Paid" : status.equals("Cancelled") ? "Cancelled" : "Unpaid";
        String body = "<p>Order #" + orderNo + "</p>"
                + "<p>Total: " + String.format(Locale.ROOT, "%.2f", order.get("total").getAsDouble()) + "</p>"
                + "<p id=\"status\">" + shown + "</p>"
                + "<p><a href=\"/pay/" + orderId + "/cancelOrder\">Cancel payment</a></p>";
        send(ex, 200, "text/html", page("Payment", body));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>";
    }

    private static JsonObject text(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", value);
        return o;
    }

    private static double[] point(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
