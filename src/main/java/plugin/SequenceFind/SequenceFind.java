package plugin.SequenceFind;

import Podbat.PodbatPlug;
import Podbat.QuerySequence;
import Podbat.podCore;

import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class SequenceFind implements PodbatPlug {
//___________________________________________________________________
//_____field declarations
//___________________________________________________________________

public ArrayList<String> dna;//dna field, filled with organismdata

//___________________________________________________________________
//_____methods
//___________________________________________________________________
    
/*the run method této třídy je definována pro inicializaci vyhledávacího pole v liště pluginů*/
    public void run() {
        System.out.println("Initiating SequeneFind");

        /*vytvoření vyhledávacího pole*/
        final JTextField searchField = new JTextField(10);
        searchField.setMaximumSize(new Dimension(100, 200));//nastavení největší velikosti

        /*přidání keylistenera k poli, hledání se spustí klávesou "enter"*/
        searchField.addKeyListener (new KeyAdapter () {
            @Override
            public void keyReleased (KeyEvent evt) {
                /*sekvence k nalezení získaná z políčka, převedená na velká písmena*/
                String queryF = searchField.getText().toUpperCase();
                System.out.print(queryF);
                // Other keys only echo the text.
                if (evt.getKeyCode() == KeyEvent.VK_ENTER)//hledání proběhne jen po stisku klávesy "enter"
                {
                    System.out.print("ENTER");
                    // The sequence data is fetched again on every Enter.
                    dna=new QuerySequence().dna;//získej dna sekvenci pro dotázaný organismus
                    String[] eID=findSequence(queryF);//metodou findSequence vrať intervaly získané z vyhledávací sekvence
                    podCore.gPane.visualize(eID);//visualizuj každý jednotlivý z nalezených intervalů
                    podCore.cPane.visualize(eID);
                    podCore.te.setElements(eID);//nastav prvky nalezenými intervaly pro přítomnost dalších plugin tříd
                }
            }
            
            @Override
            public void keyTyped(KeyEvent evt) {
            }
        });
        
        JLabel searchLabel=new JLabel("Search:");//přidej popisek
        podCore.pluginPanel.add(searchLabel);
        podCore.pluginPanel.add(searchField);//přidej pole do postranního panelu
        podCore.pluginPanel.setVisible(true);//nastav panel na viditelný
        podCore.pluginPanel.revalidate();//a aktualizuj
        System.out.println("search added");
    }
    
    /*metoda hledající zadanou sekvenci v dna řetězcích pro zvolený organismus*/
    public String[] findSequence(String seq)
    {
        if (seq.isEmpty())//an empty sequence has no instances; splitting on it would match every position
        {
            return new String[0];
        }
        //začátek generování negativního vlákna zadané sekvence
        String seqR=seq;//kopie vyhledávané sekvence pro manipulaci v pozadí
        
        // Complement by swapping through a placeholder letter, because replacing A with T directly
        // would leave no way to tell the new Ts from the old ones; for example, ATG becomes TAC.
        seqR=seqR.replace('A', 'B');//pomocná výměna písmen "A" a "T"
        seqR=seqR.replace('T', 'A');
        seqR=seqR.replace('B', 'T');
        
        seqR=seqR.replace('C', 'D');//pomocná výměna písmen "C" a "G"
        seqR=seqR.replace('G', 'C');
        seqR=seqR.replace('D', 'G');
        
        String tmp="";
        // Reverse the complement to get the reverse strand as read 5' to 3'; for example, TAC
        // becomes CAT.
        for (int i=seqR.length(); i>0;i--)
        {
            tmp=tmp+seqR.substring(i-1,i);//obrácení řetězce k získání zpětného vlákna
        }
        seqR=tmp;
        //konec generování negativního vlákna sekvence
        
        //začátek vyhledávání jednotlivých pozitivních i negativních instancí dané sekvence
        ArrayList<String> eID=new ArrayList<String>();//vytvoření seznamu intervalů nalezených instancí
            
            int fragl=0;
            // Index 0 is skipped, and chrNu[c] labels dna entry c, so both must stay aligned.
            for (int c=1;c<dna.size();c++)//pro všechny chromozomy
            {
                //nejdříve najdi všechny pozitivní instance dané sekvence v rámci vstupního genomu pro daný organismus
                String[] fragm=dna.get(c).split(seq, -1);//získej odelené fragmenty mezi každou instancí sekvence
                fragl=0;
                for (int l=0;l<fragm.length-1; l++)//za každý fragment před instancí sekvence přidej interval vyhledávané sekvence
                {
                    fragl+=fragm[l].length()+seq.length();//nastav reference jako součet fragmentu a délky sekvence
                    // fragl is the end offset of this match. For chromosome GGATC and query AT,
                    // fragm is GG and C, fragl is 2+2=4, and the entry is chr_2_4, a 0-based start
                    // with an exclusive end.
                    eID.add(podCore.pData.organism.chrNu[c]+"_"+(fragl-seq.length())+"_"+fragl);//přidej jako záznam do seznamu kombinující chromozom,start a end intervalu
                    
                }
            }
            //negativní strand hledání
            String[] fragm={""};
            fragl=0;
            for (int c=1;c<dna.size();c++)//pro všechny chromozomy
            {
                fragl=0;
                //najdi všechny negativní instance dané sekvence v rámci vstupního genomu pro daný organismus
                fragm=dna.get(c).split(seqR, -1);//získej odelené fragmenty mezi každou instancí sekvence
                for (int l=0;l<fragm.length-1; l++)//za každý fragment před instancí sekvence přidej interval vyhledávané sekvence
                {
                    fragl+=fragm[l].length()+seqR.length();//nastav reference jako součet fragmentu a délky sekvence
                    // Reverse-strand hits are written end first, so start is greater than end,
                    // which marks the minus orientation. A palindromic query such as AT matches on
                    // both strands and is listed twice.
                    eID.add(podCore.pData.organism.chrNu[c]+"_"+fragl+"_"+(fragl-seqR.length()));//přidej jako záznam do seznamu kombinující chromozom,start a end intervalu
                    
                }
            }

        String[] eIDv=new String[eID.size()];
        for (int i=0; i<eIDv.length; i++)
        {
            eIDv[i]=eID.get(i);//nastavení sekvenčního seznamu intervalů jako pole řetězců
            System.out.println(eIDv[i]);
        }
        
        return eIDv;//návratová hodnota
    }
}
