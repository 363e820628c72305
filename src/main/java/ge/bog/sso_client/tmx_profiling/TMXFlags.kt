package ge.bog.sso_client.tmx_profiling

/**
 * Profiling switches per form, read from the "TMX_FORM_SETTINGS" setting as a JSON object of
 * flag key to on/off, e.g. {"LOGIN": true}.
 */
class TMXFlags : HashMap<String, Boolean>()
