package search

/** The login call's params, sent as JSON ({"token": ...}). */
class LoginParams(val token: String)
