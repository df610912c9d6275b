/*Stand-in for the host program that loads the plug-in; not part of the plug-in.
  It holds the parts of the host that the plug-in reaches, and the start that does the host's part.*/
package Podbat;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class podCore {
    public static JPanel pluginPanel=new JPanel();//the plug-in bar
    public static Pane gPane=new Pane();//the genome pane
    public static Pane cPane=new Pane();//the chromosome pane
    public static Elements te=new Elements();
    public static Data pData=new Data();

    /*a pane lists each interval it is given on a line; the renderer is not rebuilt*/
    public static class Pane extends JTextArea {
        public void visualize(String[] eID) {
            setText(String.join("\n", eID));
        }
    }

    /*keeps the intervals where other plug-ins read them*/
    public static class Elements {
        public String[] elements;

        public void setElements(String[] eID) {
            elements=eID;
        }
    }

    public static class Data {
        public Organism organism=new Organism();
    }

    /*chrNu[c] names the sequence chrSeq[c]; entry 0 is unused*/
    public static class Organism {
        public String[] chrNu={""};
        public String[] chrSeq={""};
    }

    /*start: a FASTA file and the plug-in's class, e.g. genome.fa plugin.SequenceFind.SequenceFind*/
    public static void main(String[] args) throws Exception {
        ArrayList<String> chrNu=new ArrayList<String>();
        ArrayList<String> chrSeq=new ArrayList<String>();
        StringBuilder seq=new StringBuilder();
        chrNu.add("");//entry 0 is unused
        BufferedReader in=new BufferedReader(new FileReader(args[0]));
        for (String line=in.readLine(); line!=null; line=in.readLine()) {
            if (line.startsWith(">")) {
                chrSeq.add(seq.toString());//the record before this header
                seq.setLength(0);
                chrNu.add(line.substring(1).trim().split("\\s+")[0]);//the header's first word
            } else {
                seq.append(line.trim().toUpperCase());
            }
        }
        in.close();
        chrSeq.add(seq.toString());
        pData.organism.chrNu=chrNu.toArray(new String[0]);
        pData.organism.chrSeq=chrSeq.toArray(new String[0]);

        JFrame frame=new JFrame("Genome viewer (stand-in)");
        JPanel panes=new JPanel(new GridLayout(1, 2));
        panes.add(new JScrollPane(gPane));
        panes.add(new JScrollPane(cPane));
        frame.add(pluginPanel, BorderLayout.NORTH);
        frame.add(panes, BorderLayout.CENTER);
        frame.setSize(640, 400);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);

        /*load the plug-in as the host does, and run it*/
        PodbatPlug plug=(PodbatPlug)Class.forName(args[1]).getDeclaredConstructor().newInstance();
        plug.run();
    }
}
