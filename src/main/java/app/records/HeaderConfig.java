/*
 * An empty type held as Record's header part, shared rather than copied when a record is copied.
 */
package app.records;

public class HeaderConfig {
}
