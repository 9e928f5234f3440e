// Stand-in for the payment gateway behind APIEnvironment.url(), which cannot be had here: a small
// HTTP server on 127.0.0.1 that answers the eleven POST paths of APIServices under /payment/4.3
// with JSON computed from each request, and keeps every request it saw. Run it on its own with a
// port argument, or start it in-process with start(port); point the SDK at it with the system
// property pgw.api.url.
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GatewayStub {
    public static final String BASE_PATH = "/payment/4.3";

    /**
     * One request as the stand-in received it; header names are as the client sent them.
     */
    public static final class Request {
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Request(String path, Map<String, String> headers, String body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private GatewayStub(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts on 127.0.0.1 at port, or at a free port when port is 0.
     */
    public static GatewayStub start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        GatewayStub stub = new GatewayStub(server);
        server.createContext(BASE_PATH, stub::handle);
        server.start();
        return stub;
    }

    /**
     * The base URL to put in pgw.api.url.
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, values.get(0)));
        requests.add(new Request(path, headers, body));

        int status;
        String answer;
        try {
            JSONObject response = "POST".equals(exchange.getRequestMethod())
                ? answer(path.substring(BASE_PATH.length()), new JSONObject(body)) : null;
            status = response == null ? 404 : 200;
            answer = response == null ? "{\"respCode\":\"9404\",\"respDesc\":\"Unknown path.\"}" : response.toString();
        } catch (JSONException e) {
            status = 400;
            answer = "{\"respCode\":\"9400\",\"respDesc\":\"Invalid JSON.\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The answer to one API path, or null for a path that APIServices does not have.
     */
    static JSONObject answer(String api, JSONObject request) throws JSONException {
        JSONObject response = new JSONObject();
        if (api.equals("/initialization")) {
            String locale = request.optString("locale").isEmpty() ? "en" : request.optString("locale");
            JSONArray locales = new JSONArray().put(new JSONObject().put("code", locale).put("name", locale));
            return success(response).put("initialization", new JSONObject().put("locale", locales));
        }
        String token = request.optString("paymentToken");
        if (token.isEmpty()) {
            return response.put("respCode", "9041").put("respDesc", "Payment token is required.");
        }
        // The invoice number comes from the token alone, "INV" plus the hex of the token's hash
        // code, so the same token always gets the same invoice number. A real gateway answers with
        // the invoice number that the order was created under.
        String invoiceNo = "INV" + Integer.toHexString(token.hashCode());
        success(response).put("paymentToken", token);
        switch (api) {
            case "/PaymentOption":
                JSONArray categories = new JSONArray()
                    .put(new JSONObject().put("sequenceNo", 2).put("code", "QR").put("name", "QR payment"))
                    .put(new JSONObject().put("sequenceNo", 1).put("code", "CC").put("name", "Card payment"));
                return response.put("merchantDetails", new JSONObject().put("id", "MERCHANT").put("name", "Stand-in merchant"))
                    .put("channelCategories", categories)
                    .put("transactionDetails", new JSONObject().put("invoiceNo", invoiceNo).put("amount", "10.00").put("currencyCode", "SGD"));
            case "/paymentOptionDetails":
                return response.put("categoryCode", request.optString("categoryCode")).put("groupCode", request.optString("groupCode"))
                    .put("name", request.optString("groupCode"));
            case "/Payment":
                JSONObject code = request.optJSONObject("payment") == null ? null : request.getJSONObject("payment").optJSONObject("code");
                String channelCode = code == null ? "" : code.optString("channelCode");
                return response.put("invoiceNo", invoiceNo).put("channelCode", channelCode).put("type", "redirect")
                    .put("data", "http://127.0.0.1/redirect/" + token);
            case "/transactionStatus":
                // Any token gets a success code and channel CC here. A real gateway reports the
                // status the transaction actually has.
                return response.put("invoiceNo", invoiceNo).put("channelCode", "CC");
            case "/cancelTransaction":
                return response.put("invoiceNo", invoiceNo);
            case "/exchangeRate":
                return response.put("providerCode", "STUB").put("fxRates", new JSONArray());
            case "/loyaltyPointInfo":
                return response.put("providerID", request.optString("providerID")).put("referenceID", request.optString("referenceID"));
            case "/customerTokenInfo":
            case "/paymentNotification":
            case "/userPreference":
                return response;
            default:
                return null;
        }
    }

    private static JSONObject success(JSONObject response) throws JSONException {
        return response.put("respCode", "0000").put("respDesc", "Success");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    public static void main(String[] args) throws IOException {
        GatewayStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Gateway stand-in listening at " + stub.url());
    }
}
