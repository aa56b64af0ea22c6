/*
 * Copy-on-write base for builders. instance starts as the shared default, and copyOnWrite must run
 * before any change; it compares references, so only the first call makes a copy.
 */
package app.records;

/**
 * Holds the record being built: the shared default until the first change copies it.
 */
public abstract class BaseBuilder {
    protected final Record defaultInstance;
    protected Record instance;

    protected BaseBuilder(Record defaultInstance) {
        this.defaultInstance = defaultInstance;
        instance = defaultInstance;
    }

    protected void copyOnWrite() {
        if (instance == defaultInstance) instance = new Record(instance);
    }
}
