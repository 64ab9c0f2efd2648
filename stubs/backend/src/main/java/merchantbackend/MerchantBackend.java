// Replacement of the merchant's servers for local runs and tests: the HTTP server and its routing
// (US /v2/..., EMEA /api/v2/{country}/... and /v2/{country}/..., ground control /mx/v1/...).
package merchantbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/** Start with {@link #start(int, Path)} or {@code java merchantbackend.MerchantBackend [port] [dataFile]}. */
public final class MerchantBackend {
    /** First segment after /v2 on US paths; anything else there is an EMEA country. */
    private static final Set<String> US_ROOTS = Set.of("merchant_oauth", "merchant_accounts", "merchant_vouchers", "merchants");

    /** region: U = US only, E = EMEA only, B = both, G = ground control; open = no token needed. */
    private record Route(String method, String[] pattern, char region, boolean open, Function<Call, JsonElement> handler) {
    }

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService pool;

    private MerchantBackend(Store store) {
        this.store = store;
        route("POST merchant_oauth/access_token", 'B', true, Accounts::login);
        route("POST merchant_accounts/password_reset", 'B', true, Accounts::resetPassword);
        route("GET mx/v1/mobile/groundcontrol", 'G', true, Accounts::groundControl);
        route("GET merchant_vouchers", 'B', false, Vouchers::validate);
        route("POST merchant_vouchers/vouchers/{voucher}/redemption", 'B', false, c -> Vouchers.redeem(c, false));
        route("PUT merchant_vouchers/vouchers/{voucher}/redemption", 'U', false, c -> Vouchers.redeem(c, true));
        route("POST merchants/{m}/vouchers/search", 'U', false, Vouchers::searchByName);
        route("GET merchants/{m}/deals", 'B', false, Deals::list);
        route("GET merchants/{m}/deals/performance/bestof", 'B', false, Deals::impactReport);
        route("GET merchants/{m}/deals/{deal}", 'B', false, Deals::get);
        route("POST merchants/{m}/deals/{deal}/unpause", 'U', false, Deals::unpause);
        route("PUT merchants/{m}/deals/{deal}/option/{option}/cap", 'B', false, Deals::setCap);
        route("GET merchants/{m}/deal_sales_summary", 'U', false, Deals::sales);
        route("GET merchants/{m}/redemption_summary", 'E', false, Deals::sales);
        route("GET merchants/{m}/unit_counts", 'B', false, Deals::unitCounts);
        route("GET merchants/{m}/ugc/reviews", 'B', false, Feedback::reviews);
        route("POST merchants/{m}/ugc/answers/{review}/reply", 'B', false, Feedback::reply);
        route("GET merchants/{m}/messages", 'B', false, Feedback::messages);
        route("PUT merchants/{m}/messages/{message}", 'B', false, Feedback::acknowledge);
    }

    private void route(String spec, char region, boolean open, Function<Call, JsonElement> handler) {
        String[] parts = spec.split(" ");
        routes.add(new Route(parts[0], parts[1].split("/"), region, open, handler));
    }

    /** Loads the data file and serves it on 127.0.0.1:port (0 picks a free port). */
    public static MerchantBackend start(int port, Path data) throws IOException {
        MerchantBackend backend = new MerchantBackend(new Store(data));
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "merchant-backend");
            t.setDaemon(true);
            return t;
        });
        backend.server.setExecutor(backend.pool);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/backend/data.json");
        MerchantBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, data);
        System.out.println("Merchant backend on http://localhost:" + backend.port() + "/ with " + data);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            out = dispatch(exchange);
        } catch (Call.ApiException e) {
            status = e.status;
            out = e.body();
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException e) {
            status = 400;
            out = new Call.ApiException(400, "Bad request: " + e.getMessage()).body();
        } catch (RuntimeException e) {
            status = 500;
            out = new Call.ApiException(500, String.valueOf(e)).body();
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private JsonElement dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod(), path = exchange.getRequestURI().getPath();
        String[] s = Arrays.stream(path.split("/")).filter(x -> !x.isEmpty()).toArray(String[]::new);
        String country = null;
        int i = 0;
        if (s.length == 0 || !s[0].equals("mx")) {
            if (i < s.length && s[i].equals("api")) i++;
            if (i + 1 >= s.length || !s[i++].equals("v2")) throw new Call.ApiException(404, "No such path " + path);
            country = US_ROOTS.contains(s[i]) ? Store.US : s[i++].toLowerCase();
        }
        String[] rest = Arrays.copyOfRange(s, i, s.length);
        for (Route route : routes) {
            Map<String, String> params = match(route, method, country, rest);
            if (params == null) continue;
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Call call = new Call(store, country, params, exchange.getRequestURI().getRawQuery(), body);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (store) {
                if (!route.open) {
                    call.user = store.userForToken(auth != null && auth.startsWith("OAuth ") ? auth.substring(6).trim() : null);
                    if (call.user == null) throw new Call.ApiException(401, "Missing or unknown OAuth token");
                }
                return route.handler.apply(call);
            }
        }
        throw new Call.ApiException(404, "No such path " + method + " " + path);
    }

    private static Map<String, String> match(Route route, String method, String country, String[] rest) {
        if (!route.method.equals(method) || route.pattern.length != rest.length) return null;
        boolean us = Store.US.equals(country);
        boolean regionOk = route.region == 'G' ? country == null : country != null && (route.region == 'B' || route.region == 'U' == us);
        Map<String, String> params = new HashMap<>();
        for (int k = 0; k < rest.length && regionOk; k++) {
            String p = route.pattern[k];
            if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), rest[k]);
            else if (!p.equals(rest[k])) return null;
        }
        return regionOk ? params : null;
    }
}
