/*
 * Checks that RecordBuilder's setters chain on the same builder and that item edits work on its
 * own list. None of these edits may reach Record.getDefaultInstance().
 */
package app.records;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class RecordBuilderTest {
    @Test
    public void buildsOnACopyOfTheDefault() {
        Record item = new RecordBuilder().setName("item").instance;
        RecordBuilder b = new RecordBuilder().setName("a").addTag("t").addLabel("l")
                .addAllLabels(Arrays.asList("m", "n")).addAllRecords(Arrays.asList(item, item, item));
        assertSame(b, b.addTag("u"));
        assertEquals("a", b.getName());
        // Three items were added, so removing index 0 leaves two.
        b.removeItem(0);
        assertEquals(2, b.getItemsList().size());
        assertEquals("item", ((Record) b.getItemsList().get(0)).getName());
        b.clearItems();
        assertTrue(b.getItemsList().isEmpty());
        assertEquals("", Record.getDefaultInstance().getName());
        assertTrue(Record.getDefaultInstance().getItemsList().isEmpty());
        assertEquals("", new RecordBuilder(new BuilderOptions()).getName());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void itemsListIsReadOnly() {
        // The list returned by getItemsList rejects a direct add.
        new RecordBuilder().getItemsList().add(Record.getDefaultInstance());
    }
}
