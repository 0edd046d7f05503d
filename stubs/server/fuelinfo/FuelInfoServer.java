/*
 * Replacement for the fuel-info server, which can't be had: it serves the app's three endpoints
 * from the data files in a folder. The app reaches it through the JVM's proxy settings
 * (http.proxyHost, http.proxyPort), so it answers each request by its path alone:
 *   /gas.json                  gas.json
 *   /gas/credit_card_v2.json   credit_card_v2.json
 *   /gas/gas_stations.json     the stations of gas_stations.json within reach of lat/lng (the
 *                              reach shrinks as zoom grows), only company cid when cid > 0
 * Alone: FuelInfoServer <data folder> [port]; port 0 or none takes a free one.
 */
package fuelinfo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FuelInfoServer {

    private static final double EARTH_CIRCUMFERENCE_KM = 40075;

    private final File dataFolder;
    private final HttpServer server;

    public FuelInfoServer(File dataFolder, int port) throws IOException {
        this.dataFolder = dataFolder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        FuelInfoServer server = new FuelInfoServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Fuel-info server listening on 127.0.0.1:" + server.getPort() + ", serving " + args[0]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String body;
        try {
            if (path.equals("/gas.json")) {
                body = read("gas.json");
            } else if (path.equals("/gas/credit_card_v2.json")) {
                body = read("credit_card_v2.json");
            } else if (path.equals("/gas/gas_stations.json")) {
                body = stationsInReach(query(exchange.getRequestURI().getRawQuery())).toString();
            } else {
                status = 404;
                body = "{}";
            }
        } catch (IOException | JSONException | RuntimeException e) {
            status = 500;
            body = "{}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataFolder, name).toPath()), StandardCharsets.UTF_8);
    }

    private JSONArray stationsInReach(Map<String, String> query) throws IOException, JSONException {
        double lat = Double.parseDouble(query.get("lat"));
        double lng = Double.parseDouble(query.get("lng"));
        int zoom = Integer.parseInt(query.get("zoom"));
        int companyId = query.containsKey("cid") ? Integer.parseInt(query.get("cid")) : 0;
        // About two map tiles of 256 pixels from the centre at this zoom.
        double reachKm = 2 * EARTH_CIRCUMFERENCE_KM / Math.pow(2, zoom);

        JSONArray stations = new JSONArray(read("gas_stations.json"));
        JSONArray inReach = new JSONArray();
        for (int i = 0; i < stations.length(); i++) {
            JSONObject station = stations.getJSONObject(i).getJSONObject("company_address");
            boolean ofCompany = companyId <= 0 || station.getInt("company_id") == companyId;
            if (ofCompany && distanceKm(lat, lng, station.getDouble("lat"), station.getDouble("lng")) <= reachKm) {
                inReach.put(stations.get(i));
            }
        }
        return inReach;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(pair.substring(0, equals), pair.substring(equals + 1));
                }
            }
        }
        return query;
    }

    /**
     * Great-circle distance by the haversine formula.
     */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return EARTH_CIRCUMFERENCE_KM / Math.PI * Math.asin(Math.sqrt(a));
    }
}
