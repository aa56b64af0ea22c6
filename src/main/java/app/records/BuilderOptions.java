/*
 * An empty class with no fields or behaviour; only its type is carried.
 */
package app.records;

public class BuilderOptions {
}
