/*
 * An empty type held in Record's source field; setSource replaces it, and copies share it.
 */
package app.records;

public class SourceRef {
}
