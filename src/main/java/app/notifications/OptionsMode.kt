/*
 * Chooses which set of options NotificationOptionsSheet shows.
 */
package app.notifications

public enum class OptionsMode {
  LIST,
  DETAILS;
}
