/*
 * Lists three theme choices: dark, default and following the system.
 */
package app.events.model;

public enum Theme {
    DARK_THEME,
    DEFAULT_THEME,
    SYSTEM_THEME
}
