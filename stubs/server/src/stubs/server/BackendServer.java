// Stand-in for the app's backend server (test and local-run support, not part of the app).
// One process with two faces, on the JDK's HTTP server, JSON by Gson, all data in memory (Store):
//  - the central service the login goes through (domain lookup, password reset), plain HTTP, at
//    http://localhost:<centralPort>/;
//  - the outside address search (AddressService) on the same port;
//  - the tenant API (Api) at https://localhost:<tenantPort>/, the domain the central service returns,
//    with a self-signed certificate for localhost; its trust store is written to <trustStore>, so a
//    JVM started with -Djavax.net.ssl.trustStore=<trustStore> trusts it.
// Settings (system properties, or the same names as arguments: --tenantPort=8443): stub.centralPort
// (8080), stub.tenantPort (8443), stub.trustStore (target/stub-backend-truststore.p12), stub.seed
// (stubs/server/seed.json), stub.quiet (false). Port 0 picks a free port.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.Store.obj;
import static stubs.server.Store.s;

public final class BackendServer {

  /** Settings; see the comment at the top of this file. */
  public static final class Config {
    public int centralPort = 8080, tenantPort = 8443;
    public boolean quiet;
    public Path trustStore = Paths.get("target", "stub-backend-truststore.p12");
    public Path seed = Paths.get("stubs", "server", "seed.json");

    public static Config fromSettings(String... args) {
      Map<String, String> m = new HashMap<>();
      System.getProperties().stringPropertyNames().stream().filter(k -> k.startsWith("stub.")).forEach(k -> m.put(k.substring(5), System.getProperty(k)));
      for (String a : args) {
        String[] kv = a.replaceFirst("^--?", "").split("=", 2);
        m.put(kv[0], kv.length > 1 ? kv[1] : "true");
      }
      Config c = new Config();
      c.centralPort = Integer.parseInt(m.getOrDefault("centralPort", "" + c.centralPort));
      c.tenantPort = Integer.parseInt(m.getOrDefault("tenantPort", "" + c.tenantPort));
      c.quiet = Boolean.parseBoolean(m.get("quiet"));
      c.trustStore = Paths.get(m.getOrDefault("trustStore", c.trustStore.toString()));
      c.seed = Paths.get(m.getOrDefault("seed", c.seed.toString()));
      return c;
    }
  }

  /** An error answered in the app's error body shape {error, error_description, objs}. */
  static final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;
    final String error;
    final List<Long> objs;

