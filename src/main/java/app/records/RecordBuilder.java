/*
 * Builds a Record through chained calls. Every setter, adder, remover and clearer first calls
 * copyOnWrite, inherited from BaseBuilder, then passes the held instance, cast to Record, to the
 * matching static Record method, and returns this so calls can be chained. Getters read the held
 * instance directly.
 */
package app.records;

import java.util.Collections;
import java.util.List;

public final class RecordBuilder extends BaseBuilder implements MessageOrBuilder {
   public final String getKey() { return ((Record)this.instance).getKey(); }
   /**
    * The index goes unchanged to Record.removeItem, after copyOnWrite has run.
    */
   public final RecordBuilder removeItem(int index) { this.copyOnWrite(); Record.removeItem((Record)this.instance, index); return this; }

   public final RecordBuilder addAllRecords(Iterable records) {
      this.copyOnWrite();
      Record.addAllRecords((Record)this.instance, records);
      return this;
   }

   /**
    * The list is wrapped read-only, so add or remove on the result throws
    * UnsupportedOperationException; changes must go through builder methods such as removeItem and
    * clearItems.
    */
   public final List getItemsList() { return Collections.unmodifiableList(((Record)this.instance).getItemsList()); }

   public final RecordBuilder addAllLabels(Iterable labels) {
      this.copyOnWrite();
      Record.addAllLabels((Record)this.instance, labels);
      return this;
   }

   public final RecordBuilder setHeader(HeaderConfig header) { this.copyOnWrite(); Record.setHeader((Record)this.instance, header); return this; }
   public final RecordBuilder clearItems() { this.copyOnWrite(); Record.clearItems((Record)this.instance); return this; }
   public final RecordBuilder addTag(String tag) { this.copyOnWrite(); Record.addTag((Record)this.instance, tag); return this; }
   public final RecordBuilder setOptions(OptionSet options) { this.copyOnWrite(); Record.setOptions((Record)this.instance, options); return this; }
   public final RecordBuilder setSource(SourceRef source) { this.copyOnWrite(); Record.setSource((Record)this.instance, source); return this; }
   public final RecordBuilder setName(String name) { this.copyOnWrite(); Record.setName((Record)this.instance, name); return this; }
   public final RecordBuilder setFilter(FilterSpec filter) { this.copyOnWrite(); Record.setFilter((Record)this.instance, filter); return this; }
   public final RecordBuilder addLabel(String label) { this.copyOnWrite(); Record.addLabel((Record)this.instance, label); return this; }
   public final String getName() { return ((Record)this.instance).getName(); }

   public RecordBuilder() {
      // Starts from Record's default instance; every mutator calls copyOnWrite before changing it.
      super(Record.getDefaultInstance());
   }

   public RecordBuilder(BuilderOptions options) {
      super(Record.getDefaultInstance());
   }
}
