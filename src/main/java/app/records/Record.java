/*
 * A mutable record whose public surface is getters only; every change goes through package-private
 * static helpers that take the target record. The copy constructor fills fresh lists from the
 * source, so changing a copy's lists leaves the source's lists alone. The elements and the four
 * optional parts are still shared objects, though. A null source keeps the empty-string and
 * empty-list defaults, which is how DEFAULT is built.
 */
package app.records;

import java.util.ArrayList;
import java.util.List;

/**
 * A record with a key, a name, items, labels, tags and four optional parts. Only builders change it.
 */
public class Record {
    private static final Record DEFAULT = new Record(null);

    private String key = "";
    private String name = "";
    private final List<Record> items = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private HeaderConfig header;
    private OptionSet options;
    private SourceRef source;
    private FilterSpec filter;

    Record(Record from) {
        if (from == null) return;
        key = from.key;
        name = from.name;
        items.addAll(from.items);
        labels.addAll(from.labels);
        tags.addAll(from.tags);
        header = from.header;
        options = from.options;
        source = from.source;
        filter = from.filter;
    }

    public static Record getDefaultInstance() {
        return DEFAULT;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public List<Record> getItemsList() {
        // Returns the live list and not a copy, so callers can change this record's items
        // directly.
        return items;
    }

    static void removeItem(Record r, int index) {
        // With an int argument this is the index overload of remove; an index outside 0..size-1
        // throws IndexOutOfBoundsException.
        r.items.remove(index);
    }

    static void addAllRecords(Record r, Iterable<?> records) {
        for (Object o : records) r.items.add((Record) o);
    }

    static void addAllLabels(Record r, Iterable<?> labels) {
        for (Object o : labels) r.labels.add((String) o);
    }

    static void clearItems(Record r) {
        r.items.clear();
    }

    static void addTag(Record r, String tag) {
        r.tags.add(tag);
    }

    static void addLabel(Record r, String label) {
        r.labels.add(label);
    }

    static void setName(Record r, String name) {
        r.name = name;
    }

    static void setHeader(Record r, HeaderConfig header) {
        r.header = header;
    }

    static void setOptions(Record r, OptionSet options) {
        r.options = options;
    }

    static void setSource(Record r, SourceRef source) {
        r.source = source;
    }

    static void setFilter(Record r, FilterSpec filter) {
        r.filter = filter;
    }
}
