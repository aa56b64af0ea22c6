/*
 * An empty type that Record keeps as its filter part and shares by reference when copied.
 */
package app.records;

public class FilterSpec {
}
