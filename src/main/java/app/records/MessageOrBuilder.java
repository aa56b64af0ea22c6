/*
 * A marker interface that declares no methods and imposes no contract.
 */
package app.records;

public interface MessageOrBuilder {
}
