// Stand-in for the app's backend server (test and local-run support, not part of the app): the
// tenant API endpoints the app's Retrofit interfaces call (app/api/*), each working on the
// in-memory Store, with JSON shaped as the app's Gson models read it. Routes are listed in routes().
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Part;
import stubs.server.BackendServer.Req;
import stubs.server.BackendServer.Resp;
import stubs.server.BackendServer.Router;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubs.server.BackendServer.err;
import static stubs.server.Store.L;
import static stubs.server.Store.arr;
import static stubs.server.Store.b;
import static stubs.server.Store.el;
import static stubs.server.Store.ids;
import static stubs.server.Store.instant;
import static stubs.server.Store.iso;
import static stubs.server.Store.l;
import static stubs.server.Store.obj;
import static stubs.server.Store.s;
import static stubs.server.Store.strs;

final class Api {

  private static final String[] STATUS = {"NONE", "TODO", "REOPENED", "ACCEPTED", "IN_PROGRESS", "ON_PAUSE",
      "COMPLETED_WAIT_FILES", "COMPLETED", "CANCELLED"};
  /** Kind (as in paths and bodies) -> table. */
  private static final Map<String, String> TABLE = Map.of("client", "clients", "contact", "contacts", "asset", "assets", "location", "locations", "task", "tasks");
  private static final Map<String, List<String>> WRITABLE = Map.of(
      "client", List.of("name", "description", "main_location", "phone_number", "email", "site_address", "parent_company",
          "billing_info", "city", "employees_number", "industry", "priority", "region", "subregion", "annual_revenue",
          "size", "status", "type", "external_id", "connected_users"),
      "contact", List.of("full_name", "phone_number", "email", "description", "job", "priority", "speciality", "status",
          "type", "locations", "connected_users", "external_id"),
      "asset", List.of("name", "internal_address", "description", "location", "status", "type", "model", "production_date",
          "installation_date", "warranty_end_date", "serial_number", "contract", "inventory_number", "connected_users"),
      "location", List.of("name", "raw_address", "point", "radius", "client", "region", "group", "status", "priority",
          "type", "connected_users", "street", "building", "zip_code", "city", "country", "description"));
  /** Fields holding a dictionary id (a location's city and country are plain numbers). */
  private static final Set<String> DICTIONARY = Set.of("billing_info", "employees_number", "industry", "priority", "region",
      "subregion", "annual_revenue", "size", "status", "type", "job", "speciality", "model", "group");
  private static final Map<String, String> REFERENCES = Map.of("main_location", "locations", "location", "locations", "client", "clients");
  private static final Map<String, String> COMMENTS = Map.of("task_comment", "task", "contact_comments", "contact",
      "client_comments", "client", "asset_comments", "asset", "location_comments", "location");

  private final BackendServer server;
  private final Store st;

  Api(BackendServer server) {
    this.server = server;
    this.st = server.store;
  }

  void routes(Router r) {
    String crm = "(client|contact|asset|location)", comments = "(task_comment|contact_comments|client_comments|asset_comments|location_comments)";
    r.add("POST", "api/auth/token", false, this::token);
    r.add("POST", "api/auth/revoke_token", false, this::revokeToken);
    r.add("GET", "api/rest-auth/user", true, this::userInfo);
    r.add("GET", "api/v1/permissions", true, q -> el(st.permissions(q.user)));
    r.add("GET", "api/v1/system_info", true, q -> obj("server_time", Instant.now().getEpochSecond(), "settings", st.seed.get("settings_versions")));
    r.add("GET", "api/v1/user_settings/main_settings", true, this::mainSettings);
    r.add("GET", "api/v1/user_settings/geo_settings", true, this::geoSettings);
    r.add("GET", "api/v1/user_profile", true, this::userProfiles);
    r.add("PATCH", "api/v1/user_profile/([^/]+)", true, this::updateProfile);
    r.add("GET", "api/v1/billing_m/product_params", true, q -> page(q, list(arr(st.seed, "product_params")), 100));
    r.add("POST", "api/v1/push_device/gcm", true, this::pushDevice);

    r.add("GET", "api/v1/task_mobile", true, this::taskList);
    r.add("POST", "api/v1/task", true, this::createTask);
    r.add("GET", "api/v1/task/(\\d+)", true, q -> taskDetail(task(q.g(1)), q.user));
    r.add("PATCH", "api/v1/task/(\\d+)", true, this::updateTask);
    r.add("POST", "api/v1/task/(\\d+)/notifications/read", true, this::readNotifications);
    r.add("POST", "api/v1/async_task", true, this::startExport);
    r.add("GET", "api/v1/async_task/(\\d+)", true, this::exportJob);
    r.add("GET", "media/export/([\\w-]+\\.json)", false, this::exportFile);
    r.add("GET", "media/files/(\\d+)/[^/]*", false, this::file);
    r.add("PATCH", "api/v1/task_result/list_update", true, this::updateResults);
    r.add("POST", "api/v1/form_result/(\\d+)/upload_file", true, this::uploadResultFile);
    r.add("GET", "api/v1/default_form", true, q -> formView(st.row("forms", L(st.company, "default_form"))));
    r.add("GET", "api/v1/form", true, this::forms);

    r.add("GET", "api/v1/" + crm, true, this::crmList);
    r.add("POST", "api/v1/" + crm, true, q -> crmWrite(q, null));
    r.add("GET", "api/v1/" + crm + "/(\\d+)", true, this::crmDetail);
    r.add("PATCH", "api/v1/" + crm + "/(\\d+)", true, q -> crmWrite(q, Long.parseLong(q.g(2))));
    r.add("GET", "api/v1/(client_m|contact_m|asset_m|location_m)/(\\w+)", true, this::dictionary);

    r.add("GET", "api/v1/" + comments, true, this::comments);
    r.add("POST", "api/v1/" + comments, true, this::addComment);
    r.add("GET", "api/v1/task_comment_notification", true, this::notifications);
    r.add("GET", "api/v1/task_comment_notification/unread", true, q -> obj("notifications_unread", unread(q.user)));

    r.add("POST", "api/v1/billing_m/ordering/(get_ordering_catalog|get_order_list|create_order|get_account_orders)", true, this::billing);
    r.add("GET", "api/v1/report/summary_timesheet_mobile", true, this::timesheet);
    r.add("GET", "api/v1/user_schedule_mobile", true, this::schedule);
    r.add("POST", "api/v1/log/bulk/(work_status|task_status)", true, this::statusLogs);
    r.add("POST", "api/v1/user_device_action", true, this::deviceActions);
    r.add("POST", "api/v1/user_logs", true, this::userLogs);
  }

  // ---- auth, user, settings, push

  /** POST api/auth/token/: password and refresh_token grants. */
  private Object token(Req r) {
    JsonObject b = r.fields();
    checkClient(s(b, "client_id"), s(b, "client_secret"));
    Long version = L(b, "client_app_version");
    if (version != null && version < l(st.seed, "min_client_app_version", 0)) {
      throw err(426, "version_outdated", "This version of the app is no longer supported; please update it.");
    }
    Store.Token t;
    String grant = s(b, "grant_type", "");
    if (grant.equals("password")) {
      JsonObject user = st.userByEmail(s(b, "username"));
      if (user == null || !Store.passwordMatches(user, s(b, "password"))) throw err(401, "invalid_grant", "Invalid credentials given.");
      // 401, not OAuth's 400: the app reads a refused login from the auth-error flag (its error model keeps no 400 flag across copies)
      if (!b(user, "is_active")) throw err(401, "invalid_grant", "User account is disabled.");
      for (String k : List.of("timezone", "device_id")) if (!s(b, k, "").isBlank()) user.addProperty(k, s(b, k));
      t = st.issue(s(user, "pk"));
    } else if (grant.equals("refresh_token")) {
      Store.Token old = st.refreshTokens.get(s(b, "refresh_token", ""));
      if (old == null || old.revoked) throw err(401, "invalid_grant", "Invalid refresh token.");
      old.revoked = true;
      t = st.issue(old.user);
    } else {
      throw err(400, "unsupported_grant_type", "grant_type must be password or refresh_token.");
    }
    return obj("access_token", t.access, "expires_in", st.tokenLifetime(), "token_type", "Bearer", "scope", "read write",
        "refresh_token", t.refresh, "geotoken", t.geotoken);
  }

