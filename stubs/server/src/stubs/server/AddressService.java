// Stand-in for the outside address search service the location picker queries (token login, then
// address search; see app/addresssearch), which can't be had here. It answers on the central face of
// BackendServer and searches the small address list of its own in the seed ("addresses").
//   GET wialon/ajax.html?svc=token/login&params={"token": ...}  -> {"eid": session, "user": {"id": ...}}
//   GET hst-api.wialon.com/gis_searchintelli?phrase=&count=&uid=&sid=
//       -> [{"items": [{"formatted_path", "x" (longitude), "y" (latitude)}, ...]}], or {"error": 1}
//          when the session is unknown.
package stubs.server;

import static stubs.server.Store.arr;
import static stubs.server.Store.obj;
import static stubs.server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class AddressService {
  private final Store store;
  /** Session id -> user id, one per login. */
  private final Map<String, String> sessions = new HashMap<>();

  AddressService(Store store) {
    this.store = store;
  }

  void routes(BackendServer.Router r) {
    r.add("GET", "wialon/ajax\\.html", false, this::login);
    r.add("GET", "hst-api\\.wialon\\.com/gis_searchintelli", false, this::search);
  }

  private Object login(BackendServer.Req r) {
    String params = r.q("params");
    String token = params == null ? null : s(JsonParser.parseString(params).getAsJsonObject(), "token");
    if (!"token/login".equals(r.q("svc")) || token == null || token.isBlank()) return obj("error", 4);
    String sid = store.randomToken(), user = "addr-" + Integer.toHexString(token.hashCode());
    sessions.put(sid, user);
    return obj("eid", sid, "user", obj("id", user));
  }

  private Object search(BackendServer.Req r) {
    String sid = r.q("sid");
    if (sid == null || !sessions.containsKey(sid) || !sessions.get(sid).equals(r.q("uid"))) return obj("error", 1);
    String phrase = String.valueOf(r.q("phrase")).trim().toLowerCase(Locale.ROOT);
    int count = Math.max(1, r.q("count") == null ? 5 : Integer.parseInt(r.q("count")));
    JsonArray items = new JsonArray();
    for (JsonElement e : arr(store.seed, "addresses")) {
      JsonObject a = e.getAsJsonObject();
      if (items.size() < count && !phrase.isEmpty() && s(a, "formatted_path").toLowerCase(Locale.ROOT).contains(phrase)) items.add(a);
    }
    JsonArray out = new JsonArray();
    out.add(obj("items", items));
    return out;
  }
}
