/*
 * Runs the SequenceFind plug-in against a small organism held in the shared static podCore, and
 * checks that searches run only on Enter and that hits reach the element store and both panes.
 */
package plugin.SequenceFind;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import Podbat.QuerySequence;
import Podbat.podCore;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class SequenceFindTest {
    /*ATG on both strands of both chromosomes, forward hits first, reverse hits end first*/
    private static final String[] HITS={"chr1_0_3", "chr2_2_5", "chr1_6_3", "chr2_4_1"};

    /*two chromosomes; entry 0 holds the query too, but is unused*/
    @Before
    public void setOrganism() {
        // The podCore fields are static, so each test resets them to this organism.
        podCore.pData.organism.chrNu=new String[] {"chr0", "chr1", "chr2"};
        podCore.pData.organism.chrSeq=new String[] {"ATGATG", "ATGCAT", "CCATGG"};
    }

    @Test
    public void runAddsSearchThatShowsHitsOnEnter() {
        new SequenceFind().run();
        Component[] bar=podCore.pluginPanel.getComponents();
        assertEquals("Search:", ((JLabel)bar[0]).getText());
        JTextField searchField=(JTextField)bar[1];
        searchField.setText("atg");
        // A key other than Enter leaves the store unset and the pane empty.
        release(searchField, KeyEvent.VK_G);
        assertNull(podCore.te.elements);
        assertEquals("", podCore.gPane.getText());
        release(searchField, KeyEvent.VK_ENTER);
        assertArrayEquals(HITS, podCore.te.elements);
        assertEquals(String.join("\n", HITS), podCore.gPane.getText());
        assertEquals(String.join("\n", HITS), podCore.cPane.getText());
        searchField.setText("");
        // An empty query still searches, and gives an empty array rather than null.
        release(searchField, KeyEvent.VK_ENTER);
        assertEquals(0, podCore.te.elements.length);
        assertEquals("", podCore.gPane.getText());
    }

    private static void release(JTextField searchField, int key) {
        // Calls the first key listener directly, so no event queue or visible frame is needed.
        KeyEvent evt=new KeyEvent(searchField, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED);
        searchField.getKeyListeners()[0].keyReleased(evt);
    }

    @Test
    public void findSequenceGivesBothStrandsAndSkipsEntryZero() {
        SequenceFind find=new SequenceFind();
        // findSequence reads the dna field, which is set here without calling run.
        find.dna=new QuerySequence().dna;
        assertArrayEquals(HITS, find.findSequence("ATG"));
    }
}
