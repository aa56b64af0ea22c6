/*
 * An empty type kept in Record's options field; copies of a record point to the same instance.
 */
package app.records;

public class OptionSet {
}
