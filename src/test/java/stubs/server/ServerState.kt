package stubs.server

import com.google.gson.JsonObject
import java.time.Instant

// What the tests read and change in the backend stand-in's store (package-private there).

/** The rows the server keeps under [table] (e.g. "password_resets"). */
fun BackendServer.rows(table: String): Collection<JsonObject> = store.table(table).values

/** Lets every access token run out, as time would: the refresh tokens stay good. */
fun BackendServer.expireAccessTokens() = store.accessTokens.values.forEach { it.expires = Instant.EPOCH }

/** Revokes every token pair, as a logout elsewhere or an admin would. */
fun BackendServer.revokeAllTokens() = store.accessTokens.values.forEach { it.revoked = true }

/** Whether the user with [email] holds a token the server still accepts. */
fun BackendServer.signedIn(email: String): Boolean = store.online(Store.s(user(email), "pk"))

/** The user's own fields on the server ("timezone", ...), by [email]. */
fun BackendServer.user(email: String): JsonObject = store.userByEmail(email)

/** Sets the company's main setting [name] (e.g. "connected_users") as an admin would, before the app reads it. */
fun BackendServer.setMainSetting(name: String, value: String) = store.seed.getAsJsonObject("main_settings").addProperty(name, value)

/** Sets the company's product param [name] (e.g. "employee_timesheet") to [value], before the app reads it. */
fun BackendServer.setProduct(name: String, value: String) =
    store.seed.getAsJsonArray("product_params").map { it.asJsonObject }.single { it["name"].asString == name }.addProperty("value", value)

/** The row of [table] under [pk] (the store's own lookup). */
fun BackendServer.row(table: String, pk: Long): JsonObject = store.row(table, pk)!!

/** Adds [row] to [table] under its "pk", as the office would. */
fun BackendServer.addRow(table: String, row: JsonObject) = store.table(table).put(row["pk"].asLong, row)

/** The work-day change logs the app sent the server (`log/bulk/work_status/`), the seeded ones left out. */
fun BackendServer.workDayLogRows(): List<JsonObject> = rows("work_logs").filter { it["device"].asString != "seed" }

/** The work-day changes (from, to) the app logged on the server. */
fun BackendServer.workDayLog(): List<Pair<Int, Int>> = workDayLogRows().map { it["from_status"].asInt to it["to_status"].asInt }