    ApiError(int status, String error, String description, List<Long> objs) {
      super(description);
      this.status = status;
      this.error = error;
      this.objs = objs;
    }
  }

  static ApiError err(int status, String error, String description) {
    return new ApiError(status, error, description, List.of());
  }

  /** A reply other than a 200 JSON body. */
  static final class Resp {
    final int status;
    final String type;
    final byte[] body;

    Resp(int status, String type, byte[] body) {
      this.status = status;
      this.type = type;
      this.body = body;
    }

    static Resp json(int status, JsonElement body) {
      return new Resp(status, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
  }

  /** One multipart part. */
  static final class Part {
    String name, filename, type;
    byte[] data;

    /** The text value; Retrofit sends non-RequestBody parts as JSON literals ("\"abc\"", 31, true). */
    String text() {
      String t = new String(data, StandardCharsets.UTF_8);
      try {
        JsonElement e = type != null && type.contains("json") ? JsonParser.parseString(t) : null;
        return e == null ? t : e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
      } catch (RuntimeException notJson) {
        return t;
      }
    }
  }

  /** One request, as the handlers see it. */
  static final class Req {
    final String method, path, baseUrl, contentType;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final String authorization;
    final byte[] body;
    Matcher m;
    JsonObject user;
    private Map<String, List<Part>> parts;

    Req(HttpExchange ex, String baseUrl) throws IOException {
      method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
      path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
      contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
      authorization = ex.getRequestHeaders().getFirst("Authorization");
      this.baseUrl = baseUrl;
      body = ex.getRequestBody().readAllBytes();
      parseForm(ex.getRequestURI().getRawQuery(), query);
    }

    String g(int i) {
      return m.group(i);
    }

    String q(String k) {
      return query.containsKey(k) ? query.get(k).get(0) : null;
    }

    List<String> qs(String k) {
      return query.getOrDefault(k, List.of());
    }

    int qi(String k, int dflt) {
      return q(k) == null || q(k).isBlank() ? dflt : Integer.parseInt(q(k).trim());
    }

    String contentType() {
      return contentType;
    }

    JsonElement json() {
      try {
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (!e.isJsonNull()) return e;
      } catch (RuntimeException e) {
        // answered below
      }
      throw err(400, "invalid", "JSON parse error: the request body is not valid JSON.");
    }

    JsonObject jsonObject() {
      if (!json().isJsonObject()) throw err(400, "invalid", "Expected a JSON object.");
      return json().getAsJsonObject();
    }

    /** The body as an object, from JSON or from the text parts of a multipart body. */
    JsonObject fields() {
      JsonObject o = new JsonObject();
      if (!contentType.startsWith("multipart/")) return jsonObject();
      parts().forEach((k, v) -> { if (v.get(0).filename == null) o.addProperty(k, v.get(0).text()); });
      return o;
    }

    Map<String, List<Part>> parts() {
      if (parts == null) parts = multipart(contentType, body);
      return parts;
    }

    String partText(String name) {
      return parts().containsKey(name) ? parts().get(name).get(0).text() : null;
    }
  }

  interface Handler {
    Object handle(Req r) throws Exception;
  }

  /** The routes of one face: method, path pattern (no leading or trailing slash), whether a token is needed. */
  static final class Router {
    final List<Object[]> routes = new ArrayList<>();

    void add(String method, String regex, boolean auth, Handler h) {
      routes.add(new Object[]{method, Pattern.compile(regex), auth, h});
    }
  }

  static final Gson GSON = new Gson();
  private static HeldCertificate certificate;

  private final Config config;
  final Store store;
  private final Router central = new Router(), tenant = new Router();
  private HttpServer centralServer, tenantServer;
  private ExecutorService executor;

  private BackendServer(Config config) throws IOException {
    this.config = config;
    this.store = new Store(config.seed);
    central.add("GET", "api/v1/domain", false, this::domain);
    central.add("POST", "api/rest-auth/password/reset", false, this::passwordReset);
    new AddressService(store).routes(central);
    new Api(this).routes(tenant);
  }

  /** Starts both faces. */
  public static BackendServer start(Config config) throws Exception {
    BackendServer s = new BackendServer(config);
    SSLContext ssl = new HandshakeCertificates.Builder().heldCertificate(certificate()).build().sslContext();
    writeTrustStore(config.trustStore);
    InetAddress loopback = InetAddress.getByName("127.0.0.1");
    s.executor = Executors.newFixedThreadPool(8, r -> {
      Thread t = new Thread(r, "stub-backend");
      t.setDaemon(true);
      return t;
    });
    HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, config.tenantPort), 0);
    https.setHttpsConfigurator(new HttpsConfigurator(ssl));
    s.tenantServer = https;
    s.centralServer = HttpServer.create(new InetSocketAddress(loopback, config.centralPort), 0);
    s.tenantServer.createContext("/", ex -> s.serve(ex, s.tenant, s.tenantUrl(), "tenant"));
    s.centralServer.createContext("/", ex -> s.serve(ex, s.central, s.centralUrl(), "central"));
    for (HttpServer h : List.of(s.tenantServer, s.centralServer)) {
      h.setExecutor(s.executor);
      h.start();
    }
    return s;
  }

  public void stop() {
    centralServer.stop(0);
    tenantServer.stop(0);
    executor.shutdownNow();
  }

  public String centralUrl() {
    return "http://localhost:" + centralServer.getAddress().getPort() + "/";
  }

  /** What the central service returns as the company domain; the app puts https:// before it. */
  public String tenantDomain() {
    return "localhost:" + tenantServer.getAddress().getPort();
  }

  public String tenantUrl() {
    return "https://" + tenantDomain() + "/";
  }

  public Path trustStore() {
    return config.trustStore.toAbsolutePath();
  }

  /** One certificate per JVM, so a server restarted in-process keeps the written trust store valid. */
  static synchronized HeldCertificate certificate() {
    if (certificate == null) {
      certificate = new HeldCertificate.Builder().commonName("localhost").addSubjectAlternativeName("localhost")
          .addSubjectAlternativeName("127.0.0.1").duration(3650, TimeUnit.DAYS).build();
    }
    return certificate;
  }

  /** A PKCS12 trust store with this server's certificate and the JDK's roots, readable without a password. */
  private static void writeTrustStore(Path file) throws Exception {
    KeyStore ks = KeyStore.getInstance("PKCS12");
    ks.load(null, null);
    Path cacerts = Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts");
    if (Files.isReadable(cacerts)) {
      KeyStore jdk = KeyStore.getInstance(cacerts.toFile(), (char[]) null);
      for (String alias : Collections.list(jdk.aliases())) if (jdk.isCertificateEntry(alias)) ks.setCertificateEntry("jdk-" + alias, jdk.getCertificate(alias));
    }
    ks.setCertificateEntry("stub-backend-localhost", certificate().certificate());
    Path abs = file.toAbsolutePath(), tmp = Files.createTempFile(Files.createDirectories(abs.getParent()), "truststore", ".tmp");
    // Certificates unencrypted and no MAC, else a JVM without trustStorePassword reads no entries.
    String[] props = {"keystore.pkcs12.certProtectionAlgorithm", "keystore.pkcs12.macAlgorithm"};
    synchronized (BackendServer.class) {
      String[] saved = {System.getProperty(props[0]), System.getProperty(props[1])};
      try (OutputStream out = Files.newOutputStream(tmp)) {
        for (String p : props) System.setProperty(p, "NONE");
        ks.store(out, new char[0]);
      } finally {
        for (int i = 0; i < 2; i++) if (saved[i] == null) System.clearProperty(props[i]); else System.setProperty(props[i], saved[i]);
      }
    }
    Files.move(tmp, abs, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
  }

  // ---- request handling

  private void serve(HttpExchange ex, Router router, String baseUrl, String face) {
    Resp resp;
    try {
      resp = dispatch(new Req(ex, baseUrl), router);
    } catch (ApiError e) {
      resp = Resp.json(e.status, obj("error", e.error, "error_description", e.getMessage(), "objs", e.objs));
    } catch (IllegalArgumentException | IllegalStateException | ClassCastException | UnsupportedOperationException e) {
      // a body or parameter of the wrong shape (a word where a number belongs, ...)
      resp = Resp.json(400, obj("error", "invalid", "error_description", String.valueOf(e.getMessage()), "objs", List.of()));
    } catch (Exception e) {
      e.printStackTrace();
      resp = Resp.json(500, obj("error", "server_error", "error_description", String.valueOf(e), "objs", List.of()));
    }
    if (!config.quiet) System.out.println(face + " " + ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath() + " -> " + resp.status);
    try (ex) {
      if (resp.type != null) ex.getResponseHeaders().set("Content-Type", resp.type);
      ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
      if (resp.body.length > 0) ex.getResponseBody().write(resp.body);
    } catch (IOException clientGone) {
      // nothing to do
    }
  }

  private Resp dispatch(Req r, Router router) throws Exception {
    boolean pathKnown = false;
    for (Object[] route : router.routes) {
      Matcher m = ((Pattern) route[1]).matcher(r.path);
      if (!m.matches()) continue;
      pathKnown = true;
      if (!route[0].equals(r.method)) continue;
      r.m = m;
      Object out;
      synchronized (store) {
        if ((Boolean) route[2]) authenticate(r);
        out = ((Handler) route[3]).handle(r);
      }
      return out instanceof Resp ? (Resp) out : Resp.json(200, (JsonElement) out);
    }
    if (pathKnown) throw err(405, "method_not_allowed", "Method \"" + r.method + "\" not allowed.");
    throw err(404, "not_found", "Not found.");
  }

  /** Authorization: Bearer <access token>, as the app sends it; anything else is a 401. */
  private void authenticate(Req r) {
    if (r.authorization == null || r.authorization.isBlank()) throw err(401, "not_authenticated", "Authentication credentials were not provided.");
    String h = r.authorization.trim();
    Store.Token t = store.validAccess(h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null);
    r.user = t == null ? null : store.users.get(t.user);
    if (r.user == null) throw err(401, "invalid_token", "The access token is invalid, expired or revoked.");
    if (!Store.b(r.user, "is_active")) throw err(401, "user_inactive", "User inactive or deleted.");
  }

  // ---- central face

  /** GET api/v1/domain/?domain= or ?user_email=: the tenant domain of the company. */
  private Object domain(Req r) {
    String name = r.q("domain"), email = r.q("user_email");
    boolean byEmail = email != null && !email.isBlank();
    if (!byEmail && (name == null || name.isBlank())) throw err(400, "invalid", "Either domain or user_email is required.");
    boolean found = byEmail ? store.userByEmail(email) != null
        : name.trim().equalsIgnoreCase(s(store.company, "short_name")) || name.trim().equalsIgnoreCase(tenantDomain());
    if (!found) throw err(404, "not_found", byEmail ? "No company found for this e-mail." : "No company found with this domain name.");
    return obj("domain", tenantDomain(), "name", s(store.company, "name"));
  }

  /** POST api/rest-auth/password/reset/ {email}: records a reset mail; unknown addresses get the same answer. */
  private Object passwordReset(Req r) {
    String email = s(r.jsonObject(), "email");
    if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw err(400, "invalid", "Enter a valid email address.");
    JsonObject user = store.userByEmail(email);
    if (user != null) store.insert("password_resets", obj("user", s(user, "pk"), "token", store.randomToken(), "sent_at", Store.now()));
    return obj("detail", "Password reset e-mail has been sent.");
  }

  // ---- parsing

  static void parseForm(String raw, Map<String, List<String>> into) {
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      String[] kv = pair.split("=", 2);
      if (pair.isEmpty()) continue;
      into.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), x -> new ArrayList<>())
          .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
    }
  }

  static Map<String, List<Part>> multipart(String contentType, byte[] body) {
    Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
    if (!contentType.startsWith("multipart/") || !bm.find()) throw err(400, "invalid", "Expected a multipart body.");
    byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
    byte[] all = new byte[body.length + 2];
    all[0] = '\r';
    all[1] = '\n';
    System.arraycopy(body, 0, all, 2, body.length);
    Map<String, List<Part>> out = new LinkedHashMap<>();
    int pos = indexOf(all, delim, 0);
    while (pos >= 0 && pos + delim.length + 2 <= all.length && all[pos + delim.length] != '-') {
      int start = pos + delim.length + 2, next = indexOf(all, delim, start), headerEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      if (next < 0 || headerEnd < 0 || headerEnd > next) break;
      Part p = new Part();
      for (String line : new String(all, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
        Matcher n = Pattern.compile("(?i)(?<![a-z])(name|filename)=\"([^\"]*)\"").matcher(line);
        while (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:") && n.find()) {
          if (n.group(1).equalsIgnoreCase("name")) p.name = n.group(2); else p.filename = n.group(2);
        }
        if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) p.type = line.substring(13).trim().toLowerCase(Locale.ROOT);
      }
      p.data = Arrays.copyOfRange(all, headerEnd + 4, next);
      if (p.name != null) out.computeIfAbsent(p.name, k -> new ArrayList<>()).add(p);
      pos = next;
    }
    return out;
  }

  private static int indexOf(byte[] hay, byte[] needle, int from) {
    outer:
    for (int i = from; i <= hay.length - needle.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }

  public static void main(String[] args) throws Exception {
    BackendServer s = start(Config.fromSettings(args));
    System.out.println("Backend stand-in running.\n  central service: " + s.centralUrl() + "\n  tenant API:      " + s.tenantUrl()
        + "  (domain returned: " + s.tenantDomain() + ")\n  trust store:     " + s.trustStore() + "  (-Djavax.net.ssl.trustStore=...)");
    s.store.users.values().forEach(u -> System.out.println("  user:            " + s(u, "email") + " / " + s(u, "password") + " (" + s(u, "role") + ")"));
    Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    new CountDownLatch(1).await();
  }
}
