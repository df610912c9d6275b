/*Stand-in for the host program that loads the plug-in; not part of the plug-in.*/
package Podbat;

/*the interface a plug-in implements*/
public interface PodbatPlug {
    public void run();//the host calls it once the plug-in is loaded
}