  private void checkClient(String id, String secret) {
    for (JsonElement c : arr(st.seed, "oauth_clients")) {
      if (s(c.getAsJsonObject(), "client_id").equals(id) && s(c.getAsJsonObject(), "client_secret").equals(secret)) return;
    }
    throw err(401, "invalid_client", "Client authentication failed.");
  }

  /** POST multipart api/auth/revoke_token/?token=Bearer …: revokes the token pair and deactivates the push device. */
  private Object revokeToken(Req r) {
    checkClient(r.q("client_id"), r.q("client_secret"));
    String token = r.q("token") == null ? "" : r.q("token");
    Store.Token t = st.accessTokens.get(token.replaceFirst("(?i)^bearer\\s+", "").trim());
    if (t != null) {
      t.revoked = true;
      JsonObject d = r.contentType().startsWith("multipart/") ? st.row("push_devices", L(r.fields(), "device_id")) : null;
      if (d != null && t.user.equals(s(d, "user"))) d.addProperty("active", false);
    }
    return new Resp(200, null, new byte[0]);
  }

  private Object userInfo(Req r) {
    JsonObject u = r.user;
    List<String> codes = new ArrayList<>();
    st.permissions(u).values().forEach(codes::addAll);
    return obj("pk", s(u, "pk"), "email", s(u, "email"), "phone_number", s(u, "phone_number"), "permissions", codes,
        "profile", put(pick(u, "first_name", "last_name", "avatar", "position"), "user", s(u, "pk")));
  }

  private Object mainSettings(Req r) {
    JsonArray out = new JsonArray();
    st.seed.getAsJsonObject("main_settings").entrySet().forEach(e -> out.add(obj("id", out.size() + 1, "updated_at", s(st.seed, "created_at"),
        "setting_name", e.getKey(), "setting_value", e.getValue().getAsString())));
    return obj("result", out);
  }

