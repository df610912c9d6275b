/*Stand-in for the host program that loads the plug-in; not part of the plug-in.*/
package Podbat;

import java.util.ArrayList;
import java.util.Arrays;

public class QuerySequence {
    public ArrayList<String> dna;//the current organism's sequences, dna.get(c) named by chrNu[c]

    public QuerySequence() {
        dna=new ArrayList<String>(Arrays.asList(podCore.pData.organism.chrSeq));
    }
}
