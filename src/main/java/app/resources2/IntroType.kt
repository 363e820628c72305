/*
 * Each intro type carries the path of its JSON config file.
 */
package app.resources2

enum class IntroType(val configFile: String) {
    APP_FEATURES("intro/app_features.json"),
    RELEASE_NOTES("intro/release_notes.json"),
}