  private Object geoSettings(Req r) {
    JsonArray groups = new JsonArray();
    int id = 0;
    for (JsonElement ge : arr(st.seed, "geo_settings")) {
      JsonObject g = ge.getAsJsonObject();
      JsonArray settings = new JsonArray();
      for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("settings").entrySet()) {
        String v = e.getValue().getAsString();
        settings.add(obj("setting_id", ++id, "setting_name", e.getKey(), "setting_value", v, "setting_type", v.matches("-?\\d+") ? "int" : "string",
            "setting_global", true, "setting_group_id", g.get("setting_group_id"), "setting_parent_id", 0,
            "create_date", s(st.seed, "created_at"), "settings_users", obj("user", me(r))));
      }
      groups.add(put(pick(g, "setting_group_id", "setting_group_title", "setting_group_desc"), "create_date", s(st.seed, "created_at"), "settings", settings));
    }
    return obj("success", true, "result", groups);
  }

  private Object userProfiles(Req r) {
    Set<String> wanted = r.qs("user").stream().map(Api::bare).collect(Collectors.toSet());
    String search = lower(r.q("search"));
    return page(r, st.users.values().stream().filter(u -> b(u, "is_active") && (wanted.isEmpty() || wanted.contains(bare(s(u, "pk"))))
        && (search == null || has(search, u, "first_name", "last_name", "email"))).map(u -> person(u, r.user)).toList(), 20);
  }

  /** PATCH api/v1/user_profile/{uuid}/ {timezone}: only the caller's own profile. */
  private Object updateProfile(Req r) {
    if (!bare(r.g(1)).equals(bare(me(r)))) throw forbidden();
    String tz = s(r.jsonObject(), "timezone");
    try {
      ZoneId.of(tz);
    } catch (RuntimeException e) {
      throw err(400, "invalid", "timezone: \"" + tz + "\" is not a valid time zone.");
    }
    r.user.addProperty("timezone", tz);
    return obj("user", me(r), "timezone", tz);
  }

  private Object pushDevice(Req r) {
    JsonObject b = r.jsonObject();
    String registration = required(b, "registration_id");
    JsonObject d = all("push_devices")
        .filter(x -> registration.equals(s(x, "registration_id")) && me(r).equals(s(x, "user"))).findFirst().orElse(null);
    boolean created = d == null;
    if (created) d = st.insert("push_devices", obj("user", me(r), "registration_id", registration, "date_created", Store.now()));
    put(d, "cloud_message_type", s(b, "cloud_message_type", "FCM"), "device_id", s(b, "device_id", ""), "active", true);
    return Resp.json(created ? 201 : 200, put(pick(d, "registration_id", "device_id", "active", "date_created", "cloud_message_type"),
        "id", d.get("pk"), "name", s(r.user, "email"), "application_id", s(st.company, "application_id", "")));
  }

  // ---- tasks

  private JsonObject task(String pk) {
    JsonObject t = st.row("tasks", Long.parseLong(pk));
    if (t == null || !b(t, "is_active")) throw err(404, "not_found", "Task " + pk + " not found.");
    return t;
  }

  private Object taskList(Req r) {
    Set<String> status = new HashSet<>(r.qs("status"));
    Set<Long> clients = longs(r, "client"), locations = longs(r, "location"), contacts = longs(r, "contact"), assets = longs(r, "asset");
    Set<String> assignees = r.qs("assigned_user").stream().map(Api::bare).collect(Collectors.toSet());
    String overdue = r.q("is_overdue"), search = lower(r.q("search"));
    List<JsonObject> out = ranged(st.table("tasks").values(), r).stream().filter(t -> b(t, "is_active")
        && (status.isEmpty() || status.contains(s(t, "status")))
        && (overdue == null || Boolean.parseBoolean(overdue) == overdue(t))
        && (clients.isEmpty() || clients.contains(L(st.row("locations", L(t, "location")), "client")))
        && (locations.isEmpty() || locations.contains(L(t, "location")))
        && (contacts.isEmpty() || ids(t, "contacts").stream().anyMatch(contacts::contains))
        && (assets.isEmpty() || ids(t, "assets").stream().anyMatch(assets::contains))
        && (assignees.isEmpty() || assignees.contains(bare(s(t, "assigned_user"))))
        && (search == null || has(search, t, "name", "description"))).collect(Collectors.toCollection(ArrayList::new));
    String ordering = r.q("ordering") == null ? "-planned_start_at" : r.q("ordering"), field = ordering.replaceFirst("^-", "");
    Comparator<JsonObject> cmp = Set.of("pk", "status", "epic").contains(field) ? Comparator.comparingLong(t -> l(t, field, 0)) : Comparator.comparing(t -> s(t, field, ""));
    out.sort(ordering.startsWith("-") ? cmp.reversed() : cmp);
    return page(r, out.stream().map(t -> simpleTask(t, r.user)).toList(), 20);
  }

  private boolean overdue(JsonObject t) {
    Instant end = instant(s(t, "planned_end_at", s(t, "planned_start_at")));
    return end != null && end.isBefore(Instant.now()) && l(t, "status", 1) < 6;
  }

  private JsonObject simpleTask(JsonObject t, JsonObject viewer) {
    Instant start = instant(s(t, "planned_start_at"));
    ZonedDateTime local = start == null ? null : start.atZone(st.zone(viewer));
    JsonObject assignee = st.users.get(s(t, "assigned_user", ""));
    int status = (int) l(t, "status", 1);
    return put(pick(t, "pk", "name", "planned_start_at", "planned_end_at", "status", "all_day"),
        "location", locationView(st.row("locations", L(t, "location")), viewer),
        "planned_start_at_date", local == null ? "" : local.toLocalDate().toString(),
        "planned_start_at_time", local == null ? "" : DateTimeFormatter.ofPattern("HH:mm:ss").format(local),
        "taskStatus", STATUS[status >= 0 && status < STATUS.length ? status : 0], "assigned_user", assignee == null ? null : person(assignee, viewer),
        "epic", l(t, "epic", 0), "is_overdue", overdue(t), "email", assignee == null ? "" : s(assignee, "email"),
        "contacts", rows("contacts", ids(t, "contacts"), c -> put(pick(c, "pk", "full_name", "phone_number", "email"), "id", c.get("pk"))));
  }

  private JsonObject taskDetail(JsonObject t, JsonObject viewer) {
    JsonObject forms = formBundle(taskForms(t));
    forms.remove("form_field_property_connections");
    forms.remove("properties");
    forms.add("form_results", el(resultsOf(l(t, "pk", 0)).stream().map(this::resultView).toList()));
    return put(simpleTask(t, viewer), "report", forms, "type", l(t, "type", 1), "duration", l(t, "duration", 0),
        "description", s(t, "description", ""), "start_at", s(t, "start_at"), "end_at", s(t, "end_at"), "planned_end_at", s(t, "planned_end_at", ""),
        "main_report_form", l(t, "main_report_form", 0), "main_cancel_form", l(t, "main_cancel_form", 0), "linked_task", L(t, "linked_task"),
        "creator", s(t, "creator"), "assets", rows("assets", ids(t, "assets"), a -> put(pick(a, "pk", "name"), "description", s(a, "description", ""),
            "image", s(a, "image", ""), "inventory_number", s(a, "inventory_number", ""), "serial_number", s(a, "serial_number", ""))),
        "task_images", ids(t, "images").stream().map(f -> obj("pk", f, "image", fileUrl(f))).toList());
  }

  private static Set<Long> taskForms(JsonObject t) {
    Set<Long> forms = new LinkedHashSet<>();
    for (String k : List.of("main_report_form", "main_cancel_form")) if (L(t, k) != null) forms.add(L(t, k));
    forms.addAll(ids(t, "report_forms"));
    return forms;
  }

  /** POST api/v1/task/: JSON CreateTaskListRequest, or multipart for a remark (a task linked to another). */
  private Object createTask(Req r) {
    requirePermission(r.user, "task", "add");
    JsonObject t = obj("creator", me(r), "created_at", Store.now(), "main_report_form", L(st.company, "default_form"),
        "main_cancel_form", L(st.company, "default_cancel_form"));
    if (r.contentType().startsWith("multipart/")) {
      JsonObject f = r.fields();
      required(f, "linked_task");
      exists("tasks", L(f, "linked_task"), "linked_task");
      put(t, "name", required(f, "name"), "description", s(f, "description"), "planned_start_at", s(f, "planned_start_at"),
          "planned_end_at", s(f, "planned_end_at"), "all_day", b(f, "all_day"), "type", l(f, "type", 1), "task_type", l(f, "task_type", 2),
          "location", L(f, "location"), "linked_task", L(f, "linked_task"), "creator", userKey(s(f, "creator", me(r)))); // the remark's performer
      JsonArray images = new JsonArray();
      for (List<Part> ps : r.parts().values()) for (Part p : ps) if (p.filename != null) images.add(storeFile(p, me(r)));
      t.add("images", images);
      applyTaskFields(t, new JsonObject());
    } else {
      applyTaskFields(t, r.jsonObject());
      String description = s(t, "description", "").trim();
      if (s(t, "name") == null) t.addProperty("name", description.isEmpty() ? s(st.row("forms", L(t, "main_report_form")), "name", "Task") : description.split("\n")[0]);
    }
    required(t, "planned_start_at");
    return Resp.json(201, createdTask(st.insert("tasks", t)));
  }

  /** PATCH api/v1/task/{pk}/: any CreateTaskListRequest fields, or just {assigned_user}. */
  private Object updateTask(Req r) {
    JsonObject t = task(r.g(1));
    requirePermission(r.user, "task", "change");
    JsonObject copy = t.deepCopy();
    applyTaskFields(copy, r.jsonObject());
    copy.entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
    if (!copy.has("assigned_user")) t.remove("assigned_user");
    t.addProperty("updated_at", Store.now());
    return createdTask(t);
  }

  /** Copies the request's task fields over t and checks every reference. */
  private void applyTaskFields(JsonObject t, JsonObject b) {
    for (String k : List.of("main_report_form", "main_cancel_form", "location", "contacts", "assets", "type", "description",
        "planned_start_at", "planned_end_at", "assigned_user", "all_day", "task_type", "name")) {
      if (b.has(k) && !b.get(k).isJsonNull()) t.add(k, b.get(k));
    }
    for (String k : List.of("planned_start_at", "planned_end_at")) if (!s(t, k, "").isBlank()) t.addProperty(k, iso(instant(s(t, k))));
    if (s(t, "assigned_user", "").isBlank()) t.remove("assigned_user");
    else t.addProperty("assigned_user", userKey(s(t, "assigned_user"))); // the app sends ids without dashes
    exists("forms", L(t, "main_report_form"), "main_report_form");
    exists("forms", L(t, "main_cancel_form"), "main_cancel_form");
    exists("locations", L(t, "location"), "location");
    for (Long c : ids(t, "contacts")) exists("contacts", c, "contacts");
    for (Long a : ids(t, "assets")) exists("assets", a, "assets");
  }

  private JsonObject createdTask(JsonObject t) {
    JsonObject d = simpleTask(t, null), out = new JsonObject();
    for (String k : List.of("pk", "creator", "main_report_form", "main_cancel_form", "location", "description", "planned_end_at", "assigned_user")) {
      out.addProperty(k, k.equals("assigned_user") ? bare(s(t, k)) : s(t, k, ""));
    }
    return put(out, "planned_start_at_date", s(d, "planned_start_at_date"), "planned_start_at_time", s(d, "planned_start_at_time"));
  }

  // ---- export (async_task, then the file at its URL)

  private Object startExport(Req r) {
    JsonObject b = r.jsonObject();
    String name = s(b, "task_name", ""), me = me(r);
    if (!name.equals("flat_task") && !name.equals("flat_epic")) throw err(400, "invalid", "task_name must be flat_task or flat_epic.");
    Instant from = instant(s(b, "from_datetime")), to = instant(s(b, "to_datetime"));
    Set<Long> only = new HashSet<>(ids(b, "ids"));
    Predicate<JsonObject> chosen = x -> b(x, "is_active") && (only.isEmpty() ? within(instant(s(x, "planned_start_at")), from, to) : only.contains(l(x, "pk", 0)));
    JsonObject content;
    if (name.equals("flat_task")) {
      content = taskBundle(all("tasks").filter(t -> chosen.test(t) && me.equals(s(t, "assigned_user"))).toList());
    } else {
      List<JsonObject> epics = all("epics").filter(e -> chosen.test(e) && (me.equals(s(e, "assigned_user"))
          || strs(e, "possible_assignees").contains(me) || (s(e, "assigned_user") == null && strs(e, "possible_assignees").isEmpty())))
          .toList();
      Set<Long> epicIds = epics.stream().map(e -> l(e, "pk", 0)).collect(Collectors.toSet());
      content = taskBundle(all("tasks").filter(t -> b(t, "is_active") && epicIds.contains(L(t, "epic"))).toList());
      content.add("epics", el(epics.stream().map(e -> put(renamed(e), "epic", e.get("pk"))).toList()));
      content.add("users", el(st.users.values().stream().map(u -> obj("pk", s(u, "pk"), "profile", profile(u))).toList()));
    }
    String file = name + "-" + st.randomToken() + ".json";
    st.exports.put(file, BackendServer.GSON.toJson(content));
    JsonObject job = st.insert("async_tasks", obj("task_name", name, "created_at", Store.now(), "user", me, "file", file));
    return Resp.json(201, put(pick(job, "pk", "task_name", "created_at"), "url", ""));
  }

  /** GET api/v1/async_task/{id}/: the job, whose url names the export file (no auth needed to fetch it). */
  private Object exportJob(Req r) {
    JsonObject job = st.row("async_tasks", Long.parseLong(r.g(1)));
    if (job == null || !me(r).equals(s(job, "user"))) throw err(404, "not_found", "Not found.");
    return put(pick(job, "pk", "task_name", "created_at"), "url", r.baseUrl + "media/export/" + s(job, "file"));
  }

  private Object exportFile(Req r) {
    String json = st.exports.get(r.g(1));
    if (json == null) throw err(404, "not_found", "Not found.");
    return new Resp(200, "application/json", json.getBytes(StandardCharsets.UTF_8));
  }

  /** The sync file for some tasks: the tasks and all they refer to, flat, as SyncRemoteResponse reads it. */
  private JsonObject taskBundle(List<JsonObject> tasks) {
    Set<Long> forms = new LinkedHashSet<>(), locations = new LinkedHashSet<>(), contacts = new LinkedHashSet<>(), assets = new LinkedHashSet<>();
    List<JsonObject> results = new ArrayList<>();
    for (JsonObject t : tasks) {
      forms.addAll(taskForms(t));
      if (L(t, "location") != null) locations.add(L(t, "location"));
      contacts.addAll(ids(t, "contacts"));
      assets.addAll(ids(t, "assets"));
      resultsOf(l(t, "pk", 0)).forEach(x -> results.add(resultView(x)));
    }
    locations.forEach(id -> {
      contacts.addAll(contactsAt(id));
      assets.addAll(assetsAt(id));
    });
    Set<Long> clients = locations.stream().map(id -> L(st.row("locations", id), "client")).filter(c -> c != null).collect(Collectors.toCollection(LinkedHashSet::new));
    return put(formBundle(forms), "form_results", results,
        "tasks", tasks.stream().map(t -> put(renamed(t), "location", l(t, "location", 0), "main_report_form", l(t, "main_report_form", 0),
            "main_cancel_form", l(t, "main_cancel_form", 0), "creator", s(t, "creator", ""),
            "assigned_user", s(t, "assigned_user") == null ? null : bare(s(t, "assigned_user")))).toList(),
        "locations", rows("locations", locations, x -> put(renamed(x), "client", l(x, "client", 0), "assets", assetsAt(l(x, "pk", 0)),
            "contacts", contactsAt(l(x, "pk", 0)), "is_active", true)),
        "contacts", rows("contacts", contacts, c -> put(pick(c, "pk", "full_name", "phone_number", "email"),
            "locations", ids(c, "locations").stream().map(x -> obj("pk", x)).toList())),
        "assets", rows("assets", assets, a -> put(pick(a, "pk", "name", "description", "location", "type", "inventory_number", "serial_number",
            "contact_user", "created_at", "updated_at"), "client", L(st.row("locations", L(a, "location")), "client"), "is_active", true)),
        "clients", rows("clients", clients, c -> pick(c, "pk", "name", "description", "main_location")));
  }

  /** Forms with their groups, fields, choice values, field-property links and the properties. */
  private JsonObject formBundle(Collection<Long> formIds) {
    List<JsonObject> forms = rows("forms", formIds, f -> put(renamed(f), "editor", s(f, "creator"), "is_new", false, "is_active", true));
    Set<Long> groupIds = all("form_groups").filter(g -> formIds.contains(L(g, "form"))).map(g -> l(g, "pk", 0)).collect(Collectors.toSet());
    Set<Long> fieldIds = all("form_fields").filter(f -> groupIds.contains(L(f, "form_group"))).map(f -> l(f, "pk", 0)).collect(Collectors.toSet());
    return obj("forms", forms, "form_groups", active("form_groups", groupIds, "pk"), "form_fields", active("form_fields", fieldIds, "pk"),
        "form_field_values", active("form_field_values", fieldIds, "form_field"),
        "form_field_property_connections", active("form_field_property_connections", fieldIds, "field").stream()
            .map(c -> put(c, "field", s(c, "field"), "property", s(c, "property"))).toList(),
        "properties", all("properties").map(p -> put(p.deepCopy(), "is_active", true)).toList());
  }

  private List<JsonObject> active(String table, Set<Long> ids, String key) {
    return all(table).filter(x -> ids.contains(L(x, key))).map(x -> put(renamed(x), "is_active", true)).toList();
  }

  // ---- task results and files

  private List<JsonObject> resultsOf(long task) {
    return all("form_results").filter(x -> l(x, "task", 0) == task).toList();
  }

  private JsonObject resultView(JsonObject x) {
    JsonObject v = pick(x, "pk", "form", "form_field", "depth", "mobile_id");
    for (String k : List.of("custom_id", "parent_custom_id", "value", "local_path", "mobile_data")) v.addProperty(k, s(x, k, ""));
    return put(v, "task_id", l(x, "task", 0), "file", L(x, "file") == null ? null : fileUrl(L(x, "file")));
  }

  /** Results of file fields (photo, audio, signature) whose file has not arrived yet. */
  private long pendingFiles(long task) {
    return resultsOf(task).stream().filter(x -> Store.FILE_FIELD_TYPES.contains(l(st.row("form_fields", L(x, "form_field")), "type", 0))
        && !s(x, "value", "").isBlank() && L(x, "file") == null).count();
  }

  /** PATCH api/v1/task_result/list_update/: statuses, times and form results of the caller's tasks. */
  private Object updateResults(Req r) {
    List<JsonObject> items = objects(r);
    List<Long> foreign = new ArrayList<>();
    for (JsonObject item : items) {
      JsonObject t = st.row("tasks", L(item, "pk"));
      if (t != null && b(t, "is_active") && !me(r).equals(s(t, "assigned_user"))) foreign.add(l(t, "pk", 0));
      if (l(item, "status", 0) < 1 || l(item, "status", 0) > 8) throw err(400, "invalid", "status: \"" + s(item, "status") + "\" is not a valid choice.");
    }
    if (!foreign.isEmpty()) throw new ApiError(403, "incorrect_assigned", "Some tasks are assigned to another user.", foreign);
    JsonArray out = new JsonArray();
    for (JsonObject item : items) {
      long pk = l(item, "pk", 0);
      JsonObject t = st.row("tasks", pk);
      if (t == null || !b(t, "is_active")) {
        out.add(obj("pk", pk, "is_exist", false));
        continue;
      }
      for (String k : List.of("start_at", "end_at")) if (s(item, k) != null) t.addProperty(k, iso(instant(s(item, k))));
      if (L(item, "duration") != null) t.addProperty("duration", L(item, "duration"));
      for (JsonElement re : arr(item, "task_form_results")) {
        JsonObject in = re.getAsJsonObject();
        exists("form_fields", L(in, "form_field"), "form_field");
        JsonObject x = resultsOf(pk).stream().filter(y -> s(y, "mobile_id", "").equals(s(in, "mobile_id"))).findFirst()
            .orElseGet(() -> st.insert("form_results", obj("task", pk, "mobile_id", L(in, "mobile_id"))));
        for (String k : List.of("custom_id", "parent_custom_id", "depth", "form", "form_field", "local_path", "value", "mobile_data")) {
          if (in.has(k)) x.add(k, in.get(k));
        }
      }
      long status = l(item, "status", 1) == 7 && pendingFiles(pk) > 0 ? 6 : l(item, "status", 1);
      put(t, "status", status, "updated_at", Store.now());
      out.add(put(pick(t, "pk", "status", "start_at", "end_at"), "is_exist", true,
          "task_form_results", resultsOf(pk).stream().map(this::resultView).toList()));
    }
    return out;
  }

  /** POST multipart api/v1/form_result/{id}/upload_file/ with part "file"; the last file completes the task. */
  private Object uploadResultFile(Req r) {
    JsonObject x = st.row("form_results", Long.parseLong(r.g(1)));
    if (x == null) throw err(404, "not_found", "Form result " + r.g(1) + " not found.");
    JsonObject t = st.row("tasks", L(x, "task"));
    if (t == null || !me(r).equals(s(t, "assigned_user"))) {
      throw new ApiError(403, "incorrect_assigned", "The task is assigned to another user.", List.of(l(x, "task", 0)));
    }
    List<Part> file = r.parts().get("file");
    if (file == null || file.get(0).data.length == 0) throw err(400, "invalid", "file: No file was submitted.");
    x.addProperty("file", storeFile(file.get(0), me(r)));
    long pending = pendingFiles(l(t, "pk", 0));
    if (pending == 0 && l(t, "status", 0) == 6) t.addProperty("status", 7);
    return obj("task", t.get("pk"), "expected_file_count", pending, "task_status", l(t, "status", 1));
  }

  private long storeFile(Part p, String user) {
    JsonObject f = st.insert("files", obj("name", p.filename == null || p.filename.isBlank() ? "file" : p.filename.replaceAll("[^\\w.-]", "_"),
        "type", p.type == null ? "application/octet-stream" : p.type, "size", p.data.length, "user", user));
    st.fileData.put(l(f, "pk", 0), p.data);
    return l(f, "pk", 0);
  }

  private String fileUrl(long id) {
    return server.tenantUrl() + "media/files/" + id + "/" + s(st.row("files", id), "name", "file");
  }

  private Object file(Req r) {
    JsonObject f = st.row("files", Long.parseLong(r.g(1)));
    if (f == null) throw err(404, "not_found", "Not found.");
    return new Resp(200, s(f, "type"), st.fileData.get(l(f, "pk", 0)));
  }

  private Object forms(Req r) {
    String type = r.q("type"), search = lower(r.q("search"));
    return page(r, all("forms").filter(f -> (type == null || type.equals(s(f, "type"))) && (search == null || has(search, f, "name")))
        .map(this::formView).toList(), 20);
  }

  private JsonObject formView(JsonObject f) {
    if (f == null) throw err(404, "not_found", "No default form.");
    return put(pick(f, "pk", "name", "type"), "is_sales", s(f, "is_sales", "false"));
  }

  // ---- CRM: clients, contacts, assets, locations, their dictionaries

  private Object crmList(Req r) {
    String kind = r.g(1), search = lower(r.q("search"));
    Set<String> owners = new HashSet<>(r.qs("connected_users"));
    Set<Long> location = longs(r, "location"), contact = longs(r, "contact"), asset = longs(r, "asset"), client = longs(r, "client"),
        speciality = longs(r, "speciality"), job = longs(r, "job");
    Predicate<JsonObject> keep = x -> owners.isEmpty() || strs(x, "connected_users").stream().anyMatch(owners::contains);
    switch (kind) {
      case "client":
        keep = keep.and(x -> (search == null || has(search, x, "name", "email", "phone_number"))
            && (location.isEmpty() || location.stream().anyMatch(id -> clientOf("locations", id) == l(x, "pk", 0)))
            && (contact.isEmpty() || contact.stream().anyMatch(id -> clientsOfContact(id).contains(l(x, "pk", 0))))
            && (asset.isEmpty() || asset.stream().anyMatch(id -> clientOf("assets", id) == l(x, "pk", 0))));
        break;
      case "contact":
        keep = keep.and(x -> (search == null || has(search, x, "full_name", "email", "phone_number"))
            && (location.isEmpty() || ids(x, "locations").stream().anyMatch(location::contains))
            && (client.isEmpty() || clientsOfContact(l(x, "pk", 0)).stream().anyMatch(client::contains))
            && (speciality.isEmpty() || speciality.contains(L(x, "speciality"))) && (job.isEmpty() || job.contains(L(x, "job"))));
        break;
      case "asset":
        keep = keep.and(x -> (search == null || has(search, x, "name", "serial_number", "inventory_number"))
            && (location.isEmpty() || location.contains(L(x, "location"))) && (client.isEmpty() || client.contains(clientOf("assets", l(x, "pk", 0)))));
        break;
      default:
        keep = keep.and(x -> (search == null || has(search, x, "name", "raw_address")) && (client.isEmpty() || client.contains(L(x, "client")))
            && (contact.isEmpty() || contact.stream().anyMatch(id -> ids(st.row("contacts", id), "locations").contains(l(x, "pk", 0))))
            && (asset.isEmpty() || asset.stream().anyMatch(id -> l(st.row("assets", id), "location", -1) == l(x, "pk", 0))));
    }
    return page(r, all(TABLE.get(kind)).filter(keep).map(x -> listView(kind, x, r.user)).toList(), 20);
  }

  /** The client of a location or of an asset's location; -1 when none. */
  private long clientOf(String table, long id) {
    JsonObject x = st.row(table, id);
    return l(table.equals("assets") ? st.row("locations", L(x, "location")) : x, "client", -1);
  }

  private Set<Long> clientsOfContact(long contact) {
    return ids(st.row("contacts", contact), "locations").stream().map(id -> clientOf("locations", id)).collect(Collectors.toSet());
  }

  private JsonObject listView(String kind, JsonObject x, JsonObject viewer) {
    switch (kind) {
      case "client":
        return put(pick(x, "pk", "name"), "main_location", l(x, "main_location", 0), "is_editable", st.can(viewer, "client", "change"));
      case "contact":
        return pick(x, "pk", "full_name", "phone_number", "email");
      case "asset":
        return pick(x, "pk", "name", "created_at", "updated_at");
      default:
        return locationView(x, viewer);
    }
  }

  /** A location as ResultsLocation reads it, its client nested. */
  private JsonObject locationView(JsonObject loc, JsonObject viewer) {
    if (loc == null) return obj("name", "", "client", obj());
    JsonObject c = st.row("clients", L(loc, "client"));
    return put(pick(loc, "pk", "name", "raw_address", "point", "country", "city", "street", "building", "zip_code"),
        "client", c == null ? obj() : put(pick(c, "pk", "name", "description", "main_location"), "is_editable", viewer != null && st.can(viewer, "client", "change")),
        "is_editable", viewer != null && st.can(viewer, "location", "change"));
  }

  /** GET api/v1/{kind}/{pk}/: the detail, dictionary ids as {pk, name} and owners as profiles. */
  private Object crmDetail(Req r) {
    String kind = r.g(1);
    long pk = Long.parseLong(r.g(2));
    JsonObject x = st.row(TABLE.get(kind), pk);
    if (x == null) throw err(404, "not_found", "Not found.");
    boolean names = Boolean.parseBoolean(r.q("connected_users_name"));
    JsonObject out = pick(x, WRITABLE.get(kind).toArray(new String[0]));
    for (String k : WRITABLE.get(kind)) if (DICTIONARY.contains(k) || (k.equals("city") && !kind.equals("location"))) out.add(k, el(dictItem(kind, k, L(x, k))));
    put(out, "pk", pk, "external_id", s(x, "external_id"), "connected_users", strs(x, "connected_users").stream()
        .map(u -> names ? profile(st.users.get(u)) : el(u)).toList());
    switch (kind) {
      case "client":
        JsonObject main = st.row("locations", L(x, "main_location"));
        return put(out, "main_location", main == null ? null : put(pick(main, "pk", "name", "raw_address"), "id", main.get("pk")),
            "is_editable", st.can(r.user, "client", "change"), "ordering_accounts", x.get("ordering_accounts"));
      case "contact":
        return put(out, "locations", ids(x, "locations").stream().map(this::shortLocation).toList());
      case "asset":
        return put(out, "location", shortLocation(L(x, "location")), "image", s(x, "image", ""));
      default:
        JsonObject c = st.row("clients", L(x, "client"));
        return put(out, "id", pk, "description", s(x, "description", ""), "is_active", true,
            "client", c == null ? null : put(pick(c, "name", "main_location"), "pk", s(c, "pk")),
            "contacts", rows("contacts", contactsAt(pk), ct -> put(pick(ct, "pk", "full_name", "phone_number", "email"),
                "job", dictItem("contact", "job", L(ct, "job")), "speciality", dictItem("contact", "speciality", L(ct, "speciality")))),
            "assets", rows("assets", assetsAt(pk), a -> pick(a, "pk", "name", "description", "image", "inventory_number", "serial_number")));
    }
  }

  private JsonObject shortLocation(Long id) {
    JsonObject loc = st.row("locations", id), c = st.row("clients", L(loc, "client"));
    return loc == null ? null : put(pick(loc, "pk", "name", "raw_address"),
        "client", c == null ? obj() : pick(c, "pk", "name", "description", "main_location", "ordering_accounts", "external_id"));
  }

  /** {pk (text), name} of a dictionary entry of the kind (client_m/type, ...), or null. */
  private JsonObject dictItem(String kind, String field, Long id) {
    JsonObject dicts = st.seed.getAsJsonObject("dictionaries").getAsJsonObject(kind + "_m");
    for (JsonElement e : arr(dicts, field.equals("annual_revenue") ? "revenue" : field)) {
      if (id != null && l(e.getAsJsonObject(), "pk", -1) == id) return obj("pk", String.valueOf(id), "name", s(e.getAsJsonObject(), "name"));
    }
    return null;
  }

  private List<Long> contactsAt(long location) {
    return all("contacts").filter(c -> ids(c, "locations").contains(location)).map(c -> l(c, "pk", 0)).toList();
  }

  private List<Long> assetsAt(long location) {
    return all("assets").filter(a -> l(a, "location", -1) == location).map(a -> l(a, "pk", 0)).toList();
  }

  /** POST (pk null) or PATCH of a client, contact, asset or location; answers {pk}. A new client may carry its first location. */
  private Object crmWrite(Req r, Long pk) {
    String kind = r.g(1), table = TABLE.get(kind);
    requirePermission(r.user, kind, pk == null ? "add" : "change");
    JsonObject existing = pk == null ? null : st.row(table, pk);
    if (pk != null && existing == null) throw err(404, "not_found", "Not found.");
    JsonObject b = r.jsonObject(), x = existing == null ? obj("created_at", Store.now()) : existing.deepCopy();
    for (String k : WRITABLE.get(kind)) if (b.has(k)) x.add(k, b.get(k));
    validate(kind, x);
    JsonObject nested = kind.equals("client") && pk == null && b.has("location") && b.get("location").isJsonObject() ? b.getAsJsonObject("location") : null;
    JsonObject loc = nested == null ? null : obj("name", s(nested, "name", s(x, "name")), "created_at", Store.now());
    if (loc != null) {
      for (String k : WRITABLE.get("location")) if (nested.has(k) && !k.equals("client") && !k.equals("name")) loc.add(k, nested.get(k));
      validate("location", loc);
    }
    x.addProperty("updated_at", Store.now());
    if (existing == null) st.insert(table, x);
    else x.entrySet().forEach(e -> existing.add(e.getKey(), e.getValue()));
    if (loc != null) x.add("main_location", st.insert("locations", put(loc, "client", x.get("pk"))).get("pk"));
    return Resp.json(pk == null ? 201 : 200, obj("pk", x.get("pk")));
  }

  private void validate(String kind, JsonObject x) {
    required(x, kind.equals("contact") ? "full_name" : "name");
    for (String k : WRITABLE.get(kind)) {
      if (x.has(k) && !x.get(k).isJsonNull() && (DICTIONARY.contains(k) || (k.equals("city") && !kind.equals("location"))) && dictItem(kind, k, L(x, k)) == null) {
        throw missing(k, s(x, k));
      }
      if (REFERENCES.containsKey(k) && x.has(k) && x.get(k).isJsonPrimitive()) exists(REFERENCES.get(k), L(x, k), k);
    }
    for (String u : strs(x, "connected_users")) if (!st.users.containsKey(u)) throw missing("connected_users", u);
    for (Long id : ids(x, "locations")) exists("locations", id, "locations");
    if (x.has("point") && x.get("point").isJsonObject() && x.getAsJsonObject("point").has("coordinates") && arr(x.getAsJsonObject("point"), "coordinates").size() != 2) {
      throw err(400, "invalid", "point: coordinates must hold latitude and longitude.");
    }
  }

  private Object dictionary(Req r) {
    JsonObject dicts = st.seed.getAsJsonObject("dictionaries").getAsJsonObject(r.g(1));
    if (dicts == null || !dicts.has(r.g(2))) throw err(404, "not_found", "Not found.");
    String search = lower(r.q("search"));
    return page(r, list(arr(dicts, r.g(2))).stream().map(JsonElement::getAsJsonObject).filter(e -> search == null || has(search, e, "name"))
        .map(e -> obj("pk", s(e, "pk"), "name", s(e, "name"))).toList(), 20);
  }

  // ---- comments and notifications

  private Object comments(Req r) {
    String target = COMMENTS.get(r.g(1));
    String raw = r.q(target);
    if (raw == null || raw.isBlank()) throw err(400, "invalid", target + ": This query parameter is required.");
    long id = Long.parseLong(raw.trim());
    return page(r, st.table("comments").descendingMap().values().stream().filter(c -> target.equals(s(c, "target")) && id == l(c, "target_id", 0))
        .map(this::commentView).toList(), 20);
  }

  /** POST a comment; one on a task notifies its assignee and creator. */
  private Object addComment(Req r) {
    requirePermission(r.user, "comment", "add");
    String target = COMMENTS.get(r.g(1));
    JsonObject b = r.jsonObject();
    required(b, target);
    exists(TABLE.get(target), L(b, target), target);
    String text = s(b, "text", "").trim();
    if (text.isEmpty()) throw err(400, "invalid", "text: This field may not be blank.");
    JsonObject c = st.insert("comments", obj("target", target, "target_id", L(b, target), "text", text, "user", me(r), "created_at", Store.now()));
    if (target.equals("task")) {
      JsonObject t = st.row("tasks", L(b, target));
      for (String to : new LinkedHashSet<>(List.of(s(t, "assigned_user", ""), s(t, "creator", "")))) {
        if (st.users.containsKey(to) && !to.equals(me(r))) {
          st.insert("notifications", obj("recipient", to, "task", t.get("pk"), "sender", me(r), "comment", c.get("pk"), "created", s(c, "created_at"), "is_read", false));
        }
      }
    }
    return Resp.json(201, commentView(c));
  }

  private JsonObject commentView(JsonObject c) {
    JsonObject u = st.users.get(s(c, "user"));
    return put(obj("id", c.get("pk"), s(c, "target"), c.get("target_id")), "created_at", s(c, "created_at"), "text", s(c, "text"),
        "user", u == null ? null : obj("pk", s(u, "pk"), "full_name", fullName(u), "avatar", s(u, "avatar", "")));
  }

  private Object notifications(Req r) {
    return page(r, st.table("notifications").descendingMap().values().stream().filter(n -> me(r).equals(s(n, "recipient"))).map(n -> {
      JsonObject t = st.row("tasks", L(n, "task")), from = st.users.get(s(n, "sender"));
      int status = (int) l(t, "status", 0);
      return put(pick(n, "is_read"), "created", s(n, "created", "").replace('T', ' '), "id", n.get("pk"), "task_id", L(n, "task"), "task_form_name", s(t, "name", ""),
          "taskStatus", STATUS[status >= 0 && status < STATUS.length ? status : 0], "sender", from == null ? obj() : person(from, r.user));
    }).toList(), 20);
  }

  private long unread(JsonObject user) {
    return all("notifications").filter(n -> s(user, "pk").equals(s(n, "recipient")) && !b(n, "is_read")).count();
  }

  private Object readNotifications(Req r) {
    long task = l(task(r.g(1)), "pk", 0);
    all("notifications").filter(n -> me(r).equals(s(n, "recipient")) && l(n, "task", 0) == task)
        .forEach(n -> n.addProperty("is_read", true));
    return obj("notifications_count", unread(r.user));
  }

  // ---- billing: all POST, failures inside processing_result

  private Object billing(Req r) {
    JsonObject b = r.jsonObject();
    String tenant = s(b, "tenant", "");
    if (!tenant.equalsIgnoreCase(s(st.company, "short_name")) && !tenant.equalsIgnoreCase(server.tenantDomain())) {
      return billingReply("error", "404", "Unknown tenant \"" + tenant + "\".", null, null);
    }
    switch (r.g(1)) {
      case "get_ordering_catalog":
        return billingReply("ok", "0", "", "GetOrderingCatalog", obj("catalog", arr(st.seed, "catalog")));
      case "get_order_list":
        Instant from = instant(s(b, "date_from")), to = instant(s(b, "date_to"));
        return billingReply("ok", "0", "", "GetOrderList", obj("orders", all("orders")
            .filter(o -> within(instant(s(o, "start_date")), from, to)).map(o -> orderView(o, false)).toList()));
      case "get_account_orders":
        JsonObject o = st.row("orders", L(b, "order_id"));
        if (o == null || (L(b, "account_id") != null && l(o, "account_id", -1) != l(b, "account_id", 0))) {
          return billingReply("error", "404", "Order not found.", null, null);
        }
        return billingReply("ok", "0", "", "GetAccountOrders", obj("orders", List.of(orderView(o, true))));
      default:
        return createOrder(b);
    }
  }

  /** Prices come from the catalog unless overwrite_price is given. */
  private Object createOrder(JsonObject b) {
    JsonArray positions = new JsonArray();
    double total = 0;
    for (JsonElement pe : arr(b, "order_positions")) {
      JsonObject p = pe.getAsJsonObject(), item = list(arr(st.seed, "catalog")).stream().map(JsonElement::getAsJsonObject)
          .filter(c -> l(c, "position_id", -1) == l(p, "catalog_position_id", -2)).findFirst().orElse(null);
      if (item == null) return billingReply("error", "400", "Unknown catalog position " + s(p, "catalog_position_id") + ".", null, null);
      JsonObject dflt = item.getAsJsonObject("default_parameters");
      long qty = l(p, "quantity", 1);
      if (qty <= 0) return billingReply("error", "400", "Quantity must be positive.", null, null);
      double price = p.has("overwrite_price") && !p.get("overwrite_price").isJsonNull() ? p.get("overwrite_price").getAsDouble() : dflt.get("price").getAsDouble();
      total += price * qty;
      positions.add(obj("position_id", positions.size() + 1, "catalog_position_id", item.get("position_id"), "product_name", s(p, "product_name", s(item, "name")),
          "position_type", s(p, "position_type", s(item, "type")), "unit", s(p, "unit", s(dflt, "unit")), "quantity", qty, "price", price,
          "position_total", Math.round(price * qty * 100) / 100.0));
    }
    if (positions.size() == 0) return billingReply("error", "400", "An order needs at least one position.", null, null);
    JsonObject o = st.insert("orders", put(pick(b, "customer_name", "address_text", "tel_num", "email", "order_description"),
        "order_type", s(b, "order_type", "order"), "order_status", s(b, "order_status", "new"),
        "start_date", s(b, "start_date") == null ? Store.now() : iso(instant(s(b, "start_date"))), "end_date", iso(instant(s(b, "end_date"))),
        "account_id", l(b, "external_customer_id", 0), "account_address_id", l(b, "account_address_id", 0),
        "order_total", Math.round(total * 100) / 100.0, "order_positions", positions));
    o.addProperty("order_num", 1000 + l(o, "pk", 0));
    return billingReply("ok", "0", "Order created.", "CreateOrder", put(pick(o, "order_num"), "order_id", o.get("pk")));
  }

  private JsonObject orderView(JsonObject o, boolean withPositions) {
    JsonObject v = put(pick(o, "order_num", "account_id", "account_address_id", "order_total"), "order_id", o.get("pk"));
    for (String k : List.of("order_type", "order_status", "order_description", "customer_name", "address_text", "email")) v.addProperty(k, s(o, k, ""));
    for (String k : List.of("start_date", "end_date")) v.addProperty(k, instant(s(o, k)) == null ? "" : Store.SPACED.format(instant(s(o, k)).atOffset(ZoneOffset.UTC)));
    if (!withPositions) return v;
    return put(v, "tel_num", s(o, "tel_num", ""), "order_positions", list(arr(o, "order_positions")).stream()
        .map(p -> put(p.getAsJsonObject().deepCopy(), "order_id", o.get("pk"))).toList());
  }

  private static Object billingReply(String status, String code, String text, String key, JsonObject response) {
    JsonObject out = obj("processing_result", obj("status", status, "code", code, "text", text),
        "processing_date", Store.SPACED.format(Instant.now().atOffset(ZoneOffset.UTC)));
    return key == null ? out : put(out, key, obj("response", response));
  }

  // ---- timesheet report, schedule, logs

  /** Per day of the caller's work-status logs (to_status 1 task, 2 break, 3 down time, 4 finished) and schedule. */
  private Object timesheet(Req r) {
    Instant from = instant(r.q("datetime__gte")), to = instant(r.q("datetime__lte"));
    if (from == null || to == null) throw err(400, "invalid", "datetime__gte and datetime__lte are required.");
    ZoneId zone;
    try {
      zone = r.q("timezone") == null ? st.zone(r.user) : ZoneOffset.of(r.q("timezone").trim());
    } catch (RuntimeException e) {
      throw err(400, "invalid", "timezone: expected an offset such as +03:00.");
    }
    String me = me(r);
    TreeMap<LocalDate, List<JsonObject>> days = new TreeMap<>();
    all("work_logs").filter(x -> me.equals(s(x, "user")) && within(at(x), from, to))
        .sorted(Comparator.comparingLong(x -> l(x, "mobile_datetime", 0)))
        .forEach(x -> days.computeIfAbsent(at(x).atZone(zone).toLocalDate(), d -> new ArrayList<>()).add(x));
    List<JsonObject> schedule = all("schedule").filter(x -> me.equals(s(x, "user"))).toList();
    schedule.stream().filter(x -> within(instant(s(x, "start_datetime")), from, to))
        .forEach(x -> days.computeIfAbsent(instant(s(x, "start_datetime")).atZone(zone).toLocalDate(), d -> new ArrayList<>()));
    DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm");
    List<JsonObject> rows = new ArrayList<>();
    days.forEach((day, logs) -> {
      long[] secs = new long[4];
      for (int i = 0; i + 1 < logs.size(); i++) {
        long status = l(logs.get(i), "to_status", 4);
        if (status >= 1 && status <= 3) secs[(int) status] += l(logs.get(i + 1), "mobile_datetime", 0) - l(logs.get(i), "mobile_datetime", 0);
      }
      long total = secs[1] + secs[2] + secs[3];
      JsonObject first = logs.isEmpty() ? null : logs.get(0), last = logs.isEmpty() ? null : logs.get(logs.size() - 1);
      rows.add(obj("date", day.toString(), "time_in", first == null ? "" : hm.format(at(first).atZone(zone)),
          "time_out", last != null && l(last, "to_status", 0) == 4 ? hm.format(at(last).atZone(zone)) : "",
          "task_time", hours(secs[1]), "break_time", hours(secs[2]), "other_time", hours(secs[3]), "work_time", hours(secs[1] + secs[3]),
          "total_time", hours(total), "util", String.format(Locale.ROOT, "%.2f", total == 0 ? 0.0 : 100.0 * secs[1] / total),
          "user_schedule", schedule.stream().filter(x -> instant(s(x, "start_datetime")).atZone(zone).toLocalDate().equals(day))
              .map(x -> put(pick(x, "pk", "start_datetime", "end_datetime"), "duration",
                  hours(instant(s(x, "end_datetime")).getEpochSecond() - instant(s(x, "start_datetime")).getEpochSecond())))
              .toList()));
    });
    return page(r, rows, 20);
  }

  private static Instant at(JsonObject log) {
    return Instant.ofEpochSecond(l(log, "mobile_datetime", 0));
  }

  private static String hours(long seconds) {
    return String.format(Locale.ROOT, "%02d:%02d", seconds / 3600, (seconds % 3600) / 60);
  }

  private Object schedule(Req r) {
    String type = r.q("type");
    return page(r, ranged(st.table("schedule").values(), r).stream().filter(x -> me(r).equals(s(x, "user")) && (type == null || type.equals(s(x, "type", "0"))))
        .map(x -> pick(x, "pk", "parent", "start_datetime", "end_datetime", "type")).toList(), 20);
  }

  /** POST api/v1/log/bulk/work_status/ or task_status/: status changes, kept once per device and id_mobile. */
  private Object statusLogs(Req r) {
    String table = r.g(1).equals("work_status") ? "work_logs" : "task_logs", me = me(r);
    int created = 0;
    for (JsonObject x : objects(r)) {
      for (String k : List.of("id_mobile", "from_status", "to_status", "mobile_datetime")) required(x, k);
      if (table.equals("task_logs")) {
        required(x, "task");
        exists("tasks", L(x, "task"), "task");
      }
      long at = l(x, "mobile_datetime", 0);
      put(x, "mobile_datetime", at > 100_000_000_000L ? at / 1000 : at, "user", me);
      if (all(table).noneMatch(y -> me.equals(s(y, "user")) && s(x, "device", "").equals(s(y, "device", "")) && l(x, "id_mobile", 0) == l(y, "id_mobile", -1))) {
        st.insert(table, x);
        created++;
      }
    }
    return Resp.json(201, obj("created", created));
  }

  private Object deviceActions(Req r) {
    List<JsonObject> items = objects(r);
    items.forEach(x -> required(x, "type"));
    items.forEach(x -> st.insert("device_actions", put(x, "user", me(r))));
    return Resp.json(201, obj("created", items.size()));
  }

  private Object userLogs(Req r) {
    String device = r.partText("device");
    if (device == null || device.isBlank()) throw err(400, "invalid", "device: This field is required.");
    List<Part> log = r.parts().get("log");
    Long file = log == null ? null : storeFile(log.get(0), me(r));
    JsonObject row = st.insert("user_logs", obj("user", me(r), "device", device, "file", file));
    return Resp.json(201, obj("pk", row.get("pk"), "file", file == null ? null : fileUrl(file)));
  }

  // ---- helpers

  /** One page by limit and page: {count, size, next_page, previous_page, results}; a page past the end is a 404. */
  private static JsonObject page(Req r, List<? extends JsonElement> items, int defaultLimit) {
    int limit = Math.max(1, r.qi("limit", defaultLimit)), page = Math.max(1, r.qi("page", 1));
    long from = (long) (page - 1) * limit;
    if (page > 1 && from >= items.size()) throw err(404, "not_found", "Invalid page.");
    return obj("count", items.size(), "size", limit, "next_page", from + limit < items.size() ? page + 1 : null, "previous_page", page > 1 ? page - 1 : null,
        "results", items.subList((int) Math.min(from, items.size()), (int) Math.min(from + limit, items.size())));
  }

  /** The Django-style field__gte / field__lte query filters, on date fields of the rows. */
  private static List<JsonObject> ranged(Collection<JsonObject> rows, Req r) {
    List<JsonObject> out = new ArrayList<>(rows);
    r.query.forEach((k, v) -> {
      Instant bound = k.endsWith("__gte") || k.endsWith("__lte") ? instant(v.get(0)) : null;
      if (bound == null) return;
      String field = k.substring(0, k.length() - 5);
      boolean gte = k.endsWith("__gte");
      out.removeIf(x -> instant(s(x, field)) == null || (gte ? instant(s(x, field)).isBefore(bound) : instant(s(x, field)).isAfter(bound)));
    });
    return out;
  }

  private static boolean within(Instant at, Instant from, Instant to) {
    return at != null && (from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to));
  }

  /** Repeated (or comma-separated) id filters; empty and "null" values are dropped, as the app drops them. */
  private static Set<Long> longs(Req r, String key) {
    Set<Long> out = new HashSet<>();
    for (String v : r.qs(key)) for (String p : v.split(",")) if (!p.isBlank() && !p.contains("null")) out.add(Long.parseLong(p.trim()));
    return out;
  }

  private static List<JsonObject> objects(Req r) {
    JsonElement body = r.json();
    if (!body.isJsonArray()) throw err(400, "invalid", "Expected a list of items.");
    return list(body.getAsJsonArray()).stream().map(e -> e.getAsJsonObject().deepCopy()).toList();
  }

  /** Rows of a table by id, each mapped; unknown ids are skipped. */
  private List<JsonObject> rows(String table, Collection<Long> ids, java.util.function.Function<JsonObject, JsonObject> view) {
    return ids.stream().map(id -> st.row(table, id)).filter(x -> x != null).map(view).toList();
  }

  /** A copy with pk renamed to id, as the sync file's models read it. */
  private static JsonObject renamed(JsonObject x) {
    JsonObject v = x.deepCopy();
    v.add("id", v.remove("pk"));
    return v;
  }

  private static JsonObject pick(JsonObject x, String... keys) {
    JsonObject v = new JsonObject();
    for (String k : keys) if (x != null && x.has(k) && !x.get(k).isJsonNull()) v.add(k, x.get(k).deepCopy());
    return v;
  }

  /** Sets key, value pairs on o (null values are left out) and returns o. */
  private static JsonObject put(JsonObject o, Object... kv) {
    obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
    return o;
  }

  private static String required(JsonObject x, String key) {
    if (s(x, key, "").isBlank()) throw err(400, "invalid", key + ": This field is required.");
    return s(x, key);
  }

  /** A given id must name a row; null passes (use required() where the field is needed). */
  private void exists(String table, Long id, String field) {
    if (id != null && st.row(table, id) == null) throw missing(field, id);
  }

  private static ApiError missing(String field, Object value) {
    return err(400, "invalid", field + ": Invalid pk \"" + value + "\" - object does not exist.");
  }

  private static ApiError forbidden() {
    return err(403, "permission_denied", "You do not have permission to perform this action.");
  }

  private void requirePermission(JsonObject user, String model, String verb) {
    if (!st.can(user, model, verb)) throw forbidden();
  }

  /** A user as the assignee and sender models read it. */
  private JsonObject person(JsonObject u, JsonObject viewer) {
    return put(pick(u, "first_name", "last_name", "position"), "user", s(u, "pk"), "full_name", fullName(u), "avatar", s(u, "avatar", ""),
        "online", st.online(s(u, "pk")), "is_editable", viewer != null && st.can(viewer, "user", "change"), "last_points", List.of());
  }

  private static JsonObject profile(JsonObject u) {
    return pick(u, "pk", "first_name", "last_name");
  }

  private static String fullName(JsonObject u) {
    return (s(u, "first_name", "") + " " + s(u, "last_name", "")).trim();
  }

  /** The stored key of the user whose id, with or without dashes, is given. */
  private String userKey(String id) {
    return st.users.keySet().stream().filter(k -> bare(k).equals(bare(id))).findFirst().orElseThrow(() -> missing("assigned_user", id));
  }

  private static String bare(String uuid) {
    return uuid == null ? "" : uuid.replace("-", "").toLowerCase(Locale.ROOT);
  }

  private static String lower(String s) {
    return s == null || s.isBlank() ? null : s.trim().toLowerCase(Locale.ROOT);
  }

  private static boolean has(String needle, JsonObject x, String... keys) {
    for (String k : keys) if (s(x, k, "").toLowerCase(Locale.ROOT).contains(needle)) return true;
    return false;
  }

  private Stream<JsonObject> all(String table) {
    return st.table(table).values().stream();
  }

  private static String me(Req r) {
    return s(r.user, "pk");
  }

  private static List<JsonElement> list(JsonArray a) {
    List<JsonElement> out = new ArrayList<>();
    a.forEach(out::add);
    return out;
  }
}
