// Stand-in for the app's backend server (test and local-run support, not part of the app): the
// in-memory data behind BackendServer, loaded from stubs/server/seed.json, plus the small JSON and
// date helpers the endpoint code in Api uses. Nothing is persisted; a restart brings back the seed.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

  static final DateTimeFormatter SPACED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  /** Form field type codes whose results carry a file (photo, audio, signature). */
  static final Set<Long> FILE_FIELD_TYPES = Set.of(7L, 8L, 14L);

  /** One issued token pair. */
  static final class Token {
    String access, refresh, geotoken, user;
    Instant expires;
    boolean revoked;
  }

  final JsonObject seed;
  final JsonObject company;
  final Map<String, JsonObject> users = new LinkedHashMap<>();
  final Map<String, TreeMap<Long, JsonObject>> tables = new HashMap<>();
  final Map<String, Token> accessTokens = new HashMap<>();
  final Map<String, Token> refreshTokens = new HashMap<>();
  final Map<Long, byte[]> fileData = new HashMap<>();
  final Map<String, String> exports = new HashMap<>();
  private final SecureRandom random = new SecureRandom();

  Store(Path seedFile) throws IOException {
    JsonObject raw = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
    seed = resolveDates(raw, LocalDate.now(ZoneOffset.UTC)).getAsJsonObject();
    company = seed.getAsJsonObject("company");
    for (JsonElement u : seed.getAsJsonArray("users")) users.put(s(u.getAsJsonObject(), "pk"), u.getAsJsonObject());
    for (String t : List.of("clients", "locations", "contacts", "assets", "tasks", "epics", "properties",
        "form_results", "comments", "notifications", "schedule", "work_logs", "orders")) {
      for (JsonElement e : arr(seed, t)) table(t).put(l(e.getAsJsonObject(), "pk", 0), fill(t, e.getAsJsonObject()));
    }
    table("work_logs").values().forEach(log -> log.addProperty("mobile_datetime", instant(s(log, "mobile_datetime")).getEpochSecond()));
    flattenForms();
  }

  // ---- tables and ids

  TreeMap<Long, JsonObject> table(String name) {
    return tables.computeIfAbsent(name, k -> new TreeMap<>());
  }

  JsonObject row(String table, Long pk) {
    return pk == null ? null : table(table).get(pk);
  }

  long nextId(String table) {
    TreeMap<Long, JsonObject> t = table(table);
    return t.isEmpty() ? 1 : t.lastKey() + 1;
  }

  JsonObject insert(String table, JsonObject row) {
    long pk = nextId(table);
    row.addProperty("pk", pk);
    table(table).put(pk, fill(table, row));
    return row;
  }

  /** Rows keep one shape: fields the app needs non-null get their defaults. */
  private static final Map<String, String> DEFAULTS = Map.of(
      "tasks", "{status:1, is_active:true, contacts:[], assets:[], report_forms:[], images:[], all_day:false, task_type:1, type:1, description:''}",
      "epics", "{status:1, is_active:true, duration:0, possible_assignees:[], start_at:'', end_at:''}",
      "locations", "{raw_address:'', street:'', building:'', zip_code:'', city:0, country:0, description:'', connected_users:[], point:{type:'Point'}}",
      "clients", "{connected_users:[], ordering_accounts:[]}",
      "contacts", "{locations:[], connected_users:[]}",
      "assets", "{connected_users:[]}");

  private JsonObject fill(String table, JsonObject row) {
    JsonObject d = JsonParser.parseString(DEFAULTS.getOrDefault(table, "{}")).getAsJsonObject();
    d.addProperty("created_at", s(seed, "created_at"));
    d.addProperty("updated_at", s(row, "created_at", s(seed, "created_at")));
    for (Map.Entry<String, JsonElement> e : d.entrySet()) {
      if (!row.has(e.getKey()) || row.get(e.getKey()).isJsonNull()) row.add(e.getKey(), e.getValue());
    }
    return row;
  }

  /** Seed forms are nested (form, groups, fields, choice values); the app reads them flat. */
  private void flattenForms() {
    for (JsonElement fe : arr(seed, "forms")) {
      JsonObject f = fe.getAsJsonObject();
      table("forms").put(l(f, "pk", 0), fill("forms", obj("pk", f.get("pk"), "uuid", f.get("uuid"), "name", f.get("name"),
          "type", f.get("type"), "is_sales", f.has("is_sales") ? f.get("is_sales") : new JsonPrimitive(false), "creator", f.get("creator"))));
      for (JsonElement ge : arr(f, "groups")) {
        JsonObject g = ge.getAsJsonObject();
        table("form_groups").put(l(g, "pk", 0), fill("form_groups", obj("pk", g.get("pk"), "form", f.get("pk"), "name", g.get("name"))));
        int sort = 0;
        for (JsonElement fielde : arr(g, "fields")) {
          JsonObject fd = fielde.getAsJsonObject();
          JsonArray props = new JsonArray();
          long field = l(fd, "pk", 0);
          if (b(fd, "required")) {
            props.add(1);
            insert("form_field_property_connections", obj("field", field, "property", 1, "value", "true"));
          }
          if (fd.has("default")) {
            props.add(2);
            insert("form_field_property_connections", obj("field", field, "property", 2, "value", s(fd, "default")));
          }
          table("form_fields").put(field, fill("form_fields", obj("pk", field, "form_group", g.get("pk"), "name", fd.get("name"), "type", fd.get("type"),
              "sort", ++sort, "description", fd.get("description"), "link", fd.get("link"), "properties", props)));
          int vsort = 0;
          for (JsonElement v : arr(fd, "values")) {
            insert("form_field_values", obj("form_field", field, "value", v.getAsString(), "sort", ++vsort));
          }
        }
      }
    }
  }

  // ---- users, permissions, tokens

  JsonObject userByEmail(String email) {
    if (email == null) return null;
    for (JsonObject u : users.values()) if (email.trim().equalsIgnoreCase(s(u, "email"))) return u;
    return null;
  }

  static boolean passwordMatches(JsonObject user, String password) {
    byte[] want = String.valueOf(s(user, "password")).getBytes(StandardCharsets.UTF_8);
    byte[] got = String.valueOf(password).getBytes(StandardCharsets.UTF_8);
    return password != null && MessageDigest.isEqual(want, got);
  }

  /** Django-style codenames per model ("view_task", ...), from the user's role in the seed. */
  Map<String, Set<String>> permissions(JsonObject user) {
    Map<String, Set<String>> out = new TreeMap<>();
    JsonObject role = seed.getAsJsonObject("roles").getAsJsonObject(s(user, "role"));
    for (JsonElement m : arr(seed, "permission_models")) {
      Set<String> codes = new TreeSet<>();
      for (JsonElement verb : arr(role, "all")) codes.add(verb.getAsString() + "_" + m.getAsString());
      for (JsonElement extra : arr(role.getAsJsonObject("extra"), m.getAsString())) codes.add(extra.getAsString());
      out.put(m.getAsString(), codes);
    }
    return out;
  }

  boolean can(JsonObject user, String model, String verb) {
    return permissions(user).getOrDefault(model, Set.of()).contains(verb + "_" + model);
  }

  Token issue(String userPk) {
    Token t = new Token();
    t.access = randomToken();
    t.refresh = randomToken();
    t.geotoken = randomToken();
    t.user = userPk;
    t.expires = Instant.now().plusSeconds(tokenLifetime());
    accessTokens.put(t.access, t);
    refreshTokens.put(t.refresh, t);
    return t;
  }

  long tokenLifetime() {
    return l(seed, "access_token_lifetime_seconds", 36000);
  }

  /** The token behind an access string, or null when unknown, revoked or expired. */
  Token validAccess(String access) {
    Token t = access == null ? null : accessTokens.get(access);
    return t == null || t.revoked || t.expires.isBefore(Instant.now()) ? null : t;
  }

  boolean online(String userPk) {
    for (Token t : accessTokens.values()) if (t.user.equals(userPk) && !t.revoked && t.expires.isAfter(Instant.now())) return true;
    return false;
  }

  String randomToken() {
    byte[] b = new byte[24];
    random.nextBytes(b);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
  }

  ZoneId zone(JsonObject user) {
    try {
      return user == null || s(user, "timezone") == null ? ZoneOffset.UTC : ZoneId.of(s(user, "timezone"));
    } catch (RuntimeException e) {
      return ZoneOffset.UTC;
    }
  }

  // ---- seed dates: "today", "today+2", "today-1T08:30:00", "today+1T08:00:00.000000Z" become real dates

  private static final Pattern RELATIVE = Pattern.compile("today([+-]\\d+)?(T\\d\\d:\\d\\d:\\d\\d(?:\\.\\d+Z)?)?");

  private static JsonElement resolveDates(JsonElement e, LocalDate today) {
    if (e.isJsonObject()) {
      JsonObject o = new JsonObject();
      for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), resolveDates(m.getValue(), today));
      return o;
    }
    if (e.isJsonArray()) {
      JsonArray a = new JsonArray();
      for (JsonElement x : e.getAsJsonArray()) a.add(resolveDates(x, today));
      return a;
    }
    if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
      Matcher m = RELATIVE.matcher(e.getAsString());
      if (m.matches()) {
        LocalDate d = today.plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", "")));
        return new JsonPrimitive(m.group(2) == null ? d.toString() : d + m.group(2));
      }
    }
    return e;
  }

  // ---- dates

  /**
   * Reads the date forms the app sends: "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", ISO with or without
   * fraction and offset, "dd-MM-yyyy'T'HH:mm:ss". No offset means UTC. Null for null or blank;
   * IllegalArgumentException for anything else.
   */
  static Instant instant(String text) {
    if (text == null || text.isBlank()) return null;
    String t = text.trim().replace(' ', 'T');
    if (t.matches("\\d\\d-\\d\\d-\\d{4}.*")) t = t.substring(6, 10) + "-" + t.substring(3, 5) + "-" + t.substring(0, 2) + t.substring(10);
    if (t.length() == 10) t += "T00:00:00";
    try {
      return OffsetDateTime.parse(t).toInstant();
    } catch (RuntimeException notOffset) {
      try {
        return LocalDateTime.parse(t).toInstant(ZoneOffset.UTC);
      } catch (RuntimeException e) {
        throw new IllegalArgumentException("Enter a valid date/time: " + text);
      }
    }
  }

  static String iso(Instant i) {
    return i == null ? null : DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").format(i.atOffset(ZoneOffset.UTC));
  }

  static String now() {
    return iso(Instant.now());
  }

  // ---- JSON helpers

  static String s(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static String s(JsonObject o, String k, String dflt) {
    String v = s(o, k);
    return v == null ? dflt : v;
  }

  static long l(JsonObject o, String k, long dflt) {
    Long v = L(o, k);
    return v == null ? dflt : v;
  }

  static Long L(JsonObject o, String k) {
    String v = s(o, k);
    return v == null || v.isBlank() ? null : (long) Double.parseDouble(v.trim());
  }

  static boolean b(JsonObject o, String k) {
    return Boolean.parseBoolean(s(o, k));
  }

  static JsonArray arr(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
  }

  static List<Long> ids(JsonObject o, String k) {
    List<Long> out = new ArrayList<>();
    arr(o, k).forEach(e -> out.add(e.getAsLong()));
    return out;
  }

  static List<String> strs(JsonObject o, String k) {
    List<String> out = new ArrayList<>();
    arr(o, k).forEach(e -> out.add(e.getAsString()));
    return out;
  }

  static JsonElement el(Object v) {
    if (v == null) return JsonNull.INSTANCE;
    if (v instanceof JsonElement) return (JsonElement) v;
    if (v instanceof String) return new JsonPrimitive((String) v);
    if (v instanceof Number) return new JsonPrimitive((Number) v);
    if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
    if (v instanceof Collection) {
      JsonArray a = new JsonArray();
      for (Object x : (Collection<?>) v) a.add(el(x));
      return a;
    }
    if (v instanceof Map) {
      JsonObject o = new JsonObject();
      for (Map.Entry<?, ?> m : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(m.getKey()), el(m.getValue()));
      return o;
    }
    return new JsonPrimitive(String.valueOf(v));
  }

  /** An object from key, value pairs; null values are left out. */
  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) {
      JsonElement v = el(kv[i + 1]);
      if (!v.isJsonNull()) o.add((String) kv[i], v);
    }
    return o;
  }
}
